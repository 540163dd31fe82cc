/*
 * Builds WeChat share actions for referral posts, vouchers, help requests, witness posts and gift
 * coupons, most of them by opening one bottom grid sheet with a chat entry and a Moments entry.
 * showDialog hands the picked entry's tag to a DialogCallback, and each caller's callback
 * assembles a title, description, thumbnail bitmap and landing URL under HttpHelper.BASE_URL
 * (BASE_URL_PREFIX for gift coupons) before calling WXTools. Some paths first report the share
 * through HttpHelper.getApi(), whose success broadcasts an EventShareWechat via ActivityStackUtil.
 * Remote thumbnails arrive asynchronously from ImageHelper.getBitmap, so those shares run inside
 * its callback, usually falling back to a bundled mipmap when the bitmap is null.
 */
package com.quaviRo.bingo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.OneButtonDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.pelvovio.bingo.R;

/**
 * Stateless holder of static share entry points; no instance is needed.
 */
public class ShareTools {

    /**
     * Item tags set in showDialog and compared in every callback: 0 routes to Moments, 1 (next
     * field) to a chat session.
     */
    static final int TAG_SHARE_WECHAT_FRIEND_ZONE = 0;
    static final int TAG_SHARE_WECHAT = 1;

    /**
     * Whichever target is picked, the share is first reported via shareSuccess and then sent
     * through shareInfoOperator. Arguments reach both by position, so shareSuccess receives riId,
     * ri_type, ri_aud, shareBusId in that order, and shareInfoOperator takes shareContent as its
     * title and nickname as its body text.
     */
    public static void shareInfo(final Context context, final String money, final String isShare, final String shareBusId, final String shareContent, String nickname,
                                 final String riId, final String ri_type, final String ri_activity, final String ri_aud, final String inviteUrl) {
        // When a referral bonus is available, tell the user about it before showing the share sheet
        if ("1".equals(isShare) && Numbers.stringToDouble(money, 0) > 0) {
            // Example: isShare "1" with money "5" shows this notice quoting 5; isShare "0", or
            // money "0" or text read as the 0 fallback, goes straight to the sheet.
            final OneButtonDialog buttonDialog = new OneButtonDialog(context).setMessage(StringUtil.concat("小惊喜：好友通过您的分享接单，您还可以获得", money, "元的推荐奖励")).setMenu("去分享");
            buttonDialog.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The notice closes before the sheet opens, so the two never stack.
                    buttonDialog.dismiss();
                    showDialog(context, new DialogCallback() {
                        @Override
                        public void shareTo(int shareType) {
                            shareSuccess(context, riId, ri_type, ri_aud, shareBusId);
                            shareInfoOperator(context, shareContent, nickname, riId, ri_type, ri_activity, inviteUrl, shareType);
                        }
                    });
                }
            }).show();
        } else {
            // Same report-then-share sequence as the bonus path, just without the notice.
            showDialog(context, new DialogCallback() {
                @Override
                public void shareTo(int shareType) {
                    shareSuccess(context, riId, ri_type, ri_aud, shareBusId);
                    shareInfoOperator(context, shareContent, nickname, riId, ri_type, ri_activity, inviteUrl, shareType);
                }
            });
        }
    }

    public static void shareVoucher(final Context context, final String busNickname, final String busMoney, String type, final String busId) {
        showDialog(context, new DialogCallback() {
            @Override
            public void shareTo(int shareType) {
                // Example: busNickname "Shop", busMoney "10", type "new" gives "Shop：10元券，new",
                // used as both title and description.
                String shareFriendTitle = StringUtil.concat(busNickname, "：", busMoney, "元券，", type);
                // Web landing page; the same busId is the v_id in this URL and in the mini program
                // path below.
                String invite = StringUtil.concat(HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/voucherView?type=1&v_id=", busId);
                // Chat gets a mini program card and Moments a web card, both with the bundled
                // coupon artwork.
                if (shareType == TAG_SHARE_WECHAT) {
                    WXTools.shareMiniProgram(shareFriendTitle, shareFriendTitle, BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.image_share_coupon), StringUtil.concat("pages/voucherView/voucherView?type=1&v_id=", busId), invite);
                } else if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
                    WXTools.shareWebToFriendCircle(shareFriendTitle, shareFriendTitle, BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.image_share_coupon), invite);
                }
            }
        });
    }

    public static void shareHelp(final Context context, final String imgPath, final String title, final String message, final String ordersCode, final String riId) {
        showDialog(context, new DialogCallback() {
            @Override
            public void shareTo(final int shareType) {
                // Built before branching because both targets use it: as the web fallback of the
                // mini program card and as the Moments link.
                final String url = HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/releaseView?orders_code=" + ordersCode + "&ri_id=" + riId;
                if (shareType == TAG_SHARE_WECHAT) {
                    // The chat card waits for imgPath to load and is sent only from onGetBitmap,
                    // with whatever bitmap arrives.
                    ImageHelper.getBitmap(context, imgPath, new ImageHelper.GetBitmapCallback() {
                        @Override
                        public void onGetBitmap(Bitmap bitmap) {
                            WXTools.shareMiniProgram(title, message, bitmap, "pages/releaseView/releaseView?orders_code=" + ordersCode + "&ri_id=" + riId, url);
                        }
                    });
                } else if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
                    // Moments posts no thumbnail and does not load imgPath.
                    WXTools.shareWebToFriendCircle(title, message, null, url);
                }
            }
        });
    }

    public static void shareWitness(final Context context, final String shareFriendTitle, final String shareBusId, final String riId) {
        showDialog(context, new DialogCallback() {
            @Override
            public void shareTo(int shareType) {
                // Same releaseView page as shareHelp, but with a bundled witness image instead of
                // a remote one.
                String invite = HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/releaseView?orders_code=" + shareBusId + "&ri_id=" + riId;
                if (shareType == TAG_SHARE_WECHAT) {
                    WXTools.shareMiniProgram(shareFriendTitle, shareFriendTitle, BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.default_share_witness), "pages/releaseView/releaseView?orders_code=" + shareBusId + "&ri_id=" + riId, invite);
                } else if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
                    WXTools.shareWebToFriendCircle(shareFriendTitle, shareFriendTitle, BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.default_share_witness), invite);
                }
            }
        });
    }

    public static void giveCoupon(final Context context, final String busId, final String busMoney, String validity, String time, final String busAdoptTimes) {
        showDialog(context, new DialogCallback() {
            @Override
            public void shareTo(int shareType) {
                // Gift coupons use BASE_URL_PREFIX and a wap path rather than the versioned views
                // used elsewhere.
                String coupon = HttpHelper.BASE_URL_PREFIX + "wap/myvoucher/voucherview?page=1&present_id=" + busId;
                // Only Moments is tested explicitly; any other tag falls to the session share. The
                // description reads, e.g., "X当天有效\nY使用\nZ" for validity X, time Y and adopt times
                // Z.
                if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
                    WXTools.shareWebToFriendCircle(busMoney, StringUtil.concat(validity, "当天有效\n", time, "使用\n", busAdoptTimes), BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.default_share_coupon), coupon);
                } else {
                    WXTools.shareWebToSession(busMoney, StringUtil.concat(validity, "当天有效\n", time, "使用\n", busAdoptTimes), BitmapFactory.decodeResource(context.getResources(),
                            R.mipmap.default_share_coupon), coupon);
                }
            }
        });
    }

    public static void shareVoucherH5(final Context context, final String id, final String title, final String price, final String condition, final String shopName, String imageUrl) {
        // Here the image loads before the sheet is shown, so the sheet appears only once
        // ImageHelper answers.
        ImageHelper.getBitmap(context, imageUrl, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(final Bitmap bitmap) {
                showDialog(context, new DialogCallback() {
                    @Override
                    public void shareTo(int shareType) {
                        // Reported on every pick, before and independently of the WeChat share
                        // itself.
                        voucherShareSuccess(context, id);
                        String shareFriendTitle = title;
                        String invite = StringUtil.concat(HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/voucherView?type=1&v_id=", id);
                        // Example: price "20", condition "100", shopName "Shop" gives
                        // "20元券，满100元可用，Shop"; a null bitmap falls back to the bundled coupon
                        // image.
                        if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
                            WXTools.shareWebToFriendCircle(shareFriendTitle, StringUtil.concat(price, "元券，满", condition, "元可用，", shopName), null == bitmap ? BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.image_share_coupon) : bitmap, invite);
                        } else {
                            WXTools.shareWebToSession(shareFriendTitle, StringUtil.concat(price, "元券，满", condition, "元可用，", shopName), null == bitmap ? BitmapFactory.decodeResource(context.getResources(),
                                    R.mipmap.image_share_coupon) : bitmap, invite);
                        }
                    }
                });
            }
        });
    }

    /**
     * Tells the server a voucher was shared, using the stored token; only success is handled, by
     * broadcasting an EventShareWechat through ActivityStackUtil.
     */
    private static void voucherShareSuccess(Context context, String id) {
        HttpHelper.getApi().voucherShare(PreferencesUtils.getToken(context), id).enqueue(
                new SingleCallback<Result<String>>() {

                    @Override
                    public void onSuccess(Result<String> result) {
                        EventShareWechat shareWechat = new EventShareWechat();
                        ActivityStackUtil.getInstance().sendEvent(0, shareWechat, (byte) 3);
                    }
                }
        );
    }

    /**
     * Shares straight to chat with no sheet and no server report, using the same description
     * format and null-bitmap fallback as shareVoucherH5.
     */
    public static void shareVoucherWeChat(final Context context, final String id, final String title, final String price, final String condition, final String shopName, String imageUrl) {
        ImageHelper.getBitmap(context, imageUrl, new ImageHelper.GetBitmapCallback() {
            @Override
            public void onGetBitmap(Bitmap bitmap) {
                String invite = StringUtil.concat(HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/voucherView?type=1&v_id=", id);
                WXTools.shareWebToSession(title, StringUtil.concat(price, "元券，满", condition, "元可用，", shopName), null == bitmap ? BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.image_share_coupon) : bitmap, invite);
            }
        });
    }

    /**
     * Shows a QMUI grid sheet on the given context; a null callback just closes the sheet on a
     * pick.
     */
    private static void showDialog(final Context context, final DialogCallback callback) {
        // Each item's tag carries the share target passed on to the callback
        new QMUIBottomSheet.BottomGridSheetBuilder(context)
                .addItem(R.mipmap.icon_wechat_share, "分享到微信", TAG_SHARE_WECHAT, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .addItem(R.mipmap.icon_friend_zone_share, "分享到朋友圈", TAG_SHARE_WECHAT_FRIEND_ZONE, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        // Dismissed before dispatch so the sheet is gone before the share or any
                        // loading starts.
                        dialog.dismiss();
                        // The tag is the Integer given to addItem, unboxed by this cast.
                        int tag = (int) itemView.getTag();
                        if (null != callback) {
                            callback.shareTo(tag);
                        }
                    }
                }).build().show();
    }

    /**
     * Receives TAG_SHARE_WECHAT or TAG_SHARE_WECHAT_FRIEND_ZONE from the sheet.
     */
    private interface DialogCallback {
        void shareTo(int shareType);
    }

    /**
     * Reports a forward to publicpageOptForward with the token and the four ids in the order
     * received; success broadcasts EventShareWechat as voucherShareSuccess does, and the empty
     * onFailure drops errors.
     */
    private static void shareSuccess(Context context, String shareBusId, String riId, String ri_activity, String ri_aud) {
        HttpHelper.getApi().publicpageOptForward(PreferencesUtils.getToken(context), shareBusId, riId, ri_activity, ri_aud).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                EventShareWechat shareWechat = new EventShareWechat();
                ActivityStackUtil.getInstance().sendEvent(0, shareWechat, (byte) 3);
            }

            @Override
            public void onFailure(String code, String errorMsg, Result<String> rowResponse) {

            }
        });
    }

    /**
     * Skips the sheet and shares to chat directly with no server report; by position nickname
     * becomes the title, shareContent the body, riId, ri_type and ri_activity the orders_code,
     * ri_id and share_code values, and shareFriendTitle the thumbnail URL.
     */
    public static void shareInfoOperatorToWeChat(Context context, String money, String isShare, String inviteUrl, String nickname, String shareContent,
                                                 String riId, String ri_type, String ri_activity, String ri_aud, String shareFriendTitle) {
        shareInfoOperator(context, nickname, shareContent, riId, ri_type, ri_activity, shareFriendTitle, TAG_SHARE_WECHAT);
    }

    /**
     * A non-empty inviteUrl is loaded as the thumbnail; when it is empty, or loading yields null,
     * the launcher icon is used. A shareType matching neither tag sends nothing.
     */
    private static void shareInfoOperator(final Context context, final String shareFriendTitle, final String shareContent,
                                          final String shareBusId, final String riId, final String shareBusBusinessName, String inviteUrl, final int shareType) {
        // Example: shareBusId "7", riId "2", shareBusBusinessName "c" give
        // ...releaseView?orders_code=7&ri_id=2&share_code=c.
        final String invite = HttpHelper.BASE_URL + "v1_0_0/OfficialAccountView/releaseView?orders_code=" + shareBusId + "&ri_id=" + riId + "&share_code=" + shareBusBusinessName;
        if (shareType == TAG_SHARE_WECHAT_FRIEND_ZONE) {
            if (!TextUtils.isEmpty(inviteUrl)) {
                ImageHelper.getBitmap(context, inviteUrl, new ImageHelper.GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        // Moments repeats the title as its description, so shareContent appears
                        // only in chat shares.
                        WXTools.shareWebToFriendCircle(shareFriendTitle, shareFriendTitle, null == bitmap ? getBitmapFromRes(context, R.mipmap.ic_launcher) : bitmap, invite);
                    }
                });
            } else {
                Bitmap iconBitmap = getBitmapFromRes(context, R.mipmap.ic_launcher);
                WXTools.shareWebToFriendCircle(shareFriendTitle, shareFriendTitle, iconBitmap, invite);
            }
        } else if (shareType == TAG_SHARE_WECHAT) {
            if (!TextUtils.isEmpty(inviteUrl)) {
                ImageHelper.getBitmap(context, inviteUrl, new ImageHelper.GetBitmapCallback() {
                    @Override
                    public void onGetBitmap(Bitmap bitmap) {
                        WXTools.shareWebToSession(shareFriendTitle, shareContent, null == bitmap ? getBitmapFromRes(context, R.mipmap.ic_launcher) : bitmap, invite);
                    }
                });
            } else {
                Bitmap iconBitmap = getBitmapFromRes(context, R.mipmap.ic_launcher);
                WXTools.shareWebToSession(shareFriendTitle, shareContent, iconBitmap, invite);
            }
        }
    }

    /**
     * Renders a drawable resource into a Bitmap for use as a share thumbnail.
     */
    private static Bitmap getBitmapFromRes(Context context, int resourceId) {
        Bitmap iconBitmap;
        // Above API 21 the drawable is painted onto an ARGB_8888 bitmap at its intrinsic size,
        // which also handles non-bitmap drawables such as vectors that BitmapFactory cannot
        // decode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            Drawable count = context.getDrawable(resourceId);
            iconBitmap = Bitmap.createBitmap(count.getIntrinsicWidth(), count.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(iconBitmap);
            // A new drawable has empty bounds, so without this draw() would paint nothing.
            count.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            count.draw(canvas);
        } else {
            // Older releases decode the resource directly as a bitmap file.
            iconBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return iconBitmap;
    }
}
