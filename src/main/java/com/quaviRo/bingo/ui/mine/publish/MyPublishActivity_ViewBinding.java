/*
 * Binds MyPublishActivity's tab segment from the layout, looking in the window's decor view when
 * no root is given, and clears that reference on unbind, which throws if it runs twice.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
    private MyPublishActivity target;

    public MyPublishActivity_ViewBinding(MyPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
        this.target = target;

        target.mQmuiTsType0 = Utils.findRequiredViewAsType(source, R.id.qmui_ts_type0, "field 'mQmuiTsType0'", QMUITabSegment.class);
    }

    @Override
    public void unbind() {
        MyPublishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mQmuiTsType0 = null;
    }
}
