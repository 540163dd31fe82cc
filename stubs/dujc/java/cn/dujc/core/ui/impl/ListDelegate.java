// Stand-in for the cn.dujc base library, written from the app's calls: the list setup shared by the list bases.
package cn.dujc.core.ui.impl;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.baselist.IBaseListSetup;
import cn.dujc.zxing.R;

final class ListDelegate {

    interface Host {
        BaseQuickAdapter initAdapter();

        RecyclerView.LayoutManager initLayoutManager();

        void loadMore();

        void reload();

        void onItemClick(int position);

        void recyclerViewOtherSetup();
    }

    private final Host mHost;
    private Context mContext;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;
    BaseQuickAdapter mAdapter;

    ListDelegate(Host host) {
        mHost = host;
    }

    void setup(Context context, View root) {
        mContext = context;
        mRecyclerView = root.findViewById(R.id.core_list_view_id);
        mRefreshLayout = root.findViewById(R.id.core_list_refresh_id);
        if (mRefreshLayout != null) mRefreshLayout.setOnRefreshListener(mHost::reload);
        IBaseListSetup setup = Core.listSetup();
        RecyclerView.LayoutManager layoutManager = mHost.initLayoutManager();
        if (setup != null) setup.recyclerViewSetupBeforeLayoutManager(context, mRecyclerView, layoutManager);
        if (mRecyclerView != null) mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = mHost.initAdapter();
        if (setup != null) setup.recyclerViewSetupBeforeAdapter(context, mRecyclerView, mAdapter);
        if (mAdapter != null && mRecyclerView != null) {
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(mHost::loadMore, mRecyclerView);
            mAdapter.setOnItemClickListener((adapter, view, position) -> mHost.onItemClick(position));
        }
        mHost.recyclerViewOtherSetup();
    }

    void recyclerViewOtherSetup() {
        IBaseListSetup setup = Core.listSetup();
        if (setup != null) setup.recyclerViewOtherSetup(mContext, mRecyclerView, mAdapter);
    }

    void loadAtFirst() {
        if (mRefreshLayout != null && mRefreshLayout.isEnabled()) mRefreshLayout.setRefreshing(true);
        mHost.reload();
    }

    void refreshDone() {
        if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
    }

    void notifyDataSetChanged(boolean done) {
        IBaseListSetup setup = Core.listSetup();
        notifyDataSetChanged(done, setup != null && setup.endGone());
    }

    /** done: the page was empty or the last one. */
    void notifyDataSetChanged(boolean done, boolean endGone) {
        refreshDone();
        if (mAdapter != null) {
            if (done) mAdapter.loadMoreEnd(endGone);
            else mAdapter.loadMoreComplete();
            mAdapter.notifyDataSetChanged();
        }
    }

    void loadFailure() {
        refreshDone();
        if (mAdapter != null) mAdapter.loadMoreFail();
    }

    void refreshEnable(boolean enable) {
        if (mRefreshLayout != null) mRefreshLayout.setEnabled(enable);
    }

    @SuppressWarnings("unchecked")
    <T> T getItem(int position) {
        return mAdapter == null ? null : (T) mAdapter.getItem(position);
    }
}
