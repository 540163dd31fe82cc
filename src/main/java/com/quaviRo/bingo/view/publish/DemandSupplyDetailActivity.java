/*
 * Shows the detail page of one supply or demand posting. In normal mode the page is fetched from
 * the server by record id and order code; in preview mode it is drawn from a bean passed in the
 * intent, with no network call. loadData fetches the detail into mInfoDetailBean, and initView
 * copies it into the bound views, the photo list and the share ranking. Collecting, commenting,
 * paying and share events all call loadData again, so the page is redrawn from fresh server data.
 * A failure status of "10" starts a membership purchase flow, and phone calls pass through a
 * confirmation dialog and a runtime permission request.
 */
package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.util.RichTextBuilder;
import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.global.pop.BeVipDialog;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.global.pop.PayVipDialog;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.mine.publish.WebActivity;
import com.quaviRo.bingo.ui.mine.publish.WebPopupWindow;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.TipOff.TipOffActivity;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailRoundImageAdapter;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.quaviRo.bingo.view.publish.evaluate2.EvaluateNewActivity;
import com.quaviRo.bingo.view.sharetop.ShareTopActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.widget.RoundBackgroundColorSpan;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 供需信息详情
 */
public class DemandSupplyDetailActivity extends BaseUpdateActivity implements IEvent {

    /**
     * Adapter for the posting's photos. It is built over mPhotoList in initAdapter, and initView
     * refreshes it after refilling that list.
     */
    private InfoDetailImageAdapter mInfoDetailImageAdapter;
    /**
     * Full image URLs, each built by makeImg as the domain prefix plus one comma-separated entry.
     * The first element, or "" when the list is empty, is the image handed to the share and
     * ranking screens.
     */
    private final List<String> mPhotoList = new ArrayList<>();
    /**
     * Record id sent with every detail, collect, comment and tip-off request. It is null in
     * preview mode because only the bean is passed.
     */
    private String mRiId;
    /**
     * Order code sent alongside mRiId to the detail request and to the share screens.
     */
    private String mOrdersCode;
    /**
     * Latest detail for the page. It is null until loadData succeeds or a preview bean is read,
     * and most click handlers dereference it directly.
     */
    private InfoDetailBean mInfoDetailBean;
    private WebPopupWindow mWebPopupWindow;
    private CommonDialog mCommonDialog;
    private PermissionDialog mPermissionDialog;
    /**
     * Order code of the most recent membership order from vipPay. Both the payment dialog and the
     * payment check in onMyEvent use it.
     */
    private String mIsPayOrders_code;
    private BeVipDialog mBeVipDialog;
    /**
     * Membership purchase dialog. It is created only once by showMsgDialog, re-shown whenever a
     * payment attempt fails or is dismissed, and set to null after a successful payment.
     */
    private PayVipDialog mPayVipDialog;
    private ResponseDialog mResponseDialog;

    @BindView(R.id.ll_company_content)
    LinearLayout ll_company_content;

    @BindView(R.id.ll_to_comment)
    LinearLayout ll_to_comment;



    @BindView(R.id.iv_own_head_image)
    QMUIRadiusImageView mIvOwnHeadImage;
    @BindView(R.id.tv_own_is_vertify)
    TextView mTvOwnIsVertify;
    @BindView(R.id.ll_deal_word)
    LinearLayout mLlDealWord;

