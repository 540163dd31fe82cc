/*
 * Lets the user set a per-packet amount and a blessing for red packets, then submits them with the
 * stored region through sharerRedRecordAdd. The packet count comes from either a forward count or
 * a read count. show(code, id, num1, num2) stores both counts, selects forward mode (amountType
 * "1", quatity = num1) and then shows the dialog. Clicking tv_change_forward or tv_change_red
 * switches amountType and quatity and rewrites the count label; the label's text watcher then
 * recomputes the total and whether the submit button is visible. A successful request closes this
 * dialog and opens PayDialog3 for the returned order code, and a successful payment shows a toast
 * and sends event 1334.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.impls.TextWatcherImpl;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class SetRedPacketDialog extends BaseDialog {

    private static final String KEY_SELECT_LOCATION = "select_location";
    @BindView(R.id.edit_single_red_packet)
    EditText mEditSingleRedPacket;
    @BindView(R.id.tv_red_packet_count)
    TextView mTvRedPacketCount;
    @BindView(R.id.edit_red_packet_content)
    EditText mEditRedPacketContent;
    @BindView(R.id.tv_red_packet_total)
    TextView mTvRedPacketTotal;
    @BindView(R.id.btn_unable_put_money)
    QMUIRoundButton mBtnUnablePutMoney;
    @BindView(R.id.btn_put_money)
    QMUIRoundButton mBtnPutMoney;
    @BindView(R.id.linear_by_forwardnum)
    LinearLayout mLinearByForwardnum;
    @BindView(R.id.tv_forward_count)
    TextView mTvForwardCount;
    @BindView(R.id.linear_by_readnum)
    LinearLayout mLinearByReadnum;
    private String ordersCode;
    private String riId;
    private String quatity;
    private String ordersPrice;
    private String amountEach;//单份金额
    private String mProvince = null;
    private String mCity = null;
    private String mDistrice = null;
    /**
     * show() preselects the forward count and sets the forward type; tv_change_forward or
     * tv_change_red switches it.
     */
    private String amountType;
    /**
     * Count used in forward mode (amountType "1"), and also inserted into the forward-count
     * sentence.
     */
    private String forwardNum;
    /**
     * Count used in read mode (amountType "2"). Unlike forwardNum, it is not written into any
     * sentence here.
     */
    private String readNum;
    /**
     * Default blessing, replaced by the content field's text whenever that field is not empty at
     * submit time.
     */
    private String bless = "分享快乐，大吉大利！";
    private SinglePickUtil mSinglePickUtil;
    private TextView mTvTitle;


    public SetRedPacketDialog(Context context) {
        super(context);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        initView();
        Location location = PreferencesUtils.getObject(mContext, KEY_SELECT_LOCATION, Location.class);
        // When no Location is stored, the three region fields stay null and are sent as null.
        if (location != null) {
            mProvince = location.getProvince();
            mCity = location.getCity();
            mDistrice = location.getDistrict();
        }
    }

    @OnClick({R.id.btn_put_money, R.id.iv_close, R.id.tv_change_forward, R.id.tv_change_red})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_put_money:
                // amountEach and ordersPrice are snapshots of the screen at the moment of the
                // click. ordersPrice is the watcher's last computed total.
                amountEach = mEditSingleRedPacket.getText().toString();
                ordersPrice = mTvRedPacketTotal.getText().toString();
                bless = TextUtils.isEmpty(mEditRedPacketContent.getText().toString())?bless:mEditRedPacketContent.getText().toString();
                // amountType and quatity reflect the mode chosen last, which is forward mode by
                // default after show().
                HttpHelper.getApi().sharerRedRecordAdd(PreferencesUtils.getToken(mContext), ordersCode, riId, mProvince, mCity, mDistrice, amountType, amountEach, quatity,
                        ordersPrice, bless)
                        .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                            @Override
                            public void onSuccess(Result<MyPublishDetailBean> result) {
                                dismiss();
                                PayDialog3 payDialog3 = new PayDialog3(mContext,"1334");
                                payDialog3.setCallback(new PayDialog3.Callback() {
                                    @Override
                                    public void onPaySuccess(Result<PayEntity> result) {
                                        payDialog3.dismiss();
                                        QToast.showToast("支付成功");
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
            case R.id.tv_change_forward://按转发人数设置
                amountType = "1";
                quatity = forwardNum;
                // Setting the count label fires the watcher attached to it, so the total is
                // recomputed for the new count without touching the amount field. For example, 0.5
                // per packet with forwardNum 10 shows 5.00.
                mTvRedPacketCount.setText(quatity);
                mLinearByForwardnum.setVisibility(View.VISIBLE);
                mTvForwardCount.setText(String.format("此次共成功转发%s人，转发者1人1个红包",forwardNum));
                mLinearByReadnum.setVisibility(View.GONE);
                break;
            case R.id.tv_change_red://按阅读人数设置
                amountType = "2";
                // With readNum 50 and 0.5 per packet, switching here changes the total to 25.00.
                // If readNum is empty, the total resets to 0.00 and the submit button is hidden.
                quatity = readNum;
                mTvRedPacketCount.setText(quatity);
                mLinearByForwardnum.setVisibility(View.GONE);
                mLinearByReadnum.setVisibility(View.VISIBLE);
                break;
            default:break;
        }
    }


    private void initView() {
        // initView reads forwardNum and quatity, so show(...) must set them before the dialog
        // builds its views. The sentence and the count therefore start in forward mode.
        mTvForwardCount.setText(String.format("此次共成功转发%s人，转发者1人1个红包",forwardNum));
        mTvRedPacketCount.setText(quatity);
        mBtnUnablePutMoney.setVisibility(View.VISIBLE);
        mBtnPutMoney.setVisibility(View.GONE);
        TextWatcherImpl textWatcher = new TextWatcherImpl() {
            @Override
            public void afterTextChanged(Editable s) {
                String money = mEditSingleRedPacket.getText().toString().trim();
                // Both an amount and a non-empty count are needed; if either is empty, the total
                // is 0.00 and the submit button is hidden.
                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(quatity)) {
                    mTvRedPacketTotal.setText("0.00");
                } else {
                    String s1 = Numbers.stringMultiply(money, quatity, 2);
                    mTvRedPacketTotal.setText(s1);
                }

                if (TextUtils.isEmpty(money) || TextUtils.isEmpty(quatity)) {
                    mBtnUnablePutMoney.setVisibility(View.VISIBLE);
                    mBtnPutMoney.setVisibility(View.GONE);
                } else {
                    mBtnUnablePutMoney.setVisibility(View.GONE);
                    mBtnPutMoney.setVisibility(View.VISIBLE);
                }
            }
        };
        mEditSingleRedPacket.addTextChangedListener(textWatcher);
        // Watching the count label is what makes a mode switch recompute the total and the button
        // state.
        mTvRedPacketCount.addTextChangedListener(textWatcher);
        mEditRedPacketContent.addTextChangedListener(textWatcher);
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_set_red_packet;
    }

    public void show(String code, String id, String num1, String num2) {
        this.ordersCode = code;
        this.riId = id;
        this.forwardNum = num1;
        this.readNum = num2;
        // Each show() resets to forward mode, whatever mode was chosen the last time the dialog
        // was open.
        this.quatity = num1;
        this.amountType = "1";
        show();
    }
}
