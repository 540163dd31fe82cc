/*
 * Binds each published-coupon row to a TicketBean. It fills the price, threshold, shop, title,
 * date range, usage hours and verification code, then uses status (and check_status when status is
 * "2") to set the status label and decide which of the nine action buttons and the
 * verification-code row are shown. Click handling is not done here. Every button id is registered
 * as a child click target, so the owning list gets the taps and acts on the clicked row's
 * position.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.TicketBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * Row adapter for coupons the user has published. It uses item_my_publish_ticket as its row layout
 * and has no state beyond the list it is given.
 */
public class MyPublishTicketAdapter extends BaseAdapter<TicketBean> {


    public MyPublishTicketAdapter(List<TicketBean> data) {
        super(data);
        // The base adapter inflates rows from mLayoutResId, so it is set right after super(data).
        mLayoutResId = R.layout.item_my_publish_ticket;
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketBean item) {

        TextView tvTicketStatus = holder.getView(R.id.tv_ticket_status);
        TextView tvTicketMoney = holder.getView(R.id.tv_ticket_money);
        TextView tvFullReduction = holder.getView(R.id.tv_full_reduction);
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvTicketTitle = holder.getView(R.id.tv_ticket_title);
        TextView tvValidityDate = holder.getView(R.id.tv_validity_date);
        TextView tvUsableTime = holder.getView(R.id.tv_usable_time);

        TextView tvCancelAfterVerification = holder.getView(R.id.tv_cancel_after_verification);
        LinearLayout linearCancelAfterVerification = holder.getView(R.id.linear_cancel_after_verification);

        QMUIRoundButton btnScan = holder.getView(R.id.btn_scan);
        QMUIRoundButton btnRepublish = holder.getView(R.id.btn_republish);
        QMUIRoundButton btnTicketDetail = holder.getView(R.id.btn_ticket_detail);
        QMUIRoundButton btnCancelTicket = holder.getView(R.id.btn_cancel_ticket);
        QMUIRoundButton btnPayTicket = holder.getView(R.id.btn_pay_ticket);
        QMUIRoundButton btnHurryCheck = holder.getView(R.id.btn_hurry_check);
        QMUIRoundButton btnEditTicket = holder.getView(R.id.btn_edit_ticket);
        QMUIRoundButton btnDeleteTicket = holder.getView(R.id.btn_delete_ticket);
        QMUIRoundButton btnMore = holder.getView(R.id.btn_more);

        // The text fields are filled from the bean on every bind, whatever the status, so a
        // recycled row never keeps the previous coupon's values.
        tvTicketMoney.setText(item.getPrice());
        // Builds the spend-threshold label, e.g. a condition of "100" gives 满100元可用.
        tvFullReduction.setText("满" + item.getConditon() + "元可用");
        tvShopName.setText(item.getBusiness_name());
        tvTicketTitle.setText(item.getTitle());
        // Start and end times are joined as given, with no date formatting, e.g.
        // 有效期：2024-01-01至2024-01-31.
        tvValidityDate.setText("有效期：" + item.getStart_time() + "至" + item.getEnd_time());
        tvUsableTime.setText("使用时段：" + item.getUse_start_setion() + "至" + item.getUse_end_setion());
        // The code is always written, but its row is only visible for statuses 4, 5 and 6.
        tvCancelAfterVerification.setText(item.getCode());

        /**
         * 按状态切换状态文字和按钮显示：
         * status: 1待付款 2审核(check_status 1待审核 3审核不通过) 3未开始 4进行中 5已完成 6已取消
         */


        if ("1".equals(item.getStatus())) {
            // Awaiting payment shows Edit, Cancel, More and Pay, and hides everything else,
            // including the verification row. This branch is the only one that shows btnMore.
            tvTicketStatus.setText("待付款");

            // Rows are recycled, so each handled status sets all nine buttons and the verification
            // row explicitly. A new status branch must do the same, or it will inherit the
            // visibility of whatever row was bound before.
            linearCancelAfterVerification.setVisibility(View.GONE);

            btnHurryCheck.setVisibility(View.GONE);
            btnEditTicket.setVisibility(View.VISIBLE);
            btnDeleteTicket.setVisibility(View.GONE);
            btnScan.setVisibility(View.GONE);
            btnTicketDetail.setVisibility(View.GONE);

            btnCancelTicket.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
            btnPayTicket.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.GONE);

        } else if ("2".equals(item.getStatus())) {

            // Status 2 is the review stage. These settings are shared by both review outcomes, and
            // the inner check decides the rest.
            linearCancelAfterVerification.setVisibility(View.GONE);

            btnRepublish.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.GONE);

