/*
 * Finds the orders screen's two tab bars by id under the given root and assigns them to the
 * activity's fields; unbind() nulls both fields and rejects a second call.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyOrdersActivity_ViewBinding implements Unbinder {
    private MyOrdersActivity target;

    /**
     * Searches the window's decor view, so the content view must already be set.
     */
    public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
        this.target = target;

        target.mQmuiTab1 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_1, "field 'mQmuiTab1'", QMUITabSegment.class);
        target.mQmuiTab2 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_2, "field 'mQmuiTab2'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        MyOrdersActivity target = this.target;
        // target is nulled on the first unbind(), so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQmuiTab1 = null;
        target.mQmuiTab2 = null;
    }
}
