/*
 * Binds the widgets of the company certification screen into the activity's fields and routes
 * clicks on eight views to the activity's single onViewClicked handler. The constructor looks up
 * each view by id under a root view, stores it on the target, and attaches a debouncing click
 * listener. Each clickable view is also kept in a private field here. unbind must be called once,
 * later, to drop the field references and detach the listeners; a second call throws.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class CompanyCertificateNewActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CompanyCertificateNewActivity target;

  /**
   * Clickable views are held here, not only on the target, so that unbind can clear their
   * listeners. Three of them (user policy, privacy, id card) have no field on the target at all.
   */
  private View mGetVerificationCodeView;

  private View mIdCardPositiveView;

  private View mIdCardNegativeView;

  private View mBussinessLicenseView;

  private View mBtnCommitView;

  private View mUserPolicyView;

  private View mPrivacyView;

  private View mIdCardView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout.
   */
  public CompanyCertificateNewActivity_ViewBinding(CompanyCertificateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyCertificateNewActivity_ViewBinding(final CompanyCertificateNewActivity target,
      View source) {
    this.target = target;

    // A scratch slot for each clickable view, used between its lookup, the cast into the target
    // field and attaching the listener.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted description names the field in the message. So every id here must exist
    // in the layout.
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
    target.mEditRunnerIdCard = Utils.findRequiredViewAsType(source, R.id.edit_runner_id_card, "field 'mEditRunnerIdCard'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    // The lookup and the cast are split so that the same View can be stored in the typed field and
    // also given a listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    mGetVerificationCodeView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap does not run onViewClicked twice. Each listener passes on the clicked view, so
    // onViewClicked can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearBindPhone = Utils.findRequiredViewAsType(source, R.id.linear_bind_phone, "field 'mLinearBindPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card_positive, "field 'mIvUploadIdCardPositive' and method 'onViewClicked'");
    target.mIvUploadIdCardPositive = Utils.castView(view, R.id.iv_upload_id_card_positive, "field 'mIvUploadIdCardPositive'", ImageView.class);
    mIdCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card_negative, "field 'mIvUploadIdCardNegative' and method 'onViewClicked'");
    target.mIvUploadIdCardNegative = Utils.castView(view, R.id.iv_upload_id_card_negative, "field 'mIvUploadIdCardNegative'", ImageView.class);
    mIdCardNegativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlIdPhoto = Utils.findRequiredViewAsType(source, R.id.ll_id_photo, "field 'mLlIdPhoto'", LinearLayout.class);
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditLegalPersonName = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_name, "field 'mEditLegalPersonName'", EditText.class);
    target.mEditLegalPersonIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_id_number, "field 'mEditLegalPersonIdNumber'", EditText.class);
    target.mEditBusssinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.edit_busssiness_license_number, "field 'mEditBusssinessLicenseNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_bussiness_license, "field 'mIvUploadBussinessLicense' and method 'onViewClicked'");
    target.mIvUploadBussinessLicense = Utils.castView(view, R.id.iv_upload_bussiness_license, "field 'mIvUploadBussinessLicense'", ImageView.class);
    mBussinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    mBtnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearPersonalAuth = Utils.findRequiredViewAsType(source, R.id.linear_personal_auth, "field 'mLinearPersonalAuth'", LinearLayout.class);
    // Views bound only for their click have no field on the activity. The reference kept in
    // mUserPolicyView exists solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "method 'onViewClicked'");
    mUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card, "method 'onViewClicked'");
    mIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local lets the method clear this.target first and still reach the activity. A
    // null here means unbind already ran.
    CompanyCertificateNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views. Code in the activity that runs after
    // unbind will see null in these fields.
    target.mEditRealName = null;
    target.mEditRunnerIdCard = null;
    target.mEditPhone = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mLinearBindPhone = null;
    target.mIvUploadIdCardPositive = null;
    target.mIvUploadIdCardNegative = null;
    target.mLlIdPhoto = null;
    target.mLlTakePhoto = null;
    target.mEditCompanyName = null;
    target.mEditLegalPersonName = null;
    target.mEditLegalPersonIdNumber = null;
    target.mEditBusssinessLicenseNumber = null;
    target.mIvUploadBussinessLicense = null;
    target.mBtnCommit = null;
    target.mLinearPersonalAuth = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous class. These calls assume the constructor completed, because each of these fields
    // is dereferenced here.
    mGetVerificationCodeView.setOnClickListener(null);
    mGetVerificationCodeView = null;
    mIdCardPositiveView.setOnClickListener(null);
    mIdCardPositiveView = null;
    mIdCardNegativeView.setOnClickListener(null);
    mIdCardNegativeView = null;
    mBussinessLicenseView.setOnClickListener(null);
    mBussinessLicenseView = null;
    mBtnCommitView.setOnClickListener(null);
    mBtnCommitView = null;
    mUserPolicyView.setOnClickListener(null);
    mUserPolicyView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mIdCardView.setOnClickListener(null);
    mIdCardView = null;
  }
}
