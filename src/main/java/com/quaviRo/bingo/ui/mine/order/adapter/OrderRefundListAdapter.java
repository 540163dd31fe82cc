/*
 * Binds an OrderBean to the same item_order_refund row layout for the refund order list. convert
 * fills the avatar, name, status text, countdown, optional small-status line and the paid and
 * requested-refund amounts, then picks which action button to show from the numeric order status;
 * initTime builds the timeline of order events. Both action buttons it can show open
 * MyOrderRefundDetailActivity with the row's order code and as_id.
 */
package com.quaviRo.bingo.ui.mine.order.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.ui.mine.order.MyOrderRefundDetailActivity;
import com.quaviRo.bingo.util.TimeUtil;
import com.pelvovio.bingo.R;

import java.util.List;

public class OrderRefundListAdapter extends BaseAdapter<OrderBean> {
    /**
     * String status codes kept alongside the integer cases used in convert's switch.
     */
    public final static String UNPAY = "1";
    public final static String PAID = "2";
    public final static String REFUNDING = "3";
    public final static String CANCEL = "6";
    public final static String COMPLETE = "4";
    public final static String REFUND_SUCCESS = "5";

    /**
     * Labels paired by position with the ten timeArr slots built in initTime; the two arrays must
     * stay the same length and order.
     */
    private final static String[] TIME_TYPE_NAME = {
            "下单时间", "付款时间", "申请退款", "拒绝退款", "申请仲裁",
            "退款时间", "退款关闭", "交易关闭", "到账时间", "交易成功"
    };

    public OrderRefundListAdapter(List<? extends OrderBean> data) {
        super(R.layout.item_order_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvUsername = helper.getView(R.id.tv_username);
        TextView tvMoney = helper.getView(R.id.tv_money);

        // 头像
        ImageHelper.loadAvatar(ivAvatar, item.getAvatar());
        // 用户名
        tvUsername.setText(item.getNickname());

        // The status text comes ready-made from the bean rather than being derived from the status
        // code.
        tvMoney.setText(item.getOrderStatus());

        initTime(helper, item);

        helper.setText(R.id.tv_auto_deal_complete_time, item.getCount_down());

        // With this holder's setGone, true shows the view and false hides it, as the small-status
        // branch shows by setting text only in the true case; the secondary countdown line is
        // always hidden here.
        helper.setGone(R.id.tv_auto_deal_complete_time_1, false);

        if (!TextUtils.isEmpty(item.getSmall_status())) {
            helper
                    .setGone(R.id.tv_small_status, true)
                    .setText(R.id.tv_small_status, item.getSmall_status());
        } else {
            helper.setGone(R.id.tv_small_status, false);
        }

        // The arrival-amount block is not used in this list and stays hidden.
        helper.setGone(R.id.ll_arrival_amount, false);
        StringBuilder priceStr = new StringBuilder();
        priceStr.append(String.format("实付款 <font color=\"#FF791B\">￥%s</font>",
                item.getOrders_price()));
        // The requested refund is appended after a tab only when present; orders_price "100" and
        // refund_price "30" give paid ￥100 followed by requested refund ￥30 on one line.
        if (!TextUtils.isEmpty(item.getRefund_price())) {
            priceStr.append("\t");
            priceStr.append(String.format("申请退款金额 <font color=\"#FF791B\">￥%s</font>",
                    item.getRefund_price()));
        }
        helper.setText(R.id.tv_real_money, Html.fromHtml(priceStr.toString()));

        // 按订单状态显示操作按钮
        switch (item.getOrders_status()) {
            // Statuses 1 and 2 hide all three action buttons, 3 shows only btn_to_do, and 4, 5 and
            // 6 show only btn_to_detail.
            case 1:
            case 2:
                helper
                        .setGone(R.id.btn_consult_to_refund, false)
                        .setGone(R.id.btn_to_do, false)
                        .setGone(R.id.btn_to_detail, false);
                break;
            case 3:
                helper
                        .setGone(R.id.btn_consult_to_refund, false)
                        .setGone(R.id.btn_to_do, true)
                        .setGone(R.id.btn_to_detail, false);
                break;
            case 4:
            case 5:
            case 6:
                helper
                        .setGone(R.id.btn_consult_to_refund, false)
                        .setGone(R.id.btn_to_do, false)
                        .setGone(R.id.btn_to_detail, true)
                ;
                break;
        }

        // Listeners are set on every bind, so a reused row opens the item it currently shows,
        // captured through the final parameter.
        helper.getView(R.id.btn_to_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderRefundDetailActivity.startThisActivity(mContext, item.getOrders_code(), item.getAs_id());
            }
        });

        // Opens the same detail screen as btn_to_detail, with the same order code and as_id.
        helper.getView(R.id.btn_to_do).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyOrderRefundDetailActivity.startThisActivity(mContext, item.getOrders_code(), item.getAs_id());
            }
        });

    }

    private String formatTime(String typeName, String time) {
        return String.format("<font color=\"black\">%s</font>\t\t\t<font color=\"#666666\">%s</font>",
                typeName, time);
    }

    /**
     * Builds the event timeline into tv_deal_time, putting each non-empty time on its own line in
     * the order returned by TimeUtil.getTimeSortIndex.
     */
    private void initTime(BaseViewHolder helper, OrderBean item) {

        StringBuilder timeBuilder = new StringBuilder();
        // The refuse slot uses getRefuse_refund_time and falls back to
        // getSeller_refuse_refund_time when that is empty.
        String[] timeArr = new String[]{
                item.getOrders_ctime(),
                item.getPay_time(),
                item.getApply_refund_time(),
                TextUtils.isEmpty(item.getRefuse_refund_time()) ? item.getSeller_refuse_refund_time() : item.getRefuse_refund_time(),
                item.getArbitration_refund_time(),
                item.getAgree_refund_time(),
                item.getRefuse_refund_time(),
                item.getAgree_refund_time(),
                item.getReceive_money_time(),
                item.getComplete_time()
        };
        int[] sortIndex = TimeUtil.getTimeSortIndex(timeArr);
        for (int index : sortIndex) {
            String time = timeArr[index];
            if (!TextUtils.isEmpty(time)) {
                // The <br> separator is added only before the second and later entries, so an item
                // with one time gives one line with no leading break.
                if (!TextUtils.isEmpty(timeBuilder.toString())) {
                    timeBuilder.append("<br>");
                }
                timeBuilder.append(formatTime(TIME_TYPE_NAME[index], time));
            }
        }

        helper.setText(R.id.tv_deal_time, Html.fromHtml(timeBuilder.toString()));

    }
}
