/*
 * Binds the fragment's tab bar field and releases it. The constructor finds the view by id under
 * the given root and assigns it, and unbind sets the field back to null. unbind works once; a
 * second call throws.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class TicketGetTypeFragment_ViewBinding implements Unbinder {
    private TicketGetTypeFragment target;

    public TicketGetTypeFragment_ViewBinding(TicketGetTypeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout lacks this id or the view is not a
        // QMUITabSegment.
        target.mTabsPublishTicketeType = Utils.findRequiredViewAsType(source, R.id.tabs_publish_tickete_type, "field 'mTabsPublishTicketeType'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        TicketGetTypeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabsPublishTicketeType = null;
    }
}
