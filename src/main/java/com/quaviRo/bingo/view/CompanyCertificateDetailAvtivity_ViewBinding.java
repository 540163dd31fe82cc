/*
 * Binds the certificate detail screen. The constructor looks up five text views by id and assigns
 * them to the activity, and unbind sets them back to null. No listeners are set here, so unbind
 * only clears fields.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CompanyCertificateDetailAvtivity_ViewBinding implements Unbinder {
  private CompanyCertificateDetailAvtivity target;

  public CompanyCertificateDetailAvtivity_ViewBinding(
      CompanyCertificateDetailAvtivity target) {
    // The search starts from the window's decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificateDetailAvtivity_ViewBinding(CompanyCertificateDetailAvtivity target,
      View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws IllegalStateException, with the quoted
    // field name in the message.
    target.mTvBussinessName = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_name, "field 'mTvBussinessName'", TextView.class);
    target.mTvBussinessIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_id_number, "field 'mTvBussinessIdNumber'", TextView.class);
    target.mTvBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_license_number, "field 'mTvBusinessLicenseNumber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCertificateDetailAvtivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBussinessName = null;
    target.mTvBussinessIdNumber = null;
    target.mTvBusinessLicenseNumber = null;
    target.mTvCertificateTime = null;
    target.mTvCompanyName = null;
  }
}
