/*
 * Connects the fragment's view fields to the inflated layout by id and routes clicks on the
 * re-certification button to onViewClicked. The constructor must get the fragment's root view;
 * unbind reverses every assignment and may be called only once.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailNewFragment_ViewBinding implements Unbinder {
  private PersonalCertificateDetailNewFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View view2131232210;

  public PersonalCertificateDetailNewFragment_ViewBinding(
      final PersonalCertificateDetailNewFragment target, View source) {
    this.target = target;

    View view;
    target.mImageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'mImageUserHead'", QMUIRadiusImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvIdNuber = Utils.findRequiredViewAsType(source, R.id.tv_id_nuber, "field 'mTvIdNuber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    // Looked up once as a plain View because it is used both for the field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_re_certificate, "field 'mTvReCertificate' and method 'onViewClicked'");
    target.mTvReCertificate = Utils.castView(view, R.id.tv_re_certificate, "field 'mTvReCertificate'", TextView.class);
    view2131232210 = view;
    // DebouncingOnClickListener ignores further clicks for a short time after one fires, so a
    // double tap opens CertificateActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mTvPersonalVerifiedFailReason = Utils.findRequiredViewAsType(source, R.id.tv_personal_verified_fail_reason, "field 'mTvPersonalVerifiedFailReason'", AdjustIconTextView.class);
    target.ll_personal_verified_fail_reason = Utils.findRequiredViewAsType(source, R.id.ll_personal_verified_fail_reason, "field 'll_personal_verified_fail_reason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCertificateDetailNewFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUserHead = null;
    target.mTvPhone = null;
    target.mTvRealName = null;
    target.mTvIdNuber = null;
    target.mTvCertificateTime = null;
    target.mTvReCertificate = null;
    target.mIvMore = null;
    target.mTvPersonalVerifiedFailReason = null;
    target.ll_personal_verified_fail_reason = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // view.
    view2131232210.setOnClickListener(null);
    view2131232210 = null;
  }
}
