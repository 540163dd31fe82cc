/*
 * Binds each ticket record to a row in the receiver list, showing the avatar, nickname, price,
 * receive time, a status label and a verification badge after the name. A transferred ticket
 * (is_give 2) gets a gray label no matter its status. Every other ticket gets the orange main
 * color, and its status code 1 to 3 sets the text, with an added note for expired type-"2"
 * tickets.
 */
package com.quaviRo.bingo.view.myticket;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.TicketUserBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class TicketReceiverListAdapter extends BaseAdapter<TicketUserBean.ListsBean> {

    public TicketReceiverListAdapter(List<TicketUserBean.ListsBean> data) {
        super(data);
        // The layout field is set after super(data), so every row uses the item_ticket_receiver
        // layout. The base adapter inflates it.
        mLayoutResId = R.layout.item_ticket_receiver;
    }

    /**
     * This runs for every bound row, and the holder may be recycled from another item. Any text or
     * color that one branch changes must therefore be set again by the other branches.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketUserBean.ListsBean item) {
        ImageView ivHeadImage = helper.getView(R.id.iv_head_image);
        TextView tvUserName = helper.getView(R.id.tv_user_name);
        TextView tvTicketMoney = helper.getView(R.id.tv_ticket_money);
        TextView tvCreateTicketTime = helper.getView(R.id.tv_receive_ticket_time);
        TextView tvIsUsedTicket = helper.getView(R.id.tv_ticket_is_used);

        ImageHelper.loadAvatar(ivHeadImage, item.getAvatar());
        tvUserName.setText(item.getNickname());

        //１.未使用，２.已使用，3.已过期
        if(item.getIs_give() == 2) {
            // The transfer check comes before the status check. A transferred ticket shows the
            // gray label even when its status is 1, 2 or 3.
            tvIsUsedTicket.setText("已转赠");
            tvIsUsedTicket.setTextColor(ContextCompat.getColor(mContext,R.color.color_gray_88));
        } else {
            // The orange color is set once, before the status branches. This resets a recycled row
            // that last showed the gray transferred label.
            tvIsUsedTicket.setTextColor(ContextCompat.getColor(mContext,R.color.color_orange_main));
            if (item.getStatus() == 1) {
                tvIsUsedTicket.setText("未使用");
            } else if (item.getStatus() == 2) {
                tvIsUsedTicket.setText("已使用");
            } else if (item.getStatus() == 3) {
                // Only type "2" gets the compensation note when expired. Any other type, including
                // null, shows the plain expired text.
                if("2".equals(item.getType())) {
                    tvIsUsedTicket.setText("已过期（有补偿金）");
                } else {
                    tvIsUsedTicket.setText("已过期");
                }
            }
        }
        tvCreateTicketTime.setText(item.getCtime());
        // The yuan sign is prepended to the raw price string, so a price of "12.5" shows as
        // "￥12.5".
        tvTicketMoney.setText("￥" + item.getPrice());
        // The badge is drawn as the right compound drawable of the name. Type "2" shows the
        // personal icon, "3" the enterprise icon and "1" the half-gray icon. Any other value
        // removes the drawable, so a recycled row does not keep an old badge.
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
