/*
 * Connects MyPurseActivity2 to its layout: it looks up required views by id, stores them in the
 * activity's fields, and sends clicks from five views to onViewClicked. Each clickable view is
 * also kept in a field of this class so that unbind can detach its listener later. unbind works
 * only once; a second call throws because the target has already been cleared.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class MyPurseActivity2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the bindings as released.
     */
    private MyPurseActivity2 target;

    /**
     * Only the clickable views are retained here; the balance TextView needs no listener, so it is
     * not stored.
     */
    private View linearRechargeView;
    private View linearWithdrawView;
    private View linearInvoiceView;
    private View withdrawByAlipayView;
    private View fundDetailView;

    public MyPurseActivity2_ViewBinding(MyPurseActivity2 target) {
        // Searches from the window's decor view, so any id in the activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MyPurseActivity2_ViewBinding(final MyPurseActivity2 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // is used in that error message.
        view = Utils.findRequiredView(source, R.id.linear_recharge, "field 'mLinearRecharge' and method 'onViewClicked'");
        target.mLinearRecharge = Utils.castView(view, R.id.linear_recharge, "field 'mLinearRecharge'", LinearLayout.class);
        linearRechargeView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked
        // with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_withdraw, "field 'mLinearWithdraw' and method 'onViewClicked'");
        target.mLinearWithdraw = Utils.castView(view, R.id.linear_withdraw, "field 'mLinearWithdraw'", LinearLayout.class);
        linearWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_invoice, "field 'mLinearInvoice' and method 'onViewClicked'");
        target.mLinearInvoice = Utils.castView(view, R.id.linear_invoice, "field 'mLinearInvoice'", LinearLayout.class);
        linearInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only; this view has no click handling.
        target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);

        // This view has no matching field on the activity; it is looked up only so that its clicks
        // reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.linear_withdraw_by_alipay, "method 'onViewClicked'");
        withdrawByAlipayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // As with the Alipay entry, only the click is bound and the view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_fund_detail, "method 'onViewClicked'");
        fundDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        MyPurseActivity2 target = this.target;
        // Guards against a second call after the bindings have already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means any repeat call fails at the check above.
        this.target = null;

        target.mLinearRecharge = null;
        target.mLinearWithdraw = null;
        target.mLinearInvoice = null;
        target.mTvAccountBalance = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view reference is released.
        linearRechargeView.setOnClickListener(null);
        linearRechargeView = null;
        linearWithdrawView.setOnClickListener(null);
        linearWithdrawView = null;
        linearInvoiceView.setOnClickListener(null);
        linearInvoiceView = null;
        withdrawByAlipayView.setOnClickListener(null);
        withdrawByAlipayView = null;
        fundDetailView.setOnClickListener(null);
        fundDetailView = null;
    }
}
