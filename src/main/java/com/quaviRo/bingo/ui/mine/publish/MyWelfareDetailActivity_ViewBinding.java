/*
 * Connects MyWelfareDetailActivity's annotated view fields and its click handler to views found in
 * an inflated layout, and disconnects them again. The constructor looks up each id under the
 * source view and stores the result in the activity. For the six action buttons it also keeps a
 * private reference and installs a debouncing listener that forwards clicks to onViewClicked.
 * unbind clears the activity's fields and removes those listeners, and it may run only once per
 * binding.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

/**
 * A null target marks the binding as already cleared.
 */
public class MyWelfareDetailActivity_ViewBinding implements Unbinder {
  private MyWelfareDetailActivity target;

  /**
   * The clickable button is kept here rather than read back from the target, so unbind can still
   * detach its listener after the activity's fields have been nulled.
   */
  private View view7f0805b9;

  private View view7f080485;

  private View view7f080650;

  private View view7f080575;

  private View view7f0804ca;

  private View view7f08063c;

  public MyWelfareDetailActivity_ViewBinding(MyWelfareDetailActivity target) {
    // This form binds against the window's decor view, so it has to run after the content view is
    // set; otherwise the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public MyWelfareDetailActivity_ViewBinding(final MyWelfareDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view is not of the given class.
    target.mTvOrderSpendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_spend_time, "field 'mTvOrderSpendTime'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mIvOrderImage = Utils.findRequiredViewAsType(source, R.id.iv_order_image, "field 'mIvOrderImage'", ImageView.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mTvIsPassAudit = Utils.findRequiredViewAsType(source, R.id.tv_is_pass_audit, "field 'mTvIsPassAudit'", TextView.class);
    target.mLlAuditStatus = Utils.findRequiredViewAsType(source, R.id.ll_audit_status, "field 'mLlAuditStatus'", LinearLayout.class);
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_order_commit_time, "field 'mTvOrderCommitTime'", TextView.class);
    target.mLinearCommitTime = Utils.findRequiredViewAsType(source, R.id.linear_commit_time, "field 'mLinearCommitTime'", LinearLayout.class);
    target.mTvOrderAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_order_audit_time, "field 'mTvOrderAuditTime'", TextView.class);
    target.mLinearAuditTime = Utils.findRequiredViewAsType(source, R.id.linear_audit_time, "field 'mLinearAuditTime'", LinearLayout.class);
    target.mTvOrderStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_start_time, "field 'mTvOrderStartTime'", TextView.class);
    target.mLinearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'mLinearStartTime'", LinearLayout.class);
    target.mTvOrderCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_time, "field 'mTvOrderCancelTime'", TextView.class);
    target.mLinearCancelTime = Utils.findRequiredViewAsType(source, R.id.linear_cancel_time, "field 'mLinearCancelTime'", LinearLayout.class);
    target.mTvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'mTvOrderFinishTime'", TextView.class);
    target.mLinearFinishTime = Utils.findRequiredViewAsType(source, R.id.linear_finish_time, "field 'mLinearFinishTime'", LinearLayout.class);
    // Click-bound views are fetched untyped first, so the same View can be cast into the field and
    // also given a listener; the description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", QMUIRoundButton.class);
    view7f0805b9 = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap cannot call onViewClicked twice, for example sending two cancel
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", QMUIRoundButton.class);
    view7f080485 = view;
    // The cancel button uses the same forwarding listener; onViewClicked tells the buttons apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_testify, "field 'mTvTestify' and method 'onViewClicked'");
    target.mTvTestify = Utils.castView(view, R.id.tv_testify, "field 'mTvTestify'", QMUIRoundButton.class);
    view7f080650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mTvModify' and method 'onViewClicked'");
    target.mTvModify = Utils.castView(view, R.id.tv_modify, "field 'mTvModify'", QMUIRoundButton.class);
    view7f080575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", QMUIRoundButton.class);
    view7f0804ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_review, "field 'mTvSpeedReview' and method 'onViewClicked'");
    target.mTvSpeedReview = Utils.castView(view, R.id.tv_speed_review, "field 'mTvSpeedReview'", QMUIRoundButton.class);
    // This reference stays set until unbind, which uses it to detach the listener.
    view7f08063c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view is also required, but it has no click handler, so it is bound by type only.
    target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'mTvOrderContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWelfareDetailActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so the check above catches every later call.
    this.target = null;

    // The activity's view references are dropped here so it no longer holds views from the
    // torn-down layout.
    target.mTvOrderSpendTime = null;
    target.mTvOrderStatus = null;
    target.mTvOrderTitle = null;
    target.mIvOrderImage = null;
    target.mLlDetail = null;
    target.mTvIsPassAudit = null;
    target.mLlAuditStatus = null;
    target.mTvFailReason = null;
    target.mTvOrderNumber = null;
    target.mTvOrderCommitTime = null;
    target.mLinearCommitTime = null;
    target.mTvOrderAuditTime = null;
    target.mLinearAuditTime = null;
    target.mTvOrderStartTime = null;
    target.mLinearStartTime = null;
    target.mTvOrderCancelTime = null;
    target.mLinearCancelTime = null;
    target.mTvOrderFinishTime = null;
    target.mLinearFinishTime = null;
    target.mTvPreview = null;
    target.mTvCancel = null;
    target.mTvTestify = null;
    target.mTvModify = null;
    target.mTvDelete = null;
    target.mTvSpeedReview = null;
    target.mTvOrderContent = null;

    // Removing each listener breaks the link from the button back to this binding and to the
    // activity, and then the saved reference is cleared.
    view7f0805b9.setOnClickListener(null);
    view7f0805b9 = null;
    view7f080485.setOnClickListener(null);
    view7f080485 = null;
    view7f080650.setOnClickListener(null);
    view7f080650 = null;
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f0804ca.setOnClickListener(null);
    view7f0804ca = null;
    view7f08063c.setOnClickListener(null);
    view7f08063c = null;
  }
}
