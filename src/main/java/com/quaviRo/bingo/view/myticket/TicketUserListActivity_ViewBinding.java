/*
 * Binds the two header TextViews of TicketUserListActivity by id and clears them on unbind.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class TicketUserListActivity_ViewBinding implements Unbinder {
    private TicketUserListActivity target;

    /**
     * With no root view given, the activity window's decor view is used to search for the views.
     */
    public TicketUserListActivity_ViewBinding(TicketUserListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TicketUserListActivity_ViewBinding(TicketUserListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
        // layout without these ids fails here.
        target.mTvTicketUserCount = Utils.findRequiredViewAsType(source, R.id.tv_ticket_user_count, "field 'mTvTicketUserCount'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        TicketUserListActivity target = this.target;
        // Calling unbind a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTicketUserCount = null;
        target.mTvTotalPrice = null;
    }
}
