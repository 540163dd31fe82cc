/*
 * Connects MyPurseActivity's views to its fields and its onViewClicked handler, and undoes that in
 * unbind. Three rows are bound to fields and get debouncing click listeners. The balance label is
 * bound to a field without a listener. The fund-detail button gets only a listener. Every view
 * with a listener is also kept in a private field so unbind can detach it.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class MyPurseActivity_ViewBinding implements Unbinder {
    private MyPurseActivity target;

    private View linearRechargeView;
    private View linearWithdrawView;
    private View linearInvoiceView;
    private View fundDetailView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set when this
     * runs.
     */
    public MyPurseActivity_ViewBinding(MyPurseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPurseActivity_ViewBinding(final MyPurseActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails, naming the quoted field or method, if the id is absent from
        // the layout. The layout must keep all five ids.
        view = Utils.findRequiredView(source, R.id.linear_recharge, "field 'mLinearRecharge' and method 'onViewClicked'");
        target.mLinearRecharge = Utils.castView(view, R.id.linear_recharge, "field 'mLinearRecharge'", LinearLayout.class);
        linearRechargeView = view;

        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_withdraw, "field 'mLinearWithdraw' and method 'onViewClicked'");
        target.mLinearWithdraw = Utils.castView(view, R.id.linear_withdraw, "field 'mLinearWithdraw'", LinearLayout.class);
        linearWithdrawView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_invoice, "field 'mLinearInvoice' and method 'onViewClicked'");
        target.mLinearInvoice = Utils.castView(view, R.id.linear_invoice, "field 'mLinearInvoice'", LinearLayout.class);
        linearInvoiceView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The balance label has no click handler, so it is looked up directly by type and no view
        // is saved for unbind.
        target.mTvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'mTvAccountBalance'", TextView.class);
        // The fund-detail button has no field in the activity; only its view is kept here so
        // unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_fund_detail, "method 'onViewClicked'");
        fundDetailView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyPurseActivity bindingTarget = target;
        // A second call throws, so unbind must run exactly once per binding.
        if (bindingTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        bindingTarget.mLinearRecharge = null;
        bindingTarget.mLinearWithdraw = null;
        bindingTarget.mLinearInvoice = null;
        bindingTarget.mTvAccountBalance = null;

        // Listeners are removed from the saved views after the activity's fields are cleared, so
        // the views no longer point back to the activity.
        linearRechargeView.setOnClickListener(null);
        linearRechargeView = null;
        linearWithdrawView.setOnClickListener(null);
        linearWithdrawView = null;
        linearInvoiceView.setOnClickListener(null);
        linearInvoiceView = null;
        fundDetailView.setOnClickListener(null);
        fundDetailView = null;
    }
}
