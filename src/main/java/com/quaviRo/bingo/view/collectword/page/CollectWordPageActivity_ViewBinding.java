/*
 * Connects CollectWordPageActivity's annotated fields to views found under a root view and routes
 * clicks on three of them to onViewClicked. Each lookup is required: a missing id or a wrong view
 * type throws while binding, with a message naming the field. unbind reverses this by nulling
 * every bound field and removing the three click listeners, and it may run only once.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class CollectWordPageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the binding as released.
   */
  private CollectWordPageActivity target;

  /**
   * Kept so unbind can remove their listeners without searching the layout again.
   */
  private View tvGetCardView;
  private View tvAddGetCardCountView;
  private View tvMyPrizeView;

  @UiThread
  public CollectWordPageActivity_ViewBinding(CollectWordPageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectWordPageActivity_ViewBinding(final CollectWordPageActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCollectWordStrategy = Utils.findRequiredViewAsType(source, R.id.iv_collect_word_strategy, "field 'mIvCollectWordStrategy'", ImageView.class);
    target.mIvCollectWordRedRecord = Utils.findRequiredViewAsType(source, R.id.iv_collect_word_red_record, "field 'mIvCollectWordRedRecord'", ImageView.class);
    target.mTvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'mTvActivityTime'", TextView.class);
    target.mTvCardGroups = Utils.findRequiredViewAsType(source, R.id.tv_card_groups, "field 'mTvCardGroups'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mRecyclerviewCard = Utils.findRequiredViewAsType(source, R.id.recyclerview_card, "field 'mRecyclerviewCard'", RecyclerView.class);
    // The description names both the field and the method, and is used in the error if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_get_card, "field 'mTvGetCard' and method 'onViewClicked'");
    target.mTvGetCard = Utils.castView(view, R.id.tv_get_card, "field 'mTvGetCard'", TextView.class);
    tvGetCardView = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs on the main
    // thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same steps as above: find, cast to TextView, keep the view for unbind and attach the
    // debounced handler.
    view = Utils.findRequiredView(source, R.id.tv_add_get_card_count, "field 'mTvAddGetCardCount' and method 'onViewClicked'");
    target.mTvAddGetCardCount = Utils.castView(view, R.id.tv_add_get_card_count, "field 'mTvAddGetCardCount'", TextView.class);
    tvAddGetCardCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_prize, "field 'mTvMyPrize' and method 'onViewClicked'");
    target.mTvMyPrize = Utils.castView(view, R.id.tv_my_prize, "field 'mTvMyPrize'", TextView.class);
    tvMyPrizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvConversionTime = Utils.findRequiredViewAsType(source, R.id.tv_conversion_time, "field 'mTvConversionTime'", TextView.class);
    target.mRecyclerviewPrize = Utils.findRequiredViewAsType(source, R.id.recyclerview_prize, "field 'mRecyclerviewPrize'", RecyclerView.class);
    target.mIvComposeCard = Utils.findRequiredViewAsType(source, R.id.iv_compose_card, "field 'mIvComposeCard'", ImageView.class);
    target.mBtnCardCount = Utils.findRequiredViewAsType(source, R.id.btn_card_count, "field 'mBtnCardCount'", QMUIRoundButton.class);
    // The compose frame gets no listener here; the activity sets one itself in initBasic.
    target.mFrameLayoutComposeCard = Utils.findRequiredViewAsType(source, R.id.frameLayout_compose_card, "field 'mFrameLayoutComposeCard'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectWordPageActivity target = this.target;
    // A second unbind fails at once instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCollectWordStrategy = null;
    target.mIvCollectWordRedRecord = null;
    target.mTvActivityTime = null;
    target.mTvCardGroups = null;
    target.mViewPager = null;
    target.mRecyclerviewCard = null;
    target.mTvGetCard = null;
    target.mTvAddGetCardCount = null;
    target.mTvMyPrize = null;
    target.mTvConversionTime = null;
    target.mRecyclerviewPrize = null;
    target.mIvComposeCard = null;
    target.mBtnCardCount = null;
    target.mFrameLayoutComposeCard = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // handlers.
    tvGetCardView.setOnClickListener(null);
    tvGetCardView = null;
    tvAddGetCardCountView.setOnClickListener(null);
    tvAddGetCardCountView = null;
    tvMyPrizeView.setOnClickListener(null);
    tvMyPrizeView = null;
  }
}
