/*
 * Finds each of WithdrawActivity's views by id in a source view, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's onViewClicked. The constructor must
 * run once the layout is in place, since every lookup is required and throws when an id is absent.
 * unbind() reverses both steps and keeps the target only to tell a first call from a second.
 */
package com.quaviRo.bingo.view.withdraw;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

/**
 * Connects WithdrawActivity's fields and its one click handler to its layout. unbind() may run
 * only once.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null afterwards marks the bindings as cleared.
   */
  private WithdrawActivity target;

  /**
   * The click views are held here apart from the activity's fields, so unbind() can still reach
   * them to remove their listeners.
   */
  private View tvAddBankCardView;

  /**
   * tv_all_withdraw has no field in the activity, so this is the only reference to it.
   */
  private View tvAllWithdrawView;

  private View btnWithdrawView;

  private View tvWithdrawRuleView;

  private View linearSelectBankCardView;

  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // The five click targets all call onViewClicked, which tells them apart by view id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The description text only feeds the exception message thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.tv_add_bank_card, "field 'mTvAddBankCard' and method 'onViewClicked'");
    // castView fails, naming the field, when the found view is not a TextView.
    target.mTvAddBankCard = Utils.castView(view, R.id.tv_add_bank_card, "field 'mTvAddBankCard'", TextView.class);
    tvAddBankCardView = view;
    view.setOnClickListener(listener);
    // Views without a click handler are found and cast in a single step.
    target.mIvBankType = Utils.findRequiredViewAsType(source, R.id.iv_bank_type, "field 'mIvBankType'", ImageView.class);
    target.mTvBankTypeName = Utils.findRequiredViewAsType(source, R.id.tv_bank_type_name, "field 'mTvBankTypeName'", TextView.class);
    target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
    target.mTvAvailableMoney = Utils.findRequiredViewAsType(source, R.id.tv_available_money, "field 'mTvAvailableMoney'", TextView.class);
    target.mEditWithdrawValue = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_value, "field 'mEditWithdrawValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule' and method 'onViewClicked'");
    target.mTvWithdrawRule = Utils.castView(view, R.id.tv_withdraw_rule, "field 'mTvWithdrawRule'", TextView.class);
    tvWithdrawRuleView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.linear_select_bank_card, "field 'mLinearSelectBankCard' and method 'onViewClicked'");
    target.mLinearSelectBankCard = Utils.castView(view, R.id.linear_select_bank_card, "field 'mLinearSelectBankCard'", LinearLayout.class);
    linearSelectBankCardView = view;
    view.setOnClickListener(listener);
    // Only a listener is set here, because the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_all_withdraw, "method 'onViewClicked'");
    tvAllWithdrawView = view;
    view.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fields leaves the activity holding no references to the bound views.
    target.mTvAddBankCard = null;
    target.mIvBankType = null;
    target.mTvBankTypeName = null;
    target.mTvBankCardNumber = null;
    target.mTvAvailableMoney = null;
    target.mEditWithdrawValue = null;
    target.mBtnWithdraw = null;
    target.mTvWithdrawRule = null;
    target.mLinearSelectBankCard = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    tvAddBankCardView.setOnClickListener(null);
    tvAddBankCardView = null;
    tvAllWithdrawView.setOnClickListener(null);
    tvAllWithdrawView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    tvWithdrawRuleView.setOnClickListener(null);
    tvWithdrawRuleView = null;
    linearSelectBankCardView.setOnClickListener(null);
    linearSelectBankCardView = null;
  }
}
