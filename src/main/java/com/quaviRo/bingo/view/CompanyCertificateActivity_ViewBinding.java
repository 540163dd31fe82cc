/*
 * Binds the company certificate activity's layout. Nine views are looked up under the given root,
 * seven of them are stored in the activity's fields, and clicks on four of them (upload image,
 * commit button, user policy text and privacy text) all go to the activity's one onViewClicked
 * handler. The four clicked views are kept here so that unbind can detach their listeners. unbind
 * may run once, after which the activity's view fields are null.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class CompanyCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks the binding as already released.
   */
  private CompanyCertificateActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the three view fields
   * below serve the same role for their own views.
   */
  private View view2131231434;

  private View view2131230861;

  private View view2131232329;

  private View view2131232376;

  /**
   * The window's decor view is the search root, so every bound id must be present somewhere in the
   * activity's content.
   */
  public CompanyCertificateActivity_ViewBinding(CompanyCertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificateActivity_ViewBinding(final CompanyCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has a different type, so a layout change fails here at bind time.
    target.mTvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'mTvFailReason'", TextView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditLegalPersonName = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_name, "field 'mEditLegalPersonName'", EditText.class);
    target.mEditLegalPersonIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_id_number, "field 'mEditLegalPersonIdNumber'", EditText.class);
    target.mEditBusssinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.edit_busssiness_license_number, "field 'mEditBusssinessLicenseNumber'", EditText.class);
    // Looked up untyped first because this view needs both a field and a click listener; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_upload_bussiness_license, "field 'mIvUploadBussinessLicense' and method 'onViewClicked'");
    target.mIvUploadBussinessLicense = Utils.castView(view, R.id.iv_upload_bussiness_license, "field 'mIvUploadBussinessLicense'", ImageView.class);
    view2131231434 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while it is briefly disabled
    // after a click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The policy and privacy texts get a listener but no field, so onViewClicked can only tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "method 'onViewClicked'");
    view2131232329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view2131232376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCertificateActivity target = this.target;
    // A second call throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvFailReason = null;
    target.mEditCompanyName = null;
    target.mEditLegalPersonName = null;
    target.mEditLegalPersonIdNumber = null;
    target.mEditBusssinessLicenseNumber = null;
    target.mIvUploadBussinessLicense = null;
    target.mBtnCommit = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which reference
    // the activity.
    view2131231434.setOnClickListener(null);
    view2131231434 = null;
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131232329.setOnClickListener(null);
    view2131232329 = null;
    view2131232376.setOnClickListener(null);
    view2131232376 = null;
  }
}
