package com.quaviRo.bingo.ui.mine.publish.adapter;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.RedPacketBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 收到的红包列表
 */
public class RedPacketListAdapter extends BaseAdapter<RedPacketBean.DataBean> {
    public RedPacketListAdapter(List<RedPacketBean.DataBean> data) {
        super(data);
        // Each row shows one red packet received from a reader's click.
        this.mLayoutResId = R.layout.item_get_red_packet;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketBean.DataBean bean) {
        QMUIRadiusImageView headImage = helper.getView(R.id.iv_head_image);
        TextView context = helper.getView(R.id.tv_red_packet_context);
        TextView redPacketTime = helper.getView(R.id.tv_get_red_packet_time);
        TextView redPacketValue = helper.getView(R.id.tv_red_packet_value);

        ImageHelper.loadAvatar(headImage, bean.getAvatar());
        // The text reads "from <nickname>'s click reading". The price gets a ¥ prefix and is shown
        // exactly as returned.
        context.setText("来自" + bean.getNickname() + "的点击阅读");
        redPacketTime.setText(bean.getRtime());
        redPacketValue.setText("￥"+bean.getPrice());
    }
}
