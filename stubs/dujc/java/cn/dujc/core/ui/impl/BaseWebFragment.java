// Stand-in for the cn.dujc base library, written from the app's calls: a fragment showing the host's EXTRA_URL or EXTRA_DATA.
package cn.dujc.core.ui.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dujc.core.ui.BaseFragment;

public class BaseWebFragment extends BaseFragment {

    protected WebView mWebView;

    public BaseWebFragment() {
    }

    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public View getViewV() {
        mWebView = new WebView(mActivity);
        return mWebView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initBasic(Bundle savedInstanceState) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                _onReceivedTitle(view, title);
            }
        });
        Intent intent = mActivity.getIntent();
        String url = intent == null ? null : intent.getStringExtra("EXTRA_URL");
        String data = intent == null ? null : intent.getStringExtra("EXTRA_DATA");
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        } else if (data != null) {
            mWebView.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "utf-8", null);
        }
    }

    /** Shows the page title only where the host has none yet. */
    protected void _onReceivedTitle(WebView view, String title) {
        if (mActivity != null && TextUtils.isEmpty(mActivity.getTitle()) && !TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }

    /** true when it went back in the page history. */
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) mWebView.destroy();
        mWebView = null;
        super.onDestroyView();
    }
}
