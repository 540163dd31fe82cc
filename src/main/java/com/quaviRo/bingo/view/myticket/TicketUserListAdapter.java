/*
 * Binds each voucher usage record to an item_ticket_user row: round avatar, nickname, price, use
 * time, a status label and a verification badge after the name. Unlike the receiver list, it has
 * no transferred case and never changes the label color. Status 1 to 3 picks the text.
 */
package com.quaviRo.bingo.view.myticket;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.TicketUserBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 描述 历史列表
 */

public class TicketUserListAdapter extends BaseAdapter<TicketUserBean.ListsBean> {

    public TicketUserListAdapter(List<TicketUserBean.ListsBean> data) {
        super(data);
        // The layout field is set after super(data), so every row inflates item_ticket_user.
        mLayoutResId = R.layout.item_ticket_user;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketUserBean.ListsBean item) {
        QMUIRadiusImageView ivHeadImage = helper.getView(R.id.iv_head_image);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTicketMoney = helper.getView(R.id.tv_ticket_money);
        // The time goes into tv_use_ticket_time, a different id from the one the receiver row
        // uses.
        TextView tvCreateTicketTime = helper.getView(R.id.tv_use_ticket_time);
        TextView tvIsUsedTicket = helper.getView(R.id.tv_ticket_is_used);

        ImageHelper.loadAvatar(ivHeadImage, item.getAvatar());
        tvUserName.setText(item.getNickname());

        //１.未使用，２.已使用，3.已过期
        if (item.getStatus() == 1) {
            // For a status outside 1 to 3, no text is set, so the label keeps whatever the row
            // held before.
            tvIsUsedTicket.setText("未使用");
        } else if (item.getStatus() == 2) {
            tvIsUsedTicket.setText("已使用");
        } else if (item.getStatus() == 3) {
            // Expired tickets here always show the plain expired text, whatever their type.
            tvIsUsedTicket.setText("已过期");
        }
        tvCreateTicketTime.setText(item.getCtime());
        // The yuan sign is prepended to the raw price string.
        tvTicketMoney.setText("￥" + item.getPrice());
        // Type "2" gets the personal badge, "3" the enterprise badge and "1" the half-gray badge.
        // Any other value clears the right drawable.
        if ("2".equals(item.getAuth_type())) {
            //个人认证（v）
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_verified), null);
        } else if ("3".equals(item.getAuth_type())) {
            //企业认证（v红）
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_enterprice_verified), null);
        } else if ("1".equals(item.getAuth_type())) {
            //未认证（半个灰色v）
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.mipmap.icon_persional_none_verified), null);
        } else {
            //无认证图标
            tvUserName.setCompoundDrawables(null, null, null, null);
        }
    }
}
