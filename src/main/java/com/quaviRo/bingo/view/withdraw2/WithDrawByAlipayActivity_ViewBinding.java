/*
 * Binds the Alipay withdraw screen's views into the activity's fields and sends clicks on five of
 * them to the activity's single onViewClicked method. The constructor looks up each required view
 * by id under the source view, casts it and assigns it to the target. For the clickable views it
 * also keeps the view and attaches a debouncing listener. unbind reverses all of this: it nulls
 * the target's fields and detaches every listener, and it may run only once per binding.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class WithDrawByAlipayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; setting it to null is what marks the bindings as
     * cleared.
     */
    private WithDrawByAlipayActivity target;

    /**
     * These five views are kept only so that unbind can remove their click listeners.
     */
    private View mAddAlipayAccountView;
    private View mAlipayAccountView;
    private View mAllWithdrawView;
    private View mBtnWithdrawView;
    private View mTvWithdrawRuleView;

    public WithDrawByAlipayActivity_ViewBinding(WithDrawByAlipayActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups below will throw.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawByAlipayActivity_ViewBinding(final WithDrawByAlipayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_add_alipay_account, "field 'mTvAddAlipayAccount' and method 'onViewClicked'");
        target.mTvAddAlipayAccount = Utils.castView(view, R.id.tv_add_alipay_account, "field 'mTvAddAlipayAccount'", TextView.class);
        mAddAlipayAccountView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding a click to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five clickable views share onViewClicked, so the handler must tell them
                // apart by the view passed in, such as by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_alipay_account, "field 'mTvAlipayAccount' and method 'onViewClicked'");
        target.mTvAlipayAccount = Utils.castView(view, R.id.tv_alipay_account, "field 'mTvAlipayAccount'", TextView.class);
        mAlipayAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two views get no click handler, so no view reference is kept;
        // findRequiredViewAsType does the lookup and the cast in one step.
        target.mEditWithdrawValue = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_value, "field 'mEditWithdrawValue'", EditText.class);
        target.mTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money, "field 'mTvAvailableMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "field 'mTvAllWithdraw' and method 'onViewClicked'");
        target.mTvAllWithdraw = Utils.castView(view, R.id.tv_all_withdraw, "field 'mTvAllWithdraw'", TextView.class);
        mAllWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
        target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
        mBtnWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule' and method 'onViewClicked'");
        target.mTvWithdrawRule = Utils.castView(view, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule'", TextView.class);
        mTvWithdrawRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawByAlipayActivity target = this.target;
        // A second unbind call fails here instead of silently re-clearing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAddAlipayAccount = null;
        target.mTvAlipayAccount = null;
        target.mEditWithdrawValue = null;
        target.mTvAvailableMoney = null;
        target.mTvAllWithdraw = null;
        target.mBtnWithdraw = null;
        target.mTvWithdrawRule = null;

        // Each listener captures the target activity, so removing it drops the views' references
        // to that activity.
        mAddAlipayAccountView.setOnClickListener(null);
        mAddAlipayAccountView = null;
        mAlipayAccountView.setOnClickListener(null);
        mAlipayAccountView = null;
        mAllWithdrawView.setOnClickListener(null);
        mAllWithdrawView = null;
        mBtnWithdrawView.setOnClickListener(null);
        mBtnWithdrawView = null;
        mTvWithdrawRuleView.setOnClickListener(null);
        mTvWithdrawRuleView = null;
    }
}
