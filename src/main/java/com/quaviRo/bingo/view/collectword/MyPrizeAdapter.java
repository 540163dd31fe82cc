/*
 * Binds one won prize per row of item_prize: date, image, name, price, card groups, recipient,
 * address and count. It sets the shipping status and carrier views from the status code. It also
 * builds a nested RecyclerView of logistics traces with DeliveryAdapter, which tapping the
 * tracking number shows or hides.
 */
package com.quaviRo.bingo.view.collectword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.PrizeBean;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 我的奖品适配器
 */
public class MyPrizeAdapter extends BaseAdapter<PrizeBean> {
    public MyPrizeAdapter(List<? extends PrizeBean> data) {
        super(data);
        mLayoutResId = R.layout.item_prize;
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeBean data) {

        TextView tvPrizeCount = (TextView) helper.getView(R.id.tv_prize_count);
        TextView tvPrizeTime = (TextView) helper.getView(R.id.tv_prize_time);
        ImageView ivPrize = (ImageView) helper.getView(R.id.iv_prize);
        TextView tvPrizeName = (TextView) helper.getView(R.id.tv_prize_name);
        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvConversionCards = (TextView) helper.getView(R.id.tv_conversion_cards);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView tvUserInfo = (TextView) helper.getView(R.id.tv_user_info);
        TextView tvAddress = (TextView) helper.getView(R.id.tv_address);
        TextView tvDeliveryName = (TextView) helper.getView(R.id.tv_delivery_name);
        TextView tvDeliveryOrder = (TextView) helper.getView(R.id.tv_delivery_order);
        RecyclerView recyclerviewDelivery = (RecyclerView) helper.getView(R.id.recyclerview_delivery);

        tvPrizeTime.setText(data.getCreate_time());
        ImageHelper.loadImage(ivPrize, data.getImg());
        tvPrizeName.setText(data.getName());
        tvPrice.setText(data.getMarket_price());
        tvConversionCards.setText(data.getExchange_group());
        int status = data.getStatus();
        // Name and phone are joined with no separator.
        tvUserInfo.setText(data.getShipping_name() + data.getShipping_tel());
        tvAddress.setText(data.getAddress());

        // Status 1 shows "暂无" as the carrier and hides the tracking number. Status 2 shows the
        // carrier and the tracking number. Any other value sets none of these three views, so they
        // keep what they last displayed.
        if (status == 1) {      //未发货
            tvStatus.setText("未发货");
            tvDeliveryName.setText("暂无");
            tvDeliveryOrder.setVisibility(View.GONE);
        } else if (status == 2) {       //已发货
            tvStatus.setText("已发货");
            tvDeliveryName.setText(data.getLogistics_name());
            tvDeliveryOrder.setVisibility(View.VISIBLE);
            tvDeliveryOrder.setText(data.getExpress_order());
        }
        tvPrizeCount.setText(data.getNum());

        // A new trace adapter and layout manager are created on every bind, so each row shows that
        // prize's own traces.
        DeliveryAdapter adapter = new DeliveryAdapter(data.getTracesList());
        recyclerviewDelivery.setAdapter(adapter);
        recyclerviewDelivery.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.notifyDataSetChanged();

        // The click listener is replaced on every bind, so a tap toggles the trace list of the
        // prize currently shown in this row.
        tvDeliveryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between VISIBLE and GONE. A list that starts INVISIBLE becomes VISIBLE
                // on the first tap.
                recyclerviewDelivery.setVisibility(recyclerviewDelivery.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

            }
        });
    }
}
