/*
 * Adapter for logistics trace rows. Each PrizeBean.Traces item puts its accept time and station
 * text into the two text views of item_delivery.
 */
package com.quaviRo.bingo.view.collectword;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.PrizeBean;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 物流
 */
public class DeliveryAdapter extends BaseAdapter<PrizeBean.Traces> {

    public DeliveryAdapter(List<? extends PrizeBean.Traces> data) {
        super(data);
        // The layout is set after super, so every row is inflated from item_delivery.
        mLayoutResId = R.layout.item_delivery;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeBean.Traces data) {
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvInfo = helper.getView(R.id.tv_info);

        tvTime.setText(data.getAcceptTime());
        tvInfo.setText(data.getAcceptStation());
    }
}
