/*
 * Withdraws money to an Alipay account. initData loads the linked account and either shows it or
 * shows an "add" link instead; it also stores the account id, the certification threshold and the
 * available amount. The user can pick another account (CHOOSE_ALIPAY) or add one (ADD_ALIPAY,
 * which reloads everything). Pressing withdraw first re-fetches the threshold and compares it with
 * the entered amount. When the amount is higher, the personal_auth status chooses between a dialog
 * and submission. withdraw() validates the input, submits it, and finishes with RESULT_OK.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.entity.WithDrawBean;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.usercenter.CertificateActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.pelvovio.bingo.R;

/**
 * 支付宝转账取现
 */
public class WithDrawByAlipayActivity extends BaseUpdateActivity {

    @BindView(R.id.tv_all_withdraw)
    TextView mTvAllWithdraw;
    @BindView(R.id.tv_available_money)
    TextView mTvAvailableMoney;
    @BindView(R.id.edit_withdraw_value)
    EditText mEditWithdrawValue;
    @BindView(R.id.tv_alipay_account)
    TextView mTvAlipayAccount;
    @BindView(R.id.tv_add_alipay_account)
    TextView mTvAddAlipayAccount;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.tv_withdraw_rule)
    TextView mTvWithdrawRule;

    /**
     * These keys are read from the result intent returned by the account chooser in
     * loadSelectedAlipayData.
     */
    public static final String EXTRA_BANK_ID = "EXTRA_BANK_ID";
    public static final String EXTRA_CARD_NUMBER = "EXTRA_CARD_NUMBER";
    public static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    /**
     * Request codes that onActivityResult uses to choose between applying a selection and
     * reloading.
     */
    private static final int CHOOSE_ALIPAY = 1;
    private static final int ADD_ALIPAY = 2;
    /**
     * Id of the chosen account as a string. withdraw() refuses "0" or an unset id.
     */
    private String mBankId;
    /**
     * Threshold string from the server; it is compared as a double and inserted into the dialog
     * messages through %s.
     */
    private String mMaxMoney;
    /**
     * Set by the first request in loadMaxMoney; only the "去认证" button in showIdentifyDialog reads
     * it.
     */
    private UserBean mUserBean;
    private CommonDialog mCommonDialog;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("提现");
        setTitleMenuText("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title menu opens the withdrawal record list; no result is expected back.
                startActivity(new Intent(mActivity, WithDrawRecordActivity2.class));
            }
        });
        initData();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_withdraw_by_alipay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored, so cancelling the chooser keeps the current account.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_ALIPAY:
                    loadSelectedAlipayData(data);
                    break;
                case ADD_ALIPAY:
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.tv_all_withdraw, R.id.tv_alipay_account, R.id.tv_add_alipay_account, R.id.btn_withdraw,R.id.tv_withdraw_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_all_withdraw:
                // Copies the displayed available-money text exactly as shown, so it becomes the
                // amount that is later parsed and submitted.
                mEditWithdrawValue.setText(mTvAvailableMoney.getText().toString());
                break;
            case R.id.tv_alipay_account:
                Intent intent = new Intent(mActivity, AlipayListActivity.class);
                // The current account id is passed along so that the list receives the present
                // selection.
                intent.putExtra(AlipayListActivity.EXTRA_BANK_ID, mBankId);
                startActivityForResult(intent, CHOOSE_ALIPAY);
                break;
            case R.id.tv_add_alipay_account:
                startActivityForResult(new Intent(mActivity, AddAlipayActivity.class), ADD_ALIPAY);
                break;
            case R.id.btn_withdraw:
                // The button does not submit right away; it first refreshes the threshold and
                // decides whether certification is needed.
                loadMaxMoney();
                break;
            case R.id.tv_withdraw_rule:
                AgreementListActivity.loadDetail(mActivity, "平台提现规则", "12");
                break;
            default:
                break;
        }
    }

    /**
     * For card "6222" and account "A", the label reads "6222(A)". A missing extra is concatenated
     * as the text "null".
     */
    public void loadSelectedAlipayData(Intent selectedAlipayData) {

        mBankId = selectedAlipayData.getStringExtra(EXTRA_BANK_ID);
        String cardNumber = selectedAlipayData.getStringExtra(EXTRA_CARD_NUMBER);
        String account = selectedAlipayData.getStringExtra(EXTRA_ACCOUNT);

        mTvAlipayAccount.setText(cardNumber+"("+account+")");
    }

    public void initData() {
        HttpHelper.getApi().newGetAccount(PreferencesUtils.getToken(mActivity),"2").enqueue(new SingleCallback<Result<WithDrawBean>>() {
            @Override
            public void onSuccess(Result<WithDrawBean> result) {
                // Null data means no linked account. The add link is shown and mBankId keeps its
                // earlier value, if any.
                if (result.getData() == null) {
                    mTvAddAlipayAccount.setVisibility(View.VISIBLE);
                    mTvAlipayAccount.setVisibility(View.GONE);
                } else {
                    mTvAlipayAccount.setVisibility(View.VISIBLE);
                    mTvAddAlipayAccount.setVisibility(View.GONE);
                    // The numeric id becomes a string through concatenation; for example, 15
                    // becomes "15".
                    mBankId = result.getData().getId() + "";
                    // The withdraw button turns orange only once an account exists.
                    mBtnWithdraw.setBackgroundColor(getResources().getColor(R.color.color_orange_main));
                    mTvAlipayAccount.setText(result.getData().getCard_number()+"("+result.getData().getAccount()+")");
                    mMaxMoney = result.getCash_withdrawal_certification();
                }
                // The available amount is shown in both branches, taken from the top-level result
                // rather than from data.
                mTvAvailableMoney.setText(result.getMoney());
            }
        });
    }

    //    首先获取认证用户金额
    private void loadMaxMoney() {

//    首先获取用户信息
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> result) {
                // This request is not awaited; the next request starts at once, and mUserBean is
                // only needed if the user later taps "去认证".
                mUserBean = result.getData();
            }
        });

