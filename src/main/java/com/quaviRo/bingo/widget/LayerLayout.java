/*
 * Splits its visible children into one bottom layer (the first visible child) and upper layers
 * (every later visible child), and routes each touch event to exactly one of them. Dispatch
 * remembers the Y of the latest down event, scans the upper layers from last to first, and hands
 * the event to the first one whose content top lies at or above that Y. If no upper layer
 * qualifies, the bottom layer gets the event, or normal FrameLayout dispatch runs when there is
 * none. Dispatch reads only the cached layers, which onLayout refreshes when bounds change and
 * callers can refresh with recalculate.
 */
package com.quaviRo.bingo.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dujc.core.util.LogUtil;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Routes touch events to the topmost visible child whose content lies under the touch point,
 * falling back to the first visible child.
 */
public class LayerLayout extends FrameLayout {

    /**
     * Set only on down and pointer-down, so the moves and ups of one gesture are routed with the
     * same value and stay with the same layer while the layers are unchanged.
     */
    private float mDownY;
    private View mBelowView;
    /**
     * Insertion order follows child order, so scanning the array backwards checks the last-drawn
     * layer first.
     */
    private final Set<View> mAboveViews = new LinkedHashSet<>();

    private void init(@Nullable AttributeSet attrs) {
    }

    public LayerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public LayerLayout(@NonNull Context context) {
        this(context, null);
    }

    public LayerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds changes alone trigger a rescan; a visibility change that leaves bounds intact
        // needs an explicit recalculate.
        if (changed) {
            recalculate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            mDownY = ev.getY();
        }

        View[] array = new View[mAboveViews.size()];
        mAboveViews.toArray(array);
        for (int i = array.length - 1; i >= 0; i--) {
            View view = array[i];
            int top = findOutFirstTop(view);
            // A sheet whose content starts at y=400 takes a touch at y=450, but a touch at y=300
            // falls through to lower layers.
            if (mDownY >= top) {
                LogUtil.d("--------------------" + view);
                return view.dispatchTouchEvent(ev);
            }
        }

        LogUtil.d("--------------------" + mBelowView);
        return mBelowView != null ? mBelowView.dispatchTouchEvent(ev) : super.dispatchTouchEvent(ev);
    }

    /**
     * 重新计算子View
     */
    public void recalculate() {
        LogUtil.d("--------------------");
        final int childCount = getChildCount();

        // The first loop stops just past the first visible child, so the second loop collects only
        // the children after it.
        int index = 0;
        while (index < childCount) {
            View child = getChildAt(index);
            if (child.getVisibility() == View.VISIBLE) {
                mBelowView = child;
                index++;
                break;
            }
            index++;
        }

        mAboveViews.clear();
        while (index < childCount) {
            final View child = getChildAt(index);
            if (child.getVisibility() == View.VISIBLE) {
                mAboveViews.add(child);
            }
            index++;
        }
    }

    /**
     * Gives the child's top in this layout's coordinates; when it is 0 or less, it recurses into
     * the first child, so an inset first child marks where touchable content begins. An empty
     * ViewGroup reports this layout's measured height, placing its top at the bottom edge.
     */
    private int findOutFirstTop(View child) {
        if (child == null) return 0;
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(child, rect);
        int top = rect.top;
        if (top > 0) return top;
        if (child instanceof ViewGroup) {
            View target = ((ViewGroup) child).getChildAt(0);
            if (target == null) return getMeasuredHeight();
            return findOutFirstTop(target);
        }
        return top;
    }
}
