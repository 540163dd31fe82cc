/*
 * Binds the five display views of PersonalCertificateDetailActivity and routes clicks on the
 * re-certify view to onViewClicked. unbind clears those fields and removes the listener, and may
 * run only once.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailActivity_ViewBinding implements Unbinder {
  private PersonalCertificateDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; this view has no field on the activity.
   */
  private View mReCertificateView;

  public PersonalCertificateDetailActivity_ViewBinding(PersonalCertificateDetailActivity target) {
    // Uses the decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCertificateDetailActivity_ViewBinding(
      final PersonalCertificateDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mImageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'mImageUserHead'", QMUIRadiusImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvIdNuber = Utils.findRequiredViewAsType(source, R.id.tv_id_nuber, "field 'mTvIdNuber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_re_certificate, "method 'onViewClicked'");
    mReCertificateView = view;
    // Debounced, so rapid repeated taps open the form once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCertificateDetailActivity target = this.target;
    // Repeating unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUserHead = null;
    target.mTvPhone = null;
    target.mTvRealName = null;
    target.mTvIdNuber = null;
    target.mTvCertificateTime = null;

    mReCertificateView.setOnClickListener(null);
    mReCertificateView = null;
  }
}
