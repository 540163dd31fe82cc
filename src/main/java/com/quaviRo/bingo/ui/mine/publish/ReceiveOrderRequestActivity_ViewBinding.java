/*
 * Connects the request list screen's views to its fields. It looks up the four count TextViews and
 * the filter TextView in the given root view, and each lookup fails if the view is missing. Clicks
 * on the type filter row go through a debouncing listener to onViewClicked. unbind clears those
 * fields and the click listener, and it can succeed only once.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ReceiveOrderRequestActivity_ViewBinding implements Unbinder {
  private ReceiveOrderRequestActivity target;

  /**
   * The filter row, kept so unbind can remove its click listener.
   */
  private View view7f080254;

  public ReceiveOrderRequestActivity_ViewBinding(ReceiveOrderRequestActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveOrderRequestActivity_ViewBinding(ReceiveOrderRequestActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvRequestCount = Utils.findRequiredViewAsType(source, R.id.tv_request_count, "field 'mTvRequestCount'", TextView.class);
    target.mTvAllowCount = Utils.findRequiredViewAsType(source, R.id.tv_allow_count, "field 'mTvAllowCount'", TextView.class);
    target.mTvRefuseCount = Utils.findRequiredViewAsType(source, R.id.tv_refuse_count, "field 'mTvRefuseCount'", TextView.class);
    target.mTvUndealCount = Utils.findRequiredViewAsType(source, R.id.tv_undeal_count, "field 'mTvUndealCount'", TextView.class);
    target.mTvReceiveOrderRequestType = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_request_type, "field 'mTvReceiveOrderRequestType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_all_type, "method 'onViewClicked'");
    view7f080254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveOrderRequestActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRequestCount = null;
    target.mTvAllowCount = null;
    target.mTvRefuseCount = null;
    target.mTvUndealCount = null;
    target.mTvReceiveOrderRequestType = null;

    view7f080254.setOnClickListener(null);
    view7f080254 = null;
  }
}
