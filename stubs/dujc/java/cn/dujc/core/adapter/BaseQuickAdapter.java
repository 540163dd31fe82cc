// Stand-in for the cn.dujc base library, written from the app's calls: a RecyclerView adapter with
// headers, footers, an empty view, load-more and item/child click listeners over the caller's own list.
package cn.dujc.core.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.dujc.core.adapter.entity.AbstractExpandableImpl;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;
import cn.dujc.core.ui.IBaseUI;
import cn.dujc.core.ui.StarterImpl;
import cn.dujc.zxing.R;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    // layout ids are 0x7fXXXXXX, so these small types never meet them
    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;

    private static final int LOAD_IDLE = 1, LOAD_LOADING = 2, LOAD_FAIL = 3, LOAD_END = 4;

    protected Context mContext;
    protected int mLayoutResId;
    private final List<T> mData;
    private TypeAsIdDelegate mMultiTypeDelegate;
    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mHeadAndEmpty;
    private boolean mLoadMoreEnable = true;
    private int mLoadState = LOAD_IDLE;
    private boolean mEndGone;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mAnimation;
    private int mLastAnimatedPosition = -1;
    private OnItemClickListener mOnItemClickListener;
    OnItemChildClickListener mOnItemChildClickListener;

    @SuppressWarnings("unchecked")
    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<? extends T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : (List<T>) data;
    }

    public BaseQuickAdapter(@Nullable List<? extends T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    /** The live list given to the constructor. */
    public List<T> getData() {
        return mData;
    }

    /** position: the data index; null when out of range. */
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getHeaderLayoutCount());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        notifyItemRemoved(position + getHeaderLayoutCount());
        notifyItemRangeChanged(position + getHeaderLayoutCount(), mData.size() - position);
    }

    /** Puts the sub items of every group not yet expanded right after it, at every level. */
    @SuppressWarnings("unchecked")
    public void expandAll() {
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (item instanceof AbstractExpandableImpl && !((AbstractExpandableImpl) item).isExpanded()) {
                AbstractExpandableImpl group = (AbstractExpandableImpl) item;
                group.setExpanded(true);
                List<?> subItems = group.getSubItems();
                if (subItems != null) mData.addAll(i + 1, (List<T>) subItems);
            }
        }
        notifyDataSetChanged();
    }

    public void setMultiTypeDelegate(TypeAsIdDelegate delegate) {
        mMultiTypeDelegate = delegate;
    }

    public IBaseUI.IStarter starter() {
        return new StarterImpl(mContext);
    }

    // ----- headers, footers, empty view

    public int setHeaderView(View header) {
        LinearLayout layout = headerLayout(header.getContext());
        if (layout.getChildCount() > 0) layout.removeViewAt(0);
        detach(header);
        layout.addView(header, 0);
        notifyDataSetChanged();
        return 0;
    }

    public int addHeaderView(View header) {
        LinearLayout layout = headerLayout(header.getContext());
        detach(header);
        layout.addView(header);
        notifyDataSetChanged();
        return layout.getChildCount() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int setFooterView(View footer) {
        if (mFooterLayout == null) mFooterLayout = newContainer(footer.getContext());
        if (mFooterLayout.getChildCount() > 0) mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        notifyDataSetChanged();
        return 0;
    }

    public void removeAllFooterView() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void setEmptyView(View emptyView) {
        if (mEmptyLayout == null) mEmptyLayout = new FrameLayout(emptyView.getContext());
        ViewGroup.LayoutParams params = emptyView.getLayoutParams();
        boolean fill = params != null && params.height == ViewGroup.LayoutParams.MATCH_PARENT;
        mEmptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fill ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    /** true: the header stays visible above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    private int getEmptyViewCount() {
        return mEmptyLayout != null && mEmptyLayout.getChildCount() > 0 && mData.isEmpty() ? 1 : 0;
    }

    private LinearLayout headerLayout(Context context) {
        if (mHeaderLayout == null) mHeaderLayout = newContainer(context);
        return mHeaderLayout;
    }

    private static LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static void detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    // ----- load more

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /** Only sets the listener; the enable flag stays as it is. */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
    }

    public void loadMoreComplete() {
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    public void loadMoreEnd(boolean gone) {
        mLoadState = LOAD_END;
        mEndGone = gone;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        mLoadState = LOAD_FAIL;
        notifyDataSetChanged();
    }

    public void resetLoadMore() {
        mLoadMoreEnable = true;
        mLoadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** Load-more stays off unless the list overflows its view after the next layout. */
    public void disableLoadMoreIfNotFullPage() {
        setEnableLoadMore(false);
        final RecyclerView recyclerView = mRecyclerView;
        if (recyclerView == null) return;
        recyclerView.post(() -> {
            if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) setEnableLoadMore(true);
        });
    }

    private int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) return 0;
        return mLoadState == LOAD_END && mEndGone ? 0 : 1;
    }

    private void requestLoadMore() {
        mLoadState = LOAD_LOADING;
        final RequestLoadMoreListener listener = mRequestLoadMoreListener;
        Runnable request = () -> {
            if (listener != null) listener.onLoadMoreRequested();
        };
        if (mRecyclerView != null) mRecyclerView.post(request);
        else request.run();
    }

    private View createLoadMoreView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progress = new ProgressBar(context);
        int size = padding * 2;
        layout.addView(progress, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        layout.setOnClickListener(v -> {
            if (mLoadState == LOAD_FAIL) {
                requestLoadMore();
                bindLoadMoreView(layout);
            }
        });
        return layout;
    }

    private void bindLoadMoreView(View view) {
        LinearLayout layout = (LinearLayout) view;
        TextView text = (TextView) layout.getChildAt(1);
        boolean busy = mLoadState == LOAD_IDLE || mLoadState == LOAD_LOADING;
        layout.getChildAt(0).setVisibility(busy ? View.VISIBLE : View.GONE);
        text.setText(busy ? R.string.core_load_more_loading
                : mLoadState == LOAD_FAIL ? R.string.core_load_more_fail : R.string.core_load_more_end);
    }

    // ----- animation and clicks

    public void openLoadAnimation() {
        mAnimation = true;
    }

    public void closeLoadAnimation() {
        mAnimation = false;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    // ----- RecyclerView.Adapter

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) return (mHeadAndEmpty ? getHeaderLayoutCount() : 0) + 1;
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (getEmptyViewCount() == 1) return mHeadAndEmpty && headers == 1 && position == 0 ? HEADER_VIEW : EMPTY_VIEW;
        if (position < headers) return HEADER_VIEW;
        int index = position - headers;
        if (index < mData.size()) return getDefItemViewType(index);
        index -= mData.size();
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** The type of a data row: with a delegate its layout id, else 0 for mLayoutResId. */
    protected int getDefItemViewType(int position) {
        return mMultiTypeDelegate == null ? 0 : mMultiTypeDelegate.layoutIdOf(mData.get(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                detach(mHeaderLayout);
                view = mHeaderLayout;
                break;
            case FOOTER_VIEW:
                detach(mFooterLayout);
                view = mFooterLayout;
                break;
            case EMPTY_VIEW:
                detach(mEmptyLayout);
                view = mEmptyLayout;
                break;
            case LOADING_VIEW:
                view = createLoadMoreView(mContext);
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(viewType != 0 ? viewType : mLayoutResId, parent, false);
        }
        final K holder = (K) new BaseViewHolder(view);
        holder.mAdapter = this;
        if (!isSpecial(viewType)) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(this, v, position - getHeaderLayoutCount());
                }
            });
        }
        return holder;
    }

    private static boolean isSpecial(int viewType) {
        return viewType == HEADER_VIEW || viewType == FOOTER_VIEW || viewType == EMPTY_VIEW || viewType == LOADING_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == LOADING_VIEW) {
            if (mLoadState == LOAD_IDLE) requestLoadMore();
            bindLoadMoreView(holder.itemView);
        } else if (!isSpecial(viewType)) {
            convertAt(holder, position - getHeaderLayoutCount());
        }
    }

    void convertAt(K holder, int position) {
        convert(holder, getItem(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (mAnimation && !isSpecial(holder.getItemViewType()) && position > mLastAnimatedPosition) {
            mLastAnimatedPosition = position;
            holder.itemView.setAlpha(0f);
            holder.itemView.animate().alpha(1f).setDuration(300).start();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
