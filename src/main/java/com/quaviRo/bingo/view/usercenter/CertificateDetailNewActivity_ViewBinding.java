/*
 * Binds CertificateDetailNewActivity's tab bar and fragment container by id with ButterKnife,
 * using the window decor view when no root is given, and clears both fields on unbind. The lookups
 * throw IllegalStateException if either id is missing or holds a view of another class.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class CertificateDetailNewActivity_ViewBinding implements Unbinder {
  private CertificateDetailNewActivity target;

  public CertificateDetailNewActivity_ViewBinding(CertificateDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateDetailNewActivity_ViewBinding(CertificateDetailNewActivity target,
      View source) {
    this.target = target;

    target.mQmuiTsType0 = Utils.findRequiredViewAsType(source, R.id.qmui_ts_type0, "field 'mQmuiTsType0'", QMUITabSegment.class);
    target.mFlPublishContainer = Utils.findRequiredViewAsType(source, R.id.fl_publish_container, "field 'mFlPublishContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CertificateDetailNewActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTsType0 = null;
    target.mFlPublishContainer = null;
  }
}
