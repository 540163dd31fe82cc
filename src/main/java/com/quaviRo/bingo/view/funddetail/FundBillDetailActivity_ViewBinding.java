/*
 * Fills FundBillDetailActivity's eight text-view fields from its layout and clears them again in
 * unbind. Every lookup is required, so a layout missing any of these ids fails during binding with
 * the field name in the message, instead of leaving a null field. No listeners are attached, so
 * unbind has only fields to reset.
 */
package com.quaviRo.bingo.view.funddetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class FundBillDetailActivity_ViewBinding implements Unbinder {
  private FundBillDetailActivity target;

  public FundBillDetailActivity_ViewBinding(FundBillDetailActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  public FundBillDetailActivity_ViewBinding(FundBillDetailActivity target, View source) {
    this.target = target;

    target.mTvFundChangeValue = Utils.findRequiredViewAsType(source, R.id.tv_fund_change_value, "field 'mTvFundChangeValue'", TextView.class);
    target.mTvFundBillDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_fund_bill_detail_time, "field 'mTvFundBillDetailTime'", TextView.class);
    target.mTvFundBillDetailType = Utils.findRequiredViewAsType(source, R.id.tv_fund_bill_detail_type, "field 'mTvFundBillDetailType'", TextView.class);
    target.mTvFundBillDetailCatagory = Utils.findRequiredViewAsType(source, R.id.tv_fund_bill_detail_catagory, "field 'mTvFundBillDetailCatagory'", TextView.class);
    target.mTvFundBillCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_fund_bill_current_balance, "field 'mTvFundBillCurrentBalance'", TextView.class);
    target.mTvFundDetailState = Utils.findRequiredViewAsType(source, R.id.tv_fund_detail_state, "field 'mTvFundDetailState'", TextView.class);
    target.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'mTvPayWay'", TextView.class);
    target.mTvOrdersCode = Utils.findRequiredViewAsType(source, R.id.tv_orders_code, "field 'mTvOrdersCode'", TextView.class);
  }

  @Override
  public void unbind() {
    FundBillDetailActivity target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFundChangeValue = null;
    target.mTvFundBillDetailTime = null;
    target.mTvFundBillDetailType = null;
    target.mTvFundBillDetailCatagory = null;
    target.mTvFundBillCurrentBalance = null;
    target.mTvFundDetailState = null;
    target.mTvPayWay = null;
    target.mTvOrdersCode = null;
  }
}
