/*
 * Butter Knife view binding for TicketPublishTypeFragment: the constructor finds the tab segment
 * by id in the given view and assigns it to the fragment, failing when the view is missing or of
 * another type. unbind clears the field and the target, so a second unbind throws.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class TicketPublishTypeFragment_ViewBinding implements Unbinder {
    private TicketPublishTypeFragment target;

    public TicketPublishTypeFragment_ViewBinding(TicketPublishTypeFragment target, View source) {
        this.target = target;

        target.mTabsPublishTicketeType = Utils.findRequiredViewAsType(source, R.id.tabs_publish_tickete_type, "field 'mTabsPublishTicketeType'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        TicketPublishTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabsPublishTicketeType = null;
    }
}
