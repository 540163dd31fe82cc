/*
 * Connects the activity's five text-view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup
 * requires a view with that id whose type is TextView; otherwise the library raises an error that
 * names the field.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CompanyCertificateDetailNewAvtivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * released.
   */
  private CompanyCertificateDetailNewAvtivity target;

  public CompanyCertificateDetailNewAvtivity_ViewBinding(CompanyCertificateDetailNewAvtivity target) {
    // The decor view is the window's root, so any id in the activity layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificateDetailNewAvtivity_ViewBinding(CompanyCertificateDetailNewAvtivity target, View source) {
    this.target = target;

    target.mTvBussinessName = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_name, "field 'mTvBussinessName'", TextView.class);
    target.mTvBussinessIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_id_number, "field 'mTvBussinessIdNumber'", TextView.class);
    target.mTvBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_license_number, "field 'mTvBusinessLicenseNumber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCertificateDetailNewAvtivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first so the binding no longer holds the activity.
    this.target = null;

    target.mTvBussinessName = null;
    target.mTvBussinessIdNumber = null;
    target.mTvBusinessLicenseNumber = null;
    target.mTvCertificateTime = null;
    target.mTvCompanyName = null;
  }
}
