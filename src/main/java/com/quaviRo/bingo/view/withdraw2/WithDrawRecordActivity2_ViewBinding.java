/*
 * Binds the tab segment from the layout into the activity's mQmuiTab field and clears it again in
 * unbind; the one-argument form searches the window's decor view, so the content view must already
 * be set.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class WithDrawRecordActivity2_ViewBinding implements Unbinder {
    /**
     * Null after unbind, and that null marks the bindings as cleared.
     */
    private WithDrawRecordActivity2 target;

    public WithDrawRecordActivity2_ViewBinding(WithDrawRecordActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawRecordActivity2_ViewBinding(WithDrawRecordActivity2 target, View source) {
        this.target = target;

        target.mQmuiTab = Utils.findRequiredViewAsType(source, R.id.qmui_tab, "field 'mQmuiTab'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        WithDrawRecordActivity2 target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQmuiTab = null;
    }
}
