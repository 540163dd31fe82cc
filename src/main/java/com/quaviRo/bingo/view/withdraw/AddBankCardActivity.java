/*
 * Lets the user bind a bank card. The holder's name comes from the saved login or, failing that,
 * from a server request. When the soft keyboard closes while the card-number field has focus, the
 * typed number is sent to the server to identify the bank. A recognised card fills and shows the
 * bank panel and stores the bank name and abbreviation, which the code-request and bind actions
 * later send. The panel's visibility acts as the shared flag, since both clicks refuse to go on
 * while it is GONE. A successful bind returns RESULT_OK and closes, so a caller started for result
 * can refresh.
 */
package com.quaviRo.bingo.view.withdraw;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.util.KeyboardAssistant;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.BankCardBeen;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.List;

public class AddBankCardActivity extends BaseUpdateActivity {
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.edit_blank_card_number)
    EditText mEditBlankCardNumber;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_card_number)
    TextView mTvCardNumber;
    @BindView(R.id.linear_bank_card)
    LinearLayout mLinearBankCard;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    @BindView(R.id.iv_bank_type)
    ImageView mIvBankType;
    private KeyboardAssistant mKeyboardAssistant;
    private boolean mShowing = false;
    /**
     * Bank name and abbreviation from the last recognised lookup. A later failed lookup hides the
     * panel without clearing them, but the panel checks in onViewClicked then block their use.
     */
    private String mBankCardName;
    private String mBankAbbreviation;
    private String mCode;

    @Override
    public int getViewId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("添加银行卡");
        // A cached login that has a real name avoids a network call. Otherwise loadUserData
        // fetches it asynchronously, and the name view stays as laid out until that reply arrives.
        LoginBean bean=PreferencesUtils.getLoginUser(mActivity);
        if (bean!=null&&!TextUtils.isEmpty(bean.getRealname()))
            mTvUserName.setText(bean.getRealname());
        else
            loadUserData();
        // The assistant is attached to the root view and receives touches only through
        // dispatchTouchEvent below.
        mKeyboardAssistant = new KeyboardAssistant(mActivity, new KeyboardAssistant.OnKeyboardShowingChangeListenerImpl() {

            @Override
            public void onKeyboardShowingGoHiding() {
                // Only reacts when the card-number field is the focused one, so closing the
                // keyboard after typing the verification code does not start a lookup.
                if (mEditBlankCardNumber.hasFocus()) {
                    // Look up the bank for the entered card number once the keyboard closes
                    String cardNumber = mEditBlankCardNumber.getText().toString();
                    HttpHelper.getApi().getBank(PreferencesUtils.getToken(mActivity), cardNumber).enqueue(new SingleCallback<Result<List<BankCardBeen>>>() {
                        @Override
                        public void onSuccess(Result<List<BankCardBeen>> result) {
                            // Only the first entry is used. An empty list hides the bank panel,
                            // marking the number as not recognised.
                            if (result.getData().size() > 0 && result.getData().get(0) != null) {
                                mLinearBankCard.setVisibility(View.VISIBLE);
                                BankCardBeen bankCardBeen = result.getData().get(0);
                                mTvBankName.setText(bankCardBeen.getBank_name());
                                mBankCardName = bankCardBeen.getBank_name();
                                ImageHelper.loadImage(mIvBankType, bankCardBeen.getImg_url());
                                mTvCardNumber.setText(bankCardBeen.getCard_number());
                                mBankAbbreviation = bankCardBeen.getBank_abbreviation();
                            } else {
                                mLinearBankCard.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(String errcode, String msg, Result<List<BankCardBeen>> result) {
                            // A failed lookup also hides the panel, which blocks both the code
                            // request and the bind until a number is recognised. It then defers to
                            // the superclass's failure handling.
                            mLinearBankCard.setVisibility(View.GONE);
                            super.onFailure(errcode, msg, result);
                        }
                    });

                }
            }

            @Override
            public void onKeyboardShowing(int keyboardHeight) {
                mShowing = true;

            }

            @Override
            public void onKeyboardHiding() {
                mShowing = false;

            }
        }).connect(mRootView).setOutsideTouchable(true);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is passed to the keyboard assistant and is still dispatched normally to the
        // views. The null check covers touches that arrive before initBasic creates the assistant.
        if (mKeyboardAssistant != null) {
            mKeyboardAssistant.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    @OnClick({R.id.tv_get_verification_code, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                if (mLinearBankCard.getVisibility() == View.VISIBLE) {
                    // Sends the abbreviation from the last lookup, and the countdown on the text
                    // view starts only once the server reports success.
                    HttpHelper.getApi().bankCardCode(PreferencesUtils.getToken(mActivity),mBankAbbreviation).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            mTvGetVerificationCode.start();
                        }
                    });
                } else if (mLinearBankCard.getVisibility() == View.GONE) {
                    QToast.showToast("请输入正确的银行卡号");
                    return;
                }

                break;
            case R.id.btn_bind:
                // The number sent is read from the edit field, not taken from the formatted number
                // shown in the panel. Checks run in order: recognised card first, then a non-empty
                // code.
                String cardNumber = mEditBlankCardNumber.getText().toString();
                String code = mEditVerificationCode.getText().toString();
                if (mLinearBankCard.getVisibility()==View.GONE){
                    QToast.showToast("请输入正确的银行卡号");
                    return;
                }
                if (code.isEmpty()){
                    QToast.showToast("请输入验证码");
                    return;
                }
                HttpHelper.getApi().addBankCard(PreferencesUtils.getToken(mActivity), cardNumber, mBankCardName,mBankAbbreviation, code).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("绑定成功");
                        // Both BankListAcitivity and WithdrawActivity start this screen for result
                        // and reload their card data on RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
        }
    }

    /**
     * Fallback for the holder name when the cached login has none. A null data payload leaves the
     * view unchanged.
     */
    private void loadUserData() {
        HttpHelper.getApi().getPhone(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> result) {
                if (result.getData() != null) {
                    UserBean userBean = result.getData();
                    mTvUserName.setText(userBean.getRealname());
                }

            }
        });
    }
}
