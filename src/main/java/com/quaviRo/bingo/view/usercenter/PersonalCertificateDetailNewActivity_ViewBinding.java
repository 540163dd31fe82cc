/*
 * Binds the views of PersonalCertificateDetailNewActivity to its fields and sends clicks on the
 * re-verify link to onViewClicked. The constructor fails with the quoted description if a required
 * id is missing or has the wrong type. unbind clears every bound field and the link's listener,
 * and it throws if called a second time.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class PersonalCertificateDetailNewActivity_ViewBinding implements Unbinder {
  private PersonalCertificateDetailNewActivity target;

  /**
   * Holds the re-verify link so unbind can remove its click listener.
   */
  private View view2131232210;

  public PersonalCertificateDetailNewActivity_ViewBinding(
      PersonalCertificateDetailNewActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCertificateDetailNewActivity_ViewBinding(
      final PersonalCertificateDetailNewActivity target, View source) {
    this.target = target;

    View view;
    target.mImageUserHead = Utils.findRequiredViewAsType(source, R.id.image_user_head, "field 'mImageUserHead'", QMUIRadiusImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    target.mTvIdNuber = Utils.findRequiredViewAsType(source, R.id.tv_id_nuber, "field 'mTvIdNuber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    // The link is looked up as a plain View, kept for unbind, and then cast to TextView for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_re_certificate, "field 'mTvReCertificate' and method 'onViewClicked'");
    target.mTvReCertificate = Utils.castView(view, R.id.tv_re_certificate, "field 'mTvReCertificate'", TextView.class);
    view2131232210 = view;
    // Rapid repeated taps are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; updateCerInfo only toggles its visibility.
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
  }

  @Override
  public void unbind() {
    PersonalCertificateDetailNewActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageUserHead = null;
    target.mTvPhone = null;
    target.mTvRealName = null;
    target.mTvIdNuber = null;
    target.mTvCertificateTime = null;
    target.mTvReCertificate = null;
    target.mIvMore = null;

    // Removing the listener drops the link's reference to the activity held by the anonymous
    // listener.
    view2131232210.setOnClickListener(null);
    view2131232210 = null;
  }
}
