/*
 * Renders one compensation entry per row. It loads the user's avatar, nickname, mark text,
 * single-day expiry and order price, and puts a verification badge to the right of the name based
 * on auth_type.
 */
package com.quaviRo.bingo.view.myticket;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.TicketCompenBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * Adapter over the entries that TicketCompensationListActivity appends to its shared list. It
 * reuses the item_ticket_user row layout.
 */
public class TicketCompensationListAdapter extends BaseAdapter<TicketCompenBean.CompensListBean> {

    public TicketCompensationListAdapter(List<TicketCompenBean.CompensListBean> data) {
        super(data);
        mLayoutResId = R.layout.item_ticket_user;
    }

    @Override
    protected void convert(BaseViewHolder holder, TicketCompenBean.CompensListBean item) {
        QMUIRadiusImageView ivUserAvatar = holder.getView(R.id.iv_head_image);
        TextView tvUserName = holder.getView(R.id.tv_user_name);
        TextView tvTicketMoney = holder.getView(R.id.tv_ticket_money);
        TextView tvUseTicketTime = holder.getView(R.id.tv_use_ticket_time);
        TextView tvTicketIsUsed = holder.getView(R.id.tv_ticket_is_used);

        ImageHelper.loadAvatar(ivUserAvatar, item.getAvatar());
        tvUserName.setText(item.getNickname());
        tvTicketIsUsed.setText(item.getMark());
        // The expiry is shown as a single day, e.g. 有效期: 2024-05-01 当天有效.
        tvUseTicketTime.setText("有效期: " + item.getExpire_time() + " 当天有效");
        // The price is shown with a full-width yuan sign prefixed and no further formatting.
        tvTicketMoney.setText("￥" + item.getOrders_price());

        // auth_type "2" is personal, "3" is enterprise and "1" is unverified, and each gets its
        // own right-side icon.
        if ("2".equals(item.getAuth_type())) {
            //个人认证
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_verified), null);
        } else if ("3".equals(item.getAuth_type())) {
            //企业认证
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_enterprice_verified), null);
        } else if ("1".equals(item.getAuth_type())) {
            //未认证
            tvUserName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    ContextCompat.getDrawable(mContext, R.mipmap.icon_persional_none_verified), null);
        } else {
            // Any other auth_type clears all drawables. Because rows are recycled, this removes a
            // badge left from a previously bound entry.
            tvUserName.setCompoundDrawables(null, null, null, null);
        }

    }
}
