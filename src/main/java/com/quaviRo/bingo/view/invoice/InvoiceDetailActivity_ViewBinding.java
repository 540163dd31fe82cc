/*
 * Fills the six bound text views of InvoiceDetailActivity from the layout, hooks the order row's
 * click to onViewClicked, and clears all of them on unbind. The order row is looked up once and
 * serves both as a field and as the click source.
 */
package com.quaviRo.bingo.view.invoice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
    private InvoiceDetailActivity target;

    private View tvOrderOfInvoiceView;

    public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not a TextView.
        target.mTvInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_title, "field 'mTvInvoiceTitle'", TextView.class);
        target.mTvDutyParagraph = Utils.findRequiredViewAsType(source, R.id.tv_duty_paragraph, "field 'mTvDutyParagraph'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
        target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_order_of_invoice, "field 'mTvOrderOfInvoice' and method 'onViewClicked'");
        // castView checks the type of the view already found, so the row needs only one lookup.
        target.mTvOrderOfInvoice = Utils.castView(view, R.id.tv_order_of_invoice, "field 'mTvOrderOfInvoice'", TextView.class);
        tvOrderOfInvoiceView = view;
        // Debounced, so a quick repeat tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied first so its fields can still be cleared after this.target is
        // nulled. Calling unbind twice throws.
        InvoiceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvInvoiceTitle = null;
        target.mTvDutyParagraph = null;
        target.mTvPrice = null;
        target.mTvApplyTime = null;
        target.mTvEmail = null;
        target.mTvOrderOfInvoice = null;

        // Removing the listener ends the view's hold on the activity.
        tvOrderOfInvoiceView.setOnClickListener(null);
        tvOrderOfInvoiceView = null;
    }
}
