/*
 * Connects a Level3Picker to its inflated layout. The constructor finds the title text and the
 * three wheel pickers by id, assigns them to the picker's fields, and sends clicks on the confirm
 * and cancel views to onViewClicked. The lookup helpers fail when a required view is missing or
 * has the wrong type. unbind undoes this once: it nulls the fields and detaches both listeners,
 * and a second call throws IllegalStateException.
 */
package com.quaviRo.bingo.common.picker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.widget.wheelpicker.WheelPicker;

import com.pelvovio.bingo.R;

public class Level3Picker_ViewBinding implements Unbinder {
    private Level3Picker target;

    /**
     * Kept so unbind can remove the click listeners.
     */
    private View tvSureView;
    private View tvCancelView;

    public Level3Picker_ViewBinding(final Level3Picker target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mWpPop1 = Utils.findRequiredViewAsType(source, R.id.wp_pop_1, "field 'mWpPop1'", WheelPicker.class);
        target.mWpPop2 = Utils.findRequiredViewAsType(source, R.id.wp_pop_2, "field 'mWpPop2'", WheelPicker.class);
        target.mWpPop3 = Utils.findRequiredViewAsType(source, R.id.wp_pop_3, "field 'mWpPop3'", WheelPicker.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        Level3Picker target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a repeated unbind hits the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mWpPop1 = null;
        target.mWpPop2 = null;
        target.mWpPop3 = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
