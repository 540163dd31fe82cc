/*
 * Binds a phone number to the logged-in account: the user enters a number, requests a verification
 * code for it, then submits the number and code. onViewClicked reads the number first and branches
 * on the clicked view's id. The bind branch checks the number and then the code before passing
 * both to verifyCode. verifyCode sends the token, number, code and the value from
 * PreferencesUtils.getWechatId. On success it saves the number, sets RESULT_OK and closes the
 * screen.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class BindPhoneActivity extends BaseUpdateActivity {
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.btn_bind)
    Button mBtnBind;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("绑定手机");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_bind_phone;
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        final String phone = mEditPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                if (TextUtils.isEmpty(phone)) {
                    QToast.showToast(mActivity, "手机号码不能为空");
                } else {
                    // The countdown starts only in onSuccess, so a failed request leaves it
                    // unstarted.
                    HttpHelper.getApi().captchaCode(
                            PreferencesUtils.getToken(mActivity),
                            phone,
                            7)
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    mTvGetVerificationCode.start();
                                }
                            });
                }
                break;
            case R.id.btn_bind:
                if (TextUtils.isEmpty(phone)){
                    QToast.showToast(mActivity, "手机号码不能为空");
                }else {
                    // The code is read only after the phone passes its check, so an empty phone is
                    // reported before an empty code.
                    String code = mEditVerificationCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        QToast.showToast(mActivity, "请输入验证码");
                    } else {
                        verifyCode(phone, code);
                    }
                }
                break;
            default:
        }
    }

    /**
     * phone is final because the success callback saves it to preferences. The success path runs
     * toast, save, result, then finish, so the caller sees RESULT_OK only after the number is
     * stored.
     */
    private void verifyCode(final String phone, String code) {
        HttpHelper.getApi().bindingPhone(
                PreferencesUtils.getToken(mActivity),
                phone,
                code,
                PreferencesUtils.getWechatId(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("绑定成功");
                PreferencesUtils.savePhone(mActivity, phone);
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
