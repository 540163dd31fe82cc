/*
 * Binds the tab segment of a WebShareFragment from its layout, and clears it on unbind.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class WebShareFragment_ViewBinding implements Unbinder {
    private WebShareFragment target;

    public WebShareFragment_ViewBinding(WebShareFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks a QMUITabSegment with this id.
        target.mQmuiTab = Utils.findRequiredViewAsType(source, R.id.qmui_tab, "field 'mQmuiTab'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        WebShareFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mQmuiTab = null;
    }
}
