/*
 * Binds one order row: a seller header with a verification badge, the title, status text,
 * countdown, cover image and price. A set of action buttons is then chosen by the numeric order
 * status. The action buttons only register as child clicks, so whoever listens on the adapter
 * handles them. The detail button and the whole row open the order detail screen directly by order
 * code.
 */
package com.quaviRo.bingo.ui.mine.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.ui.mine.order.MyOrderDetailActivity;
import com.pelvovio.bingo.R;

import java.util.List;

public class MyOrderAdapter extends BaseAdapter<OrderBean> {
    public MyOrderAdapter(List<? extends OrderBean> data) {
        super(R.layout.item_my_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageHelper.loadAvatar(ivAvatar,item.getAvatar());
        ImageView ivVerified = helper.getView(R.id.iv_verified);
        // Same badge rule as the consult rows: 2 is personal, 3 is enterprise, 1 is the unverified
        // icon, and anything else hides the badge.
        if (2 == item.getAuth_type()) {
            // 个人
            ivVerified.setVisibility(View.VISIBLE);
            ivVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if (3 == item.getAuth_type()) {
            // 企业
            ivVerified.setVisibility(View.VISIBLE);
            ivVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if (1 == item.getAuth_type()) {
            ivVerified.setVisibility(View.VISIBLE);
            ivVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            ivVerified.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_username, item.getNickname());
        helper.setText(R.id.tv_status, item.getOrderStatus());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_deal_complete_time, item.getCount_down());
        // A null or empty image falls back to an empty string before loading.
        String img = "";
        if (!TextUtils.isEmpty(item.getImg())) {
            img = item.getImg();
        }
        ImageHelper.loadImage((ImageView) helper.getView(cn.dujc.zxing.R.id.iv_image), img);
        helper.setText(R.id.tv_money, "￥" + item.getOrders_price());
        // Status 1 shows cancel and pay. Status 2 shows refund only while apply_refund_time is
        // empty, so the button hides once a refund time is set. Status 3 shows cancel-refund and
        // consult-refund, and statuses 4 to 6 hide all five.
        switch (item.getOrders_status()) {
            case 1:
                // 待付款
                helper.setGone(R.id.btn_to_cancel, true).setGone(R.id.btn_to_pay, true).setGone(R.id.btn_to_refund, false).setGone(R.id.btn_cancel_to_refund, false).setGone(R.id.btn_consult_to_refund, false);
                break;
            case 2:
                // 已支付
                helper.setGone(R.id.btn_to_cancel, false).setGone(R.id.btn_to_pay, false).setGone(R.id.btn_to_refund, TextUtils.isEmpty(item.getApply_refund_time())).setGone(R.id.btn_cancel_to_refund, false).setGone(R.id.btn_consult_to_refund, false);
                break;
            case 3:
                helper.setGone(R.id.btn_to_cancel, false).setGone(R.id.btn_to_pay, false).setGone(R.id.btn_to_refund, false).setGone(R.id.btn_cancel_to_refund, true).setGone(R.id.btn_consult_to_refund, true);
                break;
            case 4:
            case 5:
            case 6:
                helper.setGone(R.id.btn_to_cancel, false).setGone(R.id.btn_to_pay, false).setGone(R.id.btn_to_refund, false).setGone(R.id.btn_cancel_to_refund, false).setGone(R.id.btn_consult_to_refund, false);
                break;
        }
        // Registered on every bind, so the adapter's child click listener receives all five
        // buttons whichever ones are visible.
        helper.addOnClickListener(R.id.btn_to_cancel)
                .addOnClickListener(R.id.btn_to_pay)
                .addOnClickListener(R.id.btn_to_refund)
                .addOnClickListener(R.id.btn_cancel_to_refund)
                .addOnClickListener(R.id.btn_consult_to_refund);
        // The small status line appears only when it has text.
        helper.setGone(R.id.tv_deal_status, !TextUtils.isEmpty(item.getSmall_status()));
        helper.setText(R.id.tv_deal_status, item.getSmall_status());
        // These listeners capture this bind's final item, so each rebind replaces them with
        // listeners for the new order.
        helper.getView(R.id.btn_to_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderDetailActivity.startThisActivity(mContext, item.getOrders_code());
            }
        });
        helper.getView(R.id.ll_my_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderDetailActivity.startThisActivity(mContext, item.getOrders_code());
            }
        });
    }
}
