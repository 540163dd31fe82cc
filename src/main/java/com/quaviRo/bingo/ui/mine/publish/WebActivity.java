/*
 * Shows a web page in an X5WebView together with share statistics for an order. The screen can
 * switch to a list of forwards or reads held in a WebShareFragment. The order code and id arrive
 * as intent extras, and the same values are passed to the fragment, the counter request and the
 * red-packet calls. The all/mine radio group and event 1334 both reload the page and the counters,
 * and the page's scripts can call back into the activity through a bridge named "android". A
 * red-packet record screen that returns RESULT_OK leads to the red-packet dialog being shown.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseActivity;
import cn.dujc.core.ui.TitleCompat;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.x5.X5WebView;
import com.quaviRo.bingo.entity.RedRecordListBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.SetRedPacketBean;
import com.quaviRo.bingo.entity.ShareResultBean;
import com.quaviRo.bingo.ui.mine.publish.dialog.RedRecordListActivity;
import com.quaviRo.bingo.ui.mine.publish.dialog.SetRedPacketDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.pelvovio.bingo.R;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

public class WebActivity extends BaseActivity implements IEvent {


    /**
     * These extra keys are reused as argument keys for WebShareFragment, so the fragment reads the
     * values under the same names.
     */
    private static final String KEY_URL = "web_url";
    private static final String TAG = "WebPopupWindow";
    @BindView(R.id.wv_content)
    X5WebView mWvContent;
    @BindView(R.id.ib_pw_back)
    ImageButton mIbPwBack;
    @BindView(R.id.tv_pw_title)
    TextView mTvPwTitle;
    @BindView(R.id.rl_pw_title)
    RelativeLayout mRlPwTitle;
    @BindView(R.id.rb_share_all)
    RadioButton mRbShareAll;
    @BindView(R.id.rb_share_my)
    RadioButton mRbShareMy;
    @BindView(R.id.rg_share_select)
    RadioGroup mRgShareSelect;
    @BindView(R.id.ll_share_content)
    LinearLayout mLlShareContent;
    @BindView(R.id.fl_share_list)
    FrameLayout mFlShareList;
    @BindView(R.id.tv_forward_count)
    TextView mTvForwardCount;
    @BindView(R.id.tv_forward_pep_count)
    TextView mTvForwardPepCount;
    @BindView(R.id.tv_read_count)
    TextView mTvReadCount;
    @BindView(R.id.ll_share_forwarding)
    LinearLayout mLlShareForwarding;
    @BindView(R.id.ll_share_read)
    LinearLayout mLlShareRead;
    @BindView(R.id.tv_forward_pep_count_selector)
    TextView mTvForwardPepCountSelector;
    @BindView(R.id.tv_read_count_selector)
    TextView mTvReadCountSelector;

    protected static final String ORDERS_CODE = "ORDERS_CODE";
    protected static final String RI_ID = "RI_ID";
    //红包设置弹窗
    private SetRedPacketDialog mSetRedPacketDialog;
    private String url;
    private String ordersCode;
    private String riId;
    /**
     * Created eagerly so that setMine, setForward and reload can be called on it at any time; this
     * same instance is placed into fl_share_list.
     */
    private WebShareFragment mWebShareFragment = new WebShareFragment();

    public static void startThisActivity(Context context, String url, String ordersCode, String riId) {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra(KEY_URL, url);
        i.putExtra(ORDERS_CODE, ordersCode);
        i.putExtra(RI_ID, riId);
        context.startActivity(i);
    }

    /**
     * Leaves out the order code and id, so those extras read back as null in initBasic.
     */
    public static void startThisActivity(Context context, String url) {
        Intent i = new Intent(context, WebActivity.class);
        i.putExtra(KEY_URL, url);
        context.startActivity(i);
    }


    /**
     * The extras are read before visitorStatus and initWebView run, because both use the url,
     * order code and id. The fragment is added with commitAllowingStateLoss, which does not throw
     * if the activity's state has already been saved. Both statistic tabs start unselected, so the
     * web view is shown first.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        RangersAppUtils.shareWebEvent(mActivity);
        mRlPwTitle.setVisibility(View.GONE);
        url = extras().get(KEY_URL, "");
        ordersCode = extras().get(ORDERS_CODE, null);
        riId = extras().get(RI_ID, null);
        setTitle("分享传播数");
        visitorStatus();
        initWebView();
        Bundle bundle = new Bundle();
        bundle.putString(ORDERS_CODE, ordersCode);
        bundle.putString(RI_ID, riId);
        mWebShareFragment.setArguments(bundle);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_share_list, mWebShareFragment)
                .commitAllowingStateLoss();
        initListener();
        mLlShareRead.setSelected(false);
        mLlShareForwarding.setSelected(false);
    }

    private void initListener() {
        // Each switch between the all and mine buttons refreshes all three views: the counters,
        // the fragment's scope and the web page.
        mRgShareSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                visitorStatus();
                mWebShareFragment.setMine(mRbShareMy.isChecked());
                loadUrl(mRbShareMy.isChecked());
            }
        });
    }

    @OnClick(R.id.ib_pw_back)
    public void onViewClick(View v) {
        finish();
    }

    /**
     * Back always finishes the activity through the same path as the back button; it does not step
     * back through the web view's history.
     */
    @Override
    public void onBackPressed() {
        onViewClick(mIbPwBack);
    }


    @Override
    public TitleCompat initTransStatusBar() {
        TitleCompat titleCompat = super.initTransStatusBar();
        if (titleCompat != null) {
            titleCompat.setStatusBarMode(true);
        }
        return titleCompat;
    }

    /**
     * redPacketRecord opens its screen with REQUEST_CODE_DIALOG, so a RESULT_OK from that screen
     * goes straight on to the red-packet dialog flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DIALOG) {
                sendRedPacket();
            }
        }
    }

    private static final int REQUEST_CODE_DIALOG = 111;

    private void initWebView() {
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Web links stay in the WebView only when their host matches the start url's host;
                // other web links return true and go to the system browser instead.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    if (isSameHost(url)) {
                        return false;
                    }
                    // Pages on other hosts open in the system browser, away from the bridge.
                    openLinkBySystem(url);
                    return true;
                }

                // Otherwise allow the OS to handle it
                else {
                    Intent intent;
                    try {
                        // The flag value 1 is Intent.URI_INTENT_SCHEME, so links written as
                        // "intent:" URIs are turned into full intents. A link that cannot be
                        // parsed is logged, and returning true drops it.
                        intent = Intent.parseUri(url, 1);
                    } catch (URISyntaxException e) {
                        Log.e("WebPopupWindow", "URISyntaxException: " + e.getLocalizedMessage());
                        return true;
                    }

                    // Adding the browsable category and clearing the component and selector means
                    // only activities that accept browsable links can receive the intent, not a
                    // component named inside the link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    try {
                        mActivity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {//打不开就用系统浏览器打开
                        openLinkBySystem( "http://app.mi.com/detail/163525?ref=search");
                        return true;
                    }
                }
            }


            private void openLinkBySystem(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mActivity.startActivity(intent);
            }

            @Override
            public void onPageFinished(WebView wv, String s) {
                super.onPageFinished(wv, s);
            }
        });
        mWvContent.setWebChromeClient(new WebChromeClient() {
            View myNormalView;
            View myVideoView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public void onShowCustomView(View customView, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            }

            @Override
            public boolean onJsConfirm(WebView wv, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(wv, s, s1, jsResult);
            }

            // Tells the player the custom view is gone, then clears the callback so it is not
            // notified twice. If a video view is attached, it is swapped back for the normal view
            // in the same parent.
            @Override
            public void onHideCustomView() {
                if (null != this.callback) {
                    this.callback.onCustomViewHidden();
                    this.callback = null;
                }

                // swap the video view back for the normal view
                if (null != myVideoView) {
                    ViewGroup parent = (ViewGroup) myVideoView.getParent();
                    parent.removeView(myVideoView);
                    parent.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }
        });
        WebSettings webSetting = mWvContent.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);

        // With multiple windows off, links that ask for a new window are not given a separate
        // window.
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Mode 0 is Context.MODE_PRIVATE, so cache, database and geolocation files go in
        // app-private directories.
        webSetting.setAppCachePath(mActivity.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(mActivity.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(mActivity.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        CookieSyncManager.createInstance(mActivity);
        CookieSyncManager.getInstance().sync();
        // Page scripts reach the @JavascriptInterface methods below through window.android, for
        // example window.android.sendRedPacket().
        mWvContent.addJavascriptInterface(this, "android");
        if (!TextUtils.isEmpty(url))
            mWvContent.loadUrl(url);
    }

    /**
     * Compares hosts case-insensitively, so a link whose host differs from the start url's only in
     * letter case is still the same host. If the start url has no host, every link counts as
     * foreign.
     */
    private boolean isSameHost(String link) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(link).getHost());
    }

    @JavascriptInterface
    public void redPacketRecord() {
        RedRecordListActivity.startThisActivity(mActivity, ordersCode, riId, REQUEST_CODE_DIALOG);
    }

    private RedRecordListBean mRedRecordListBean;

    @JavascriptInterface
    public void sendRedPacket() {
        HttpHelper.getApi().sharerRedRecordInitredpacket(PreferencesUtils.getToken(mActivity), ordersCode, riId)
                .enqueue(new SingleCallback<Result<SetRedPacketBean>>() {
                    @Override
                    public void onSuccess(Result<SetRedPacketBean> result) {

                        SetRedPacketBean data = result.getData();
                        if (data != null) {
                            mSetRedPacketDialog = new SetRedPacketDialog(mActivity);
                            mSetRedPacketDialog.show(ordersCode, riId, data.getCount_pep(), data.getTotal_under());
                        }
                    }
                });

    }

    /**
     * Each tab works as a toggle. Tapping an unselected tab selects it, clears the other, tells
     * the fragment which list to show, and replaces the web view with the list. Tapping the
     * selected tab clears both and brings the web view back. The current state is read from the
     * selector text views, not from the layouts.
     */
    @OnClick({R.id.ll_share_forwarding, R.id.ll_share_read})
    public void onLlClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share_forwarding:
                if (!mTvForwardPepCountSelector.isSelected()) {
                    /*转发数*/
                    mLlShareForwarding.setSelected(true);
                    mLlShareRead.setSelected(false);
                    mTvForwardPepCountSelector.setSelected(true);
                    mTvReadCountSelector.setSelected(false);

                    mWebShareFragment.setForward(true);
                    mFlShareList.setVisibility(View.VISIBLE);
                    mWvContent.setVisibility(View.GONE);
                } else {
                    mLlShareForwarding.setSelected(false);
                    mLlShareRead.setSelected(false);
                    mTvForwardPepCountSelector.setSelected(false);
                    mTvReadCountSelector.setSelected(false);

                    mFlShareList.setVisibility(View.GONE);
                    mWvContent.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.ll_share_read:
                if (!mTvReadCountSelector.isSelected()) {
                    /*阅读数*/
                    mLlShareForwarding.setSelected(false);
                    mLlShareRead.setSelected(true);
                    mTvForwardPepCountSelector.setSelected(false);
                    mTvReadCountSelector.setSelected(true);
                    mWebShareFragment.setForward(false);
                    mFlShareList.setVisibility(View.VISIBLE);
                    mWvContent.setVisibility(View.GONE);
                } else {
                    mLlShareForwarding.setSelected(false);
                    mLlShareRead.setSelected(false);
                    mTvForwardPepCountSelector.setSelected(false);
                    mTvReadCountSelector.setSelected(false);
                    mFlShareList.setVisibility(View.GONE);
                    mWvContent.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Appends the parameter by string joining, so a url such as "…?id=7" becomes
     * "…?id=7&page_type=2". The same "2" is sent as page_type in visitorStatus, so the page and
     * the counters show the same scope.
     */
    public void loadUrl(boolean isMine) {
        if (isMine) {
            mWvContent.loadUrl(url + "&page_type=2");
        } else {
            mWvContent.loadUrl(url);
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handlers through
        // WebActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onMyEvent(int eventNo, Object args) {
        // Comparing the text form is the same as checking eventNo == 1334. The page is reloaded
        // only when a url was given, and it keeps the current all/mine scope.
        if ((eventNo + "").equals("1334")) {
            if (!TextUtils.isEmpty(url)) {
                loadUrl(mRbShareMy.isChecked());
            }
            if (mWebShareFragment != null) {
                mWebShareFragment.reload();
            }
        }
    }

    /**
     * Fetches the forward, forwarding-people and read counters for the order and writes them into
     * the three counter views. page_type is "2" for "mine" and empty for "all". If the response
     * has no data, the old numbers stay as they are.
     */
    private void visitorStatus() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        map.put("ri_id", riId);
        map.put("page_type", mRbShareMy.isChecked() ? "2" : "");
        HttpHelper.getApi()
                .visitorStatus(map)
                .enqueue(new SingleCallback<Result<ShareResultBean>>() {
                    @Override
                    public void onSuccess(Result<ShareResultBean> result) {
                        if (result.getData() != null) {
                            mTvForwardCount.setText(result.getData().getForward_num());
                            mTvForwardPepCount.setText(result.getData().getTotal_foward_pep());
                            mTvReadCount.setText(result.getData().getTotal_read_num());
                        }
                    }
                });
    }
}
