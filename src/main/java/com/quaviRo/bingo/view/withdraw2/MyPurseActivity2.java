/*
 * Shows the wallet screen: the account balance, plus entries for recharge, invoices, fund details,
 * withdrawal by Alipay and withdrawal to a bank. loadData fires two independent requests: one
 * fills the balance text and one caches the user in mUserBean, which the certification dialog
 * later reads. Bank withdrawal is gated in order: a stored phone number is required, then a server
 * auth-type check decides between a certification prompt and opening WithdrawActivity for a
 * result. Any activity that returns RESULT_OK triggers loadData again, so the balance refreshes
 * after a withdrawal.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.RechargeActivity;
import com.quaviRo.bingo.view.funddetail.FundDetailActivity;
import com.quaviRo.bingo.view.invoice.InvoiceActivity;
import com.quaviRo.bingo.view.usercenter.CertificateActivity;
import com.quaviRo.bingo.view.withdraw.WithdrawActivity;
import com.pelvovio.bingo.R;

/**
 * 我的钱包
 */
public class MyPurseActivity2 extends BaseUpdateActivity {
    /**
     * Request code for WithdrawActivity; onActivityResult does not check it, so any result with
     * RESULT_OK reloads the data.
     */
    private static final int EXTRA_WITHDRAW = 11;
    @BindView(R.id.linear_recharge)
    LinearLayout mLinearRecharge;
    @BindView(R.id.linear_withdraw)
    LinearLayout mLinearWithdraw;
    @BindView(R.id.linear_invoice)
    LinearLayout mLinearInvoice;
    @BindView(R.id.tv_account_balance)
    TextView mTvAccountBalance;

    /**
     * Filled only when the user-info request in loadData succeeds, and null until then.
     */
    private UserBean mUserBean;
    private CommonDialog mCommonDialog;
    /**
     * Written by the getAuthType response, and read only inside that same callback.
     */
    private int mAuthType;


    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The title is set before loadData so that the screen is labelled while both requests are
        // still pending.
        setTitle("我的钱包");
        loadData();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_purse2;
    }

    /**
     * One handler serves all five views; the generated binding class sends each of their clicks
     * here.
     */
    @OnClick({R.id.linear_recharge, R.id.linear_withdraw, R.id.linear_invoice,R.id.linear_withdraw_by_alipay,R.id.btn_fund_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_recharge:
                starter().go(RechargeActivity.class);
                break;
            case R.id.linear_withdraw:
                // 未绑定手机号时先提示绑定，否则校验认证类型
                if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                    showDialog("2", "提示", "请先绑定手机号");
                } else {
                    // The withdraw screen opens only after the getAuthType round-trip has
                    // completed.
                    checkAuthType();
                }
                break;
            case R.id.linear_invoice:
                starter().go(InvoiceActivity.class);
                break;
            case R.id.btn_fund_detail:
                startActivity(new Intent(mActivity,FundDetailActivity.class));
                break;
            case R.id.linear_withdraw_by_alipay:
                starter().go(WithDrawByAlipayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the displayed balance as it was.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Each call replaces mCommonDialog, so the button handlers dismiss whichever dialog the field
     * holds when they are clicked.
     */
    private void showDialog(final String type, String title, String info) {

        mCommonDialog = new CommonDialog(mActivity);
        // Touches outside the dialog are blocked both on the Android dialog and through
        // CommonDialog's own builder setting, so only the buttons close it.
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.setTitle(title)
                .setMessage(info)
                .setCancelOnTouchOutside(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // "1"：去实名认证；"2"：去绑定手机号
                        if ("1".equals(type)) {
                            // If user info has not arrived yet, the positive button only closes
                            // the dialog.
                            if (mUserBean != null) {
                                CertificateActivity.startThisActivity(mActivity, mUserBean.getAuth_type(), !TextUtils.isEmpty(mUserBean.getPhone()), mUserBean.getPersonal_auth());
                            }
                        } else if ("2".equals(type)) {
                            starter().go(BindPhoneActivity.class);
                        }
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * The two requests run independently and may finish in either order; neither one waits for the
     * other.
     */
    public void loadData() {
        HttpHelper.getApi().rechargeGetAccount(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                // A null money value keeps the previous balance text instead of clearing it.
                if (result.getMoney() != null) {
                    mTvAccountBalance.setText(result.getMoney());
                }
            }
        });
        HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> result) {
                mUserBean = result.getData();
            }
        });

    }

    private void checkAuthType() {
        HttpHelper.getApi().getAuthType(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> result) {
                        // The callback reads getData() without a null check, so the response must
                        // carry a user object.
                        mAuthType = result.getData().getAuth_type();
                        // Only an auth type of 1 blocks withdrawal. For example, 1 shows the
                        // certification prompt, while 2 or 0 opens WithdrawActivity with request
                        // code 11.
                        if (mAuthType == 1) {
                            showDialog("1", "提示", "请先进行个人或企业/商家实名认证");
                        } else {
                            startActivityForResult(new Intent(mActivity, WithdrawActivity.class), EXTRA_WITHDRAW);
                        }
                    }

                });
    }
}
