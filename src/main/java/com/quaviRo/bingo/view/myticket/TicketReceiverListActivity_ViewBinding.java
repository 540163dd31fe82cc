/*
 * Butter Knife view binding for TicketReceiverListActivity: it finds the receiver count and total
 * price TextViews by id and assigns them to the activity, failing when one is missing or of
 * another type. unbind clears both fields and the target, so a second unbind throws an
 * IllegalStateException.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class TicketReceiverListActivity_ViewBinding implements Unbinder {
    private TicketReceiverListActivity target;

    public TicketReceiverListActivity_ViewBinding(TicketReceiverListActivity target) {
        // The window's decor view holds the whole activity layout, so both ids are searched across
        // the full screen.
        this(target, target.getWindow().getDecorView());
    }

    public TicketReceiverListActivity_ViewBinding(TicketReceiverListActivity target, View source) {
        this.target = target;

        target.mTvTicketReceiverCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_receiver_count, "field 'mTvTicketReceiverCount'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketReceiverListActivity target = this.target;
        // target is set to null on the first unbind, so any later unbind ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTicketReceiverCount = null;
        target.mTvTotalPrice = null;
    }
}
