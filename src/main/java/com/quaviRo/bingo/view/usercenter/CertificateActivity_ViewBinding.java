/*
 * Fills the annotated view fields of a CertificateActivity from its layout with ButterKnife, and
 * empties them again on unbind. One constructor takes only the activity and searches its window's
 * decor view. The other takes any root view. Both look up every field by resource id and expected
 * class, in one fixed list. The binding keeps only the target activity, which unbind reads once
 * and then clears, so each instance serves a single bind and unbind pair.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private CertificateActivity target;

  /**
   * Binds straight to the activity and searches the whole window content, so it must run after the
   * layout has been set on the window or the first lookup throws.
   */
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws IllegalStateException naming the field when the id is missing from
   * source or the view has a different class. A layout change that drops or retypes any of these
   * ids therefore fails here, not later with a null field.
   */
  public CertificateActivity_ViewBinding(CertificateActivity target, View source) {
    this.target = target;

    target.mTabPwCertificate = Utils.findRequiredViewAsType(source, R.id.tab_pw_certificate, "field 'mTabPwCertificate'", QMUITabSegment.class);
    target.mIbPwCertificateClose = Utils.findRequiredViewAsType(source, R.id.ib_pw_certificate_close, "field 'mIbPwCertificateClose'", ImageButton.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditLegalPersonName = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_name, "field 'mEditLegalPersonName'", EditText.class);
    target.mEditLegalPersonIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_legal_person_id_number, "field 'mEditLegalPersonIdNumber'", EditText.class);
    target.mEditBusssinessLicenseNumber = Utils.findRequiredViewAsType(source, R.id.edit_busssiness_license_number, "field 'mEditBusssinessLicenseNumber'", EditText.class);
    target.mIvUploadBussinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_upload_bussiness_license, "field 'mIvUploadBussinessLicense'", ImageView.class);
    target.mTvOperatorMsg = Utils.findRequiredViewAsType(source, R.id.tv_operator_msg, "field 'mTvOperatorMsg'", TextView.class);
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
    target.mEditRunnerIdCard = Utils.findRequiredViewAsType(source, R.id.edit_runner_id_card, "field 'mEditRunnerIdCard'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    // This field is bound as the app's CountdownTextView, so the layout must declare that class at
    // this id; a plain TextView there fails the type check.
    target.mTvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    target.mLinearBindPhone = Utils.findRequiredViewAsType(source, R.id.linear_bind_phone, "field 'mLinearBindPhone'", LinearLayout.class);
    target.mLinearPersonalAuth = Utils.findRequiredViewAsType(source, R.id.linear_personal_auth, "field 'mLinearPersonalAuth'", LinearLayout.class);
    target.mTvUserPolicy = Utils.findRequiredViewAsType(source, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    target.mTvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    target.llCompanyAuth = Utils.findRequiredViewAsType(source, R.id.ll_company_auth, "field 'llCompanyAuth'", LinearLayout.class);
    target.mTvPersonalPrompt = Utils.findRequiredViewAsType(source, R.id.tv_personal_prompt, "field 'mTvPersonalPrompt'", AdjustIconTextView.class);
    target.mLlBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_bottom_content, "field 'mLlBottomContent'", LinearLayout.class);
    target.mIvUploadIdCardPositive = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_positive, "field 'mIvUploadIdCardPositive'", ImageView.class);
    target.mIvUploadIdCardNegative = Utils.findRequiredViewAsType(source, R.id.iv_upload_id_card_negative, "field 'mIvUploadIdCardNegative'", ImageView.class);
    target.mLlIdPhoto = Utils.findRequiredViewAsType(source, R.id.ll_id_photo, "field 'mLlIdPhoto'", LinearLayout.class);
    target.mLlTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'mLlTakePhoto'", LinearLayout.class);
    target.btn_publish_no = Utils.findRequiredViewAsType(source, R.id.btn_publish_no, "field 'btn_publish_no'", Button.class);
  }

  @Override
  public void unbind() {
    CertificateActivity target = this.target;
    // The field is copied to a local and nulled before any clearing, so any second call finds null
    // and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referring to its
    // views after unbind. A field added to the constructor needs a matching line in this list.
    target.mTabPwCertificate = null;
    target.mIbPwCertificateClose = null;
    target.mEditCompanyName = null;
    target.mEditLegalPersonName = null;
    target.mEditLegalPersonIdNumber = null;
    target.mEditBusssinessLicenseNumber = null;
    target.mIvUploadBussinessLicense = null;
    target.mTvOperatorMsg = null;
    target.mEditRealName = null;
    target.mEditRunnerIdCard = null;
    target.mEditPhone = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mLinearBindPhone = null;
    target.mLinearPersonalAuth = null;
    target.mTvUserPolicy = null;
    target.mTvPrivacy = null;
    target.mBtnCommit = null;
    target.llCompanyAuth = null;
    target.mTvPersonalPrompt = null;
    target.mLlBottomContent = null;
    target.mIvUploadIdCardPositive = null;
    target.mIvUploadIdCardNegative = null;
    target.mLlIdPhoto = null;
    target.mLlTakePhoto = null;
    target.btn_publish_no = null;
  }
}
