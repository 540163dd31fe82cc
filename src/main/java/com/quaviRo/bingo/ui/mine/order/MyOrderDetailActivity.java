/*
 * Loads one paid-info order by its order code and fills the header, price, timeline and action
 * buttons from the returned OrderBean. The order is fetched again on every onResume and after each
 * successful cancel or refund call, so coming back from a pushed screen shows fresh status.
 * Cancel, refund and cancel-refund actions first ask for confirmation through a CommonDialog and
 * then send a token-authenticated request. Every click handler returns early until the first
 * response has set mOrderBean, and a failed or empty response closes the screen.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.CopyUtil;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.TimeUtil;
import com.quaviRo.bingo.util.Utils;
import com.quaviRo.bingo.view.TipOff.TipOffActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.HashMap;
import java.util.Map;

public class MyOrderDetailActivity extends BaseUpdateActivity {

    /**
     * Intent key for the order code read into mOrdersCode; the complaint screen is also started
     * with this key, but with the bean's id.
     */
    private static final String EXTRA_RI_ID = "ri_id";
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_verified)
    ImageView mIvVerified;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.btn_contact_publisher)
    TextView mBtnContactPublisher;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_real_money)
    TextView mTvRealMoney;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_create_time)
    TextView mTvCreateTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_apply_refund_time)
    TextView mTvApplyRefundTime;
    @BindView(R.id.tv_refuse_refund_time)
    TextView mTvRefuseRefundTime;
    @BindView(R.id.tv_refund_time)
    TextView mTvRefundTime;
    @BindView(R.id.tv_refund_close_time)
    TextView mTvRefundCloseTime;
    @BindView(R.id.tv_deal_complete_time)
    TextView mTvDealCompleteTime;
    @BindView(R.id.ll_order_record)
    LinearLayout mLlOrderRecord;
    @BindView(R.id.tv_auto_deal_complete_time)
    TextView mTvAutoDealCompleteTime;
    @BindView(R.id.ll_refund_consult)
    LinearLayout mLlRefundConsult;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout mLlBottomBtn;
    @BindView(R.id.btn_to_info_detail)
    QMUIRoundButton mBtnToInfoDetail;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.btn_to_cancel)
    QMUIRoundButton mBtnToCancel;
    @BindView(R.id.btn_to_pay)
    QMUIRoundButton mBtnToPay;
    @BindView(R.id.btn_cancel_to_refund)
    QMUIRoundButton mBtnCancelToRefund;
    @BindView(R.id.btn_consult_to_refund)
    QMUIRoundButton mBtnConsultToRefund;
    @BindView(R.id.btn_to_refund)
    QMUIRoundButton mBtnToRefund;
    @BindView(R.id.ll_to_complaints)
    LinearLayout mLlToComplaints;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.tv_refund_consult_num)
    TextView mTvRefundConsultNum;
    @BindView(R.id.tv_deal_num)
    TextView mTvDealNum;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.line3)
    View mLine3;
    @BindView(R.id.line4)
    View mLine4;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String mOrdersCode;
    private OrderBean mOrderBean;
    /**
     * Timeline labels; each index matches the slot of the same index filled in initTime, so the
     * two must change together.
     */
    private static final String[] TIME_TYPE_NAME = new String[]{"创建时间", "付款时间", "申请退款", "拒绝退款", "申请仲裁", "退款时间", "退款关闭", "交易关闭", "交易成功", "取消时间"};

    public static void startThisActivity(Context context, String ri_id) {
        Intent intent = new Intent(context, MyOrderDetailActivity.class);
        intent.putExtra(EXTRA_RI_ID, ri_id);
        context.startActivity(intent);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("付费信息订单详情");
        // Defaults to an empty code when the extra is missing; the detail request is still sent
        // with it.
        mOrdersCode = extras().get(EXTRA_RI_ID, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initBasic also refreshes the order after returning from the
        // payment, refund detail or complaint screens.
        getMyOrderDetail();
    }

    @OnClick({R.id.ll_refund_consult, R.id.btn_consult_to_refund})
    public void onRefundConsultClick() {
        if (mOrderBean == null) return;
        MyOrderRefundDetailActivity.startThisActivity(mActivity, mOrderBean.getOrders_code(), mOrderBean.getAs_id());
    }

    @OnClick(R.id.ll_to_complaints)
    public void onToComplaintsClick() {
        if (mOrderBean == null) return;
        // Passes the order's id under the same key name this screen uses for the order code.
        starter().with(EXTRA_RI_ID, mOrderBean.getId()).go(TipOffActivity.class);
    }

    @OnClick(R.id.tv_copy)
    public void onCopyClick() {
        if (mOrderBean == null) return;
        String id = mOrderBean.getOrders_code();
        CopyUtil.copy(mActivity, id);
    }

    @OnClick(R.id.btn_to_cancel)
    public void onCancelClick() {
        if (mOrderBean == null) return;
        applyRefundDialog(mOrderBean.getOrders_code(), "确认取消订单吗？", R.id.btn_to_cancel);
    }

    @OnClick(R.id.btn_to_pay)
    public void onToPayClick() {
        if (mOrderBean == null) return;
        InfoDetailActivity.start(mActivity, mOrderBean.getAs_id(), mOrderBean.getRelease_orders_code());
    }

    @OnClick(R.id.btn_to_refund)
    public void onApplyRefundClick() {
        if (mOrderBean == null) return;
        applyRefundDialog(mOrderBean.getOrders_code(), "确认发起退款申请？", R.id.btn_to_refund);
    }

    @OnClick(R.id.btn_cancel_to_refund)
    public void onCancelRefundClick() {
        if (mOrderBean == null) return;
        applyRefundDialog(mOrderBean.getOrders_code(), "确认取消退款吗？", R.id.btn_cancel_to_refund);
    }

    @OnClick(R.id.btn_contact_publisher)
    public void onContactPublisher() {
        if (mOrderBean == null) return;
        ChatActivity.start(mActivity, mOrderBean.getSsl_uid(), mOrderBean.getNickname(), mOrderBean.getAvatar(), null);
    }

    @OnClick(R.id.ll_detail)
    public void onToDetailViewClicked() {
        if (mOrderBean == null) return;
        InfoDetailActivity.start(mActivity, mOrderBean.getAs_id(), mOrderBean.getRelease_orders_code());
    }

    @OnClick(R.id.btn_to_info_detail)
    public void onViewClicked() {
        if (mOrderBean == null) return;
        InfoDetailActivity.start(mActivity, mOrderBean.getAs_id(), mOrderBean.getRelease_orders_code());
    }

    /**
     * The id picks the action to run once the user confirms, using the order code captured here.
     * The dialog is dismissed after the chosen action starts, whatever the outcome of the request.
     */
    private void applyRefundDialog(String orders_code, String message, int id) {
        CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setMessage(message)
                .setNegtive("取消")
                .setPositive("确认")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        switch (id) {
                            case R.id.btn_to_cancel:
                                cancelOrder(orders_code);
                                break;
                            case R.id.btn_to_pay:
                                // Reads mOrderBean at confirm time rather than when the dialog was
                                // built.
                                starter().with("ri_id", mOrderBean.getAs_id()).with("orders_code", mOrderBean.getRelease_orders_code()).go(InfoDetailActivity.class);
                                break;
                            case R.id.btn_to_refund:
                                myOrderApplyRefund(orders_code);
                                break;
                            case R.id.btn_cancel_to_refund:
                                myOrderCancelRefund(orders_code);
                                break;
                            case R.id.btn_consult_to_refund:
                                MyOrderRefundDetailActivity.startThisActivity(mActivity, orders_code, mOrderBean.getAs_id());
                                break;
                        }
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                });
        commonDialog.show();
    }

    private void cancelOrder(String ordersCode) {
        // This call takes the token and code as separate arguments, while the refund calls below
        // send a map.
        HttpHelper.getApi().myOrderCancel(PreferencesUtils.getToken(mActivity), ordersCode).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("订单取消成功");
                getMyOrderDetail();
            }

            @Override
            public void onFailure(String errorCode, String msg, Result<String> result) {
                super.onFailure(errorCode, msg, result);
            }
        });
    }

    private void myOrderCancelRefund(String ordersCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        HttpHelper.getApi().myOrderCancelRefund(map).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("取消退款成功");
                // The refresh runs in the background while the refund detail screen opens. That
                // screen gets the as_id of the bean held now, which may still be the one loaded
                // before the refresh.
                getMyOrderDetail();
                MyOrderRefundDetailActivity.startThisActivity(mActivity, ordersCode, mOrderBean.getAs_id());
            }

            @Override
            public void onFailure(String errorCode, String msg, Result<String> result) {
                super.onFailure(errorCode, msg, result);
            }
        });
    }

    private void myOrderApplyRefund(String ordersCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        HttpHelper.getApi().myOrderApplyRefund(map).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("退款申请提交成功");
                getMyOrderDetail();
                MyOrderRefundDetailActivity.startThisActivity(mActivity, ordersCode, mOrderBean.getAs_id());
            }

            @Override
            public void onFailure(String errorCode, String msg, Result<String> result) {
                super.onFailure(errorCode, msg, result);
            }
        });
    }

    /**
     * The action value "order" is sent with every detail request from this screen.
     */
    private void getMyOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", mOrdersCode);
        map.put("action", "order");
        HttpHelper.getApi().myOrderDetail(map).enqueue(new SingleCallback<Result<OrderBean>>() {
            @Override
            public void onSuccess(Result<OrderBean> result) {
                mOrderBean = result.getData();
                // A successful reply without data is treated like a failure and closes the screen,
                // so initView never sees a null bean.
                if (mOrderBean == null) {
                    finish();
                    return;
                }
                initView();
            }

            @Override
            public void onFailure(String errorCode, String msg, Result<OrderBean> result) {
                super.onFailure(errorCode, msg, result);
                // Runs after the shared failure handling in SingleCallback.
                finish();
            }
        });
    }

    private void initView() {
        // 头像
        ImageHelper.loadAvatar(mIvAvatar, mOrderBean.getAvatar());
        // 认证
        if (2 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if (3 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if (1 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            mIvVerified.setVisibility(View.GONE);
        }
        // 用户名
        mTvUsername.setText(mOrderBean.getNickname());
        // 订单状态
        mTvStatus.setText(mOrderBean.getOrderStatus());

        // 商品图片
        ImageHelper.loadImage(mIvImage, mOrderBean.getImg());
        // 订单金额
        mTvMoney.setText(String.format("￥%s", mOrderBean.getOrders_price()));
        // 实付款
        mTvRealMoney.setText(Html.fromHtml(String.format("实付款 <font color=\"#FF791B\">￥%s</font>", mOrderBean.getOrders_price())));
        // 订单编号
        mTvOrderNumber.setText(Utils.stringDefColor("订单编号", mOrdersCode, "black", "#666666"));

        initTime();

        // The refund-negotiation row only appears once refund_status is positive.
        mLlRefundConsult.setVisibility(mOrderBean.getRefund_status() > 0 ? View.VISIBLE : View.GONE);
        // 成交倒计时
        mTvAutoDealCompleteTime.setText(mOrderBean.getCount_down());
        // 广告标题
        mTvTitle.setText(mOrderBean.getTitle());
        setBottomBtnVisible();
    }

    private void initTime() {
        // Ten slots line up with TIME_TYPE_NAME by index. An unset time stays empty and is skipped
        // below, so only events that happened are listed.
        String[] times = new String[10];
        times[0] = mOrderBean.getOrders_ctime();
        times[1] = mOrderBean.getPay_time();
        times[2] = mOrderBean.getApply_refund_time();
        // Falls back to the seller's refusal time when the general refusal time is empty.
        times[3] = !TextUtils.isEmpty(mOrderBean.getRefuse_refund_time()) ? mOrderBean.getRefuse_refund_time() : mOrderBean.getSeller_refuse_refund_time();
        times[4] = mOrderBean.getArbitration_refund_time();
        times[5] = mOrderBean.getAgree_refund_time();
        times[6] = mOrderBean.getRefuse_refund_time();
        // Slots 5 and 7 read the same getter, as do 3 and 6 when the general refusal time is set,
        // so one timestamp can appear under two labels.
        times[7] = mOrderBean.getAgree_refund_time();
        times[8] = mOrderBean.getComplete_time();
        times[9] = mOrderBean.getCancel_time();
        // 按时间先后排列的下标
        int[] indexs = TimeUtil.getTimeSortIndex(times);

        StringBuilder timeStr = new StringBuilder();

        for (int index : indexs) {
            String time = times[index];
            if (!TextUtils.isEmpty(time)) {
                // A line break is added only between entries, never before the first, so two set
                // times give "label time<br>label time".
                if (!TextUtils.isEmpty(timeStr.toString())) {
                    timeStr.append("<br>");
                }
                timeStr.append(formatTime(TIME_TYPE_NAME[index], time));
            }
        }
        mTvCreateTime.setText(Html.fromHtml(timeStr.toString()));
    }

    private void setBottomBtnVisible() {
        // Each status case sets all five buttons. A status outside 1 to 6 leaves them as they were
        // last set, or as the layout defines them on first load.
        int orders_status = mOrderBean.getOrders_status();// 订单状态 1：待付款 2：已付款 3：交易中 4：交易关闭 5：交易成功 6：已取消

        switch (orders_status) {
            case 1:// 待付款：取消，付款
                mBtnToCancel.setVisibility(View.VISIBLE);
                mBtnToPay.setVisibility(View.VISIBLE);
                mBtnToRefund.setVisibility(View.GONE);
                mBtnCancelToRefund.setVisibility(View.GONE);
                mBtnConsultToRefund.setVisibility(View.GONE);
                break;
            case 2:// 已付款：退款
                mBtnToCancel.setVisibility(View.GONE);
                mBtnToPay.setVisibility(View.GONE);
                // After a refund has been requested, the refund button stays hidden even though
                // the order is still only paid.
                mBtnToRefund.setVisibility(TextUtils.isEmpty(mOrderBean.getApply_refund_time()) ? View.VISIBLE : View.GONE);
                mBtnCancelToRefund.setVisibility(View.GONE);
                mBtnConsultToRefund.setVisibility(View.GONE);
                break;
            case 3:// 交易中：取消退款，退款协商
                mBtnToCancel.setVisibility(View.GONE);
                mBtnToPay.setVisibility(View.GONE);
                mBtnToRefund.setVisibility(View.GONE);
                mBtnCancelToRefund.setVisibility(View.VISIBLE);
                mBtnConsultToRefund.setVisibility(View.VISIBLE);
                break;
            case 4:
                mBtnToCancel.setVisibility(View.GONE);
                mBtnToPay.setVisibility(View.GONE);
                mBtnToRefund.setVisibility(View.GONE);
                mBtnCancelToRefund.setVisibility(View.GONE);
                mBtnConsultToRefund.setVisibility(View.GONE);
                break;
            case 5:
                mBtnToCancel.setVisibility(View.GONE);
                mBtnToPay.setVisibility(View.GONE);
                mBtnToRefund.setVisibility(View.GONE);
                mBtnCancelToRefund.setVisibility(View.GONE);
                mBtnConsultToRefund.setVisibility(View.GONE);
                break;
            case 6:
                mBtnToCancel.setVisibility(View.GONE);
                mBtnToPay.setVisibility(View.GONE);
                mBtnToRefund.setVisibility(View.GONE);
                mBtnCancelToRefund.setVisibility(View.GONE);
                mBtnConsultToRefund.setVisibility(View.GONE);
                break;
        }
    }

    private String formatTime(String title, String time) {
        // Title and time are wrapped in font tags for Html.fromHtml in initTime, black for the
        // label and grey for the value.
        return String.format("<font color=\"black\">%s</font>\t\t\t<font color=\"#666666\">%s</font>", title, time);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_order_detail;
    }
}
