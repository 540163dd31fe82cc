/*
 * Wires the views of a PersonalInformationWindow to its fields and later detaches them, through
 * ButterKnife's Unbinder contract. The constructor looks up each id inside the caller-supplied
 * source view and writes the result straight into the target's fields, so source must already hold
 * the inflated layout. unbind() reverses that work once, leaving the target with no view
 * references, and a second call fails.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;

public class PersonalInformationWindow_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() can reach the fields to clear; null means the bindings were already
   * released.
   */
  private PersonalInformationWindow target;

  /**
   * Annotated for the UI thread. Each lookup throws IllegalStateException naming the quoted field
   * when the id is absent from source or the view is not of the requested class, so one bad view
   * aborts the binding partway, with the earlier fields already assigned.
   */
  @UiThread
  public PersonalInformationWindow_ViewBinding(PersonalInformationWindow target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvJoinDuration = Utils.findRequiredViewAsType(source, R.id.tv_join_duration, "field 'mTvJoinDuration'", TextView.class);
    target.mIvSexBadge = Utils.findRequiredViewAsType(source, R.id.iv_sex_badge, "field 'mIvSexBadge'", ImageView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    // These three status rows must be AdjustIconTextView at these ids; a layout declaring another
    // view class here fails the type check.
    target.mTvPhoneBinded = Utils.findRequiredViewAsType(source, R.id.tv_phone_binded, "field 'mTvPhoneBinded'", AdjustIconTextView.class);
    target.mTvPersonalVerified = Utils.findRequiredViewAsType(source, R.id.tv_personal_verified, "field 'mTvPersonalVerified'", AdjustIconTextView.class);
    target.mTvEnterpriseVerified = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_verified, "field 'mTvEnterpriseVerified'", AdjustIconTextView.class);
    target.mTvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'mTvPublishCount'", TextView.class);
    target.mTvShareCount = Utils.findRequiredViewAsType(source, R.id.tv_share_count, "field 'mTvShareCount'", TextView.class);
    target.mTvAcceptCount = Utils.findRequiredViewAsType(source, R.id.tv_accept_count, "field 'mTvAcceptCount'", TextView.class);
    target.mTvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'mTvRewardMoney'", TextView.class);
    target.mTvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'mTvCollectCount'", TextView.class);
    target.mTvCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'mTvCouponCount'", TextView.class);
    target.mTvHelpVerifyCount = Utils.findRequiredViewAsType(source, R.id.tv_help_verify_count, "field 'mTvHelpVerifyCount'", TextView.class);
    target.mTvReportedCount = Utils.findRequiredViewAsType(source, R.id.tv_reported_count, "field 'mTvReportedCount'", TextView.class);
    target.mTvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'mTvChat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the field reads null from
    // here on while the local still reaches the target's view fields below.
    PersonalInformationWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvJoinDuration = null;
    target.mIvSexBadge = null;
    target.mTvTags = null;
    target.mTvPhoneBinded = null;
    target.mTvPersonalVerified = null;
    target.mTvEnterpriseVerified = null;
    target.mTvPublishCount = null;
    target.mTvShareCount = null;
    target.mTvAcceptCount = null;
    target.mTvRewardMoney = null;
    target.mTvCollectCount = null;
    target.mTvCouponCount = null;
    target.mTvHelpVerifyCount = null;
    target.mTvReportedCount = null;
    target.mTvChat = null;
  }
}
