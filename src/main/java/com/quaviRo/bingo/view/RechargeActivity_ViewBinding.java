/*
 * Connects a RechargeActivity to its layout. The constructor looks up six views by id and stores
 * them in the activity's fields. It also wires three clickable views so that every tap reaches the
 * activity's single onViewClicked(View) handler. unbind() undoes both steps by nulling the fields
 * and detaching the listeners. It may run only once per binding, because a second call throws
 * IllegalStateException.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.pelvovio.bingo.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * The three clickable views are kept only so unbind() can remove their listeners later.
   */
  private View linearChooseWxpayView;

  private View btnRechargeView;

  private View linearDiyRechargeView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // With no explicit root view, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in the message, when the
    // id is missing from the layout or the view has another type. A layout change therefore fails
    // here at once rather than later with a null.
    target.mTvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'mTvWalletBalance'", TextView.class);
    target.mFloatlayoutMoneyValue = Utils.findRequiredViewAsType(source, R.id.floatlayout_money_value, "field 'mFloatlayoutMoneyValue'", QMUIFloatLayout.class);
    target.mEditDiyRecharge = Utils.findRequiredViewAsType(source, R.id.edit_diy_recharge, "field 'mEditDiyRecharge'", EditText.class);
    target.mTvRechargeValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_value, "field 'mTvRechargeValue'", TextView.class);
    target.mIvChooseWxpay = Utils.findRequiredViewAsType(source, R.id.iv_choose_wxpay, "field 'mIvChooseWxpay'", ImageView.class);
    target.mIvDiyRecharge = Utils.findRequiredViewAsType(source, R.id.iv_diy_recharge, "field 'mIvDiyRecharge'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_wxpay, "method 'onViewClicked'");
    linearChooseWxpayView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // pending, so a quick double tap does not run the handler twice. The handler tells the three
    // views apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_diy_recharge, "method 'onViewClicked'");
    linearDiyRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWalletBalance = null;
    target.mFloatlayoutMoneyValue = null;
    target.mEditDiyRecharge = null;
    target.mTvRechargeValue = null;
    target.mIvChooseWxpay = null;
    target.mIvDiyRecharge = null;

    linearChooseWxpayView.setOnClickListener(null);
    linearChooseWxpayView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    linearDiyRechargeView.setOnClickListener(null);
    linearDiyRechargeView = null;
  }
}
