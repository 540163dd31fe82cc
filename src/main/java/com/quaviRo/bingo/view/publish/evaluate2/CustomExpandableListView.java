package com.quaviRo.bingo.view.publish.evaluate2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView with a LoadingFooter at its end. Scrolling to the end while the footer
 * is Idle sets it to Loading and asks the listener for the next page; the listener sets Idle or
 * TheEnd when the page is in.
 */
public class CustomExpandableListView extends ExpandableListView {

    private final LoadingFooter mLoadingFooter;
    private OnLoadNextListener mLoadNextListener;

    public CustomExpandableListView(Context context) {
        this(context, null);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public CustomExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLoadingFooter = new LoadingFooter(context);
        addFooterView(mLoadingFooter.getView());
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                boolean atEnd = totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount >= totalItemCount;
                if (atEnd && mLoadNextListener != null && mLoadingFooter.getState() == LoadingFooter.State.Idle) {
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    mLoadNextListener.onLoadNext();
                }
            }
        });
    }

    public LoadingFooter getLoadingFooter() {
        return mLoadingFooter;
    }

    public void setLoadNextListener(OnLoadNextListener loadNextListener) {
        mLoadNextListener = loadNextListener;
    }

    public interface OnLoadNextListener {
        void onLoadNext();
    }
}
