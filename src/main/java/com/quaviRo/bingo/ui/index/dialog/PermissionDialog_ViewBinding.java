/*
 * Binds PermissionDialog's message text, column line and two buttons from its layout, and sends
 * clicks on both buttons to onViewClicked through debouncing listeners. The message id comes from
 * the core library's R while the other ids come from the app's R, so the layout must hold views
 * under both sets of ids. unbind clears the four fields and the two listeners, and throws if it is
 * called a second time.
 */
package com.quaviRo.bingo.ui.index.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.core.R;

public class PermissionDialog_ViewBinding implements Unbinder {
    private PermissionDialog target;

    private View negtiveView;
    private View positiveView;

    public PermissionDialog_ViewBinding(PermissionDialog target) {
        // Views are searched under the dialog window's decor view; the lookups throw if an id is
        // absent or its view has the wrong type.
        this(target, target.getWindow().getDecorView());
    }

    public PermissionDialog_ViewBinding(final PermissionDialog target, View source) {
        this.target = target;

        View view;
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
        view = Utils.findRequiredView(source, com.pelvovio.bingo.R.id.negtive, "field 'mNegtive' and method 'onViewClicked'");
        target.mNegtive = Utils.castView(view, com.pelvovio.bingo.R.id.negtive, "field 'mNegtive'", Button.class);
        negtiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mColumnLine = Utils.findRequiredView(source, com.pelvovio.bingo.R.id.column_line, "field 'mColumnLine'");
        view = Utils.findRequiredView(source, com.pelvovio.bingo.R.id.positive, "field 'mPositive' and method 'onViewClicked'");
        target.mPositive = Utils.castView(view, com.pelvovio.bingo.R.id.positive, "field 'mPositive'", Button.class);
        positiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessage = null;
        target.mNegtive = null;
        target.mColumnLine = null;
        target.mPositive = null;

        // Clearing the listeners drops the buttons' references to the anonymous classes that hold
        // the dialog.
        negtiveView.setOnClickListener(null);
        negtiveView = null;
        positiveView.setOnClickListener(null);
        positiveView = null;
    }
}
