/*
 * Connects AddBankCardActivity's annotated fields to views found under a root view, and routes
 * clicks on the code-request text and the bind button to onViewClicked through debouncing
 * listeners. The one-argument constructor uses the window's decor view as that root. unbind nulls
 * every bound field and detaches both listeners. It may run only once, because a second call finds
 * target null and throws.
 */
package com.quaviRo.bingo.view.withdraw;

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

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View tvGetVerificationCodeView;

  private View btnBindView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // quoted text names the field and method in that error message.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mEditBlankCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_blank_card_number, "field 'mEditBlankCardNumber'", EditText.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    View view;
    // The two clickable views are also kept here, so unbind can remove their listeners after the
    // activity's own references are nulled.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    tvGetVerificationCodeView = view;
    // ButterKnife's debouncing listener ignores a second click that comes in quick succession,
    // which keeps a double tap from firing onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'mTvCardNumber'", TextView.class);
    target.mLinearBankCard = Utils.findRequiredViewAsType(source, R.id.linear_bank_card, "field 'mLinearBankCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onViewClicked'");
    target.mBtnBind = Utils.castView(view, R.id.btn_bind, "field 'mBtnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvBankType = Utils.findRequiredViewAsType(source, R.id.iv_bank_type, "field 'mIvBankType'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a repeated
    // call fails at the check instead of clearing views twice.
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUserName = null;
    target.mEditBlankCardNumber = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;
    target.mTvBankName = null;
    target.mTvCardNumber = null;
    target.mLinearBankCard = null;
    target.mBtnBind = null;
    target.mIvBankType = null;

    tvGetVerificationCodeView.setOnClickListener(null);
    tvGetVerificationCodeView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
