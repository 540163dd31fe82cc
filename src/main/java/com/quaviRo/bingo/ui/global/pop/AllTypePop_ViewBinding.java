/*
 * Butter Knife binding for AllTypePop. It finds the grid RecyclerView and the close button in the
 * given root view, wires the close button to onViewClicked through a debounced click listener, and
 * undoes both on unbind.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class AllTypePop_ViewBinding implements Unbinder {
    private AllTypePop target;

    /**
     * Keeps the close button so unbind can detach its listener.
     */
    private View view2131231199;

    public AllTypePop_ViewBinding(final AllTypePop target, View source) {
        this.target = target;

        View view;
        target.mRvAllType = Utils.findRequiredViewAsType(source, R.id.rv_all_type, "field 'mRvAllType'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131231199 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AllTypePop target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvAllType = null;

        view2131231199.setOnClickListener(null);
        view2131231199 = null;
    }
}