            // For example, check_status "1" shows 待审核 with Hurry-review, Scan and Republish. If
            // check_status is neither "1" nor "3", the label and the remaining seven buttons are
            // not touched at all.
            if ("1".equals(item.getCheck_status())) {
                tvTicketStatus.setText("待审核");
                btnCancelTicket.setVisibility(View.GONE);
                btnPayTicket.setVisibility(View.GONE);
                btnEditTicket.setVisibility(View.GONE);
                btnDeleteTicket.setVisibility(View.GONE);

                btnHurryCheck.setVisibility(View.VISIBLE);
                btnScan.setVisibility(View.VISIBLE);
                btnTicketDetail.setVisibility(View.GONE);

            } else if ("3".equals(item.getCheck_status())) {
                // For example, check_status "3" shows 审核不通过 with Edit, Scan, Cancel and Republish
                // visible.
                tvTicketStatus.setText("审核不通过");

                btnPayTicket.setVisibility(View.GONE);
                btnDeleteTicket.setVisibility(View.GONE);
                btnHurryCheck.setVisibility(View.GONE);
                btnEditTicket.setVisibility(View.VISIBLE);
                btnScan.setVisibility(View.VISIBLE);
                btnTicketDetail.setVisibility(View.GONE);
                btnCancelTicket.setVisibility(View.VISIBLE);
            }

        } else if ("3".equals(item.getStatus())) {

            btnMore.setVisibility(View.GONE);
            linearCancelAfterVerification.setVisibility(View.GONE);
            btnRepublish.setVisibility(View.VISIBLE);

            // Not yet started shows Scan, Cancel and Republish. The coupon code stays hidden.
            tvTicketStatus.setText("未开始");
            btnDeleteTicket.setVisibility(View.GONE);
            btnEditTicket.setVisibility(View.GONE);
            btnHurryCheck.setVisibility(View.GONE);
            btnPayTicket.setVisibility(View.GONE);
            btnScan.setVisibility(View.VISIBLE);
            btnTicketDetail.setVisibility(View.GONE);
            btnCancelTicket.setVisibility(View.VISIBLE);

        } else if ("4".equals(item.getStatus())) {

            btnMore.setVisibility(View.GONE);
            // From "in progress" onward the verification code row is shown.
            linearCancelAfterVerification.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.VISIBLE);

            tvTicketStatus.setText("进行中");
            btnCancelTicket.setVisibility(View.GONE);
            btnDeleteTicket.setVisibility(View.GONE);
            btnEditTicket.setVisibility(View.GONE);
            btnHurryCheck.setVisibility(View.GONE);
            btnPayTicket.setVisibility(View.GONE);
            btnScan.setVisibility(View.VISIBLE);
            btnTicketDetail.setVisibility(View.GONE);

        } else if ("5".equals(item.getStatus())) {

            btnMore.setVisibility(View.GONE);
            linearCancelAfterVerification.setVisibility(View.VISIBLE);
            btnRepublish.setVisibility(View.VISIBLE);

            // Completed shows only Scan and Republish.
            tvTicketStatus.setText("已完成");
            btnDeleteTicket.setVisibility(View.GONE);

            btnCancelTicket.setVisibility(View.GONE);
            btnEditTicket.setVisibility(View.GONE);
            btnHurryCheck.setVisibility(View.GONE);
            btnPayTicket.setVisibility(View.GONE);
            btnScan.setVisibility(View.VISIBLE);
            btnTicketDetail.setVisibility(View.GONE);

        } else if ("6".equals(item.getStatus())) {
            btnMore.setVisibility(View.GONE);
            linearCancelAfterVerification.setVisibility(View.VISIBLE);

            // Cancelled is the only state that shows Delete, alongside Scan and Republish.
            tvTicketStatus.setText("已取消");
            btnRepublish.setVisibility(View.VISIBLE);
            btnCancelTicket.setVisibility(View.GONE);
            btnEditTicket.setVisibility(View.GONE);
            btnHurryCheck.setVisibility(View.GONE);
            btnPayTicket.setVisibility(View.GONE);
            btnDeleteTicket.setVisibility(View.VISIBLE);
            btnScan.setVisibility(View.VISIBLE);
            btnTicketDetail.setVisibility(View.GONE);

        }

        // All nine ids are registered on every bind, whatever their visibility. Hidden buttons
        // cannot be tapped, so the listener only fires for the ones this status shows.
        holder.addOnClickListener(R.id.btn_cancel_ticket);
        holder.addOnClickListener(R.id.btn_ticket_detail);
        holder.addOnClickListener(R.id.btn_scan);
        holder.addOnClickListener(R.id.btn_republish);
        holder.addOnClickListener(R.id.btn_edit_ticket);
        holder.addOnClickListener(R.id.btn_hurry_check);
        holder.addOnClickListener(R.id.btn_pay_ticket);
        holder.addOnClickListener(R.id.btn_delete_ticket);
        holder.addOnClickListener(R.id.btn_more);

    }
}
