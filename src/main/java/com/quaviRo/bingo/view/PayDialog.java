/*
 * A payment dialog that shows a price and a balance and offers pay, close and recharge actions.
 * Callers set values through chainable setters. show then pushes them to the views through
 * refreshView, so values changed between shows appear the next time. Clicks are forwarded to an
 * optional listener with one method per action.
 */
package com.quaviRo.bingo.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dujc.core.ui.BaseDialog;

import com.pelvovio.bingo.R;

public class PayDialog extends BaseDialog {

    private boolean isCancel = false;
    private Button mBtnClose;
    private TextView mTvPrice;
    private TextView mTvBalance;
    private TextView mTvPay;
    private TextView mTvBalanceNotEnough;
    private String balance;
    private String price;
    /**
     * 0 leaves both actions as the layout has them, 1 shows pay and hides the low-balance prompt,
     * and 2 does the reverse.
     */
    private int position;

    public PayDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The views must be found first, because refreshView and initEvent both use them.
        initView();
        refreshView();
        initEvent();
    }

    @Override
    public void show() {
        super.show();
        // Refreshing after super.show lets values set with the setters between shows reach the
        // views.
        refreshView();
    }

    private void initView() {
        mBtnClose = findViewById(R.id.btn_close);
        mTvPrice = findViewById(R.id.tv_price);
        mTvBalance = findViewById(R.id.tv_balance);
        mTvPay = findViewById(R.id.tv_pay);
        mTvBalanceNotEnough = findViewById(R.id.tv_balance_not_enough);
    }

    private void refreshView() {
        // An empty or null price or balance keeps the previous text rather than clearing it.
        if (!TextUtils.isEmpty(price)) {
            mTvPrice.setText(price);
        }
        if (!TextUtils.isEmpty(balance)) {
            mTvBalance.setText(balance);
        }
        // Values other than 1 and 2, such as 3, change neither view, so the last visible state
        // stays.
        if (position != 0) {
            if (position == 1) {
                mTvPay.setVisibility(View.VISIBLE);
                mTvBalanceNotEnough.setVisibility(View.GONE);
            } else if (position == 2) {
                mTvPay.setVisibility(View.GONE);
                mTvBalanceNotEnough.setVisibility(View.VISIBLE);
            }
        }
        // Applied on every refresh, so setCancelOnTouchOutside takes effect at the next show.
        setCanceledOnTouchOutside(isCancel);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_pay;
    }

    /**
     * The setters only store values and return this for chaining; nothing changes on screen until
     * refreshView runs.
     */
    public PayDialog setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    public PayDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public PayDialog setPosition(int position) {
        this.position = position;
        return this;
    }

    public PayDialog setCancelOnTouchOutside(boolean isCancel) {
        this.isCancel = isCancel;
        return this;
    }

    public PayDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Public and null-checked on each click, so it can be set directly, and clicks made while it
     * is null do nothing.
     */
    public OnClickBottomListener onClickBottomListener;

    /**
     * 设置底部监听器
     */
    public interface OnClickBottomListener {
        /**
         * 支付
         */
        void onPayClick();

        /**
         * 关闭
         */
        void onCloseClick();

        /**
         * 充值
         */
        void onRechargeClick();
    }

    private void initEvent() {
        // The low-balance prompt acts as the recharge button; it is visible only after position 2
        // has been applied.
        mTvBalanceNotEnough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onRechargeClick();
                }
            }
        });
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onCloseClick();
                }
            }
        });
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPayClick();
                }
            }
        });
    }

}
