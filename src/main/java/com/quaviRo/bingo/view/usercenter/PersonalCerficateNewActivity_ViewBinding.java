/*
 * Binds the layout views of PersonalCerficateNewActivity to its fields and sends clicks from the
 * two photo slots, the code button, both agreement links and the submit button to its
 * onViewClicked. The constructor finds each view in the source and fails with the quoted
 * description if an id is missing or has the wrong type. The six clickable views are also kept in
 * fields so unbind can detach their listeners. unbind clears the activity's view fields and those
 * listeners, and it may be called only once.
 */
package com.quaviRo.bingo.view.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class PersonalCerficateNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private PersonalCerficateNewActivity target;

  /**
   * This field and the five View fields below each hold one clickable view from the constructor,
   * so unbind can remove its listener. This one holds the front photo slot.
   */
  private View view2131231295;

  /**
   * Holds the back photo slot.
   */
  private View view2131231294;

  /**
   * Holds the submit button.
   */
  private View view2131230834;

  /**
   * Holds the user agreement link.
   */
  private View view2131232397;

  /**
   * Holds the privacy policy link.
   */
  private View view2131232188;

  /**
   * Holds the verification code button.
   */
  private View view2131232032;

  /**
   * Uses the window's decor view as the source, so any view in the activity's content can be
   * found.
   */
  public PersonalCerficateNewActivity_ViewBinding(PersonalCerficateNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCerficateNewActivity_ViewBinding(final PersonalCerficateNewActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditRealName = Utils.findRequiredViewAsType(source, R.id.edit_real_name, "field 'mEditRealName'", EditText.class);
    target.mEditIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_card_number, "field 'mEditIdCardNumber'", EditText.class);
    // Each clickable view is looked up once as a plain View and then cast. The description names
    // both the field and the method, and it appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card_positive, "field 'mIvUploadIdCardPositive' and method 'onViewClicked'");
    target.mIvUploadIdCardPositive = Utils.castView(view, R.id.iv_upload_id_card_positive, "field 'mIvUploadIdCardPositive'", ImageView.class);
    view2131231295 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before it forwards one
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_id_card_negative, "field 'mIvUploadIdCardNegative' and method 'onViewClicked'");
    target.mIvUploadIdCardNegative = Utils.castView(view, R.id.iv_upload_id_card_negative, "field 'mIvUploadIdCardNegative'", ImageView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    view2131232032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'mTvUserPolicy' and method 'onViewClicked'");
    target.mTvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'mTvUserPolicy'", TextView.class);
    view2131232397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'mTvPrivacy' and method 'onViewClicked'");
    target.mTvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'mTvPrivacy'", TextView.class);
    view2131232188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    view2131230834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; initBasic only toggles its visibility.
    target.mLinearBindPhone = Utils.findRequiredViewAsType(source, R.id.linear_bind_phone, "field 'mLinearBindPhone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonalCerficateNewActivity target = this.target;
    // The target is read and cleared before any field is touched, so a second call throws instead
    // of failing with a null pointer error partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRealName = null;
    target.mEditIdCardNumber = null;
    target.mIvUploadIdCardPositive = null;
    target.mIvUploadIdCardNegative = null;
    target.mEditPhone = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mTvUserPolicy = null;
    target.mTvPrivacy = null;
    target.mBtnCommit = null;
    target.mLinearBindPhone = null;

    // The anonymous listeners capture the activity. Removing them drops the views' reference to
    // it.
    view2131231295.setOnClickListener(null);
    view2131231295 = null;
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131230834.setOnClickListener(null);
    view2131230834 = null;
    view2131232397.setOnClickListener(null);
    view2131232397 = null;
    view2131232188.setOnClickListener(null);
    view2131232188 = null;
    view2131232032.setOnClickListener(null);
    view2131232032 = null;
  }
}
