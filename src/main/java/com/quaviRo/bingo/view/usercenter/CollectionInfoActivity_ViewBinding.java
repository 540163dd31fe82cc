/*
 * Binds CollectionInfoActivity's two tab rows and their two indicator views with ButterKnife, and
 * routes clicks on both rows to onViewClicked. The row views are kept in fields of their own, so
 * unbind can still remove the listeners after the activity's fields are nulled.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CollectionInfoActivity_ViewBinding implements Unbinder {
  private CollectionInfoActivity target;

  private View mLinearInfoView;
  private View mLinearTicketView;

  public CollectionInfoActivity_ViewBinding(CollectionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionInfoActivity_ViewBinding(final CollectionInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_info, "field 'mLinearInfo' and method 'onViewClicked'");
    target.mLinearInfo = Utils.castView(view, R.id.linear_info, "field 'mLinearInfo'", LinearLayout.class);
    mLinearInfoView = view;
    // DebouncingOnClickListener drops a click that comes right after another bound click, before
    // the main thread has run again. A quick double tap therefore triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ticket, "field 'mLinearTicket' and method 'onViewClicked'");
    target.mLinearTicket = Utils.castView(view, R.id.linear_ticket, "field 'mLinearTicket'", LinearLayout.class);
    mLinearTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewSelectInfo = Utils.findRequiredView(source, R.id.view_select_info, "field 'mViewSelectInfo'");
    target.mViewSelectTicket = Utils.findRequiredView(source, R.id.view_select_ticket, "field 'mViewSelectTicket'");
  }

  @Override
  public void unbind() {
    CollectionInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearInfo = null;
    target.mLinearTicket = null;
    target.mViewSelectInfo = null;
    target.mViewSelectTicket = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    mLinearInfoView.setOnClickListener(null);
    mLinearInfoView = null;
    mLinearTicketView.setOnClickListener(null);
    mLinearTicketView = null;
  }
}
