/*
 * Binds the unused-compensation count and total-back-price text views of
 * TicketCompensationListActivity from the given root, or from the activity's decor view by
 * default. unbind nulls both fields once.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class TicketCompensationListActivity_ViewBinding implements Unbinder {
  private TicketCompensationListActivity target;

  public TicketCompensationListActivity_ViewBinding(TicketCompensationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketCompensationListActivity_ViewBinding(TicketCompensationListActivity target,
      View source) {
    this.target = target;

    target.mTvCompensationUselessCount = Utils.findRequiredViewAsType(source, R.id.tv_compensation_useless_count, "field 'mTvCompensationUselessCount'", TextView.class);
    target.mTvTotalBackPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_back_price, "field 'mTvTotalBackPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketCompensationListActivity target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompensationUselessCount = null;
    target.mTvTotalBackPrice = null;
  }
}
