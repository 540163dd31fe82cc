/*
 * Binds the coupon review popup's views to its fields, then clears them again. The constructor
 * looks up each view in `source` by resource id and stores it in the matching field on `target`. A
 * missing view, or one of the wrong class, throws from Butter Knife's `Utils` and names the field.
 * `unbind` must follow the constructor, at most once; it drops every view reference the popup
 * holds. No click listeners are attached here, so unbinding only nulls fields.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.pelvovio.bingo.R;

/**
 * Holds only the popup reference; every view it finds is written straight into the popup's own
 * fields.
 */
public class TicketDetailReviewPopupWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by `unbind`; null means the bindings are already cleared.
   */
  private TicketDetailReviewPopupWindow target;

  /**
   * `source` must be the inflated popup content holding every listed id, because each lookup is
   * required and throws `IllegalStateException` if the view is absent or of another class. Fields
   * are assigned in order, so if a later lookup throws, earlier fields stay set.
   */
  public TicketDetailReviewPopupWindow_ViewBinding(TicketDetailReviewPopupWindow target,
      View source) {
    this.target = target;

    // The view under `tv_is_gift` must be an `AdjustIconTextView`, not a plain `TextView`, or the
    // cast check throws.
    target.mTvIsGift = Utils
        .findRequiredViewAsType(source, R.id.tv_is_gift, "field 'mTvIsGift'", AdjustIconTextView.class);
    target.mTvCouponTitle = Utils
        .findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
    target.mTvCouponPrice = Utils
        .findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
    target.mTvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition,
        "field 'mTvCouponCondition'", TextView.class);
    target.mTvCouponBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_business_name,
        "field 'mTvCouponBusinessName'", TextView.class);
    target.mTvCouponActionTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_action_time,
        "field 'mTvCouponActionTime'", TextView.class);
    target.mTvCouponUseTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_time,
        "field 'mTvCouponUseTime'", TextView.class);
    target.mTvNoRetreat = Utils
        .findRequiredViewAsType(source, R.id.tv_no_retreat, "field 'mTvNoRetreat'", TextView.class);
    target.mPgbGetAccount = Utils
        .findRequiredViewAsType(source, R.id.pgb_get_account, "field 'mPgbGetAccount'", QMUIProgressBar.class);
    target.mTvLimitGetCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_get_count,
        "field 'mTvLimitGetCount'", TextView.class);
    target.mIvCouponOut = Utils
        .findRequiredViewAsType(source, R.id.iv_coupon_out, "field 'mIvCouponOut'", ImageView.class);
    target.mGridviewGetCoupon = Utils.findRequiredViewAsType(source, R.id.gridview_get_coupon,
        "field 'mGridviewGetCoupon'", WrapContentGridView.class);
    target.mLinearGetCoupon = Utils
        .findRequiredViewAsType(source, R.id.linear_get_coupon, "field 'mLinearGetCoupon'", LinearLayout.class);
    target.mTvUseRule = Utils
        .findRequiredViewAsType(source, R.id.tv_use_rule, "field 'mTvUseRule'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name,
        "field 'mTvBusinessName'", TextView.class);
    target.mTvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address,
        "field 'mTvBusinessAddress'", TextView.class);
    target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name,
        "field 'mTvContractName'", TextView.class);
    target.mTvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone,
        "field 'mTvContractPhone'", TextView.class);
    // The view under `gridview_coupon_image` must be a `DuListView`, despite its grid-style name.
    target.mGridviewCouponImage = Utils.findRequiredViewAsType(source, R.id.gridview_coupon_image,
        "field 'mGridviewCouponImage'", DuListView.class);
    target.mIbPwReviewBack = Utils
        .findRequiredViewAsType(source, R.id.ib_pw_review_back, "field 'mIbPwReviewBack'", ImageButton.class);
    target.mTvPwReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_pw_review_title,
        "field 'mTvPwReviewTitle'", TextView.class);
    target.mIbPwReviewClose = Utils.findRequiredViewAsType(source, R.id.ib_pw_review_close,
        "field 'mIbPwReviewClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // Copies the reference to a local first, so the fields can still be cleared after the member
    // is nulled.
    TicketDetailReviewPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulls the member before clearing fields, so a second `unbind` call hits the guard above
    // instead of running again.
    this.target = null;

    // Each field is reset to null so the popup no longer holds its views once unbound.
    target.mTvIsGift = null;
    target.mTvCouponTitle = null;
    target.mTvCouponPrice = null;
    target.mTvCouponCondition = null;
    target.mTvCouponBusinessName = null;
    target.mTvCouponActionTime = null;
    target.mTvCouponUseTime = null;
    target.mTvNoRetreat = null;
    target.mPgbGetAccount = null;
    target.mTvLimitGetCount = null;
    target.mIvCouponOut = null;
    target.mGridviewGetCoupon = null;
    target.mLinearGetCoupon = null;
    target.mTvUseRule = null;
    target.mTvTip = null;
    target.mTvBusinessName = null;
    target.mTvBusinessAddress = null;
    target.mTvContractName = null;
    target.mTvContractPhone = null;
    target.mGridviewCouponImage = null;
    target.mIbPwReviewBack = null;
    target.mTvPwReviewTitle = null;
    target.mIbPwReviewClose = null;
  }
}
