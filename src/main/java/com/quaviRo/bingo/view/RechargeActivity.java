/*
 * Lets the user pick a top-up amount from preset chips or a custom field, shows the wallet
 * balance, and pays by WeChat. mTvRechargeValue holds the amount to charge: chip taps and
 * custom-field edits write it, and the recharge button reads it, creates an order and hands the
 * returned payment data to WXTools with the tag "1910". The outcome comes back through onMyEvent,
 * which reports it via RangersAppUtils and, on success, returns RESULT_OK and closes.
 */
package com.quaviRo.bingo.view;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.WXTools;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.pelvovio.bingo.R;

import java.util.Arrays;
import java.util.List;

public class RechargeActivity extends BaseUpdateActivity implements IEvent {
    @BindView(R.id.floatlayout_money_value)
    QMUIFloatLayout mFloatlayoutMoneyValue;
    @BindView(R.id.iv_diy_recharge)
    ImageView mIvDiyRecharge;
    @BindView(R.id.edit_diy_recharge)
    EditText mEditDiyRecharge;
    @BindView(R.id.iv_choose_wxpay)
    ImageView mIvChooseWxpay;
    @BindView(R.id.tv_wallet_balance)
    TextView mTvWalletBalance;
    @BindView(R.id.tv_recharge_value)
    TextView mTvRechargeValue;
    /**
     * Preset amounts in yuan, one chip each in this order; the first is selected on start.
     */
    private List<String> mAllLabelData = Arrays.asList("50", "100", "200", "300", "500", "1000");
    /**
     * Either a chip or the custom edit field; its selected state is cleared when another choice is
     * made.
     */
    private View mLastSelected = null;//上一次选中的，包括diy
    /**
     * Starts true, and the wxpay click case leaves it unchanged.
     */
    private boolean mIsChooseWxpay = true;//是否选中微信支付
    /**
     * Amount passed to RangersAppUtils.rangerPay after payment, parsed there with
     * Integer.parseInt; chip taps set it and recharge sets it again to the amount sent.
     */
    private String mCurrentMoney = "";


    @Override
    public int getViewId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("充值");

        // The custom field stays disabled until the custom row is tapped.
        mEditDiyRecharge.setEnabled(false);
        // Builds the chips and selects the first, so the amount reads "50" before any tap.
        loadData();
        mEditDiyRecharge.addTextChangedListener(new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // Every change to the custom field overwrites the amount, including the clearing
                // done by a chip tap; the chip listener writes its own amount after clearing, so
                // that order must stay.
                mTvRechargeValue.setText(mEditDiyRecharge.getText().toString());
            }
        });
        initData();
    }

    @Override
    public void onMyEvent(int eventCode, Object event) {
        if (event instanceof EventPayWechat){
            // Success needs event code 0 and eventCode 1910, the tag passed to WXTools.pay; any
            // other EventPayWechat is reported as failed. For example, an amount of "100" is
            // reported as 100.
            if (((EventPayWechat) event).getCode() == 0 && (eventCode+"").equals("1910")){
                RangersAppUtils.rangerPay(mActivity, "充值", "充值", "2", "微信", true, Integer.parseInt(mCurrentMoney), false);
                //微信支付成功 刷新页面
                setResult(Activity.RESULT_OK);
                finish();
            }else {
                RangersAppUtils.rangerPay(mActivity, "充值", "充值", "2", "微信", false, Integer.parseInt(mCurrentMoney), false);
            }
        }
    }

    @OnClick({R.id.linear_diy_recharge, R.id.btn_recharge,R.id.linear_choose_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_diy_recharge:
                //自定义充值
                if (mLastSelected != null) {
                    // The previous choice is deselected even when it is the custom field itself.
                    mLastSelected.setSelected(false);
                }
                // The reset to "0" runs only on entering custom mode, so a second tap on the
                // custom row keeps the amount already typed.
                if (mLastSelected != mEditDiyRecharge) {
                    mIvDiyRecharge.setImageResource(R.mipmap.selected);
                    mEditDiyRecharge.setEnabled(true);
                    mTvRechargeValue.setText("0");
                }
                mLastSelected = mEditDiyRecharge;

                break;
            case R.id.linear_choose_wxpay:
                break;
            case R.id.btn_recharge:
                // "0" is the no-amount marker set on entering custom mode; a blank or
                // non-positive amount is refused the same way.
                if (Numbers.stringToDouble(mTvRechargeValue.getText().toString(), 0) <= 0) {
                    QToast.showToast( "请选择金额");
                    return;
                }
                //进行充值
                if (!mIsChooseWxpay) {
                    QToast.showToast( "请选择支付方式");
                    return;
                }

                // Sends the displayed amount, so a custom amount is charged as typed.
                recharge(mTvRechargeValue.getText().toString());
                break;
        }
    }

    private void loadData() {
        mFloatlayoutMoneyValue.removeAllViews();
        for (int i = 0; i < mAllLabelData.size(); i++) {
            addItemToFloatLayout(mFloatlayoutMoneyValue, mAllLabelData.get(i));
        }

        // Relies on mAllLabelData being non-empty; child 0 is the "50" chip.
        mLastSelected = mFloatlayoutMoneyValue.getChildAt(0);
        mLastSelected.setSelected(true);
        mTvRechargeValue.setText(mAllLabelData.get(0));
    }

    /**
     * Each chip shows the amount followed by the yuan sign and uses a selector background, so
     * setSelected switches its look. Its click leaves custom mode, moves the selection to itself
     * and writes its amount.
     */
    private void addItemToFloatLayout(QMUIFloatLayout parent, final String resKey) {
        TextView textView = new TextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b28));
        textView.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.color_golden_black));
        textView.setText(resKey + "元");
        textView.setBackgroundResource(R.drawable.selector_orange_white_r10);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b120));
        parent.addView(textView, new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b200),
                getResources().getDimensionPixelOffset(cn.dujc.b720.R.dimen.b80)));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvDiyRecharge.setImageResource(R.mipmap.unselected);
                // Clearing fires the text watcher, which briefly sets the amount to empty before
                // the chip's own amount is written below.
                mEditDiyRecharge.setText("");
                mEditDiyRecharge.setEnabled(false);
                if (mLastSelected != null) {
                    mLastSelected.setSelected(false);
                }
                v.setSelected(true);
                mLastSelected = v;
                mCurrentMoney = resKey;
                mTvRechargeValue.setText(mCurrentMoney);
            }
        });
    }

    private void initData() {
        HttpHelper.getApi().rechargeGetAccount(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // The balance is read from result.getMoney rather than getData; an empty
                        // value leaves the label's current text.
                        if (!TextUtils.isEmpty(result.getMoney())) {
                            mTvWalletBalance.setText(result.getMoney());
                        }
                    }
                });
    }

    private void recharge(String money) {
        // remember the amount actually paid, also for the default and custom choices
        mCurrentMoney = money;
        // The order is requested with the amount and type "1"; the returned payment data goes to
        // WXTools.pay with tag "1910", which onMyEvent matches to decide success.
        HttpHelper.getApi().rechargeOrder(PreferencesUtils.getToken(mActivity), money,"1")
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        //微信充值
                        WXTools.pay(result.getData(),"1910");
                    }
                });
    }

}
