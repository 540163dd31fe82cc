/*
 * First step of changing the phone number. It shows the masked current phone, requests a
 * verification code, and checks the entered code with the server before opening
 * AlterPhoneActivity2. When that second screen returns RESULT_OK for its request code, this screen
 * passes RESULT_OK back and closes, so the whole flow ends together.
 */
package com.quaviRo.bingo.view;

import android.content.Intent;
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

public class AlterPhoneActivity1 extends BaseUpdateActivity {

    public static final String EXTRA_PHONE = "phone";//原手机号

    @BindView(R.id.tv_old_phone)
    TextView mTvOldPhone;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;

    @Override
    public int getViewId() {
        return R.layout.activity_alter_phone1;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("修改手机号");

        String phone = extras().get(EXTRA_PHONE, "");
        mTvOldPhone.setText(FieldTextUtils.phoneEncrypt(phone));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code that starter() assigns to AlterPhoneActivity2
        // must match; any other result, such as a cancelled second step, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == starter().getRequestCode(AlterPhoneActivity2.class)) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // Code type 4 is used here, where the password screen passes 5.
                HttpHelper.getApi().getCode(PreferencesUtils.getToken(mActivity), 4, null)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                // The countdown begins only after the code request succeeds.
                                mTvGetVerificationCode.start();
                            }
                        });
                break;

            case R.id.btn_bind:
                String verificationCode = mEditVerificationCode.getText().toString();
                // An empty code is rejected locally before any request is made.
                if (TextUtils.isEmpty(verificationCode)) {
                    QToast.showToast("请填写验证码");
                    return;
                }

                //1.校验原始验证码
                HttpHelper.getApi().checkCode(PreferencesUtils.getToken(mActivity), verificationCode)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                // AlterPhoneActivity2 opens only from onSuccess of checkCode.
                                starter().go(AlterPhoneActivity2.class);
                            }
                        });
                break;
        }
    }
}
