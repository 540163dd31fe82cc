/*
 * Shows a payment dialog for one order and reports a successful payment through Callback. It
 * fetches the order's price, balance and payment state from the server, then lets the user either
 * pay or go to recharge. Title and hint are set through chained setters before show. show stores
 * the order code, the vId and a receive type, displays the dialog and starts the check request.
 * refreshView is the single place that copies stored fields to the views. It runs after the views
 * are looked up, after show, and when the check response arrives.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.RechargeActivity;
import com.pelvovio.bingo.R;

public class PayDialog2 extends BaseDialog {


    private String mTitle;
    private String mHint;
    private String mOrderCode;

    private TextView mTvTitle;
    private TextView mTvHint;
    private TextView mTvPrice;
    private TextView mTvBalance;
    private TextView mTvPay;
    private TextView mTvBalanceNotEnough;
    private PayEntity mPayEntity;
    private Callback mCallback;
    private String mVId;
    private String mReceiveType;



    public PayDialog2(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        initView();
        refreshView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mTvBalance = findViewById(R.id.tv_balance);
        mTvPay = findViewById(R.id.tv_pay);
        mTvBalanceNotEnough = findViewById(R.id.tv_balance_not_enough);
        mTvHint = findViewById(R.id.tv_hint);

        // Shared by the close button, the pay button and the recharge link. Every click dismisses
        // the dialog after starting the pay request or launching RechargeActivity, so the pay
        // result arrives when the dialog is already closed.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_pay:
                        pay();
                        break;
                    case R.id.tv_balance_not_enough:
                        mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                        break;
                }
                dismiss();
            }
        };

        findViewById(R.id.btn_close).setOnClickListener(listener);
        mTvBalanceNotEnough.setOnClickListener(listener);
        mTvPay.setOnClickListener(listener);

    }


    private void refreshView() {
        // Before initView has run the views are null, so this returns early and the values stay in
        // their fields until a later call.
        if (mTvTitle == null) {
            return;
        }

        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setText(mTitle);
        }

        // An empty or null hint hides the hint view instead of showing blank text.
        if (!TextUtils.isEmpty(mHint)) {
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText(mHint);
        } else {
            mTvHint.setVisibility(View.GONE);
        }

        // Until the check response arrives, or if it carries no data, price, balance and button
        // visibility keep their layout values.
        if (mPayEntity == null) {
            return;
        }

        if (!TextUtils.isEmpty(mPayEntity.getOrders_price())) {
            mTvPrice.setText(mPayEntity.getOrders_price());
        }

        if (!TextUtils.isEmpty(mPayEntity.getMoney())) {
            mTvBalance.setText(mPayEntity.getMoney());
        }

        // Type 1 shows the pay button and hides the recharge link, and type 2 does the reverse.
        // Any other value leaves both as they were.
        switch (mPayEntity.getType()) {
            case 1:
                mTvPay.setVisibility(View.VISIBLE);
                mTvBalanceNotEnough.setVisibility(View.GONE);
                break;
            case 2:
                mTvPay.setVisibility(View.GONE);
                mTvBalanceNotEnough.setVisibility(View.VISIBLE);
                break;
        }

    }


    /**
     * Pays with receive type "1" and no vId.
     */
    public void show(String orderCode) {
        show(orderCode, null, "1");
    }

    /**
     * Sends the second argument as vId, with receive type "2".
     */
    public void show(String orderCode, String invitePartnerId) {
        show(orderCode, invitePartnerId, "2");
    }

    public void show(String orderCode, String vId, String receiveType) {
        mOrderCode = orderCode;
        mVId = vId;
        mReceiveType = receiveType;

        // Refreshing after super.show applies the title and hint from the setters to whatever
        // views have been found by then.
        super.show();
        refreshView();
        checkPay();
    }

    public PayDialog2 setTitle(String title) {
        mTitle = title;
        return this;
    }

    public PayDialog2 setHint(String hint) {
        mHint = hint;
        return this;
    }

    public PayDialog2 setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    /**
     * Asks the server about mOrderCode using the stored login token, and only a successful
     * response is handled. That response replaces mPayEntity, so a second check overwrites the
     * first before the views are refreshed.
     */
    private void checkPay() {
        HttpHelper.getApi()
                .publicpageCheckpay(mOrderCode, PreferencesUtils.getToken(mContext))
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        mPayEntity = result.getData();
                        refreshView();
                    }
                });
    }

    /**
     * Sends the payment with the order code, token, vId and receive type. On success it dismisses
     * the dialog and passes the raw result to the callback if one is set.
     */
    private void pay() {
        HttpHelper.getApi()
                .publicpageDopay(mOrderCode, PreferencesUtils.getToken(mContext), mVId, mReceiveType)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        dismiss();
                        if(mCallback != null) {
                            mCallback.onPaySuccess(result);
                        }
                    }
                });
    }


    @Override
    public int getViewId() {
        return R.layout.dialog_pay;
    }

    public interface Callback {
        void onPaySuccess(Result<String> result);
    }
}
