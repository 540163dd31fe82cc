/*
 * Shows the account balance and links to recharge, withdraw, invoice and fund-detail screens. The
 * balance is fetched when the screen opens and again whenever a started screen returns RESULT_OK.
 * Withdrawing is gated twice: first a bound phone is required locally, then an auth-type request
 * to the server decides. Failing either gate shows a confirm dialog whose positive button opens
 * the screen that fixes it.
 */
package com.quaviRo.bingo.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.quaviRo.bingo.view.funddetail.FundDetailActivity;
import com.quaviRo.bingo.view.invoice.InvoiceActivity;
import com.quaviRo.bingo.view.withdraw.WithdrawActivity;
import com.pelvovio.bingo.R;

@Deprecated
public class MyPurseActivity extends BaseUpdateActivity {


    /**
     * Request code for the withdraw screen. onActivityResult does not check it, so any RESULT_OK
     * return reloads the balance.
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
    private CommonDialog mCommonDialog;
    /**
     * Last auth type received from the server. The value 1 blocks withdrawing and shows the
     * verification dialog.
     */
    private int mAuthType;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("我的钱包");
        loadData();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_purse;
    }

    @OnClick({R.id.linear_recharge, R.id.linear_withdraw,
            R.id.linear_invoice, R.id.btn_fund_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //充值
            case R.id.linear_recharge:
                starter().go(RechargeActivity.class);
                break;
            //提现
            case R.id.linear_withdraw:
                // With no stored phone, the user is sent to bind one first; only with a phone is
                // the auth type fetched.
                if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                    showDialog("2", "提示", "请先绑定手机号");
                } else {
                    checkAuthType();
                }
                break;
            //发票
            case R.id.linear_invoice:
                startActivity(new Intent(mActivity, InvoiceActivity.class));
                break;
            case R.id.btn_fund_detail:
                startActivity(new Intent(mActivity, FundDetailActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads the balance; a cancelled child screen leaves the shown balance as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    /**
     * The type selects the positive action: "1" opens UserCenterActivity, "2" opens
     * BindPhoneActivity, and any other value only closes. A new dialog replaces mCommonDialog on
     * each call, and both buttons dismiss the one just built.
     */
    private void showDialog(String type, String title, String message) {
        mCommonDialog = new CommonDialog(mActivity);
        // Touch-outside cancel is turned off both on the dialog and through its own setter, so the
        // user must press a button.
        mCommonDialog.setCanceledOnTouchOutside(false);
        mCommonDialog.setTitle(title).setMessage(message)
                .setCancelOnTouchOutside(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if ("1".equals(type)) {
                            starter().go(UserCenterActivity.class);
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

    public void loadData() {
        HttpHelper.getApi().rechargeGetAccount(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> response) {
                        // The balance is read from the result's money field, not from its data. A
                        // null money keeps the text shown before.
                        if (null != response.getMoney()) {
                            mTvAccountBalance.setText(response.getMoney());
                        }
                    }
                });
    }


    private void checkAuthType() {
        HttpHelper.getApi().getAuthType(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> response) {
                        // Auth type 1 shows the verification dialog; every other value opens the
                        // withdraw screen for a result.
                        mAuthType = response.getData().getAuth_type();
                        if (mAuthType == 1) {
                            showDialog("1", "提示", "请先进行个人或企业/商家实名认证");
                        } else {
                            startActivityForResult(new Intent(mActivity, WithdrawActivity.class), EXTRA_WITHDRAW);
                        }
                    }
                });
    }

}
