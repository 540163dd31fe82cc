/*
 * Wires the two menu entries of InvoiceActivity to its onViewClicked, and undoes that on unbind.
 */
package com.quaviRo.bingo.view.invoice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    private View tvOpenInvoiceView;
    private View tvInvoiceHistoryView;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // Without a given root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws if the layout lacks the id, so both entries must
        // exist in the layout.
        view = Utils.findRequiredView(source, R.id.tv_open_invoice, "method 'onViewClicked'");
        tvOpenInvoiceView = view;
        // The debouncing listener drops a repeat click that lands before the first one has been
        // handled, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invoice_history, "method 'onViewClicked'");
        tvInvoiceHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. The listeners are cleared so the views keep no reference to the
        // activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvOpenInvoiceView.setOnClickListener(null);
        tvOpenInvoiceView = null;
        tvInvoiceHistoryView.setOnClickListener(null);
        tvInvoiceHistoryView = null;
    }
}
