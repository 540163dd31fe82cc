// Stand-in for the cn.dujc base library, written from the app's calls: a fragment showing a refreshable, paged list.
package cn.dujc.core.ui.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.zxing.R;

public abstract class BaseListFragment extends BaseFragment implements ListDelegate.Host {

    private final ListDelegate mList = new ListDelegate(this);
    private boolean mLoaded;

    @Override
    public int getViewId() {
        return R.layout.core_base_list_layout;
    }

    /** Builds the list; subclasses prepare their fields first. */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        mList.setup(mActivity, mRootView);
        mLoaded = false;
        if (!lazyLoad()) {
            mLoaded = true;
            loadAtFirst();
        } else {
            tryLazyLoad();
        }
    }

    /** true: the first load waits until the fragment is first seen. */
    protected boolean lazyLoad() {
        return false;
    }

    private void tryLazyLoad() {
        if (!mLoaded && mList.mRecyclerView != null && isResumed() && !isHidden() && getUserVisibleHint()) {
            mLoaded = true;
            loadAtFirst();
        }
    }

    /** Checked after the fragment transactions already queued, which may hide this fragment again. */
    @Override
    public void onResume() {
        super.onResume();
        new Handler(Looper.getMainLooper()).post(this::tryLazyLoad);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) tryLazyLoad();
    }

    /** Scrolls the list back to its top. */
    public void doubleClickTitleToTop() {
        if (mList.mRecyclerView != null) mList.mRecyclerView.scrollToPosition(0);
    }

    @Override
    public abstract BaseQuickAdapter initAdapter();

    @Override
    public abstract void loadMore();

    @Override
    public abstract void reload();

    /** position: the data index. */
    @Override
    public abstract void onItemClick(int position);

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(mActivity);
    }

    @Override
    public void recyclerViewOtherSetup() {
        mList.recyclerViewOtherSetup();
    }

    public void loadAtFirst() {
        mList.loadAtFirst();
    }

    public <T> T getItem(int position) {
        return mList.getItem(position);
    }

    @SuppressWarnings("unchecked")
    public <A extends BaseQuickAdapter> A getAdapter() {
        return (A) mList.mAdapter;
    }

    public RecyclerView getRecyclerView() {
        return mList.mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return mList.mRefreshLayout;
    }

    public void notifyDataSetChanged(boolean done) {
        mList.notifyDataSetChanged(done);
    }

    public void notifyDataSetChanged(boolean done, boolean endGone) {
        mList.notifyDataSetChanged(done, endGone);
    }

    public void refreshEnable(boolean enable) {
        mList.refreshEnable(enable);
    }

    public void loadFailure() {
        mList.loadFailure();
    }
}
