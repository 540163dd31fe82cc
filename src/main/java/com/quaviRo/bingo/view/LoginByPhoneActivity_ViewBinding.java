/*
 * ButterKnife binding for LoginByPhoneActivity. The constructor looks up each view by id in the
 * source view, which is the window's decor view by default, and assigns it to the activity's
 * fields. It also attaches debouncing listeners that send taps on the four clickable views to
 * onViewClicked. unbind clears the fields and listeners and may run only once.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  private LoginByPhoneActivity target;

  /**
   * The clickable views are held so unbind can remove their listeners. ll_wx_login has no field in
   * the activity, so it is kept only here.
   */
  private View viewIsShowPassword;

  private View viewGetVerificationCode;

  private View viewLogin;

  private View viewWxLogin;

  public LoginByPhoneActivity_ViewBinding(LoginByPhoneActivity target) {
    // The decor view is the default source, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error message.
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    // Views that serve both a field and a click method are found first and then cast, so the error
    // text can mention both uses.
    view = Utils.findRequiredView(source, R.id.iv_is_show_password, "field 'mIvIsShowPassword' and method 'onViewClicked'");
    target.mIvIsShowPassword = Utils.castView(view, R.id.iv_is_show_password, "field 'mIvIsShowPassword'", ImageView.class);
    viewIsShowPassword = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinearPassword = Utils.findRequiredViewAsType(source, R.id.linear_password, "field 'mLinearPassword'", LinearLayout.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLinearVerificationCode = Utils.findRequiredViewAsType(source, R.id.linear_verification_code, "field 'mLinearVerificationCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click method, so there is no cast and no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onViewClicked'");
    viewWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPhoneActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mTabSegment = null;
    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mIvIsShowPassword = null;
    target.mLinearPassword = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mLinearVerificationCode = null;
    target.mBtnLogin = null;

    // Removing each listener breaks the anonymous listener's reference to the target, so the views
    // no longer reach the activity.
    viewIsShowPassword.setOnClickListener(null);
    viewIsShowPassword = null;
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWxLogin.setOnClickListener(null);
    viewWxLogin = null;
  }
}
