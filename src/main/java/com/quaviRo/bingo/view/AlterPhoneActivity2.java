/*
 * Lets the user change the account's phone number by requesting a verification code for a new
 * number and then submitting the number and code. Both clickable views go through onViewClicked,
 * which reads the new number once and then branches on the clicked view's id. Each request carries
 * the stored token and runs asynchronously. On a successful change, the number is saved to
 * preferences, RESULT_OK is set and the screen closes.
 */
package com.quaviRo.bingo.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class AlterPhoneActivity2 extends BaseUpdateActivity {

    @BindView(R.id.edit_new_phone)
    EditText mEditNewPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("修改手机号");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_alter_phone2;
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        // The number is read before the switch so both branches check the same text; an empty
        // field shows a toast and sends no request.
        String newPhone = mEditNewPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                if (TextUtils.isEmpty(newPhone)) {
                    QToast.showToast("新手机号不能为空");
                } else {
                    HttpHelper.getApi().getCode(
                            PreferencesUtils.getToken(mActivity),
                            6,
                            newPhone
                    ).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // The countdown starts only from onSuccess, so a failed code request
                            // does not start it.
                            mTvGetVerificationCode.start();
                        }
                    });
                }
                break;
            case R.id.btn_bind:
                final String code = mEditVerificationCode.getText().toString();
                // The phone is checked before the code, so with both fields empty only the phone
                // toast appears.
                if (TextUtils.isEmpty(newPhone)) {
                    QToast.showToast("请填写手机号");
                } else if (TextUtils.isEmpty(code)) {
                    QToast.showToast("请填写验证码");
                } else {
                    HttpHelper.getApi().updatePhone(PreferencesUtils.getToken(mActivity), code, newPhone).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("绑定成功");
                            // The new number is stored locally only after the server accepts the
                            // change, and before the screen finishes.
                            PreferencesUtils.savePhone(mActivity, newPhone);
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
                }
                break;
            default:
        }
    }
}
