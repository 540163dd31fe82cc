/*
 * A web fragment that keeps a fixed title and loads HTML strings. The title is kept in the saved
 * state bundle and restored in initBasic. It is reapplied each time the page reports its own
 * title, replacing that title.
 */
package com.quaviRo.bingo.view.message;

import android.os.Bundle;
import android.webkit.WebView;

import cn.dujc.core.ui.impl.BaseWebFragment;

public class WebFragment extends BaseWebFragment {
    private String mTitle;

    /**
     * With this constructor mTitle starts null and is set only from a saved bundle.
     */
    public WebFragment() {
    }

    public WebFragment(String title) {

        this.mTitle = title;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("web_fragment_title", mTitle);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        if (savedInstanceState != null) {
            // If the bundle lacks the key, the current mTitle is kept as the default.
            mTitle = savedInstanceState.getString("web_fragment_title", mTitle);
        }
    }

    @Override
    protected void _onReceivedTitle(WebView view, String title) {
        super._onReceivedTitle(view, title);
        setTitle(mTitle);
    }

    public final void loadDataWithBaseUrl(String data) {
        if (mWebView != null) {
            // Loads the string as UTF-8 HTML with no base URL and no history URL. Nothing happens
            // while mWebView is null.
            mWebView.loadDataWithBaseURL(null, data, "text/html; charset=UTF-8", "utf-8", null);
        }
    }
}
