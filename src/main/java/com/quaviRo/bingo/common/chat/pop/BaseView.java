/*
 * Abstract list view that inflates a layout with a SwipeRefreshLayout around a RecyclerView, and
 * sends pull-to-refresh, load-more and item taps to hooks a subclass implements. On the first
 * attach to a window it sets up the layout manager, adapter and listeners, then calls loadAtFirst,
 * which by default runs onRefresh. Subclasses report each response through notifyDataSetChanged or
 * loadFailure. Both stop the refresh spinner and set the adapter's load-more state. mAdapter is
 * the shared state here, and every helper checks it for null because initAdapter may return null.
 */
package com.quaviRo.bingo.common.chat.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.zxing.R;

/**
 * @desc 视图基类
 */
public abstract class BaseView extends FrameLayout implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Event code that the subclasses pass to ActivityStackUtil.sendEvent when an item is tapped.
     */
    public static final int FLAG = 10086;
    protected BaseQuickAdapter mAdapter;
    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    /**
     * Makes the setup in onAttachedToWindow run once per instance. Detaching and re-attaching then
     * neither adds listeners again nor reloads data.
     */
    private boolean mInitialized = false;

    public BaseView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.core_base_list_layout, this);

        mRefreshLayout = findViewById(R.id.core_list_refresh_id);
        mRefreshLayout.setBackgroundColor(Color.WHITE);

        mRecyclerView = findViewById(R.id.core_list_view_id);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (!mInitialized) {
            mInitialized = true;

            mRefreshLayout.setOnRefreshListener(this);

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // An adapter assigned before the first attach is kept. If initAdapter returns null, no
            // adapter, load-more or click listener is set, but loadAtFirst still runs.
            if (mAdapter == null) mAdapter = initAdapter();
            if (mAdapter != null) {
                mRecyclerView.setAdapter(mAdapter);

                // Load-more is bound to mRecyclerView, so reaching the end of the list calls the
                // subclass's loadMore.
                mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        loadMore();
                    }
                }, mRecyclerView);

                mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BaseView.this.onItemClick(position);
                    }
                });

                mAdapter.openLoadAnimation();
            }

            // Runs after the adapter and listeners are in place, so the first response can update
            // the list.
            loadAtFirst();
        }
    }

    /**
     * Adapter初始化
     */
    protected abstract BaseQuickAdapter initAdapter();

    protected void loadAtFirst() {
        onRefresh();
    }

    /**
     * 刷新完成
     */
    protected void refreshDone() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 加载失败
     */
    protected void loadFailure() {
        refreshDone();

        if (mAdapter != null) mAdapter.loadMoreFail();
    }

    /**
     * 刷新数据
     */
    protected void notifyDataSetChanged(boolean noMore) {
        notifyDataSetChanged(noMore, false);
    }

    /**
     * 刷新数据
     */
    protected void notifyDataSetChanged(boolean noMore, boolean isDone) {
        // The spinner stops even without an adapter. The load-more state is set before the adapter
        // is told the data changed.
        refreshDone();
        if (mAdapter != null) {
            loadDone(noMore, isDone);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载完毕
     */
    protected void loadDone(boolean noMore, boolean isDone) {
        if (mAdapter != null) {
            // noMore true ends paging and passes isDone to loadMoreEnd. Otherwise the current
            // load-more is marked complete so another page can be requested.
            if (noMore) {
                mAdapter.loadMoreEnd(isDone);
            } else {
                mAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * 获取Item对象
     */
    @Nullable
    @SuppressWarnings("unchecked")
    protected <T> T getItem(int position) {
        if (mAdapter != null) {
            // Unchecked cast, so the caller's expected type must match the element type in the
            // adapter's list. Otherwise a ClassCastException is thrown where the result is
            // assigned.
            return (T) mAdapter.getItem(position);
        }
        return null;
    }

    /**
     * 加载更多
     */
    protected abstract void loadMore();

    /**
     * 列表条目点击事件
     */
    protected abstract void onItemClick(int position);

}
