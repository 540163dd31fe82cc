/*
 * Collects a per-packet red packet amount and an optional blessing, shows that amount multiplied
 * by the count passed to show(code, id, num), and submits both with the stored region through
 * sharerRedRecordAdd. Callers must use show(code, id, num) so that ordersCode, riId and quatity
 * are set before any text is typed. A text watcher keeps the total and the choice of visible
 * button in step with the amount field, so the submit button shows only while an amount is
 * entered. When the request succeeds, this dialog closes and a PayDialog3 opens for the returned
 * order code. A successful payment shows a toast and sends event 1334 through ActivityStackUtil.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class RewardDialog extends BaseDialog {

    private static final String KEY_SELECT_LOCATION = "select_location";
    @BindView(R.id.edit_red_packet)
    EditText mEditRedPacket;
    @BindView(R.id.edit_red_packet_content)
    EditText mEditRedPacketContent;
    @BindView(R.id.tv_red_packet_total)
    TextView mTvRedPacketTotal;
    @BindView(R.id.btn_unable_put_money)
    QMUIRoundButton mBtnUnablePutMoney;
    @BindView(R.id.btn_put_money)
    QMUIRoundButton mBtnPutMoney;
    private String ordersCode;
    private String riId;
    private String quatity;
    private String ordersPrice;
    private String mLatLng = null;
    private String mProvince = null;
    private String mCity = null;
    private String mDistrice = null;
    /**
     * Sent unchanged as the amount type in every request, because this dialog has no control that
     * changes it.
     */
    private String amountType = "1";//按转发人数设置
    /**
     * Default blessing, used only while the content field is empty. After a send with typed text,
     * it keeps that last typed text.
     */
    private String bless = "分享快乐，大吉大利！";

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        initView();
        Location location = PreferencesUtils.getObject(mContext, KEY_SELECT_LOCATION, Location.class);
        // When no Location is stored under KEY_SELECT_LOCATION, province, city and district stay
        // null and are passed to the request as null.
        if (location != null) {
            mLatLng = StringUtil.concatWithSeparate(',', location.getLatitude(), location.getLongitude());
            mProvince = location.getProvince();
            mCity = location.getCity();
            mDistrice = location.getDistrict();
        }
    }

    @OnClick({R.id.btn_put_money, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_put_money:
                // The total is read from the displayed text, so it is whatever the watcher last
                // computed, for example "0.00" when the amount field is empty.
                ordersPrice = mTvRedPacketTotal.getText().toString();
                bless = TextUtils.isEmpty(mEditRedPacketContent.getText().toString())?bless:mEditRedPacketContent.getText().toString();
                // The per-packet amount is the trimmed amount field. The submit button is visible
                // only while that field is non-empty, so a click here always carries some amount
                // text.
                HttpHelper.getApi().sharerRedRecordAdd(PreferencesUtils.getToken(mContext), ordersCode, riId, mProvince, mCity, mDistrice, amountType, mEditRedPacket.getText().toString().trim(), quatity,
                        ordersPrice, bless)
                        .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                            @Override
                            public void onSuccess(Result<MyPublishDetailBean> result) {
                                // This dialog is dismissed first, and the payment step continues
                                // in PayDialog3 using the order code from the response.
                                dismiss();
                                PayDialog3 payDialog3 = new PayDialog3(mContext, "1334");
                                payDialog3.setCallback(new PayDialog3.Callback() {
                                    @Override
                                    public void onPaySuccess(Result<PayEntity> result) {
                                        payDialog3.dismiss();
                                        QToast.showToast("支付成功");
                                        // Posts event 1334 with a null payload and byte 2 once
                                        // payment succeeds, for whatever listens through
                                        // ActivityStackUtil.
                                        ActivityStackUtil.getInstance().sendEvent(1334, null, (byte) 2);
                                    }

                                    @Override
                                    public void onFailure(Result<PayEntity> result) {

                                    }
                                }).show(result.getData().getOrders_code());
                            }
                        });
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:break;
        }
    }


    /**
     * Starts with mBtnUnablePutMoney shown and mBtnPutMoney hidden, which matches an empty amount
     * field.
     */
    private void initView() {
        mBtnUnablePutMoney.setVisibility(View.VISIBLE);
        mBtnPutMoney.setVisibility(View.GONE);
        TextWatcherImpl textWatcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                // The total is the per-packet amount times quatity, shown to two decimals; for
                // example, amount "2.5" and quatity "4" give 10.00. An empty amount shows 0.00 and
                // hides the submit button.
                String money = mEditRedPacket.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    mTvRedPacketTotal.setText("0.00");
                } else {
                    String s1 = Numbers.stringMultiply(money, quatity, 2);
                    mTvRedPacketTotal.setText(s1);
                }

                if (TextUtils.isEmpty(money)) {
                    mBtnUnablePutMoney.setVisibility(View.VISIBLE);
                    mBtnPutMoney.setVisibility(View.GONE);
                } else {
                    mBtnUnablePutMoney.setVisibility(View.GONE);
                    mBtnPutMoney.setVisibility(View.VISIBLE);
                }
            }
        };
        mEditRedPacket.addTextChangedListener(textWatcher);
        // The same watcher is attached to the blessing field, so typing a blessing only recomputes
        // the same total and button state.
        mEditRedPacketContent.addTextChangedListener(textWatcher);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_reward;
    }

    /**
     * Stores the order code, id and count before showing. The watcher multiplies by num, so num
     * should be a numeric string.
     */
    public void show(String code,String id,String num){
        this.ordersCode = code;
        this.riId=id;
        this.quatity = num;
        show();
    }
}
