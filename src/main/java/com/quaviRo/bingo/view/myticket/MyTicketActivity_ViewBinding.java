/*
 * Butter Knife binding for MyTicketActivity. The constructor finds the tab segment, view pager and
 * two footer links under the given root, assigns them to the activity's fields, and routes clicks
 * on both links through debounced listeners to onViewClicked. unbind reverses this once: it nulls
 * the fields and detaches the listeners.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelvovio.bingo.R;

public class MyTicketActivity_ViewBinding implements Unbinder {
  private MyTicketActivity target;

  /**
   * The clickable link views are kept in fields so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f080276;

  private View view7f080299;

  public MyTicketActivity_ViewBinding(MyTicketActivity target) {
    // With only the activity given, its window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mTabsTicketeType = Utils.findRequiredViewAsType(source, R.id.tabs_tickete_type, "field 'mTabsTicketeType'", QMUITabSegment.class);
    target.mViewpagerTicket = Utils.findRequiredViewAsType(source, R.id.viewpager_ticket, "field 'mViewpagerTicket'", QMUIViewPager.class);
    // The lookup and the cast are separate steps, because the same view is needed both as the
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.linear_get_more_coupon, "field 'mLinearGetMoreCoupon' and method 'onViewClicked'");
    target.mLinearGetMoreCoupon = Utils.castView(view, R.id.linear_get_more_coupon, "field 'mLinearGetMoreCoupon'", LinearLayout.class);
    view7f080276 = view;
    // DebouncingOnClickListener forwards a tap to onViewClicked. It drops rapid repeat taps, so
    // one tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_publish_more_coupon, "field 'mLinearPublishMoreCoupon' and method 'onViewClicked'");
    target.mLinearPublishMoreCoupon = Utils.castView(view, R.id.linear_publish_more_coupon, "field 'mLinearPublishMoreCoupon'", LinearLayout.class);
    view7f080299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyTicketActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabsTicketeType = null;
    target.mViewpagerTicket = null;
    target.mLinearGetMoreCoupon = null;
    target.mLinearPublishMoreCoupon = null;

    view7f080276.setOnClickListener(null);
    view7f080276 = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
  }
}