//    首先获取用户提现账户信息
        HttpHelper.getApi().newGetAccount(PreferencesUtils.getToken(mActivity),"2").enqueue(new SingleCallback<Result<WithDrawBean>>() {
            @Override
            public void onSuccess(Result<WithDrawBean> result) {
                if (result != null) {
//                    获得认证用户最大可提现金额
                    mMaxMoney = result.getCash_withdrawal_certification();
                    // The amount is read when the response arrives, not when the button was
                    // tapped.
                    String moneyString = mEditWithdrawValue.getText().toString();
                    // The number check runs only when both the threshold and the input are
                    // non-empty. With threshold "500", the input "abc" shows the toast and stops.
                    if (!TextUtils.isEmpty(mMaxMoney) && !TextUtils.isEmpty(moneyString) && !isNumber(moneyString)) {
                        QToast.showToast("请输入提现金额");
                        return;
                    }
                    // The threshold must parse as a number, or parseDouble throws; an amount that
                    // does not parse is refused just above. With threshold
                    // "500", "800" triggers the auth check and "300" goes straight to withdraw().
                    // An empty threshold or empty input also goes straight there, and withdraw()
                    // rejects empty input.
                    if (!TextUtils.isEmpty(mMaxMoney) && !TextUtils.isEmpty(moneyString) && Double.parseDouble(mMaxMoney) < Double.parseDouble(moneyString)) {
                        // User info is fetched again here, so the decision uses the current
                        // personal_auth rather than mUserBean.
                        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
                            @Override
                            public void onSuccess(Result<UserBean> result) {
                                UserBean userBean = result.getData();
                                // A null user or an unlisted status shows nothing and submits
                                // nothing.
                                if (userBean != null) {
                                    if (userBean.getPersonal_auth() == 0) {
                                        showIdentifyDialog();
                                    } else if (userBean.getPersonal_auth() == 3) {
//                                姓名认证失败
                                        showIdentifyFailDialog();
                                    } else if (userBean.getPersonal_auth() == 1) {
//                                姓名认证审核中
                                        showWaitDialog();
                                    } else if (userBean.getPersonal_auth() == 2) {
                                        // Status 2 is the only case above the threshold that goes
                                        // on to submission.
                                        withdraw();
                                    }
                                }
                            }
                        });
                    } else {
                        withdraw();
                    }
                }
            }
        });

    }

    /**
     * 提现
     */
    private void withdraw() {
        // The amount is checked before the account; both checks end with a toast and no request is
        // sent.
        String money = mEditWithdrawValue.getText().toString();
        if (TextUtils.isEmpty(money)) {
            QToast.showToast("请输入提现金额");
            return;
        }
        if (TextUtils.isEmpty(mBankId) || "0".equals(mBankId)) {
            QToast.showToast("请选择支付宝");
            return;
        }
        // The server receives the account id string and the amount text exactly as typed.
        HttpHelper.getApi().addDrawMoney(PreferencesUtils.getToken(mActivity), mBankId, money)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("提交成功");
                        // RESULT_OK tells the calling screen that the submission succeeded before
                        // this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Accepts anything Double.parseDouble accepts. For example, "12.5" and " 12 " pass, while
     * "12,5" fails.
     */
    private static boolean isNumber(String value) {
        try {
            Double.parseDouble(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //    显示认证对话框
    private void showIdentifyDialog() {
        mCommonDialog = new CommonDialog(mActivity);
        // With threshold "500", the message reads "…首次提现超过500元…".
        mCommonDialog.setMessage(String.format("为了确保您的资金安全，首次提现超过%s元需要进行身份认证", mMaxMoney))
                .setPositive("去认证")
                .setNegtive("暂不提现")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // If the first user-info request has not finished, the button only closes
                        // the dialog.
                        if (mUserBean != null) {
                            CertificateActivity.startThisActivity(mActivity, mUserBean.getAuth_type(), !TextUtils.isEmpty(mUserBean.getPhone()), mUserBean.getPersonal_auth());
                        }
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();

    }

    //        显示等待认证对话框
    private void showWaitDialog() {
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setMessage(String.format("为了确保您的资金安全，首次提现超过%s元需要进行身份认证，请耐心等待审核结果。", mMaxMoney))
                .setPositive("我知道了")
                .setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {

            }
        }).show();
    }

    private void showIdentifyFailDialog() {
        mCommonDialog = new CommonDialog(mActivity);
        mCommonDialog.setMessage("很抱歉，您的认证审核没有通过，请重新认证。")
                .setPositive("前往查看").setSingle(true).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Opens the personal page for the stored user id so the user can review the
                // rejected certification.
                PersonalPageNewActivity.startThisActivity(mActivity, PreferencesUtils.getUserId(mActivity));
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {

            }
        }).show();
    }
}
