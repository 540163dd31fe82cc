/*
 * Wires FloatingAdDialog to its layout: it finds the image and close views, stores the image view
 * in the dialog's mIvImage field, and routes clicks on both to onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package com.quaviRo.bingo.ui.index.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.zxing.R;

public class FloatingAdDialog_ViewBinding implements Unbinder {
    private FloatingAdDialog target;

    private View ivImageView;
    private View vCloseView;

    /**
     * With no source view given, views are looked up under the dialog window's decor view, and
     * findRequiredView throws if either id is missing from that tree.
     */
    public FloatingAdDialog_ViewBinding(FloatingAdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public FloatingAdDialog_ViewBinding(final FloatingAdDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
        target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
        ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.pelvovio.bingo.R.id.v_close, "method 'onViewClicked'");
        vCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FloatingAdDialog target = this.target;
        // A second unbind throws instead of clearing again, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvImage = null;

        ivImageView.setOnClickListener(null);
        ivImageView = null;
        vCloseView.setOnClickListener(null);
        vCloseView = null;
    }
}
