/*
 * Fills the invoice form's view fields on a MakeInvoiceActivity and sends clicks from three views
 * to its onViewClicked, then undoes all of it in unbind. Each lookup searches the given source
 * view by id and fails straight away if the view is missing. The three click views are kept in
 * fields so unbind can later detach their listeners. The binding should be unbound once, after it
 * is built.
 */
package com.quaviRo.bingo.view.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class MakeInvoiceActivity_ViewBinding implements Unbinder {
    private MakeInvoiceActivity target;

    private View viewCompanyType;
    private View viewPersonalType;
    private View viewCommitInvoice;

    public MakeInvoiceActivity_ViewBinding(MakeInvoiceActivity target) {
        // The window's decor view is used as the source, so the whole activity layout is searched.
        // The layout must already be set on the activity, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MakeInvoiceActivity_ViewBinding(final MakeInvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.mIvInvoiceTitleCompanyType = Utils.findRequiredViewAsType(source, R.id.iv_invoice_title_company_type, "field 'mIvInvoiceTitleCompanyType'", ImageView.class);
        target.mIvInvoiceTitlePersonalType = Utils.findRequiredViewAsType(source, R.id.iv_invoice_title_personal_type, "field 'mIvInvoiceTitlePersonalType'", ImageView.class);
        target.mEditInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.edit_invoice_title, "field 'mEditInvoiceTitle'", EditText.class);
        target.mEditDutyParagraph = Utils.findRequiredViewAsType(source, R.id.edit_duty_paragraph, "field 'mEditDutyParagraph'", EditText.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_email, "field 'mEditEmail'", EditText.class);
        target.mLinearDutyParagraph = Utils.findRequiredViewAsType(source, R.id.linear_duty_paragraph, "field 'mLinearDutyParagraph'", LinearLayout.class);
        // All three clickable views share one handler, and the activity tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.linear_invoice_title_company_type, "method 'onViewClicked'");
        viewCompanyType = view;
        // The debouncing listener drops a click that comes too soon after another one, so a quick
        // double tap on commit doesn't submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_invoice_title_personal_type, "method 'onViewClicked'");
        viewPersonalType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit_invoice, "method 'onViewClicked'");
        viewCommitInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MakeInvoiceActivity target = this.target;
        // Calling unbind a second time throws here, because the target was cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvInvoiceTitleCompanyType = null;
        target.mIvInvoiceTitlePersonalType = null;
        target.mEditInvoiceTitle = null;
        target.mEditDutyParagraph = null;
        target.mTvTotalPrice = null;
        target.mEditEmail = null;
        target.mLinearDutyParagraph = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep it alive.
        viewCompanyType.setOnClickListener(null);
        viewCompanyType = null;
        viewPersonalType.setOnClickListener(null);
        viewPersonalType = null;
        viewCommitInvoice.setOnClickListener(null);
        viewCommitInvoice = null;
    }
}
