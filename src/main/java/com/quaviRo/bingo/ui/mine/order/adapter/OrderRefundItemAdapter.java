/*
 * Binds a ConsultItemBean to one item_order_refund list row. convert reads the row's views and
 * fills the avatar, name, verification badge, amounts, quantity and status label, and resets the
 * action buttons; initTime then builds the multi-line timeline of order events. Rows are reused,
 * so each optional view is explicitly shown or hidden on every bind instead of relying on layout
 * defaults.
 */
package com.quaviRo.bingo.ui.mine.order.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.ConsultItemBean;
import com.quaviRo.bingo.util.TimeUtil;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class OrderRefundItemAdapter extends BaseAdapter<ConsultItemBean> {
    /**
     * Order status codes compared as strings against getOrders_status(); convert gives a label
     * only to UNPAY, PAID, COMPLETE and CANCEL.
     */
    public final static String UNPAY = "1";
    public final static String PAID = "2";
    public final static String REFUNDING = "3";
    public final static String CANCEL = "6";
    public final static String COMPLETE = "4";
    public final static String REFUND_SUCCESS = "5";

    /**
     * Labels paired by position with the timeArr slots built in initTime, so both arrays must keep
     * the same length and order.
     */
    private final static String[] TIME_TYPE_NAME = {
            "下单时间", "付款时间", "申请退款", "拒绝退款", "退款关闭", "到账时间", "交易成功", "取消时间"
    };

    public OrderRefundItemAdapter(List<? extends ConsultItemBean> data) {
        super(R.layout.item_order_refund, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultItemBean item) {
        LinearLayout llDetail = helper.getView(R.id.ll_detail);
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvUsername = helper.getView(R.id.tv_username);
        ImageView ivAuthType = helper.getView(R.id.iv_verified);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvDealNum = helper.getView(R.id.tv_deal_num);
        TextView tvTime = helper.getView(R.id.tv_auto_deal_complete_time);
        TextView tvOrderPrice = helper.getView(R.id.tv_real_money);
        LinearLayout llMoneyToAccount = helper.getView(R.id.ll_arrival_amount);
        TextView tvAmountArrival = helper.getView(R.id.tv_arrival_amount);
        TextView tvTaxFee = helper.getView(R.id.tv_tax_money);
        TextView tvTime1 = helper.getView(R.id.tv_auto_deal_complete_time_1);
        QMUIRoundButton btnConsultWaitDeal = helper.getView(R.id.btn_consult_to_refund);
        QMUIRoundButton btnDeal = helper.getView(R.id.btn_to_do);
        QMUIRoundButton btnToDetail = helper.getView(R.id.btn_to_detail);
        TextView tvSmallStatus = helper.getView(R.id.tv_small_status);

        // This adapter never uses the small-status line, so it is hidden on every bind.
        tvSmallStatus.setVisibility(View.GONE);

        tvTime.setText(item.getTime_desc());
        // The arrival block (amount plus withheld tax) appears only once a receive-money time
        // exists; otherwise it is hidden so a reused row does not keep a previous item's amounts.
        if (!TextUtils.isEmpty(item.getReceive_money_time())) {
            llMoneyToAccount.setVisibility(View.VISIBLE);
            tvAmountArrival.setText("￥" + item.getReceive_money());
            tvTaxFee.setText(StringUtil.format("(代扣税: ￥%s)", item.getReceive_tax_money()));
        } else {
            llMoneyToAccount.setVisibility(View.GONE);
        }

        // The paid amount goes through Html.fromHtml so only the currency value takes the font
        // colour.
        tvOrderPrice.setText(Html.fromHtml(String.format("实付款 <font color=\"#FF791B\">￥%s</font>",
                item.getOrders_price())));

        // getNum() is parsed as an integer; a count of 0 hides the quantity while "3" shows "x3",
        // and the text is set either way.
        if (Integer.valueOf(item.getNum()) > 0) {
            tvDealNum.setVisibility(View.VISIBLE);
        } else {
            tvDealNum.setVisibility(View.GONE);
        }
        tvDealNum.setText("x" + item.getNum());

        // Auth types 1, 2 and 3 each pick a badge; any other value clears the image so a reused
        // row shows none.
        if (item.getAuth_type() == 1) {
            ivAuthType.setImageResource(R.mipmap.icon_personal_none_verified2);
        } else if (item.getAuth_type() == 2) {
            ivAuthType.setImageResource(R.mipmap.icon_personal_verified2);
        } else if (item.getAuth_type() == 3) {
            ivAuthType.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            ivAuthType.setImageDrawable(null);
        }

        // 头像
        ImageHelper.loadAvatar(ivAvatar, item.getAvatar());
        // 用户名
        tvUsername.setText(item.getNickname());
        // These views start hidden on every bind; only the refund-consult button is then shown,
        // and only when an apply-refund time is present.
        tvTime1.setVisibility(View.GONE);
        btnToDetail.setVisibility(View.GONE);
        btnDeal.setVisibility(View.GONE);
        if(TextUtils.isEmpty(item.getApply_refund_time())){
            btnConsultWaitDeal.setVisibility(View.GONE);
        }else {
            btnConsultWaitDeal.setVisibility(View.VISIBLE);
        }

        // Status strings "3" and "5" and any unknown value fall through to the empty label.
        String status = item.getOrders_status();
        if(UNPAY.equals(status)){
            tvMoney.setText("待付款");
        }else if(PAID.equals(status)){
            tvMoney.setText("已付款");
        }else if(COMPLETE.equals(status)){
            tvMoney.setText("交易成功");
        }else if(CANCEL.equals(status)){
            tvMoney.setText("已取消");
        }else {
            tvMoney.setText("");
        }

        initTime(helper, item);
        // Registers the refund-consult button for the adapter's child-click handling, so its click
        // is handled outside this class.
        helper.addOnClickListener(R.id.btn_consult_to_refund);
    }

    /**
     * Joins a label and a time into an HTML fragment, each in its own font colour, separated by
     * three tab characters.
     */
    private String formatTime(String typeName, String time){
        return String.format("<font color=\"black\">%s</font>\t\t\t<font color=\"#666666\">%s</font>",
                typeName, time);
    }

    /**
     * Builds the event timeline from the item's time fields and writes it into tv_deal_time.
     */
    private void initTime(BaseViewHolder helper, ConsultItemBean item) {
        String[] timeArr = new String[]{
                item.getOrders_ctime(),
                item.getPay_time(),
                item.getApply_refund_time(),
                item.getRefuse_refund_time(),
                item.getRefuse_refund_time(),
                item.getReceive_money_time(),
                item.getComplete_time(),
                item.getCancel_time()
        };
        // Each index from getTimeSortIndex picks both the time and its label, so it must fall
        // within both arrays; empty times are skipped. With only an order time and a pay time set,
        // the result is two lines joined by one <br>, because the separator is added only when the
        // builder already holds text.
        int[] sortIndex = TimeUtil.getTimeSortIndex(timeArr);
        StringBuilder timeBuilder = new StringBuilder();
        for (int index : sortIndex) {
            String time = timeArr[index];
            if (!TextUtils.isEmpty(time)) {
                if (!TextUtils.isEmpty(timeBuilder.toString())) {
                    timeBuilder.append("<br>");
                }
                timeBuilder.append(formatTime(TIME_TYPE_NAME[index], time));
            }
        }
        // An item with no times yields an empty string, leaving tv_deal_time blank.
        helper.setText(R.id.tv_deal_time, Html.fromHtml(timeBuilder.toString()));
    }

}
