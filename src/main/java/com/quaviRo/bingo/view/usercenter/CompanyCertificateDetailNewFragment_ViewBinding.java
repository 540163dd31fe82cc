/*
 * Binds the fragment's five text-view fields from a root view supplied by the caller and sets them
 * to null on unbind. There is only a two-argument constructor because a fragment has no window of
 * its own. Each required view must exist with type TextView, or the lookup raises an error naming
 * the field.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CompanyCertificateDetailNewFragment_ViewBinding implements Unbinder {
  private CompanyCertificateDetailNewFragment target;

  /**
   * source is the fragment's inflated root view, and all ids are searched inside it.
   */
  public CompanyCertificateDetailNewFragment_ViewBinding(CompanyCertificateDetailNewFragment target, View source) {
    this.target = target;

    target.mTvBussinessName = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_name, "field 'mTvBussinessName'", TextView.class);
    target.mTvBussinessIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_bussiness_id_number, "field 'mTvBussinessIdNumber'", TextView.class);
    target.mTvBusinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_license_number, "field 'mTvBusinessLicenseNumber'", TextView.class);
    target.mTvCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_certificate_time, "field 'mTvCertificateTime'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCertificateDetailNewFragment target = this.target;
    // Calling unbind twice throws, so the caller must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared.
    this.target = null;

    target.mTvBussinessName = null;
    target.mTvBussinessIdNumber = null;
    target.mTvBusinessLicenseNumber = null;
    target.mTvCertificateTime = null;
    target.mTvCompanyName = null;
  }
}
