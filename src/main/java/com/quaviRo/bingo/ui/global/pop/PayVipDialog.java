/*
 * Shows a membership purchase dialog that cannot be cancelled by back or outside taps. As it is
 * built it requests the member price settings, fills a horizontal list of month options and
 * preselects the first one. When the server marks a promotion active ("1"), each option also gets
 * a discount price, and a title and a countdown to the promotion end are shown. Tapping an option
 * changes the selected month and price. Pay hands the month, price and promotion id to the
 * Callback only after an option is chosen and the rules box is ticked.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.BaseDialog;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.VipInfoBean;
import com.quaviRo.bingo.ui.global.adapter.VipPayAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PayVipDialog extends BaseDialog {
    private QMUIRoundButton btnPay;
    private ImageView ivClose;

    private RecyclerView mRvVipType;
    private VipPayAdapter mVipPayAdapter;
    private Callback mCallback;
    private CloseCallback mCloseCallback;
    private ImageView ivIsAllow;
    /**
     * Flipped by the rules row; pay is refused while this is false.
     */
    private boolean isAllow = false;
    private LinearLayout mLinearAllow;
    /**
     * money and month hold the current selection as server strings; both stay null until the price
     * request succeeds.
     */
    private String money;
    private String month;
    private TextView tvPriceRule;

    //倒计时
    private CountDownTimer mCountDownTimer;
    private TextView mTvActionTime;
    private LinearLayout mLinearActionTime;
    private TextView mTvTitle;
    private String time;
    private String title;
    /**
     * Backing list shared with the adapter, which is built on this same instance, so clearing and
     * refilling it in place is enough for notifyDataSetChanged to show new options.
     */
    private List<VipInfoBean.DefaultBean> mMemberPriceSetting = new ArrayList<>();
    private List<VipInfoBean.ActPriceBean> mMemberPriceActionSetting = new ArrayList<>();
    /**
     * Promotion id passed to the pay callback; null whenever no promotion is active.
     */
    private String asId = null;
    private String mMemberPrice  ;
    private VipInfoBean mData;
    private String maxInfoSize;
    private TextView mTvTip;
    private PersonHomepageBean mPersonHomepageBean;
    private String wxdata;

    public PayVipDialog setCloseCallBack(CloseCallback callback) {
        mCloseCallback = callback;
        return this;
    }

    public PayVipDialog setCallback(Callback callback) {
        mCallback = callback;
        return this;
    }

    //设置外部不能点击
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        // The argument is ignored so outside taps never dismiss; setCancelable below forces false
        // the same way, leaving the close icon as the way out.
        super.setCanceledOnTouchOutside(false);
    }

    /**
     * Only displayed while a promotion is active, and getConfiguration then replaces it with the
     * server title.
     */
    public PayVipDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public PayVipDialog(Context context) {
        super(context);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(false);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The callback of this request uses the adapter and views assigned below.
        getConfiguration();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        mRvVipType = findViewById(R.id.rv_vip_type);
        mVipPayAdapter = new VipPayAdapter(mMemberPriceSetting);

        mRvVipType.setAdapter(mVipPayAdapter);
        mRvVipType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tvPriceRule = findViewById(R.id.tv_price_rule);

        mLinearAllow = findViewById(R.id.linear_allow);
        ivClose = findViewById(R.id.iv_close);
        ivIsAllow = findViewById(R.id.iv_is_allow);
        btnPay = findViewById(R.id.btn_pay);
        mTvTitle = findViewById(R.id.tv_title);
        mTvTip = findViewById(R.id.tv_tip);
        mTvActionTime = findViewById(R.id.tv_action_time);
        mLinearActionTime = findViewById(R.id.linear_action_time);
        mVipPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                VipInfoBean.DefaultBean bean = mVipPayAdapter.getItem(position);
                // Only taps on the month cell change the selection; other child views of the item
                // are ignored.
                if (view.getId() == R.id.linear_month) {
                    mVipPayAdapter.setIndex(position);

                    // The price follows the promotion flag in the same way getConfiguration
                    // preselects it: discount value when is_act is "1", normal value otherwise.
                    if ("1".equals(mData.getIs_act())) {
                        //活动可以使用
                        money = bean.getDiscountValue();
                        month = bean.getName();
                    } else {//不可以使用
                        month = bean.getName();
                        money = bean.getValue();
                    }
                    mVipPayAdapter.notifyDataSetChanged();
                    Log.e("TAG", "onClick: " + month + "," + money);
                }

            }
        });
        // 统一的点击监听器
        View.OnClickListener clickListener = v -> {
            int id = v.getId();
            if (id == R.id.btn_pay) {
                // TextUtils.isEmpty also counts null, so pay is refused until the price request
                // has filled a selection.
                if (TextUtils.isEmpty(money)||TextUtils.isEmpty(month)) {
                    QToast.showToast("请先选择月份");
                    return;
                }
                if(!isAllow){
                    QToast.showToast("请先勾选“我已知悉以上规则和约定”");
                    return;
                }
                if (mCallback != null) {
                    mCallback.onClickPay(month, money,asId);
                }
            } else if (id == R.id.iv_close) {
                // Cancelling first stops further ticks from writing to the dismissed view and from
                // starting a reload.
                stopTime();
                dismiss();
                if(mCloseCallback!=null){
                    mCloseCallback.onClose();
                }

            } else if (id==R.id.linear_allow){
                // Flips the agreement state and swaps the checkbox icon to match.
                isAllow=!isAllow;
                if(isAllow){
                    ivIsAllow.setImageResource(R.mipmap.icon_select_godden);
                }else{
                    ivIsAllow.setImageResource(R.mipmap.unselected);
                }
            }
        };
        // 设置监听器
        btnPay.setOnClickListener(clickListener);
        ivClose.setOnClickListener(clickListener);
        mLinearAllow.setOnClickListener(clickListener);
    }

    public void show(String wxdata) {
        this.wxdata=wxdata;
        show();
    }

    private void getConfiguration() {
        HttpHelper.getApi().memberAct(PreferencesUtils.getToken(mContext)).enqueue(new SingleCallback<Result<VipInfoBean>>() {
            @Override
            public void onSuccess(Result<VipInfoBean> result) {
                // Clearing first makes a repeat call, such as the reload after the countdown ends,
                // replace the options instead of appending to them.
                mMemberPriceSetting.clear();
                mData = result.getData();
                mMemberPrice = mData.getNormal_price();
                mMemberPriceSetting.addAll(mData.getDefaultX());
                maxInfoSize = mData.getMember_count();
                // Copies the dialog-wide promotion flag onto every option item.
                for (VipInfoBean.DefaultBean item :mMemberPriceSetting) {
                    item.setIs_act(mData.getIs_act());
                }
                //活动区分
                if ("1".equals(mData.getIs_act())) {
                    mMemberPriceActionSetting = mData.getAct_price();
                    // Discount prices are paired by position: option i takes the value of
                    // act_price entry i.
                    for (int i = 0; i < mMemberPriceSetting.size(); i++) {
                       mMemberPriceSetting.get(i).setDiscountValue(mMemberPriceActionSetting.get(i).getValue());
                    }

                    // Preselects option 0 at its discounted price and keeps the end time, title
                    // and promotion id for initView and for pay.
                    month = mMemberPriceSetting.get(0).getName();
                    money = mMemberPriceSetting.get(0).getDiscountValue();
                    time = mData.getCountdown_etime();
                    title = mData.getTitle();
                    asId = mData.getAs_id();

                } else {
                    // Clearing asId means a pay after a promotion has ended carries no promotion
                    // id.
                    asId = null;
                    money = mMemberPriceSetting.get(0).getValue();
                    month = mMemberPriceSetting.get(0).getName();
                }
                // Highlight index 0 so it matches the month and money just preselected.
                mVipPayAdapter.setIndex(0);
                mVipPayAdapter.notifyDataSetChanged();
                Log.e("TAG", "onClick: " + month + "," + money);

            // initView needs mData, time and maxInfoSize, so it runs only once the response has
            // set them.
            initView();

            }
        });

    }

    /**
     * Left-pads a numeric string to two digits: "7" gives "07", while "12" and "123" are returned
     * unchanged.
     */
    private String formatNumber(String time) {
        if (time.length() < 2) {
            return "0".concat(time);
        }
        return time;
    }

    private void initView() {
        if ("1".equals(mData.getIs_act())) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            mLinearActionTime.setVisibility(View.VISIBLE);
            Date curDate = new Date();//获取当前时间
            // The end time is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone;
            // on ParseException no countdown starts but the time bar stays visible.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            try {
                date = format.parse(time);
                long end = date.getTime();
                // Milliseconds left until the end; zero or negative when the end has already
                // passed, a case the onFinish handling covers.
                long diff = end - curDate.getTime();
                mCountDownTimer = new CountDownTimer(diff, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // millisUntilFinished 毫秒
                        long h = millisUntilFinished / 1000 / 60 / 60;
                        millisUntilFinished -= h * 1000 * 60 * 60; // 总毫秒减小时的毫秒数 等于分钟毫秒数与秒毫秒数之和
                        long m = millisUntilFinished / 1000 / 60;
                        millisUntilFinished -= m * 1000 * 60; // 总的毫秒减分钟的毫秒数 等于秒毫秒数
                        long s = (millisUntilFinished / 1000);
                        mTvActionTime.setText(formatNumber("" + h) + ":" + formatNumber("" + m) + ":" + formatNumber("" + s));
                        // The display reads 00:00:00 once less than a second remains; then a toast
                        // is shown and, 3000 ms later, the prices are requested again and event
                        // 2058 is sent.
                        if (mTvActionTime.getText().toString().equals("00:00:00")) {
                            QToast.showToast("活动已结束,即将刷新页面");
                            // java.util.Timer runs the scheduled task on its own thread.
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    getConfiguration();
                                    ActivityStackUtil.getInstance().sendEvent(2058, null, (byte) 1);
                                }
                            }, 3000);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // An end already past, or a last step that came late, skips the 00:00:00
                        // tick, so its reload runs here.
                        if (!mTvActionTime.getText().toString().equals("00:00:00")) {
                            onTick(0);
                        }
                    }
                };
                mCountDownTimer.start();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            mTvTitle.setVisibility(View.GONE);
            mLinearActionTime.setVisibility(View.GONE);
        }
        // The rule text is fixed; the tip inserts the member_count value from the server into %s.
        tvPriceRule.setText("1、全球物资会员费统一按月收费\n" +
                "2、会员费，出售后恕不提供退款服务，如有疑问请联系平台客服。");
        mTvTip.setText(StringUtil.format("非会员最多只能查看%s条信息，一起加入【全球物资】信息圈查看更多信息！", maxInfoSize));
    }

    @Override
    public int getViewId() {
        return R.layout.dialog_vip_pay;
    }

    // 点击支付的回调接口
    public interface Callback {
        void onClickPay(String month,String money,String asId);
    }

    // 关闭弹窗的回调接口
    public interface CloseCallback {
        void onClose();
    }

    /**
     * The field is set to null after cancelling, so a second call does nothing.
     */
    public void stopTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }
}
