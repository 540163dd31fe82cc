/*
 * Fills the three summary TextViews of TicketGetGiftListActivity from a layout when bound and sets
 * them to null on unbind; it attaches no click listeners. Each lookup throws if its id is missing
 * or the view is not a TextView.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class TicketGetGiftListActivity_ViewBinding implements Unbinder {
  private TicketGetGiftListActivity target;

  public TicketGetGiftListActivity_ViewBinding(TicketGetGiftListActivity target) {
    // Uses the window decor view as the root, so the activity's content layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public TicketGetGiftListActivity_ViewBinding(TicketGetGiftListActivity target, View source) {
    this.target = target;

    target.mTvGetGiftChargeCount = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_charge_count, "field 'mTvGetGiftChargeCount'", TextView.class);
    target.mTvGetGiftUserCount = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_user_count, "field 'mTvGetGiftUserCount'", TextView.class);
    target.mTvGetGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_count, "field 'mTvGetGiftCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketGetGiftListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetGiftChargeCount = null;
    target.mTvGetGiftUserCount = null;
    target.mTvGetGiftCount = null;
  }
}
