/*
 * Password-change screen. It shows the masked phone from the extras, requests a verification code
 * with the stored token, and submits the code and the new password together. The countdown starts
 * only once the code request succeeds. A successful update shows a toast, sets RESULT_OK and
 * finishes.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class AlterPasswordActivity extends BaseUpdateActivity {

    public static final String EXTRA_PHONE = "phone";

    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;

    @Override
    public int getViewId() {
        return R.layout.activity_alter_password;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("修改登录密码");

        String phone = extras().get(EXTRA_PHONE, "");
        // When the extra is missing, phoneEncrypt receives an empty string.
        mTvPhone.setText(FieldTextUtils.phoneEncrypt(phone));
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // The second argument 5 is passed as it stands; the phone screen passes 4 to the
                // same call.
                HttpHelper.getApi().getCode(PreferencesUtils.getToken(mActivity),5,null).enqueue(
                        new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                // Started inside onSuccess, so the timer does not run unless the
                                // server accepts the request.
                                mTvGetVerificationCode.start();
                            }
                        }
                );
                break;

            case R.id.btn_confirm:
                String verificationCode = mEditVerificationCode.getText().toString();
                String newPassword = mEditNewPassword.getText().toString();

                // The code is checked before the password, so with both empty only the code toast
                // appears. Neither value is trimmed.
                if (TextUtils.isEmpty(verificationCode)) {
                    QToast.showToast("请填写验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    QToast.showToast("请填写新密码");
                    return;
                }

                HttpHelper.getApi().updatePassword(PreferencesUtils.getToken(mActivity),
                        verificationCode, newPassword
                ).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("修改成功");

                        // RESULT_OK tells the calling screen that the password was changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
        }
    }
}
