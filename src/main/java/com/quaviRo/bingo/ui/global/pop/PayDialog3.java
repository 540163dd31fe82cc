/*
 * Shows an order's price and the user's balance, lets the user pay by balance, by wx or by both,
 * and submits that choice. The caller chains the setters, then calls one of the show overloads,
 * which opens the dialog, draws it once with the values it already has and asks the server for the
 * order's payment data; the reply replaces mPayEntity and redraws the amounts, countdown and
 * default choice. Row clicks change the two choice flags and the per-method amounts shown in the
 * tip, and pay() turns the flags into method codes for the select-pay request. A successful reply
 * with data goes to WXTools.pay; an empty one goes to the callback.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.WXTools;
import com.quaviRo.bingo.view.RechargeActivity;
import com.pelvovio.bingo.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PayDialog3 extends BaseDialog implements IEvent {

    /**
     * Balance part of the tip text as a string, set from mPrice, mMoney or "0" by the row clicks.
     */
    private String mBalanceValue = "";
    private boolean timeIsGone;
    /**
     * Text shown in mTvPayTip; refreshView and the row clicks rebuild it whenever the choice
     * changes.
     */
    String totalPrice = "";
    private double mMoney;
    private TextView mTvPayTip;
    private double mPrice;
    private PayEntity mPayEntity = new PayEntity();
    private String mTitle;
    private String mHint;
    private String mOrderCode;
    private DecimalFormat mDecimalFormat;
    /**
     * True when the balance covers the whole price, so the two rows act as exclusive options;
     * false in the mixed case, where each row toggles on its own.
     */
    private boolean mIsSingleChoose;
    private boolean mIsChooseBalance;
    private boolean mIsChooseWx;
    private Callback mCallback;
    private TextView mTvBalanceNotEnough;
    private TextView mTvHint;
    private LinearLayout mLinearBalancePay;
    private TextView mTvBalancePayValue;
    private LinearLayout mLinearWxPay;
    private TextView mTvPay;
    private TextView mTvTitle;
    private TextView mTvPrice;
    private TextView mTvLeftTime;
    private String mVId;
    private String mReceiveType;
    private LinearLayout mLinearLeftTime;
    private CloseCallback mCloseCallback;
    private ImageView mIvBalancePay;
    private ImageView mIvWxPay;
    private TextView mTvBalanceText;
    /**
     * Last select-pay reply, kept so its data can be handed to WXTools.pay or to the callback.
     */
    private Result<PayEntity> mPayEntityResult;
    /**
     * Created afresh on each refreshView run that finds an order pay time.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * wxExtdata is only passed along to WXTools.pay when a payment reply carries data.
     */
    public PayDialog3(Context context, String wxExtdata) {
        super(context);
        this.wxExtdata = wxExtdata;

    }

    //定义支付方式
    private StringBuffer payType;
    String wxExtdata = "";

    /**
     * Called with an empty message when the close button dismisses the dialog.
     */
    public interface CloseCallback {
        void onClose(String message);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_hybrid_pay;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Made before initView and refreshView because both the tip text and the click handler
        // format amounts with it, for example 70.0 as "70.00".
        mDecimalFormat = new DecimalFormat("0.00");
        initView();
        refreshView();
    }

    private void initView() {
        mLinearLeftTime = findViewById(R.id.linear_left_time);
        mTvTitle = findViewById(R.id.tv_title);
        mTvPrice = findViewById(R.id.tv_price);
        mTvLeftTime = findViewById(R.id.tv_left_time);
        mLinearBalancePay = findViewById(R.id.linear_balance_pay);
        mTvBalancePayValue = findViewById(R.id.tv_balance_pay_value);
        mIvBalancePay = findViewById(R.id.iv_balance_pay);
        mLinearWxPay = findViewById(R.id.linear_wx_pay);
        mIvWxPay = findViewById(R.id.iv_wx_pay);
        mTvPay = findViewById(R.id.tv_pay);
        mTvBalanceNotEnough = findViewById(R.id.tv_balance_not_enough);
        mTvHint = findViewById(R.id.tv_hint);
        mTvPayTip = findViewById(R.id.tv_pay_tip);
        mTvBalanceText = findViewById(R.id.tv_balance_text);
        mTvPay = findViewById(R.id.tv_pay);
        mTvBalanceNotEnough = findViewById(R.id.tv_balance_not_enough);
        mTvHint = findViewById(R.id.tv_hint);
        // One listener serves every clickable view and branches on the view id.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_close:
                        dismiss();
                        if (mCloseCallback != null) {
                            mCloseCallback.onClose("");
                        }
                        break;
                    case R.id.tv_balance_not_enough:
                        mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                        dismiss();
                        break;
                    case R.id.linear_balance_pay:
                        // Shows the tip first; if neither method ends up chosen, the last else
                        // hides it again.
                        mTvPayTip.setVisibility(View.VISIBLE);
                        // Single mode: choosing balance always clears wx, and balance pays the
                        // full price, so a price of 50 gives mBalanceValue "50.0" and mWxPayValue
                        // "0".
                        if (mIsSingleChoose) {//当中的一个
                            mIsChooseWx = false;
                            mIsChooseBalance = true;
                            mBalanceValue = mPrice + "";
                            mIvBalancePay.setImageResource(R.mipmap.selected);
                            mIvWxPay.setImageResource(R.mipmap.unselected);
                            mWxPayValue = "0";
                        } else {
                            // Mixed mode: the balance row toggles. With money 30 and price 100,
                            // turning it on gives "30.0" from balance and "70.00" from wx; turning
                            // it off moves the full "100.0" to wx, if wx is chosen.
                            mIsChooseBalance = !mIsChooseBalance;
                            if (mIsChooseBalance) {
                                mBalanceValue = mMoney + "";
                                mWxPayValue = mDecimalFormat.format(mPrice - mMoney) + "";
                                mIvBalancePay.setImageResource(R.mipmap.selected);
                            } else {
                                if (mIsChooseWx) {
                                    mWxPayValue = mPrice + "";
                                }
                                mBalanceValue = "0";
                                mIvBalancePay.setImageResource(R.mipmap.unselected);
                            }
                        }
                        // Tip text by choice: both methods list both amounts, one method lists
                        // only its amount, and none hides the tip, keeping the old text.
                        if (mIsChooseBalance && mIsChooseWx)
                            totalPrice = StringUtil.concat("余额支付￥",
                                    mBalanceValue.isEmpty() ? "0" : mBalanceValue,
                                    "+微信支付￥",
                                    !mWxPayValue.isEmpty() ? mWxPayValue : "0");
                        else if (mIsChooseBalance)
                            totalPrice = StringUtil.concat("余额支付￥",
                                    !mBalanceValue.isEmpty() ? mBalanceValue : "0");
                        else if (mIsChooseWx)
                            totalPrice = StringUtil.concat("微信支付￥",
                                    !mWxPayValue.isEmpty() ? mWxPayValue : "0");
                        else
                            mTvPayTip.setVisibility(View.GONE);
                        mTvPayTip.setText(totalPrice);

                        break;
                    case R.id.linear_wx_pay:
                        mTvPayTip.setVisibility(View.VISIBLE);
                        // Single mode: choosing wx always clears balance, so wx pays the full
                        // price.
                        if (mIsSingleChoose) {//当中的一个
                            mBalanceValue = "0";
                            mIsChooseBalance = false;
                            mIsChooseWx = true;
                            mWxPayValue = mPrice + "";
                            mIvWxPay.setImageResource(R.mipmap.selected);
                            mIvBalancePay.setImageResource(R.mipmap.unselected);
                        } else {
                            // Mixed mode: the wx row toggles; when on, it takes what balance
                            // leaves, or the whole price if balance is off.
                            mIsChooseWx = !mIsChooseWx;
                            if (mIsChooseWx) {
                                mIvWxPay.setImageResource(R.mipmap.selected);
                                if (mIsChooseBalance) {
                                    mBalanceValue = mMoney + "";
                                    mWxPayValue = mDecimalFormat.format(mPrice - mMoney) + "";
                                } else {
                                    mBalanceValue = "0";
                                    mWxPayValue = mPrice + "";
                                }
                            } else {
                                // When wx is turned off, balance keeps its part mMoney, so the sum
                                // shown can be less than the price.
                                if (mIsChooseBalance) {
                                    mBalanceValue = mMoney + "";
                                }
                                mWxPayValue = "0";
                                mIvWxPay.setImageResource(R.mipmap.unselected);
                            }
                        }
                        if (mIsChooseBalance && mIsChooseWx)
                            totalPrice = StringUtil.concat("余额支付￥",
                                    mBalanceValue.isEmpty() ? "0" : mBalanceValue,
                                    "+微信支付￥",
                                    !mWxPayValue.isEmpty() ? mWxPayValue : "0");
                        else if (mIsChooseBalance)
                            totalPrice = StringUtil.concat("余额支付￥",
                                    !mBalanceValue.isEmpty() ? mBalanceValue : "0");
                        else if (mIsChooseWx)
                            totalPrice = StringUtil.concat("微信支付￥",
                                    !mWxPayValue.isEmpty() ? mWxPayValue : "0");
                        else
                            mTvPayTip.setVisibility(View.GONE);
                        mTvPayTip.setText(totalPrice);
                        break;
                    case R.id.tv_pay:
                        pay();
                        break;
                }
            }
        };
        findViewById(R.id.btn_close).setOnClickListener(clickListener);
        mTvBalanceNotEnough.setOnClickListener(clickListener);
        mTvPay.setOnClickListener(clickListener);
        mLinearBalancePay.setOnClickListener(clickListener);
        mLinearWxPay.setOnClickListener(clickListener);
    }

    /**
     * Read by refreshView, so it takes effect from the next refreshView call, including the one
     * made in show.
     */
    public PayDialog3 goneTime(boolean timeIsGone) {
        this.timeIsGone = timeIsGone;
        return this;
    }

    /**
     * 刷新
     */
    private void refreshView() {
        // Runs before the null check below, so the countdown row needs to be bound by then.
        if (!timeIsGone)
            mLinearLeftTime.setVisibility(View.VISIBLE);
        else
            mLinearLeftTime.setVisibility(View.GONE);
        // When views are not bound yet, returns here; title, hint and amounts wait for a later
        // call.
        if (mTvTitle == null)
            return;
        if (!TextUtils.isEmpty(mTitle))
            mTvTitle.setText(mTitle);
        if (!TextUtils.isEmpty(mHint)) {
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText(mHint);
        } else
            mTvHint.setVisibility(View.GONE);
        // mPayEntity starts as an empty entity and becomes the server's data after checkPay; a
        // null data reply stops the redraw here.
        if (mPayEntity == null) return;
        // 当前时间
        if (!TextUtils.isEmpty(mPayEntity.getOrder_pay_time())) {
            Date date = new Date();
            // The pay time must match this pattern; a ParseException is only printed, and no
            // countdown starts.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String value = mPayEntity.getOrder_pay_time();
            try {
                Date format1 = format.parse(value);
                long time = format1.getTime();
                long time1 = date.getTime();
                // Counts down from now to the order pay time, ticking each second.
                mCountDownTimer = new CountDownTimer(time - time1, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole days are taken off and not shown, so 1 day 2 h 3 min 4 s displays
                        // as "02:03:04".
                        long day = millisUntilFinished / 1000 / 60 / 60 / 24;
                        millisUntilFinished -= day * 1000 * 60 * 60 * 24;
                        long hour = millisUntilFinished / 1000 / 60 / 60;
                        millisUntilFinished -= hour * 1000 * 60 * 60;
                        long minute = millisUntilFinished / 1000 / 60;
                        millisUntilFinished -= minute * 1000 * 60;
                        long second = millisUntilFinished / 1000;
                        // formatNumber pads each part to two digits.
                        mTvLeftTime.setText(formatNumber(hour + "") + ":" + formatNumber(minute + "") + ":" + formatNumber(second + ""));
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                mCountDownTimer.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        if (!TextUtils.isEmpty(mPayEntity.getOrders_price()))
            mTvPrice.setText(mPayEntity.getOrders_price());
        if (!TextUtils.isEmpty(mPayEntity.getMoney()))
            mTvBalancePayValue.setText(mPayEntity.getMoney());
        // In mixed mode the balance is shown in brackets, replacing the plain value set just
        // above.
        if (!TextUtils.isEmpty(mPayEntity.getMoney()) & !mIsSingleChoose)
            mTvBalancePayValue.setText("(￥" + mPayEntity.getMoney() + ")");

        mPayEntity.getType();
        // Unparseable or missing values become 0.
        mMoney = Numbers.stringToDouble(mPayEntity.getMoney(), 0);
        mPrice = Numbers.stringToDouble(mPayEntity.getOrders_price(), 0);
        // Mixed case: money 30 and price 100 selects both rows and disables the wx row, so only
        // balance can be toggled; the tip reads balance 30 plus wx "70.00".
        if (mMoney < mPrice && mMoney > 0) {
            mIsChooseBalance = true;
            mIsChooseWx = true;
            mIvBalancePay.setImageResource(R.mipmap.selected);
            mIvWxPay.setImageResource(R.mipmap.selected);
            mIsSingleChoose = false;
            mLinearBalancePay.setEnabled(true);
            mTvBalanceText.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mTvBalancePayValue.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mLinearWxPay.setEnabled(false);
            totalPrice = StringUtil.concat("余额支付￥", mMoney, "+微信支付￥", mDecimalFormat.format(mPrice - mMoney));
        } else if (mMoney >= mPrice) {
            mIsChooseBalance = true;
            mIvBalancePay.setImageResource(R.mipmap.selected);
            mIvWxPay.setImageResource(R.mipmap.unselected);
            mIsChooseWx = false;
            mIsSingleChoose = true;
            mLinearBalancePay.setEnabled(true);
            mLinearWxPay.setEnabled(true);
            mTvBalanceText.setTextColor(mContext.getResources().getColor(R.color.color_black));
            mTvBalancePayValue.setTextColor(mContext.getResources().getColor(R.color.color_black));
            totalPrice = StringUtil.concat("余额支付￥", mDecimalFormat.format(mPrice));
        } else if (mMoney == 0) {
            mIvWxPay.setImageResource(R.mipmap.selected);
            mIvBalancePay.setImageResource(R.mipmap.unselected);
            mIsChooseWx = true;
            mIsChooseBalance = false;
            mLinearBalancePay.setEnabled(false);
            mTvBalanceText.setTextColor(mContext.getResources().getColor(R.color.color_gray_88));
            mTvBalancePayValue.setTextColor(mContext.getResources().getColor(R.color.color_gray_88));
            mLinearWxPay.setEnabled(true);
            totalPrice = StringUtil.concat("微信支付￥", mDecimalFormat.format(mPrice));
        }
        mTvPayTip.setText(totalPrice);
    }

    /**
     * Uses receive type "1" and no vId.
     */
    public void show(String orderCode) {
        show(orderCode, null, "1");
    }

    /**
     * Uses receive type "2".
     */
    public void show(String orderCode, String vId) {
        show(orderCode, vId, "2");
    }

    private String formatNumber(String number) {
        return number.length() < 2 ? "0".concat(number) : number;
    }

    /**
     * Stores the order data read by checkPay and pay, then opens, redraws and starts the server
     * check in that order.
     */
    public void show(String orderCode, String vId, String receiveType) {
        mOrderCode = orderCode;
        mVId = vId;
        mReceiveType = receiveType;
        show();
        refreshView();
        checkPay();
    }

    public PayDialog3 setTitle(String title) {
        mTitle = title;
        return this;
    }

    public PayDialog3 setHint(String hint) {
        mHint = hint;
        return this;
    }

    public PayDialog3 setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    public PayDialog3 setCloseCallBack(CloseCallback closeCallback) {
        mCloseCallback = closeCallback;
        return this;
    }

    public interface Callback {
        void onPaySuccess(Result<PayEntity> result);

        void onFailure(Result<PayEntity> result);
    }

    /**
     * Queries the order's payment data with the stored order code and the saved token; success
     * replaces mPayEntity and redraws.
     */
    private void checkPay() {
        HttpHelper.getApi().publicpageNewCheckpay(mOrderCode, PreferencesUtils.getToken(mContext))
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        mPayEntity = result.getData();
                        refreshView();
                    }
                });
    }

    /**
     * Two buffers are built together: the local one holds method codes sent to the server, the
     * field holds labels for getPayType. Both methods give "1,2" and "余额,微信"; neither gives an
     * empty code string.
     */
    public void pay() {
        StringBuffer payType = new StringBuffer();
        this.payType = new StringBuffer();
        if (mIsChooseBalance) {
            // A comma goes in only when an earlier code is present, so a single method sends "1"
            // or "2".
            if (!TextUtils.isEmpty(payType)) {
                payType.append(",");
                this.payType.append(",");
            }
            payType.append(1);
            this.payType.append("余额");
        }
        if (mIsChooseWx) {
            if (!TextUtils.isEmpty(payType)) {
                payType.append(",");
                this.payType.append(",");
            }
            payType.append(2);
            this.payType.append("微信");
        }
        // Sends the token, the method codes, a fixed "1", the order code, vId and receive type
        // from show.
        HttpHelper.getApi().publicpageSelectPay(PreferencesUtils.getToken(mContext), payType.toString(), "1", mOrderCode, mVId, mReceiveType)
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        mPayEntityResult = result;
                        // Data in the reply goes to WXTools.pay with wxExtdata; without data the
                        // success callback runs; the dialog closes after either.
                        if (mPayEntityResult.getData() != null)
                            WXTools.pay(mPayEntityResult.getData(), wxExtdata);
                        else {
                            if (mCallback != null)
                                mCallback.onPaySuccess(mPayEntityResult);
                        }


                        dismiss();
                    }

                    @Override
                    public void onFailure(String errorCode, String response, Result<PayEntity> result) {
                        super.onFailure(errorCode, response, result);
                        // Only the failure path keeps the dialog open.
                        if (mCallback != null)
                            mCallback.onFailure(result);
                    }
                });

    }


    /**
     * Valid only after pay() has run once, since that is where payType is assigned.
     */
    public String getPayType() {
        return payType.toString();
    }

    /**
     * Wx part of the tip text, set by the row clicks alongside mBalanceValue.
     */
    private String mWxPayValue = "";

    @Override
    public void onMyEvent(int eventCode, Object object) {
        // An EventPayWechat with code 0 runs pay() again with the current choice; other codes and
        // event types are ignored.
        if (object instanceof EventPayWechat) {
            EventPayWechat eventPayWechat = (EventPayWechat) object;
            if (eventPayWechat.getCode() == 0) pay();
        }
    }
}
