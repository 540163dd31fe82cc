/*
 * Generated binder for WebActivity. It looks up each view by id in a root view, casts it to the
 * field's type, and stores it in the activity's package-private fields. It also attaches click
 * listeners that forward to onViewClick and onLlClick. unbind reverses all of this once: it clears
 * the fields, detaches the listeners and drops the views it kept.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.common.x5.X5WebView;
import com.pelvovio.bingo.R;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private WebActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach those listeners later.
   */
  private View ibPwBackView;
  private View llShareForwardingView;
  private View llShareReadView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches the whole window by using the decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    // The quoted description is used in the exception message if the view is missing or has the
    // wrong type.
    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", X5WebView.class);
    View view;
    // The view is looked up and cast in two steps because the raw view is also needed to attach
    // the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.ib_pw_back, "field 'mIbPwBack' and method 'onViewClick'");
    target.mIbPwBack = Utils.castView(view, R.id.ib_pw_back, "field 'mIbPwBack'", ImageButton.class);
    ibPwBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap finishes the activity only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mTvPwTitle = Utils.findRequiredViewAsType(source, R.id.tv_pw_title, "field 'mTvPwTitle'", TextView.class);
    target.mRlPwTitle = Utils.findRequiredViewAsType(source, R.id.rl_pw_title, "field 'mRlPwTitle'", RelativeLayout.class);
    target.mRbShareAll = Utils.findRequiredViewAsType(source, R.id.rb_share_all, "field 'mRbShareAll'", RadioButton.class);
    target.mRbShareMy = Utils.findRequiredViewAsType(source, R.id.rb_share_my, "field 'mRbShareMy'", RadioButton.class);
    target.mRgShareSelect = Utils.findRequiredViewAsType(source, R.id.rg_share_select, "field 'mRgShareSelect'", RadioGroup.class);
    target.mLlShareContent = Utils.findRequiredViewAsType(source, R.id.ll_share_content, "field 'mLlShareContent'", LinearLayout.class);
    target.mFlShareList = Utils.findRequiredViewAsType(source, R.id.fl_share_list, "field 'mFlShareList'", FrameLayout.class);
    target.mTvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'mTvForwardCount'", TextView.class);
    target.mTvForwardPepCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_pep_count, "field 'mTvForwardPepCount'", TextView.class);
    target.mTvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'mTvReadCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_share_forwarding, "field 'mLlShareForwarding' and method 'onLlClick'");
    target.mLlShareForwarding = Utils.castView(view, R.id.ll_share_forwarding, "field 'mLlShareForwarding'", LinearLayout.class);
    llShareForwardingView = view;
    // Both statistic tabs forward to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_read, "field 'mLlShareRead' and method 'onLlClick'");
    target.mLlShareRead = Utils.castView(view, R.id.ll_share_read, "field 'mLlShareRead'", LinearLayout.class);
    llShareReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLlClick(clicked);
      }
    });
    target.mTvForwardPepCountSelector = Utils.findRequiredViewAsType(source, R.id.tv_forward_pep_count_selector, "field 'mTvForwardPepCountSelector'", TextView.class);
    target.mTvReadCountSelector = Utils.findRequiredViewAsType(source, R.id.tv_read_count_selector, "field 'mTvReadCountSelector'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvContent = null;
    target.mIbPwBack = null;
    target.mTvPwTitle = null;
    target.mRlPwTitle = null;
    target.mRbShareAll = null;
    target.mRbShareMy = null;
    target.mRgShareSelect = null;
    target.mLlShareContent = null;
    target.mFlShareList = null;
    target.mTvForwardCount = null;
    target.mTvForwardPepCount = null;
    target.mTvReadCount = null;
    target.mLlShareForwarding = null;
    target.mLlShareRead = null;
    target.mTvForwardPepCountSelector = null;
    target.mTvReadCountSelector = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep it referenced.
    ibPwBackView.setOnClickListener(null);
    ibPwBackView = null;
    llShareForwardingView.setOnClickListener(null);
    llShareForwardingView = null;
    llShareReadView.setOnClickListener(null);
    llShareReadView = null;
  }
}
