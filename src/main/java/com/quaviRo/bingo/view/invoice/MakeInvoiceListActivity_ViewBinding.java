/*
 * Fills the three summary views of a MakeInvoiceListActivity and sends clicks on the select-all
 * and next-step views to its onViewClicked. Each view is looked up by id in the source view, and a
 * missing view fails at once. unbind clears the fields and removes both listeners, and can be
 * called only once.
 */
package com.quaviRo.bingo.view.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class MakeInvoiceListActivity_ViewBinding implements Unbinder {
    private MakeInvoiceListActivity target;

    private View viewAllSelected;
    private View viewNextStep;

    public MakeInvoiceListActivity_ViewBinding(MakeInvoiceListActivity target) {
        // The whole activity window is searched, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MakeInvoiceListActivity_ViewBinding(final MakeInvoiceListActivity target, View source) {
        this.target = target;

        View view;
        target.mIvIsAllSelected = Utils.findRequiredViewAsType(source, R.id.iv_is_all_selected, "field 'mIvIsAllSelected'", ImageView.class);
        target.mTvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        // The two click views are kept in fields only so that unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.linear_all_selected, "method 'onViewClicked'");
        viewAllSelected = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onViewClicked'");
        viewNextStep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MakeInvoiceListActivity target = this.target;
        // A second call to unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIsAllSelected = null;
        target.mTvOrderCount = null;
        target.mTvTotalPrice = null;

        // Taking the listeners off stops the views from keeping a reference to the activity.
        viewAllSelected.setOnClickListener(null);
        viewAllSelected = null;
        viewNextStep.setOnClickListener(null);
        viewNextStep = null;
    }
}
