/*
 * Positions a sheet by scrolling its own content: a negative scrollY pushes the children down, so
 * the sheet's top is the negated scroll. onInterceptTouchEvent decides whether a vertical drag
 * belongs to the sheet or to a ContentRecyclerView found inside it. Once the sheet has a drag,
 * onTouchEvent moves it between its highest and lowest place, and release calls settle. settle
 * either jumps or animates with a Scroller driven through computeScroll. Each scroll change
 * reports a progress value to the single listener, and the end of each settle reports its status
 * there.
 */
package com.quaviRo.bingo.widget.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviRo.bingo.widget.scrolllayout.content.ContentRecyclerView;

/**
 * A sheet over other content (the home list over the map). It rests in one of three places,
 * measured from its own top: OPENED at minOffset, CLOSED at maxOffset, and EXIT, where only the
 * bottom exitOffset pixels show. A vertical drag moves it, and on release it settles at the
 * nearest place. While OPENED, drags go to the list inside until the list is at its top.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        EXIT, OPENED, CLOSED
    }

    /**
     * Animates each settle; computeScroll reads it on every frame.
     */
    private final Scroller mScroller;
    /**
     * Minimum vertical travel before a drag is taken from the children.
     */
    private final int mTouchSlop;
    private int mMinOffset = 0;
    private int mMaxOffset = 0;
    private int mExitOffset = 0;
    private boolean mIsSupportExit = false;
    private boolean mAllowHorizontalScroll = false;
    /**
     * The place last chosen by settle. It changes when an animation starts, not when it ends, so
     * getCurrentStatus already returns the target while the sheet is still moving.
     */
    private Status mCurrentStatus = Status.CLOSED;
    private OnScrollChangedListener mOnScrollChangedListener;

    /**
     * Down point of the gesture, and the Y of the last move applied to the sheet; onTouchEvent
     * moves the sheet by the difference from mLastY.
     */
    private float mDownX, mDownY, mLastY;
    /**
     * True from the intercepted move until release; onLayout leaves the position alone while it is
     * set.
     */
    private boolean mDragging = false;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMinOffset(int minOffset) {
        mMinOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        mMaxOffset = maxOffset;
    }

    /**
     * The height that still shows in the EXIT place.
     */
    public void setExitOffset(int exitOffset) {
        mExitOffset = exitOffset;
    }

    /**
     * With false, a drag stops at CLOSED and nearest never picks EXIT.
     */
    public void setIsSupportExit(boolean isSupportExit) {
        mIsSupportExit = isSupportExit;
    }

    /**
     * true leaves drags that are more sideways than up or down to the children.
     */
    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        mAllowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        mOnScrollChangedListener = onScrollChangedListener;
    }

    public Status getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Before the first layout the height is 0, so settle places the sheet at once without
     * animating.
     */
    public void setToOpen() {
        settle(Status.OPENED);
    }

    /**
     * Called by a ContentRecyclerView inside when its list scrolls; top is how far it scrolled.
     */
    public void onChildScroll(int top) {
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onChildScroll(top);
        }
    }

    private int topOf(Status status) {
        switch (status) {
            case OPENED:
                return mMinOffset;
            case EXIT:
                // EXIT never lies above CLOSED: with height 1000 and exitOffset 120 the top is
                // 880, but with maxOffset 900 it is 900.
                return Math.max(mMaxOffset, getHeight() - mExitOffset);
            default:
                return mMaxOffset;
        }
    }

    /**
     * The sheet's top, measured from this view's top.
     */
    private int currentTop() {
        return -getScrollY();
    }

    private void settle(Status status) {
        mCurrentStatus = status;
        // The Scroller runs from getScrollY() to getScrollY() + dy, which equals -topOf(status).
        // Example: a top of 500 going to 100 gives dy 400, scrolling from -500 to -100.
        int dy = currentTop() - topOf(status);
        // Stops any animation still running, so the new target wins and the old one reports no
        // end.
        mScroller.forceFinished(true);
        // With no distance to cover, or no layout yet, the sheet jumps there and the end is
        // reported at once.
        if (dy == 0 || getHeight() == 0) {
            scrollTo(0, -topOf(status));
            finished();
        } else {
            mScroller.startScroll(0, getScrollY(), 0, dy, 300);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        // The call that reaches the end still returns true with isFinished set, so finished runs
        // on that frame; later calls return false.
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            if (mScroller.isFinished()) {
                finished();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    private void finished() {
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollFinished(mCurrentStatus);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skipped when both offsets are equal, which would divide by zero. With min 100 and max
        // 500, a top of 300 reports 0.5.
        if (mOnScrollChangedListener != null && mMaxOffset != mMinOffset) {
            // 0 when opened, 1 when closed, above 1 on the way to EXIT.
            mOnScrollChangedListener.onScrollProgressChanged((currentTop() - mMinOffset) / (float) (mMaxOffset - mMinOffset));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A new size moves the EXIT place, which depends on getHeight(), so a resting sheet is put
        // back at its status's top. An animation or drag in progress keeps its own position.
        if (changed && mScroller.isFinished() && !mDragging) {
            scrollTo(0, -topOf(mCurrentStatus));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A move shorter than the slop, or a sideways one when horizontal scrolling is
                // allowed, stays with the children.
                if (Math.abs(dy) < mTouchSlop || (mAllowHorizontalScroll && Math.abs(dx) > Math.abs(dy))) {
                    return false;
                }
                if (ev.getY() < -getScrollY()) {
                    // Above the sheet: the content behind it gets the touch.
                    return false;
                }
                // An opened sheet cannot go higher, so an upward drag goes to the list. So does
                // any drag while the list is not at its top.
                if (mCurrentStatus == Status.OPENED && (dy < 0 || contentCanScrollUp())) {
                    return false;
                }
                mDragging = true;
                // Restarting from here keeps the sheet from jumping by the slop distance on the
                // first move.
                mLastY = ev.getY();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only touches on the sheet itself are taken.
                return event.getY() >= -getScrollY();
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                int lowest = mIsSupportExit ? topOf(Status.EXIT) : mMaxOffset;
                // Example: with min 100, max 500 and no EXIT, a top of 480 and a 50-pixel move
                // down gives 500.
                int top = (int) Math.max(mMinOffset, Math.min(lowest, currentTop() + dy));
                scrollTo(0, -top);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                settle(nearest());
                return true;
            default:
                return true;
        }
    }

    /**
     * Ties keep the earlier place, in the order OPENED, CLOSED, EXIT. With min 100 and max 500, a
     * release at 300 opens the sheet.
     */
    private Status nearest() {
        int top = currentTop();
        Status best = Status.OPENED;
        int bestDistance = Math.abs(top - topOf(Status.OPENED));
        if (Math.abs(top - topOf(Status.CLOSED)) < bestDistance) {
            best = Status.CLOSED;
            bestDistance = Math.abs(top - topOf(Status.CLOSED));
        }
        if (mIsSupportExit && Math.abs(top - topOf(Status.EXIT)) < bestDistance) {
            best = Status.EXIT;
        }
        return best;
    }

    /**
     * True while the list is not at its top.
     */
    private boolean contentCanScrollUp() {
        RecyclerView list = findContent(this);
        return list != null && list.canScrollVertically(-1);
    }

    /**
     * Searches depth-first in child order; the first ContentRecyclerView wins, or null is returned
     * when there is none.
     */
    private static RecyclerView findContent(View view) {
        if (view instanceof ContentRecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findContent(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public interface OnScrollChangedListener {
        /**
         * 0 when opened, 1 when closed.
         */
        void onScrollProgressChanged(float currentProgress);

        /**
         * Called when a settle ends, by a jump or by the last animation frame; a settle cut short
         * by another gets no call.
         */
        void onScrollFinished(Status currentStatus);

        /**
         * Receives the list's vertical scroll offset as passed to onChildScroll.
         */
        void onChildScroll(int top);
    }
}
