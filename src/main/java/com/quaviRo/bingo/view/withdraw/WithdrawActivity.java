/*
 * Withdrawal screen. initData fetches the account summary, which supplies the available balance
 * and, when present, a default bank card whose id goes into mBankId. The card can be swapped for
 * one picked in BankListAcitivity, whose returned extras are copied into the views and mBankId.
 * Adding a card through AddBankCardActivity runs initData again. Submitting needs a non-empty
 * amount and a chosen card, then sends both and closes with RESULT_OK on success.
 */
package com.quaviRo.bingo.view.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.WithDrawBean;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.withdraw2.WithDrawRecordActivity2;
import com.pelvovio.bingo.R;

public class WithdrawActivity extends BaseUpdateActivity {
    /**
     * Request codes that let onActivityResult tell which screen returned.
     */
    private static final int CHOOSE_BANK_CARD = 1;
    private static final int ADD_BANK_CARD = 2;

    @BindView(R.id.tv_add_bank_card)
    TextView mTvAddBankCard;
    @BindView(R.id.iv_bank_type)
    ImageView mIvBankType;
    @BindView(R.id.tv_bank_type_name)
    TextView mTvBankTypeName;
    @BindView(R.id.tv_bank_card_number)
    TextView mTvBankCardNumber;
    @BindView(R.id.tv_available_money)
    TextView mTvAvailableMoney;
    @BindView(R.id.edit_withdraw_value)
    EditText mEditWithdrawValue;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.tv_withdraw_rule)
    TextView mTvWithdrawRule;
    @BindView(R.id.linear_select_bank_card)
    LinearLayout mLinearSelectBankCard;
    /**
     * Card id kept as a string. It is null until the summary or the picker supplies one.
     */
    private String mBankId;

    @Override
    public int getViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("提现");
        setTitleMenuText("提现记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, WithDrawRecordActivity2.class));
            }
        });
        initData();
    }

    @OnClick({R.id.tv_add_bank_card, R.id.tv_all_withdraw, R.id.btn_withdraw, R.id.tv_withdraw_rule, R.id.linear_select_bank_card})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_add_bank_card:
                startActivityForResult(new Intent(mActivity, AddBankCardActivity.class), ADD_BANK_CARD);
                break;
            case R.id.tv_all_withdraw:
                // Copies the displayed balance text exactly as shown, so the amount holds whatever
                // format the server's money string had.
                mEditWithdrawValue.setText(mTvAvailableMoney.getText().toString());
                break;
            case R.id.btn_withdraw:
                // Only emptiness is checked here, and the amount text is sent exactly as typed.
                if (TextUtils.isEmpty(mEditWithdrawValue.getText().toString())) {
                    QToast.showToast("请输入提现金额");
                    return;
                }
                // A null id and the string "0" both count as no card chosen.
                if (mBankId == null || "0".equals(mBankId)) {
                    QToast.showToast("请选择银行卡");
                    return;
                }
                HttpHelper.getApi().addDrawMoney(PreferencesUtils.getToken(mActivity), mBankId, mEditWithdrawValue.getText().toString()).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                break;
            case R.id.tv_withdraw_rule:
                AgreementListActivity.loadDetail(mActivity,"平台提现规则","12");
                break;
            case R.id.linear_select_bank_card:
                Intent intent=new Intent(mActivity, BankListAcitivity.class);
                // The current id is passed so the picker can mark that card as selected.
                intent.putExtra("bank_id",""+mBankId);
                startActivityForResult(intent, CHOOSE_BANK_CARD);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as backing out of the picker, leave the screen
        // unchanged.
        if (resultCode==RESULT_OK){
            switch (requestCode){
                case ADD_BANK_CARD:
                    // A newly added card is not read from the result. The summary is fetched again
                    // instead.
                    initData();
                    break;
                case CHOOSE_BANK_CARD:
                    // Picking a card also replaces the add-card prompt with the card panel, which
                    // covers the case where the summary had no card.
                    loadSelectedCardData(data);
                    mLinearSelectBankCard.setVisibility(View.VISIBLE);
                    mTvAddBankCard.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }

        }

    }
    public void loadAddCardData(){

    }
    /**
     * Expects the extras set by BankListAcitivity.onItemClick: bank_id, bank_name,
     * bank_card_number and bank_image.
     */
    public void loadSelectedCardData(Intent data){

        mBankId=data.getStringExtra("bank_id");
        mTvBankTypeName.setText(data.getStringExtra("bank_name"));
        mTvBankCardNumber.setText(data.getStringExtra("bank_card_number"));
        ImageHelper.loadImage(mIvBankType,data.getStringExtra("bank_image"));
    }


    public void initData() {
        HttpHelper.getApi().newGetAccount(PreferencesUtils.getToken(mActivity),"1").enqueue(new SingleCallback<Result<WithDrawBean>>() {
            @Override
            public void onSuccess(Result<WithDrawBean> result) {

                // With no card data, the add-card prompt replaces the card panel and mBankId is
                // left as it was.
                if (result.getData()==null) {
                    mTvAddBankCard.setVisibility(View.VISIBLE);
                    mLinearSelectBankCard.setVisibility(View.GONE);
                }
                else {
                    mLinearSelectBankCard.setVisibility(View.VISIBLE);
                    mTvAddBankCard.setVisibility(View.GONE);
                    // The numeric id is stored as a string, the form both the withdraw request and
                    // the picker extra use.
                    mBankId = "" + result.getData().getId();
                    mBtnWithdraw.setBackgroundColor(getResources().getColor(R.color.color_orange_main));
                    ImageHelper.loadImage(mIvBankType,result.getData().getImg_url());
                    mTvBankTypeName.setText(result.getData().getBank_name());
                    mTvBankCardNumber.setText(result.getData().getCard_number());
                }
                // The balance is set in both branches from the result's top-level money field, not
                // from the card data.
                mTvAvailableMoney.setText(result.getMoney());

            }
        });
    }
}
