/*
 * Cycles through a list of items as text pages in a two-view ViewSwitcher, sliding each new item
 * up. A factory, set once, builds the two child views, and each child's tag must be a Holder.
 * showContent wraps the index and writes the item into the view about to appear, and only then
 * does the base class switch to it. A runnable posted on the shared main-thread HANDLER drives
 * autoplay by rescheduling itself after each step, while window attach and detach resume or cancel
 * it and the playing flag persists.
 */
package com.quaviRo.bingo.widget.switcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import com.pelvovio.bingo.R;

import java.util.List;

public class ADSwitcher extends ViewSwitcher implements IADSwitcher {

  public ADSwitcher(Context context) {
    this(context, null);
  }

  public ADSwitcher(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  private int mCurrentIndex = 0;
  private List<?> mList;
  /**
   * Autoplay delay in milliseconds, as passed to postDelayed; same value as DEFAULT_INTERNAL.
   */
  private int mInternal = 2000;
  /**
   * Set by start only when there are items; lets onAttachedToWindow resume playback after a
   * detach.
   */
  private boolean mPlaying = false;

  private ViewFactory mFactory;
  private IADSwitcher.OnSwitchListener mOnSwitchListener;

  private void init(Context context, AttributeSet attrs) {
  }

  @Override
  public void setFactory(ViewFactory factory) {
    // Only the first factory is kept and later calls are ignored, so the child views are built
    // once.
    if (mFactory != null) {
      return;
    }
    mFactory = factory;
    super.setFactory(factory);
  }

  @Override
  public Holder tagFromView(boolean next) {
    View child = next ? getNextView() : getCurrentView();
    // The cast requires every child built by the factory to carry its Holder as tag, as ADHolder
    // sets in its constructor.
    return (Holder) child.getTag();
  }

  @Override
  public void nextAnimation() {
    setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom));
    setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top));
  }

  @Override
  public void previousAnimation() {
    setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_from_bottom));
    setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_top));
  }

  @Override
  public final int getCount() {
    return (mList == null ? 0 : mList.size());
  }

  @Override
  public final String getItem(int pos) {
    // Out-of-range positions give an empty string; elements are shown through String.valueOf, so a
    // null element becomes "null".
    return pos >= 0 && pos < getCount() ? String.valueOf(mList.get(pos)) : "";
  }

  private void removeDelayTask() {
    // Removes only this switcher's runnable, so other switchers sharing HANDLER keep their timers.
    HANDLER.removeCallbacks(mRunnable);
  }

  private void delayToNext() {
    // Clearing first keeps at most one pending step, so repeated start or attach calls don't speed
    // up the cycle.
    removeDelayTask();
    HANDLER.postDelayed(mRunnable, mInternal);
  }

  private void showContent(boolean next) {
    if (mFactory == null) {
      return;
    }
    int count = getCount();
    Holder holder = tagFromView(next);
    if (count > 0) {
      // Wraps the index in both directions: with 3 items, index 3 becomes 0 and index -1 becomes
      // 2.
      if (mCurrentIndex >= count) {
        mCurrentIndex = 0;
      } else if (mCurrentIndex < 0) {
        mCurrentIndex = count - 1;
      }
      holder.updateIndexListener(mCurrentIndex, mOnSwitchListener);
      holder.setText(getItem(mCurrentIndex));
    }
  }

  @Override
  public boolean canPlay() {
    return getCount() > 0;
  }

  @Override
  public void setInternal(int internal) {
    mInternal = internal;
  }

  @Override
  public void setOnSwitchListener(IADSwitcher.OnSwitchListener listener) {
    this.mOnSwitchListener = listener;
  }

  @Override
  public void setList(List<?> list) {
    mList = list;
    mCurrentIndex = 0;
    showContent(false);// 载入第一条
  }

  @Override
  public void start(int internal) {
    setInternal(internal);
    if (canPlay()) {
      mPlaying = true;
      removeDelayTask();
      delayToNext();
    }
  }

  @Override
  public void start() {
    start(mInternal);
  }

  @Override
  public void showNext() {
    if (canPlay()) {
      mCurrentIndex++;
      // The hidden next view is filled before super.showNext swaps it in, so the animation slides
      // in the new item.
      showContent(true);
      nextAnimation();
      super.showNext();
    }
  }

  @Override
  public void showPrevious() {
    if (canPlay()) {
      mCurrentIndex--;
      showContent(true);
      previousAnimation();
      super.showPrevious();
    }
  }

  private final Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      // Each run advances one item and posts itself again, giving a loop that lasts until a detach
      // removes it.
      showNext();
      delayToNext();
    }
  };


  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (mPlaying) {
      delayToNext();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the loop but leaves mPlaying set, so reattaching resumes it.
    removeDelayTask();
  }
}
