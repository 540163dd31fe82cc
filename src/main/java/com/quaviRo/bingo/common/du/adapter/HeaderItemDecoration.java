package com.quaviRo.bingo.common.du.adapter;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the group holding the first visible row on top of the list. When the next
 * group's header reaches it, this header is pushed up.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 当前 Header 的高度
     */
    private int mStickyHeaderHeight;

    /**
     * 子View 数据 回调 用来获取 HeaderView 的数据
     */
    private StickyHeaderInterface mListener;

    public HeaderItemDecoration(RecyclerView recyclerView, StickyHeaderInterface listener) {
        mListener = listener;
    }

    /**
     * onDrawOver runs after the rows are drawn, so the header paints over them. A fresh header
     * view is inflated and bound on every frame.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //找出当前显示的第一个子View
        View topChild = parent.getChildAt(0);
        // Empty list: nothing to draw.
        if (topChild == null) {
            return;
        }

        //获取当前View在 Adapter中的位置
        int topChildPosition = parent.getChildAdapterPosition(topChild);
        // The top child can have no adapter position while it is being removed or the data is
        // changing; that frame is skipped.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        //获取当前分组的HeaderView
        View currentHeader = getHeaderViewForItem(topChildPosition, parent);
        if (currentHeader == null) {
            return;
        }
        //重新设置Header的尺寸
        fixLayoutSize(parent, currentHeader);

        //查找与Header底部相接的子View
        View mBelowView = getChildInContact(parent, currentHeader.getBottom());
        if (mBelowView == null) {
            return;
        }
        //如果该View是下一个Header 则推动当前Header
        if (mListener.isHeader(parent.getChildAdapterPosition(mBelowView))) {
            // Example: header height 60 and next header top at 40 puts the current header at y =
            // -20, so 20px have slid off the top.
            moveHeader(c, currentHeader, mBelowView);
            return;
        }
        drawHeader(c, currentHeader);
    }

    /**
     * 获取当前分组的HeaderView
     * @param position 分组最顶部View 的角标
     * @param mRecyclerView RecyclerView
     * @return 返回分组Header
     */
    private View getHeaderViewForItem(int position, RecyclerView mRecyclerView) {
        //获取当前View的 HeaderPosition 就是分组索引
        int headerPosition = mListener.getHeaderPositionForItem(position);
        // A negative value, such as -1, means the item has no group header.
        if (headerPosition < 0) {
            return null;
        }
        //获取当前 Header对应的布局
        int layoutId = mListener.getHeaderLayout(headerPosition);
        // 0 is never a valid layout resource id, so it means no header.
        if (layoutId == 0) {
            return null;
        }
        //构建HeaderView
        View header = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutId, mRecyclerView, false);
        // 构建Header 子View的相关数据
        mListener.bindHeaderData(header, headerPosition);
        //返回 HeaderView
        return header;
    }

    /**
     * 绘制 Header
     * @param c  画布
     * @param header   HeaderView
     */
    private void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    /**
     * 移动Header
     * @param c 画布
     * @param currentHeader Header
     * @param nextHeader 下一个Header
     */
    private void moveHeader(Canvas c, View currentHeader, View nextHeader) {
        c.save();
        //按下一个Header 离顶部的距离平移当前Header
        c.translate(0, nextHeader.getTop() - currentHeader.getHeight());
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * 获取与Header底部相接的子View
     * @param mRecyclerView RecyclerView
     * @param headerBottom 当前 Header的底部位置
     * @return 返回相接的子View 没有返回null
     */
    private View getChildInContact(RecyclerView mRecyclerView, int headerBottom) {
        View childInContact = null;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            //如果 Child 底部 大于Header底部 并且 距离视图顶部 小于Header 底部.
            if (child.getBottom() > headerBottom && child.getTop() <= headerBottom) {
                childInContact = child;
                break;
            }
        }
        return childInContact;
    }

    /**
     * 设置Header 尺寸
     * @param parent RecyclerView
     * @param header HeaderView
     */
    private void fixLayoutSize(ViewGroup parent, View header) {
        // Width is fixed to the RecyclerView's width. Height is unspecified, so the header takes
        // its content height. getChildMeasureSpec subtracts the padding and applies the header's
        // own layout params.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        //计算Header 测量规格
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
        //测量 Header
        header.measure(childWidthSpec, childHeightSpec);
        //设置Header 位置
        header.layout(0, 0, header.getMeasuredWidth(), mStickyHeaderHeight = header.getMeasuredHeight());
    }

    /**
     * 构建Header 需要的相关数据
     */
    public interface StickyHeaderInterface {
        /**
         * 根据Item索引 获取Header索引
         * @param itemPosition Item索引
         * @return 返回Header索引 如果没有返回-1
         */
        int getHeaderPositionForItem(int itemPosition);

        /**
         * 根据Header索引 获取 Header布局
         * @param headerPosition Header索引
         * @return 返回Header布局
         */
        int getHeaderLayout(int headerPosition);

        /**
         * 绑定Header 需要的数据
         * @param header HeaderView
         * @param headerPosition Header索引
         */
        void bindHeaderData(View header, int headerPosition);

        /**
         * 当前View是否为Header
         * @param itemPosition Item索引
         * @return 是Header 返回true
         */
        boolean isHeader(int itemPosition);
    }
}