    @BindView(R.id.ll_to_publish)
    LinearLayout mLlToPublish;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.iv_phone_call)
    ImageView mIvPhoneCall;
    @BindView(R.id.tv_phone_des)
    TextView mTvPhoneDes;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;



    @BindView(R.id.gridview_share_top)
    DuGridView mGridviewShareTop;
    @BindView(R.id.linear_share)
    LinearLayout mLinearShare;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    @BindView(R.id.iv_share_through_img)
    ImageView mIvShareThroughImg;
    @BindView(R.id.constrainLayout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.ll_left_button)
    LinearLayout mLlLeftButton;

    @BindView(R.id.ll_button)
    LinearLayout mLlButton;
    @BindView(R.id.ll_no_operation)
    LinearLayout mLlNoOperation;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_share_account)
    TextView mTvShareAccount;

    @BindView(R.id.cl_rank_content)
    ConstraintLayout mClRankContent;

    /**
     * 是否预览
     */
    private boolean isPreview;

    /**
     * Intent extra keys read back in initBasic. EXTRA_PREVIEW is declared near the end of the
     * class.
     */
    public static final String EXTRA_RIID = "ri_id";
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    private static final String EXTRA_INFO_DETAIL_BEAN = "info_detail_bean";

    /**
     * Opens the page in normal mode. Both ids must be non-empty, or initBasic finishes the
     * activity.
     */
    public static void startThisActivity(Context context, String riId, String ordersCode) {
        Intent intent = new Intent(context, DemandSupplyDetailActivity.class);
        intent.putExtra(EXTRA_RIID, riId);
        intent.putExtra(EXTRA_ORDERS_CODE, ordersCode);
        intent.putExtra(EXTRA_PREVIEW, false);
        context.startActivity(intent);
    }

    /**
     * Opens the page in preview mode with a Serializable bean. No ids are passed, so no request is
     * ever made, and the action bars are hidden.
     */
    public static void startThisActivity(Context context, InfoDetailBean bean) {
        Intent intent = new Intent(context, DemandSupplyDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_INFO_DETAIL_BEAN, bean);
        intent.putExtras(bundle);
        intent.putExtra(EXTRA_PREVIEW, true);
        context.startActivity(intent);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("全球物资");
        // Defaults to false, so any intent without the flag is treated as normal mode.
        isPreview = extras().get(EXTRA_PREVIEW, false);
        mRiId = extras().get(EXTRA_RIID);
        mOrdersCode = extras().get(EXTRA_ORDERS_CODE);
        // The adapters must exist before initView runs, because initView refreshes both of them.
        initAdapter();
        // In normal mode a missing id means the record cannot be requested. finish() only
        // schedules closing, so the title menu setup below still runs.
        if (!isPreview && (TextUtils.isEmpty(mRiId) || TextUtils.isEmpty(mOrdersCode))) {
            finish();
        } else if (isPreview) {
            mInfoDetailBean = extras().get(EXTRA_INFO_DETAIL_BEAN, InfoDetailBean.class);
            // A missing bean leaves every view in its layout default; nothing is loaded instead.
            if (mInfoDetailBean != null) {
                initView();
            }
            // Preview hides the call, publish and left action bars, so a preview cannot be called,
            // forwarded or republished.
            mLlButton.setVisibility(View.GONE);
            mLlToPublish.setVisibility(View.GONE);
            mLlLeftButton.setVisibility(View.GONE);
        } else {
            loadData();
        }
        setTitleMenuIcon(R.mipmap.index_publish, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the title menu icon through the same handler as the in-page publish
                // button, which is the ll_to_publish case in onTextViewClick.
                mLlToPublish.performClick();
            }
        });
    }

    private void initAdapter() {
        // Each adapter gets the list that makeImg and initDataRank later clear and refill before
        // calling notifyDataSetChanged.
        mInfoDetailImageAdapter = new InfoDetailImageAdapter(mPhotoList);
        mGvDsInfoImage.setAdapter(mInfoDetailImageAdapter);
        dataRankBeans = new ArrayList<InfoDetailBean.DataRankBean>();
        infoDetailShareRoundImageAdapter = new InfoDetailRoundImageAdapter(dataRankBeans);
        mGridviewShareTop.setAdapter(infoDetailShareRoundImageAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and attaches the @OnClick handlers. Until this
        // runs, those fields are null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_ds_call_phone, R.id.rl_call_phone,  R.id.btn_ds_share, R.id.tv_ds_phone_content})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ds_call_phone:
            case R.id.rl_call_phone:
            case R.id.tv_ds_phone_content:
                // The dialog opens only when a phone number is present. That number is the
                // dialog's message, and the same getter supplies the number that onGranted dials.
                if (mInfoDetailBean != null && mInfoDetailBean.getContent_list() != null && !TextUtils.isEmpty(mInfoDetailBean.getContent_list().getPhone())) {
                    CommonDialog commonDialog = new CommonDialog(mActivity); // 调用拨打电话
                    commonDialog.setMessage(mInfoDetailBean.getContent_list().getPhone())
                            .setPositive("呼叫")
                            .setNegtive("取消").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            // The call is not placed here. The permission result arrives in
                            // onGranted or onDenied under REQUEST_PERMISSION_CALL_PHONE.
                            permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE, Manifest.permission.CALL_PHONE);
                        }

                        @Override
                        public void onNegtiveClick() {
                            commonDialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.btn_ds_share: // 分享
                share();
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_demand_supply_detail;
    }

    @Override
    public void onGranted(int requestCode, List<String> grantedList) {
        super.onGranted(requestCode, grantedList);
        // Other request codes granted through the base class are ignored here.
        if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE) {
            // On API 23 and above CALL_PHONE is a runtime permission, so it is checked again
            // before ACTION_CALL. If it is not granted, the method returns without dialing. Below
            // 23 the permission is granted at install time and the call is placed directly.
            if (Build.VERSION.SDK_INT >= 23) {
                int checkCallPhonePermission = mActivity.checkSelfPermission(Manifest.permission.CALL_PHONE);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Builds a tel: URI from the stored phone number, for example "tel:" plus
                    // "12345" gives tel:12345.
                    Uri data = Uri.parse("tel:" + mInfoDetailBean.getContent_list().getPhone());
                    intent.setData(data);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mInfoDetailBean.getContent_list().getPhone());
                intent.setData(data);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onDenied(int requestCode, List<String> deniedList) {
        super.onDenied(requestCode, deniedList);
        // A new PermissionDialog is created for every denial, for any request code, listing the
        // denied permissions.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens this app's system settings page. The request code APP_SETTINGS_RC lets
                // onActivityResult dismiss this dialog when the user comes back.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(deniedList);
    }

    @OnClick(R.id.linear_comment)
    public void onCommonClick() {
        // Opens the full evaluation list for this record, passing the record id and type "1".
        starter()
                .with("EXREA_RI_ID", mRiId)
                .with("EXREA_TYPE", "1")
                .go(EvaluateNewActivity.class);
    }


    @OnClick(R.id.ll_to_comment)
    public void toComment() {
        // The reply dialog posts a comment on this record. Only on success does it close and
        // reload, so the new comment count appears; a failure leaves it open.
        mResponseDialog = new ResponseDialog(mActivity);
        mResponseDialog.setCallback(new ResponseDialog.Callback() {
            @Override
            public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean comment) {
                mResponseDialog.dismiss();
                loadData();
                QToast.showToast("发布评论成功");
            }

            @Override
            public void onFailure() {

            }
        });
        mResponseDialog.show(mRiId, "1", "0");
    }

    @OnClick({R.id.iv_share, R.id.iv_collect, R.id.iv_own_head_image, R.id.rl_forward_wechat, R.id.linear_share_top,R.id.rl_share})
    public void onImageClick(View view) {
        switch (view.getId()) {

            // The request action follows the state read from the server: "1" collects when not yet
            // collected, "2" removes it. The icon only changes after collectClick reloads the
            // page.
            case R.id.iv_collect:
                if (!mIsCollect) {
                    collectClick("1");
                } else if (mIsCollect) {
                    collectClick("2");
                }
                break;
            case R.id.iv_own_head_image:
                // Opens the publisher's personal page by the detail's user id.
                PersonalPageNewActivity.startThisActivity(mActivity, mInfoDetailBean.getU_id());
                break;
            case R.id.rl_share:
            case R.id.iv_share:
                share();
                break;
            case R.id.rl_forward_wechat:

                // Forwards the posting with the same fields as share(). The first photo is sent
                // when present, otherwise "".
                ShareTools.shareInfoOperatorToWeChat(mActivity, "", "", mInfoDetailBean.getNo_share_view(), mInfoDetailBean.getTitle(),
                        mInfoDetailBean.getContent_list().getContent(), mOrdersCode, mRiId, mInfoDetailBean.getShare_code(),mInfoDetailBean.getPfid(),mPhotoList.isEmpty() ? "" : mPhotoList.get(0));
                break;
            case R.id.linear_share_top:
                // Passes the ids, title, first photo and the no_share_view flag on to the ranking
                // screen. It needs a loaded detail for the pfid and title.
                starter()
                        .with("orders_code", mOrdersCode)
                        .with("ri_id", mRiId)
                        .with("pf_id", mInfoDetailBean.getPfid())
                        .with("title", mInfoDetailBean.getTitle())
                        .with("img", mPhotoList.isEmpty() ? "" : mPhotoList.get(0))
                        .with("no_share_view", mInfoDetailBean.getNo_share_view())
                        .go(ShareTopActivity.class);
                break;

        }

    }
    @Override
    public void onMyEvent(int code, Object event) {
        // A share event triggers a reload, so share counts and the ranking are redrawn.
        if (event instanceof EventShareWechat) {
            loadData();
        }
        if (event instanceof EventPayWechat) {
            // Only payment events carrying code 1930 are handled. That is the same code this class
            // passes to PayDialog3 in vipPay. The server is asked whether the stored order was
            // paid.
            if ("1930".equals(code + "")) {
                HttpHelper.getApi().checkIsPay(PreferencesUtils.getToken(mActivity), mIsPayOrders_code).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // On a confirmed payment the steps match onPaySuccess in vipPay: show the
                        // content again, reload, drop the purchase dialog and show the membership
                        // dialog.
                        mConstraintLayout.setVisibility(View.VISIBLE);
                        loadData();
                        if (mPayVipDialog != null && mPayVipDialog.isShowing()) {
                            mPayVipDialog.dismiss();
                            mPayVipDialog = null;
                        }
                        mBeVipDialog = new BeVipDialog(mActivity);
                        mBeVipDialog.show();
                    }

                    @Override
                    public void onFailure(String status, String msg, Result<String> data) {
                        // On a failed payment check the purchase dialog is shown again, but only
                        // if it still exists and is hidden.
                        if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                            mPayVipDialog.show();
                        }
                    }
                });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the user returns from the settings page, the permission dialog left open by
        // onDenied is closed.
        if (requestCode == Constants.APP_SETTINGS_RC) {
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
        // Any child screen that returns RESULT_OK causes a reload, whatever its request code.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    /**
     * 显示开通会员弹框
     */
    private void showMsgDialog(String msg) {
        // Creates and shows the dialog only once per mPayVipDialog lifetime, so repeated failures
        // from loadData do not stack dialogs. The msg argument is not displayed here.
        if (mPayVipDialog == null) {
            mPayVipDialog = new PayVipDialog(mActivity);
            mPayVipDialog.show();
            mPayVipDialog.setCloseCallBack(new PayVipDialog.CloseCallback() {
                @Override
                public void onClose() {
                    // Closing the purchase dialog closes the whole page, because the content stays
                    // hidden until a payment succeeds.
                    finish();
                }
            });
            mPayVipDialog.setCallback(new PayVipDialog.Callback() {
                @Override
                public void onClickPay(String vipType, String payMoney, String discountMoney) {
                    vipPay(vipType, payMoney, discountMoney);
                }
            });
        }
    }

    /**
     * 调用会员支付接口
     */
    private void vipPay(String type, String payMoney, String discountMoney) {
        // The server creates a membership order for the chosen type, amount and discount. The
        // returned order code drives both PayDialog3 and the later check in onMyEvent.
        HttpHelper.getApi().memberRechargeMemberOrder(PreferencesUtils.getToken(mActivity), type, payMoney,
                "1", discountMoney).enqueue(new SingleCallback<Result<PayEntity>>() {
            @Override
            public void onSuccess(Result<PayEntity> result) {
                // When the order response has no data, no payment dialog is shown and nothing else
                // happens.
                if (result.getData() != null) {
                    PayDialog3 payDialog = new PayDialog3(mActivity, "1930");
                    payDialog.goneTime(true);
                    // Whenever the payment dialog closes, the purchase dialog comes back unless it
                    // is already showing or was set to null by a success.
                    payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                mPayVipDialog.show();
                            }
                        }
                    });
                    // The order code is stored before the dialog is shown, so a payment event
                    // handled in onMyEvent checks this order.
                    mIsPayOrders_code = result.getData().getOrders_code();
                    payDialog.setCallback(new PayDialog3.Callback() {
                        @Override
                        public void onPaySuccess(Result<PayEntity> result) {
                            // Reports the payment result. The amount is parsed as a float and
                            // truncated to int, so "29.9" is reported as 29; a non-numeric amount
                            // throws NumberFormatException.
                            RangersAppUtils.rangerPay(mActivity, "开通会员", "开通会员", "1", payDialog.getPayType(),
                                    true, (int) Float.parseFloat(payMoney), true);
                            if (mPayVipDialog != null) {
                                if (mPayVipDialog.isShowing()) {
                                    mPayVipDialog.dismiss();
                                }
                                // Setting the field to null stops the dismiss listener and later
                                // failure paths from re-showing the dialog, and lets showMsgDialog
                                // build a new one if needed.
                                mPayVipDialog = null;
                            }
                            mConstraintLayout.setVisibility(View.VISIBLE);
                            loadData();
                            mBeVipDialog = new BeVipDialog(mActivity);
                            mBeVipDialog.show();
                        }

                        @Override
                        public void onFailure(Result<PayEntity> result) {
                            RangersAppUtils.rangerPay(mActivity, "开通会员", "开通会员", "1", payDialog.getPayType(),
                                    false, (int) Float.parseFloat(payMoney), true);
                            if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                mPayVipDialog.show();
                            }
                        }
                    }).show(mIsPayOrders_code);
                }
            }
        });
    }

    private void share() {
        // Sharing needs a loaded detail. Before a load, or after a failed one, only a toast
        // appears.
        if (mInfoDetailBean != null) {
            ShareTools.shareInfo(mActivity, "", "", mInfoDetailBean.getNo_share_view(), mInfoDetailBean.getTitle(),
                    mInfoDetailBean.getContent_list().getContent(), mOrdersCode, mRiId, mInfoDetailBean.getShare_code(),mInfoDetailBean.getPfid(),mPhotoList.isEmpty() ? "" : mPhotoList.get(0));
        } else {
            QToast.showToast("分享出错了");
        }
    }


    /**
     * Collected state taken from the last detail load, where is_collect equal to "1" means
     * collected. It chooses the action sent by collectClick.
     */
    private boolean mIsCollect;

    /**
     * 收藏或取消收藏
     */
    private void collectClick(String action) {
        // Type "1" with the given action and record id. After success the page reloads instead of
        // flipping the icon locally, so the icon and count come from the server.
        HttpHelper.getApi().voucherCollect(PreferencesUtils.getToken(mActivity), "1", action, mRiId).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if ("1".equals(action)) {
                    QToast.showToast("收藏成功");
                } else {
                    QToast.showToast("取消收藏成功");
                }
                loadData();
            }
        });
    }


    @OnClick({R.id.iv_share_through_img, R.id.tv_publish_commitment, R.id.ll_to_publish, R.id.tv_tip_off})
    public void onTextViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_through_img:
                // Requests the detail again to read a fresh is_share_chart flag before opening the
                // chart. Any value other than 1, or an empty response, only shows a toast.
                HttpHelper.getApi().publicpageReleaseinfo(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId)
                        .enqueue(new SingleCallback<Result<InfoDetailBean>>() {
                            @Override
                            public void onSuccess(Result<InfoDetailBean> result) {
                                if (result != null && result.getData() != null) {
                                    if (result.getData().getIs_share_chart() != 1) {
                                        QToast.showToast("还没有人分享，快去分享抢占头排！");
                                        return;
                                    }
                                    // Fills the chart URL template with the token, order code and
                                    // record id, in that order.
                                    String chartUrl = String.format(HttpHelper.SHARE_CHART_IMAGE, PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId);
                                    WebActivity.startThisActivity(mActivity, chartUrl, mOrdersCode, mRiId);
                                } else {
                                    QToast.showToast("还没有人分享，快去分享抢占头排！");
                                }
                            }
                        });
                break;
            case R.id.tv_publish_commitment:
                // Opens the agreement list entry with key "4" and the given title.
                AgreementListActivity.loadDetail(mActivity, "发起人承诺书", "4");
                break;
            case R.id.ll_to_publish:
                starter().with("otype", PublishTypeBean.PUBLISH_TYPE_DEMAND_SUPPLY).go(PublishActivity.class);
                break;
            case R.id.tv_tip_off:
                // Posts whose is_author is "1" cannot be reported. This check dereferences the
                // detail, so it assumes a load has completed.
                if ("1".equals(mInfoDetailBean.getIs_author())) {
                    QToast.showToast("不能对自己发布的信息进行举报");
                    return;
                }

                // Reporting requires a bound phone number. shownDialog type 1 sends the user to
                // BindPhoneActivity.
                if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                    shownDialog(1, "提示", "请先绑定手机号");
                    return;
                }

                starter().with("ri_id", mRiId).go(TipOffActivity.class);
                break;
        }
    }

    /**
     * 请求数据
     */
    private void loadData() {
        HttpHelper.getApi().publicpageReleaseinfo(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId)
                .enqueue(new SingleCallback<Result<InfoDetailBean>>() {
                    @Override
                    public void onSuccess(Result<InfoDetailBean> result) {
                        // A success without data keeps the previous mInfoDetailBean and views and
                        // only shows a toast.
                        if (result.getData() != null) {
                            mInfoDetailBean = result.getData();
                            initView();
                        } else {
                            QToast.showToast("信息获取失败");
                        }
                    }

                    @Override
                    public void onFailure(String status, String msg, Result<InfoDetailBean> data) {
                        // Status "10" hides the main content and opens the membership purchase
                        // flow instead of closing. Any other failure goes through the base
                        // callback's handling and then closes the page.
                        if ("10".equals(status)) {
                            mConstraintLayout.setVisibility(View.GONE);
                            showMsgDialog(msg);
                        } else {
                            super.onFailure(status, msg, data);
                            finish();
                        }
                    }
                });
    }

    @BindView(R.id.tv_publish_time)
    TextView mTvPublishTime;
    @BindView(R.id.tv_ds_title)
    TextView mTvDsTitle;
    @BindView(R.id.tv_ds_info_type)
    TextView mTvDsInfoType;
    @BindView(R.id.tv_ds_info_source)
    TextView mTvDsInfoSource;
    @BindView(R.id.gv_ds_info_image)
    DuListView mGvDsInfoImage;
    @BindView(R.id.tv_ds_supplies_type)
    TextView mTvDsSuppliesType;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.linear_comment)
    LinearLayout mLinearComment;
    @BindView(R.id.linear_collect)
    LinearLayout mLinearCollect;
    @BindView(R.id.tv_ds_content_spec)
    TextView mTvDsContentSpec;
    @BindView(R.id.tv_ds_content_spec_content)
    TextView mTvDsContentSpecContent;
    @BindView(R.id.tv_ds_content_des)
    TextView mTvDsContentDes;
    @BindView(R.id.tv_ds_content_des_content)
    TextView mTvDsContentDesContent;
    @BindView(R.id.tv_ds_company)
    TextView mTvDsCompany;
    @BindView(R.id.tv_ds_company_content)
    TextView mTvDsCompanyContent;
    @BindView(R.id.tv_ds_deal_word)
    TextView mTvDsDealWord;
    @BindView(R.id.tv_ds_deal_word_content)
    TextView mTvDsDealWordContent;
    @BindView(R.id.tv_ds_address)
    TextView mTvDsAddress;
    @BindView(R.id.tv_ds_address_content)
    TextView mTvDsAddressContent;
    @BindView(R.id.tv_ds_concat)
    TextView mTvDsConcat;
    @BindView(R.id.tv_ds_concat_content)
    TextView mTvDsConcatContent;
    @BindView(R.id.tv_ds_phone)
    TextView mTvDsPhone;
    @BindView(R.id.tv_ds_phone_content)
    TextView mTvDsPhoneContent;
    @BindView(R.id.btn_ds_call_phone)
    RelativeLayout mBtnDsCallPhone;
    @BindView(R.id.cl_ds_content)
    ConstraintLayout mClDsContent;
    @BindView(R.id.tv_company_type)
    TextView mTvCompanyType;
    @BindView(R.id.tv_ds_email_address)
    TextView mTvDsEmailAddress;
    @BindView(R.id.tv_ds_email_address_content)
    TextView mTvDsEmailAddressContent;
    private InfoDetailRoundImageAdapter infoDetailShareRoundImageAdapter;
    List<InfoDetailBean.DataRankBean> dataRankBeans;

    /**
     * 初始化页面
     */
    private void initView() {
        // The time row is only ever made visible here, never hidden again. An empty time leaves it
        // in its layout default.
        if (false == TextUtils.isEmpty(mInfoDetailBean.getTime())) {
            mTvPublishTime.setVisibility(View.VISIBLE);
        }
        // Comment count and comment entry points are shown or hidden together, following
        // isComment.
        if (mInfoDetailBean.isComment()) {
            mTvComment.setText(mInfoDetailBean.getComment_num());
            mLinearComment.setVisibility(View.VISIBLE);
            ll_to_comment.setVisibility(View.VISIBLE);
        } else {
            mLinearComment.setVisibility(View.GONE);
            ll_to_comment.setVisibility(View.GONE);
        }
        mTvPublishTime.setText(mInfoDetailBean.getTime());
        RichTextBuilder builder = new RichTextBuilder();
        if (!TextUtils.isEmpty(mInfoDetailBean.getTitle())) {
            builder.addTextPart(mInfoDetailBean.getTitle());
        }
        //标题+空格+图标
        builder.addTextPart(' ').addImage(ContextCompat.getDrawable(mActivity, R.mipmap.icon_for_help), mTvDsTitle);

        mTvDsTitle.setText(builder.build());
        // 信息类型 5 为需求
        boolean isDemand = TextUtils.equals(mInfoDetailBean.getInfo_type(), String.valueOf(5));
        // An info_source of "1", or an empty one, counts as domestic. getInfoSource uses the same
        // test for the source label.
        boolean isChina = TextUtils.equals(mInfoDetailBean.getInfo_source(), "1")||TextUtils.isEmpty(mInfoDetailBean.getInfo_source());
        mTvDsInfoSource.setText(getInfoSource(mInfoDetailBean.getInfo_source(),mInfoDetailBean.getContent_list() == null ? "" : mInfoDetailBean.getContent_list().getCountry_name()));
        mTvDsInfoSource.setBackgroundResource(isChina ? R.drawable.rounded_country_r2 : R.drawable.rounded_international_r2);
        mTvDsInfoSource.setSelected(true);
        // Picks one of four labels: demand or supply, each in a domestic or abroad form. For
        // example info_type "5" with info_source "2" gives R.string.demand_aboard.
        mTvDsInfoType.setText(isDemand ? isChina ? R.string.demand : R.string.demand_aboard : isChina ? R.string.supply : R.string.supply_aboard);
        mTvDsInfoType.setBackgroundResource(isDemand ? R.drawable.rounded_blue_r2 : R.drawable.rounded_green_r2);

        // The deal word title and its row share one visibility, based on whether deal_word is
        // empty.
        mTvDsDealWord.setVisibility(TextUtils.isEmpty(mInfoDetailBean.getDeal_word()) ? View.GONE : View.VISIBLE);
        mLlDealWord.setVisibility(TextUtils.isEmpty(mInfoDetailBean.getDeal_word()) ? View.GONE : View.VISIBLE);
        mTvDsDealWordContent.setText(mInfoDetailBean.getDeal_word());
        mTvDsSuppliesType.setText(mInfoDetailBean.getCat_name());

        // mInfoDetailBean is already dereferenced above, so only the content_list null check can
        // change the outcome. When content_list is null, every contact, address and description
        // view keeps its previous content.
        if (mInfoDetailBean != null && mInfoDetailBean.getContent_list() != null) {
            ContentListBean contentListBean = mInfoDetailBean.getContent_list();
            String companyName = contentListBean.getCompany_name();
            if (!TextUtils.isEmpty(companyName)) {
                // The company type is appended after two spaces. For example name "ABC" and type
                // "Ltd" give "ABC  Ltd".
                String nameNature = contentListBean.getCompany_name()+
                        (TextUtils.isEmpty(contentListBean.getCompany_type())?"":"  "+ contentListBean.getCompany_type());

                SpannableString spannableString = new SpannableString(nameNature);

                if (!TextUtils.isEmpty(contentListBean.getCompany_type())){
                    // The badge span starts after the name and the two spaces and runs to the end.
                    // In "ABC  Ltd" (length 8) it covers indices 5 to 8, that is "Ltd".
                    spannableString.setSpan(new RoundBackgroundColorSpan(getResources().getColor(R.color.color_blue_7EA5CD), Color.WHITE),TextUtils.isEmpty(contentListBean.getCompany_name())?2:contentListBean.getCompany_name().length()+2,nameNature.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                mTvDsCompanyContent.setText(spannableString);
                ll_company_content.setVisibility(View.VISIBLE);
                mTvDsCompany.setVisibility(View.VISIBLE);
            } else {
                ll_company_content.setVisibility(View.GONE);
                mTvDsCompany.setVisibility(View.GONE);

            }
            /* 拼接地址省+市+区+详细地址 */
            String addressValue = String.format("%s%s%s%s",
                    TextUtils.isEmpty(contentListBean.getProvinceX()) ? "" : contentListBean.getProvinceX(),
                    TextUtils.isEmpty(contentListBean.getCityX()) ? "" : contentListBean.getCityX(),
                    TextUtils.isEmpty(contentListBean.getDistrictX()) ? "" : contentListBean.getDistrictX(),
                    TextUtils.isEmpty(contentListBean.getAddress()) ? "" : contentListBean.getAddress());
            // The empty parts contribute "". For example province "P", city "C", no district and
            // address "X" give "PCX". When all four parts are empty, the address rows are hidden.
            if (!TextUtils.isEmpty(addressValue)) {
                mTvDsAddressContent.setText(addressValue);
                mTvDsAddressContent.setVisibility(View.VISIBLE);
                mTvDsAddress.setVisibility(View.VISIBLE);
            } else {
                mTvDsAddressContent.setVisibility(View.GONE);
                mTvDsAddress.setVisibility(View.GONE);
            }
            mTvDsConcatContent.setText(contentListBean.getContacts());

            mTvDsPhoneContent.setText(contentListBean.getPhone());
            // A phone value of exactly "0" disables the call entry, hides the phone rows and
            // switches the call icon and its text to white. Other values show the phone rows;
            // nothing here re-enables a view disabled by an earlier "0".
            if(TextUtils.equals("0",contentListBean.getPhone())){
                mBtnDsCallPhone.setEnabled(false);
                mTvDsPhoneContent.setEnabled(false);
                mTvDsPhoneContent.setVisibility(View.GONE);
                mTvDsPhone.setVisibility(View.GONE);
                //电话图标变白
                mIvPhoneCall.setImageResource(R.mipmap.icon_call_white);
                mTvPhoneDes.setTextColor(getResources().getColor(R.color.color_white));

            }else {
                mTvDsPhoneContent.setVisibility(View.VISIBLE);
                mTvDsPhone.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(contentListBean.getEmail())) {
                mTvDsEmailAddressContent.setVisibility(View.GONE);
                mTvDsEmailAddress.setVisibility(View.GONE);
            } else {
                mTvDsEmailAddressContent.setVisibility(View.VISIBLE);
                mTvDsEmailAddress.setVisibility(View.VISIBLE);
                mTvDsEmailAddressContent.setText(contentListBean.getEmail());
            }

            mTvDsContentDesContent.setText(contentListBean.getContent());
            mTvDsContentSpecContent.setText(contentListBean.getSpec());

        }

        // Owner, collect and share widgets are filled only in normal mode, because a preview bean
        // is drawn locally.
        if (!isPreview) {
            InfoDetailBean.OwnerInfoBean ownerInfoBean = mInfoDetailBean.getOwner_info();
            if (ownerInfoBean != null) {
                // Uses the avatar field, or the getWechat_headimgurl value when the avatar is
                // empty.
                String avatar = TextUtils.isEmpty(ownerInfoBean.getAvatar()) ? ownerInfoBean.getWechat_headimgurl() : ownerInfoBean.getAvatar();
                ImageHelper.loadAvatar(mIvOwnHeadImage, avatar);
                // The verification badge is hidden when auth_type is empty or "1", and shown for
                // any other value.
                if (TextUtils.isEmpty(ownerInfoBean.getAuth_type()) || "1".equals(ownerInfoBean.getAuth_type())) {
                    mTvOwnIsVertify.setVisibility(View.GONE);
                } else {
                    mTvOwnIsVertify.setVisibility(View.VISIBLE);
                }
            } else {
                mTvOwnIsVertify.setVisibility(View.GONE);
            }
            mTvCollect.setText(mInfoDetailBean.getCollect_num() == null ? "0" : mInfoDetailBean.getCollect_num());
            mIsCollect = TextUtils.equals("1", mInfoDetailBean.getIs_collect());
            if (!mIsCollect) {
                mIvCollect.setImageResource(R.mipmap.detail_collect);
            } else if (mIsCollect) {
                mIvCollect.setImageResource(R.mipmap.detail_collected);
            }

            mTvShare.setText(mInfoDetailBean.getForward_num() == null ? "0" : mInfoDetailBean.getForward_num());

            // The forward badge is hidden when the count is null, empty or "0". The text falls
            // back to "0" when the count is null.
            tv_share_num.setVisibility(TextUtils.isEmpty(mInfoDetailBean.getForward_num())||"0".equals(mInfoDetailBean.getForward_num())
                    ?View.GONE:View.VISIBLE);
            tv_share_num.setText(mInfoDetailBean.getForward_num()!=null?mInfoDetailBean.getForward_num():"0");
        }
        // Splits the comma-separated image field and prefixes each entry with the domain. With no
        // images the list view is hidden, but it is never shown again here on a later load.
        if (!TextUtils.isEmpty(mInfoDetailBean.getImg())) {
            mPhotoList.clear();
            makeImg(Arrays.asList(mInfoDetailBean.getImg().split(",")), mInfoDetailBean.getDomain());
            mInfoDetailImageAdapter.notifyDataSetChanged();
        } else {
            mGvDsInfoImage.setVisibility(View.GONE);
        }
        initDataRank();

        // The status view is adjusted only when info_status is non-empty.
        if (!TextUtils.isEmpty(mInfoDetailBean.getInfo_status())) {
            initStatus();
        }
    }

    /**
     * 根据状态来处理不同视图
     */
    private void initStatus() {
        // Status "3" is checked first, so it wins over the delisted case. Both branches only hide
        // or disable views and never restore them, so a later reload with another status leaves
        // them hidden.
        if (TextUtils.equals("3", mInfoDetailBean.getInfo_status())) {
            mLlNoOperation.setVisibility(View.VISIBLE);
            mLlButton.setVisibility(View.INVISIBLE);
            mTvStatus.setText("审核不通过");
            mLinearCollect.setVisibility(View.GONE);
            mLinearShare.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
        } else if (TextUtils.equals(mInfoDetailBean.getIs_del(), "2") || TextUtils.equals("7", mInfoDetailBean.getInfo_status())) {
            mLlNoOperation.setVisibility(View.VISIBLE);
            mLlButton.setVisibility(View.INVISIBLE);
            mLinearCollect.setVisibility(View.GONE);
            mLinearShare.setVisibility(View.GONE);
            rl_share.setVisibility(View.GONE);
            mTvStatus.setText("已下架");
        }
    }

    private void initDataRank() {
        List<InfoDetailBean.DataRankBean> dataRank = mInfoDetailBean.getData_rank();
        // The ranking list is cleared first, so an empty or null ranking removes old entries. The
        // total share count is shown only together with a non-empty ranking.
        dataRankBeans.clear();
        if (dataRank != null && dataRank.size() > 0) {
            mClRankContent.setVisibility(View.VISIBLE);
            mTvShareAccount.setText(String.valueOf(mInfoDetailBean.getCount_share()));
            dataRankBeans.addAll(dataRank);
            infoDetailShareRoundImageAdapter.notifyDataSetChanged();
        } else {
            mClRankContent.setVisibility(View.GONE);
        }
    }

    private void makeImg(List<String> imgs, String domain) {
        mPhotoList.clear();
        // Empty pieces are skipped. For example domain "D/" with "a.jpg,,b.jpg" gives ["D/a.jpg",
        // "D/b.jpg"]. An empty domain leaves each entry as it is.
        for (String img : imgs) {
            if (!TextUtils.isEmpty(img)) {
                mPhotoList.add((TextUtils.isEmpty(domain) ? "" : domain) + img);
            }
        }
    }

    /**
     * Each call replaces mCommonDialog with a new dialog. Only type 1 has a positive action, which
     * opens phone binding; every button also dismisses the dialog.
     */
    private void shownDialog(final int type, String title, String msg) {
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setTitle(title).setMessage(msg)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (type == 1) {
                            starter().go(BindPhoneActivity.class);
                        }
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Intent key for the preview flag, written by both startThisActivity overloads and read in
     * initBasic.
     */
    private final static String EXTRA_PREVIEW = "isPreview";

    private String getInfoSource(String infoSource, String countryName) {
        // Same domestic test as in initView. Domestic sources give "国内"; other sources give the
        // country name, or "海外" when the name is empty.
        boolean isDomestic = TextUtils.equals(infoSource, "1") || TextUtils.isEmpty(infoSource);
        if (!isDomestic) {
            countryName = TextUtils.isEmpty(countryName) ? "海外" : countryName;
        } else {
            countryName = "国内";
        }
        return countryName;
    }

}
