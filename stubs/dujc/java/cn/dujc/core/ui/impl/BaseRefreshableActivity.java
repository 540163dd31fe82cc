// Stand-in for the cn.dujc base library, written from the app's calls: an activity whose content can be pulled to refresh.
package cn.dujc.core.ui.impl;

import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dujc.core.ui.BaseActivity;

public abstract class BaseRefreshableActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout mRefreshLayout;

    /** Wraps the content of getViewId() in a SwipeRefreshLayout. */
    @Override
    protected View createContent(ViewGroup parent) {
        View content = super.createContent(parent);
        if (content == null) return null;
        mRefreshLayout = new SwipeRefreshLayout(this);
        mRefreshLayout.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshListener(this);
        return mRefreshLayout;
    }

    @Override
    public void onRefresh() {
    }

    public void refreshDone() {
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
    }
}
