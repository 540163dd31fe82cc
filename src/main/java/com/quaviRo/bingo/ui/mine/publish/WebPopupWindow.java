/*
 * Shows a full-screen popup holding an X5 web view, with either a title bar and back button (share
 * mode) or a lone close button, each of which dismisses it. The constructor inflates the layout,
 * binds the views, configures the web view through initWebView and only then installs the content,
 * so callers can call loadUrl right after construction. Web and ftp links load inside the view.
 * Other schemes are turned into intents and handed to the system, falling back to a fixed web page
 * when no app handles them. Page scripts can reach this object under the name android.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaviRo.bingo.common.x5.X5WebView;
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

public class WebPopupWindow extends PopupWindow {
    private static final String TAG = "WebPopupWindow";
    @BindView(R.id.wv_content)
    X5WebView mWvContent;

    @BindView(R.id.ib_close)
    ImageButton mIbClose;
    /**
     * Used to start activities for non-web links and to locate the cache, database and geolocation
     * directories.
     */
    private Context mContext;
    /**
     * Set once at construction; decides which of the two dismiss controls is visible.
     */
    private boolean isShare;
    private RelativeLayout rl_pw_title;
    private TextView tv_pw_title;
    private ImageButton ib_pw_back;

    public WebPopupWindow(Context context, boolean isShare) {
        this.mContext = context;
        this.isShare = isShare;
        View view = View.inflate(context, R.layout.pw_web, null);
        tv_pw_title = view.findViewById(R.id.tv_pw_title);
        ib_pw_back = view.findViewById(R.id.ib_pw_back);
        rl_pw_title = view.findViewById(R.id.rl_pw_title);

        // ButterKnife fills mWvContent and mIbClose here, so this must run before any use of them
        // below, including initWebView.
        ButterKnife.bind(this, view);

        // Exactly one dismiss control is visible: share mode shows the title bar with its back
        // button and hides the close button, otherwise the reverse.
        rl_pw_title.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mIbClose.setVisibility(isShare ? View.GONE : View.VISIBLE);

        mIbClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ib_pw_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs before setContentView, so the web view is fully configured before the popup can be
        // shown.
        initWebView();
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Outside touches do not dismiss the popup, which leaves the two buttons and the back key
        // as ways to close it; focusable lets key and text input reach the popup.
        setOutsideTouchable(false);
        setFocusable(true);
    }

    /**
     * The web view is already configured by the constructor, so the page loads with JavaScript and
     * storage enabled.
     */
    public void loadUrl(String url) {
        mWvContent.loadUrl(url);
    }

    private void initWebView() {
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //拦截地址
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    return false;
                } else {
                    Intent intent;
                    try {
                        // URI_INTENT_SCHEME parses both intent: URIs and plain scheme URIs into an
                        // Intent; a malformed one is logged and consumed by returning true.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        Log.e(TAG, "URISyntaxException: " + e.getLocalizedMessage());
                        return true;
                    }
                    // Forcing BROWSABLE and clearing the component and selector means the page's
                    // URI cannot name an explicit target; only activities that accept browsable
                    // links can match.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        // Returning true after a successful start keeps the web view from also
                        // trying to load the URL.
                        mContext.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException ignored) {
                    }
                    // No activity matched, so a fixed web page is opened through the system
                    // instead, and the original URL is still consumed.
                    String packagename = "http://app.mi.com/detail/163525?ref=search";
                    openLinkBySystem(packagename);
                    return true;
                }
            }

            // Hands the URL to whatever app handles ACTION_VIEW for it, outside this popup.
            private void openLinkBySystem(String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        //设置ChromeClient
        mWvContent.setWebChromeClient(new WebChromeClient() {
            View            myVideoView;
            View            myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            @Override
            public void onHideCustomView() {

                // The callback is notified once and then cleared, so a second hide does not call
                // it again.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView == null) {
                    return;
                }
                ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                viewGroup.removeView(myVideoView);
                viewGroup.addView(myNormalView);
            }
        });
        // JavaScript, DOM storage and the app cache are on; cache, database and geolocation data
        // go in app-private directories from getDir, which creates them if they are absent.
        WebSettings webSetting = mWvContent.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(mContext.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(mContext.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(mContext.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // createInstance must run before getInstance; sync pushes cookies held in memory to
        // storage.
        CookieSyncManager.createInstance(mContext);
        CookieSyncManager.getInstance().sync();
        // Exposes this object to page scripts under the name android, so a page can call
        // android.toClick().
        mWvContent.addJavascriptInterface(this, "android");
    }

    /**
     * Steps the web view back one history entry; the popup itself stays open.
     */
    public void webViewGoBack() {
        mWvContent.goBack();
    }


    @JavascriptInterface
    public void toClick() {

    }
}
