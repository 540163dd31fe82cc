/*
 * Collects an Alipay account, the holder's name, a phone number and an SMS code, then sends them
 * to bind the account for withdrawals. initBasic looks up the views, fills in the name and phone
 * from the stored login, and hooks up two buttons. One button asks the server to text a code to
 * the typed phone. The other checks that all four fields are filled and submits them. Both
 * requests carry the stored token, and AlipayListActivity reloads its list when this screen ends
 * with RESULT_OK.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

/**
 * 添加支付宝账号: the Alipay account, its holder's name and a phone number checked by an SMS code.
 * RESULT_OK tells the caller an account was added. Works like AddBankCardActivity.
 */
public class AddAlipayActivity extends BaseUpdateActivity {
    private EditText mEditAlipayAccount;
    private EditText mEditAlipayName;
    private EditText mEditPhone;
    private EditText mEditVerificationCode;
    private CountdownTextView mTvGetVerificationCode;

    @Override
    public int getViewId() {
        return R.layout.activity_add_alipay;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("添加支付宝账号");
        mEditAlipayAccount = findViewById(R.id.edit_alipay_account);
        mEditAlipayName = findViewById(R.id.edit_alipay_name);
        mEditPhone = findViewById(R.id.edit_phone);
        mEditVerificationCode = findViewById(R.id.edit_verification_code);
        mTvGetVerificationCode = findViewById(R.id.tv_get_verification_code);
        // The real name and phone of the login are filled in when known.
        LoginBean bean = PreferencesUtils.getLoginUser(mActivity);
        if (bean != null) {
            // A stored value is written only when it is non-empty, so an empty login value leaves
            // the field as the layout set it.
            if (!TextUtils.isEmpty(bean.getRealname())) mEditAlipayName.setText(bean.getRealname());
            if (!TextUtils.isEmpty(bean.getPhone2())) mEditPhone.setText(bean.getPhone2());
        }
        mTvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
        findViewById(R.id.btn_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind();
            }
        });
    }

    private void getCode() {
        // Spaces and dashes are stripped before the check, and only emptiness is tested, not
        // length.
        String phone = FieldTextUtils.getPhone(mEditPhone.getText().toString());
        if (TextUtils.isEmpty(phone)) {
            QToast.showToast("请输入手机号");
            return;
        }
        HttpHelper.getApi().DrawMoneyAliPayCardCode(PreferencesUtils.getToken(mActivity), phone).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // The countdown starts only once the code is sent.
                mTvGetVerificationCode.start();
            }
        });
    }

    private void bind() {
        // cardNumber holds the Alipay account text and account holds the holder's name, and the
        // request receives them in that order.
        String cardNumber = mEditAlipayAccount.getText().toString().trim();
        String account = mEditAlipayName.getText().toString().trim();
        String phone = FieldTextUtils.getPhone(mEditPhone.getText().toString());
        String code = mEditVerificationCode.getText().toString().trim();
        // The checks run in field order and stop at the first empty field, so each tap shows at
        // most one toast.
        if (TextUtils.isEmpty(cardNumber)) {
            QToast.showToast("请输入支付宝账号");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            QToast.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            QToast.showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            QToast.showToast("请输入验证码");
            return;
        }
        // The phone sent here is the one in the field now, which can differ from the phone the
        // code was requested for.
        HttpHelper.getApi().DrawMoneyAddAliPayCard(PreferencesUtils.getToken(mActivity), cardNumber, account, phone, code).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("绑定成功");
                // The result is set before finish() so that it reaches the caller's
                // onActivityResult.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
