/*
 * Fills one order-receiver row from a list entry with the nickname text, the avatar image, a
 * verification badge picked by auth_type, and the receive time.
 */
package com.quaviRo.bingo.view.orderreceiver;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.OrderReceiverBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class OrderReceiverAdapter extends BaseAdapter<OrderReceiverBean.ListdataBean> {
    public OrderReceiverAdapter(List<OrderReceiverBean.ListdataBean> list) {
        super(list);
        // Every row uses item_order_receiver, so each id that convert looks up must be defined in
        // that layout.
        mLayoutResId = R.layout.item_order_receiver;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, OrderReceiverBean.ListdataBean data) {
        QMUIRadiusImageView iv_head_image = viewHolder.getView(R.id.iv_head_image);
        TextView tv_user_name = viewHolder.getView(R.id.tv_user_name);
        ImageView iv_is_verified = viewHolder.getView(R.id.iv_is_verified);


        TextView tv_receive_order_time = viewHolder.getView(R.id.tv_receive_order_time);


        // Every view in the row is written on each call, the badge included through its else
        // branch, so nothing from an earlier entry can stay shown.
        tv_user_name.setText(data.getNickname());

        ImageHelper.loadAvatar(iv_head_image,data.getAvatar());
        // Comparing from the literal keeps a null auth_type from throwing. Any value other than
        // "1", "2" or "3" clears the icon.
        if("1".equals(data.getAuth_type())){
            iv_is_verified.setImageResource(R.mipmap.icon_persional_none_verified);
        }else if("2".equals(data.getAuth_type())){
            iv_is_verified.setImageResource(R.mipmap.icon_personal_verified);
        }else if("3".equals(data.getAuth_type())){
            iv_is_verified.setImageResource(R.mipmap.icon_enterprice_verified);
        }else{
            iv_is_verified.setImageDrawable(null);
        }
        // The time string is shown exactly as the entry holds it, with no parsing or formatting.
        tv_receive_order_time.setText(data.getCtime());




    }

}
