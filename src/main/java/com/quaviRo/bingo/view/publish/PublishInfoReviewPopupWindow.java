/*
 * Shows a full-screen, focusable popup that previews a published post: title, text and images,
 * share and order rewards, an optional paid section, and an optional ad banner whose click opens
 * an embedded X5 web page. The constructor inflates the layout and wires views, listeners and the
 * web view once. After that, the host fills the popup through the public setters: setTitle,
 * setShareAndCommandReward, setInformationTitleContent, initBanner and initInfoPay. setTitle also
 * scrolls to the top and hides the ad page, so calling it before each show lets one instance be
 * reused. The ad page and the back button share visibility: a banner click shows both, and the
 * back button hides both. isWebViewShow and webViewGoBack expose that state to the host.
 */
package com.quaviRo.bingo.view.publish;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.common.x5.X5WebView;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.util.UrlPatternUtil;
import com.quaviRo.bingo.view.publish.adapter.AdBannerAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailImageAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class PublishInfoReviewPopupWindow extends PopupWindow {
    /**
     * Not private because PublishInfoReviewPopupWindow_ViewBinding assigns this field directly;
     * ButterKnife.bind in the constructor fills it.
     */
    @BindView(R.id.banner_ad)
    Banner mBannerAd;
    @BindView(R.id.wv_ad_content)
    X5WebView mWvAdContent;
    TextView mTvShareReward, mTvShareRewardTitle;
    TextView mTvPwReviewTitle, mTvLeftTime;
    ConstraintLayout mLlAdContent;
    TextView mTvAdTitle;
    TextView mTvCommandReward;
    /**
     * 收费资料
     */
    private LinearLayout mLinearPaidContent;
    TextView mTvContact;
    TextView mTvAddress;
    ImageView mIvAddress;
    ImageView mIvCall;
    TextView mTvTitle;
    TextView mTvContent;
    TextView mTvRelation;
    TextView mTvWitnessContext;
    TextView mTvTipOff;
    TextView mTvPublishCommitment;
    TextView mTvWitnessUsername;
    TextView mTvWitnessCount;
    TextView mTvHelpConfirm;
    TextView mTvShareAccount;
    TextView mTvReceiveOrderAccount;
    TextView mTvBuylist;
    TextView mTvSpec;
    TextView mTvPaidInfoTip;
    DuGridView mGridviewShareTop;
    DuGridView mGridviewReceiveOrder;
    DuGridView mGridviewWitnessList;
    /**
     * 下载链接
     */
    private LinearLayout mLinearDownloadUrl;
    private TextView mTvUploadUrl;
    ImageButton mIbPwReviewBack;
    ImageButton mIbPwReviewClose;
    LinearLayout mLinearShareTop;
    LinearLayout mLinearReceiveOrder;
    LinearLayout mLinearReceiveOrderCount;
    LinearLayout mLinearShareCount;
    LinearLayout mLinearWitnessCount;
    LinearLayout mLinearWitnessList;
    LinearLayout mLinearCommandReward;
    LinearLayout mLinearHelpInfo;
    LinearLayout mLinearWitnessInfo;
    QMUIRadiusImageView mIvWitnessHeadImage;
    DuListView mGridviewInfoImageList;
    ImageView mIvIsVerified;
    ScrollView mSvReviewContent;
    /**
     * Used for layout managers, adapters, system services and starting activities from the web
     * view. It is never cleared, so the popup keeps the context for its whole lifetime.
     */
    private Context mContext;
    private AdBannerAdapter mBannerAdapter;
    private String adUrl;
    /**
     * 图片
     */
    private RecyclerView mRvPayInfoImage;
    /**
     * 文件列表
     */
    private RecyclerView mRvPayInfoFile;
    private QMUIRoundButton mBtnCopyUrl;
    private TextView mTvDownloadPassword;
    private LinearLayout mLinearDownloadPassword;
    private TextView mTvPaidInfoContent;
    private FileImageAdapter mFileImageAdapter;
    private FileNameAdapter mFileNameAdapter;
    private QMUIRoundButton mBtnCopyPassword;
    /**
     * These lists are handed to the file adapters at construction. initInfoPay clears and refills
     * these same objects and then notifies the adapters, so the fields must not be reassigned to
     * new lists.
     */
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private InfoPayBean mInfoPayBean;
    private InfoDetailImageAdapter mInfoDetailImageAdapter;


    /**
     * Order matters here. The adapters must exist before initView attaches them to the recycler
     * views, and initView must find the buttons before initListener registers clicks on them.
     * initWebView needs the web view field already set.
     */
    public PublishInfoReviewPopupWindow(Context context) {
        mContext = context;
        View inflate = View.inflate(context, R.layout.pw_publish_info_review, null);
        // Binds only the banner and web view fields; every other view is looked up by hand in
        // initView.
        ButterKnife.bind(this, inflate);
        mFileImageAdapter = new FileImageAdapter(mFileImages);
        mFileNameAdapter = new FileNameAdapter(mFileNames);
        initView(inflate);
        initListener();
        initWebView();
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(false);
        setFocusable(true);
    }

    /**
     * Looks up each view by id in the inflated layout and sets up the two paid-content lists:
     * images scroll horizontally and file names scroll vertically.
     */
    private void initView(View view) {
        mSvReviewContent = view.findViewById(R.id.sv_review_content);
        mTvAdTitle = view.findViewById(R.id.tv_ad_title);
        mLlAdContent = view.findViewById(R.id.ll_ad_content);
        mIbPwReviewBack = view.findViewById(R.id.ib_pw_review_back);
        mTvPwReviewTitle = view.findViewById(R.id.tv_pw_review_title);
        mIbPwReviewClose = view.findViewById(R.id.ib_pw_review_close);
        mTvLeftTime = view.findViewById(R.id.tv_left_time);
        mTvShareRewardTitle = view.findViewById(R.id.tv_share_reward_title);
        mTvShareReward = view.findViewById(R.id.tv_share_reward);
        mTvCommandReward = view.findViewById(R.id.tv_command_reward);
        mLinearCommandReward = view.findViewById(R.id.linear_command_reward);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvAddress = view.findViewById(R.id.tv_address);
        mIvAddress = view.findViewById(R.id.iv_address);
        mTvContact = view.findViewById(R.id.tv_contact);
        mIvCall = view.findViewById(R.id.iv_call);
        mTvBuylist = view.findViewById(R.id.tv_buylist);
        mTvSpec = view.findViewById(R.id.tv_spec);
        mLinearHelpInfo = view.findViewById(R.id.linear_help_info);
        mTvContent = view.findViewById(R.id.tv_content);
        mGridviewInfoImageList = view.findViewById(R.id.gridview_info_image_list);
        mTvWitnessCount = view.findViewById(R.id.tv_witness_count);
        mTvHelpConfirm = view.findViewById(R.id.tv_help_confirm);
        mLinearWitnessCount = view.findViewById(R.id.linear_witness_count);
        mGridviewWitnessList = view.findViewById(R.id.gridview_witness_list);
        mLinearWitnessList = view.findViewById(R.id.linear_witness_list);
        mIvWitnessHeadImage = view.findViewById(R.id.iv_witness_head_image);
        mTvWitnessUsername = view.findViewById(R.id.tv_witness_username);
        mIvIsVerified = view.findViewById(R.id.iv_is_verified);
        mTvRelation = view.findViewById(R.id.tv_relation);
        mTvWitnessContext = view.findViewById(R.id.tv_witness_context);
        mLinearWitnessInfo = view.findViewById(R.id.linear_witness_info);
        mTvPublishCommitment = view.findViewById(R.id.tv_publish_commitment);
        mTvTipOff = view.findViewById(R.id.tv_tip_off);
        mTvShareAccount = view.findViewById(R.id.tv_share_account);
        mLinearShareCount = view.findViewById(R.id.linear_share_count);
        mGridviewShareTop = view.findViewById(R.id.gridview_share_top);
        mLinearShareTop = view.findViewById(R.id.linear_share_top);
        mTvReceiveOrderAccount = view.findViewById(R.id.tv_receive_order_account);
        mLinearReceiveOrderCount = view.findViewById(R.id.linear_receive_order_count);
        mGridviewReceiveOrder = view.findViewById(R.id.gridview_receive_order);
        mLinearReceiveOrder = view.findViewById(R.id.linear_receive_order);
        mLinearPaidContent = view.findViewById(R.id.linear_paid_content);
        mTvPaidInfoTip = view.findViewById(R.id.tv_paid_info_tip);
        mLinearDownloadUrl = view.findViewById(R.id.linear_download_url);
        mTvUploadUrl = view.findViewById(R.id.tv_upload_url);
        mBtnCopyUrl = view.findViewById(R.id.btn_copy_url);
        mLinearDownloadPassword = view.findViewById(R.id.linear_download_password);
        mTvDownloadPassword = view.findViewById(R.id.tv_download_password);
        mBtnCopyPassword = view.findViewById(R.id.btn_copy_password);

        mRvPayInfoImage = view.findViewById(R.id.rv_pay_info_image);
        mRvPayInfoFile = view.findViewById(R.id.rv_pay_info_file);
        mTvPaidInfoContent = view.findViewById(R.id.tv_paid_info_content);

        mRvPayInfoFile.setAdapter(mFileNameAdapter);
        mRvPayInfoImage.setAdapter(mFileImageAdapter);

        mRvPayInfoImage.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mRvPayInfoFile.setLayoutManager(new LinearLayoutManager(mContext));

        mBannerAd = view.findViewById(R.id.banner_ad);
        mWvAdContent = view.findViewById(R.id.wv_ad_content);
    }

    /**
     * 广告轮播图
     */
    public void initBanner(boolean isAd, String title, List<String> banners, String urlValue) {
        // Each call registers a new click listener that captures this call's urlValue, so a banner
        // click opens the URL from the latest call that showed the banner.
        adUrl = urlValue;
        // The ad block appears only when isAd is true and there is at least one entry. Otherwise
        // it is hidden, which also hides a banner shown by an earlier call.
        if (isAd && banners != null && banners.size() > 0) {
            // The adapter is created on first use and reused afterwards, with its data replaced on
            // each call.
            if (mBannerAdapter == null) {
                mBannerAdapter = new AdBannerAdapter(mContext, new ArrayList<>());
            }
            // Copying leaves the caller's list untouched. List.remove(Object) drops only the first
            // empty string, e.g. ["a","","b",""] becomes ["a","b",""].
            List<String> banner = new ArrayList<>(banners);
            banner.remove("");
            mBannerAdapter.setDatas(banner);
            mTvAdTitle.setText(title);
            mLlAdContent.setVisibility(View.VISIBLE);
            // The chained call below sets the indicator gravity again to 2, and that later value
            // is the one left in effect.
            mBannerAd.setIndicatorGravity(1);
            mBannerAd.setAdapter(mBannerAdapter)
                    .setOrientation(Banner.HORIZONTAL)
                    .setIndicator(new CircleIndicator(mContext))
                    .setIndicatorNormalColorRes(R.color.color_gray_666)
                    .setIndicatorSelectedColorRes(R.color.color_orange_main)
                    .isAutoLoop(true)
                    .setIndicatorGravity(2)
                    .setUserInputEnabled(true);
            // Auto-looping runs from here until the dismiss listener stops it.
            mBannerAd.start();
            mBannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // An empty or null URL makes the click do nothing. Otherwise the URL goes
                    // through UrlPatternUtil.patternUrl before loading, and the back button is
                    // shown so the page can be closed again.
                    if (!TextUtils.isEmpty(urlValue)) {
                        mWvAdContent.setVisibility(View.VISIBLE);
                        String url = UrlPatternUtil.patternUrl(urlValue);
                        mWvAdContent.loadUrl(url);
                        mIbPwReviewBack.setVisibility(View.VISIBLE);
                    }
                }

                public void onBannerChanged(int position) {

                }
            });
        } else {
            mLlAdContent.setVisibility(View.GONE);
        }
    }

    /**
     * One listener serves three views and dispatches on view id. Back hides the ad page and
     * itself, close dismisses the popup, and the commitment text opens an agreement detail with a
     * fixed title and id string.
     */
    private void initListener() {
        View.OnClickListener onClickListener = (v) -> {
            switch (v.getId()) {
                case R.id.ib_pw_review_back:
                    mIbPwReviewBack.setVisibility(View.GONE);
                    mWvAdContent.setVisibility(View.GONE);
                    break;
                case R.id.ib_pw_review_close:
                    dismiss();
                    break;
                case R.id.tv_publish_commitment:
                    AgreementListActivity.loadDetail(mContext, "发起人承诺书", "4");
                    break;
            }
        };
        mIbPwReviewBack.setOnClickListener(onClickListener);
        mIbPwReviewClose.setOnClickListener(onClickListener);
        mTvPublishCommitment.setOnClickListener(onClickListener);
        // Stopping the banner on dismiss halts its auto-loop while the popup is hidden; the start
        // call in initBanner runs it again on the next call.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mBannerAd != null) {
                    mBannerAd.stop();
                }
            }
        });
    }

    /**
     * For the task type, the title gets an extra suffix and the command reward row appears; any
     * other type shows the plain title and hides that row. It also resets the view for a fresh
     * show by scrolling to the top and hiding the ad page and its back button.
     */
    public void setTitle(int type) {
        mTvPwReviewTitle.setText(String.format("信息分享%s", type == PublishTypeBean.PUBLISH_TYPE_TASK ? ",接单有赏" : ""));
        mLinearCommandReward.setVisibility(type == PublishTypeBean.PUBLISH_TYPE_TASK ? View.VISIBLE : View.GONE);
        mSvReviewContent.scrollTo(0,0);
        mWvAdContent.setVisibility(View.GONE);
        mWvAdContent.canGoBack();
        mIbPwReviewBack.setVisibility(View.GONE);
    }

    /**
     * The flag only changes visibility of the share reward title and value. Both reward texts are
     * always set with a yuan sign prefix, e.g. "5" becomes "￥5", and null becomes "￥null".
     */
    public void setShareAndCommandReward(boolean isShowShareReward, String shareReward, String commandReward) {
        if (!isShowShareReward) {
            mTvShareRewardTitle.setVisibility(View.GONE);
            mTvShareReward.setVisibility(View.GONE);
        } else {
            mTvShareRewardTitle.setVisibility(View.VISIBLE);
            mTvShareReward.setVisibility(View.VISIBLE);
        }
        mTvShareReward.setText(String.format("￥%s", shareReward));
        mTvCommandReward.setText(String.format("￥%s", commandReward));
    }

    /**
     * Images are set only when the list has entries. For null or empty input the grid keeps its
     * current adapter, so images from a previous fill stay visible.
     */
    public void setInformationTitleContent(String title, String content, List<String> contentImgs) {
        mTvTitle.setText(title);
        mTvContent.setText(content);
        if (contentImgs != null && contentImgs.size() > 0) {
            List<String> contentImg = new ArrayList<>(contentImgs);
            // Removes only the first empty string, the same as in initBanner.
            contentImg.remove("");
            mGridviewInfoImageList.setAdapter(new InfoDetailImageAdapter(contentImg));
        }
    }


    /**
     * Shows the paid section in one of two layouts chosen by file type. "1" shows a download link
     * and password with copy buttons; any other value, including null (the constant is on the left
     * of equals), shows image and file lists. detailBean, its charge info and its attachment must
     * be non-null, as each is dereferenced without a check.
     */
    public void initInfoPay(InfoDetailBean detailBean) {
        mTvPaidInfoTip.setText("以下为收费内容，您是发布者可见");
        mLinearPaidContent.setVisibility(View.VISIBLE);
        // Both copy listeners are set again on every call. Each one reads its text view at click
        // time, so it copies whatever text is showing then, not a value captured now.
        mBtnCopyPassword.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mTvDownloadPassword.getText().toString()));
            QToast.showToast("复制成功");
        });
        mBtnCopyUrl.setOnClickListener(v -> {
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(null, mTvUploadUrl.getText().toString()));
            QToast.showToast("复制成功");
        });
        mTvPaidInfoContent.setText(detailBean.getRelease_chargeinfo().getCharge_content());
        if ("1".equals(detailBean.getRelease_chargeinfo().getFile_type())) {
            //1：第三方下载 第三方链接+密码
            mLinearDownloadPassword.setVisibility(View.VISIBLE);
            mLinearDownloadUrl.setVisibility(View.VISIBLE);

            // Hiding the lists keeps a previous upload-mode fill from showing under the link rows;
            // the else branch likewise hides the link rows.
            mRvPayInfoFile.setVisibility(View.GONE);
            mRvPayInfoImage.setVisibility(View.GONE);

            mTvUploadUrl.setText(detailBean.getRelease_chargeinfo().getAttachment().getFile_url());
            mTvDownloadPassword.setText(detailBean.getRelease_chargeinfo().getAttachment().getFile_password());
        } else {
            //图片、文件上传
            mLinearDownloadPassword.setVisibility(View.GONE);
            mLinearDownloadUrl.setVisibility(View.GONE);

            mRvPayInfoFile.setVisibility(View.VISIBLE);
            mRvPayInfoImage.setVisibility(View.VISIBLE);
            // Clearing before refilling keeps repeated calls from piling up entries; a null or
            // empty array leaves the matching list empty.
            mFileImages.clear();
            mFileNames.clear();

            List<InfoPayBean.FileArrBean> fileArr = detailBean.getRelease_chargeinfo().getAttachment().getFile_arr();
            List<InfoPayBean.ImgArrBean> imgArr = detailBean.getRelease_chargeinfo().getAttachment().getImg_arr();

            if (fileArr != null && fileArr.size() > 0) {
                mFileNames.addAll(fileArr);
            }

            if (imgArr != null && imgArr.size() > 0) {
                mFileImages.addAll(imgArr);
            }

            // Both adapters are notified only after both lists are refilled, so each redraws from
            // the new contents.
            mFileImageAdapter.notifyDataSetChanged();
            mFileNameAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Configures the ad web view once, in three parts. The client hands non-web schemes to other
     * apps. The chrome client handles alerts, confirms and the teardown of full-screen video. The
     * settings turn on JavaScript, DOM storage, app cache, zoom and geolocation.
     */
    private void initWebView() {
        mWvAdContent.setWebViewClient(new WebViewClient() {

            /**
             * 非 http/https/ftp 链接交给系统应用打开
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL starting with "http" or "ftp" is left to the web view, which loads it
                // (return false). Any other scheme is parsed as an intent URI, and the web view is
                // told not to load it (return true), whether or not the launch succeeds.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    Intent intent;
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        Log.e("TAG", "URISyntaxException: " + e.getLocalizedMessage());
                        return true;
                    }
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector means the
                    // intent resolves only through browsable intent filters, not to a component
                    // named inside the URI.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        mContext.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the scheme, a fixed store web page opens instead
                        // through openLinkBySystem.
                        openLinkBySystem("http://app.mi.com/detail/163525?ref=search");
                        // 打开小米应用商店
                        return true;
                    }
                }
                return false;
            }

            /**
             * 使用系统默认浏览器查看
             */
            private void openLinkBySystem(String url) {
                // ACTION_VIEW lets the system pick a handler for the URL, normally a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

        mWvAdContent.setWebChromeClient(new WebChromeClient() {

            View myVideoView;
            View myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public boolean onJsConfirm(WebView webView, String url,
                                       String message, JsResult result) {
                return super.onJsConfirm(webView, url, message, result);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            // Tells the player that the custom view is gone and clears the callback so this fires
            // only once. Then, if a video view is set, it is replaced in its parent by
            // myNormalView.
            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup group = (ViewGroup) myVideoView.getParent();
                    group.removeView(myVideoView);
                    group.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2,
                                     JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }
        });

        WebSettings webSetting = mWvAdContent.getSettings();
        /**
         * 允许读取本地文件
         */
        webSetting.setAllowFileAccess(true);
        // 排版适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        // A wide viewport makes pages honor their viewport meta tag instead of using the default
        // width.
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(false);
        //设置网页是否支持缓存
        webSetting.setAppCacheEnabled(true);
        //设置网页是否支持本地存储
        webSetting.setDomStorageEnabled(true);

        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        // Long.MAX_VALUE leaves the app cache with no practical size limit.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // Mode 0 is Context.MODE_PRIVATE, so the cache, database and geolocation directories are
        // private to the app.
        webSetting.setAppCachePath(mContext.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(mContext.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(mContext.getDir("geolocation", 0)
                .getPath());
        //设置支持响应插件
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long resultTime = endTime - startTime;
        TbsLog.d("time-cost", "cost time: " + (resultTime));
        // createInstance runs before getInstance, which returns the instance it sets up; sync then
        // writes the cookies through.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * True while the ad page covers the popup content. A banner click sets it, and the back button
     * or setTitle clears it.
     */
    public boolean isWebViewShow() {
        return mWvAdContent.getVisibility() == View.VISIBLE;
    }

    /**
     * Goes back one entry in the ad page's history; it does not change visibility.
     */
    public void webViewGoBack() {
        mWvAdContent.goBack();
    }
}
