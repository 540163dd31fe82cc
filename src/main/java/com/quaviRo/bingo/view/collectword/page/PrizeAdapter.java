/*
 * Binds each prize entry to a cell of the prize grid, loading its image and showing its name. The
 * cell's button opens ConversionActivity with the prize id and a fixed id.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.CollectActivityBean;
import com.quaviRo.bingo.view.collectword.ConversionActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class PrizeAdapter extends BaseAdapter<CollectActivityBean.GwprizeBean> {

    public PrizeAdapter(List<? extends CollectActivityBean.GwprizeBean> data) {
        super(data);
        // The row layout is chosen by setting the inherited field right after the base constructor
        // runs.
        mLayoutResId = R.layout.item_conversion_prize;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectActivityBean.GwprizeBean item) {
        // Views are looked up through the holder on each bind; only the image, name and button are
        // set here.
        ImageView ivPrize = (ImageView)helper.getView(R.id.iv_prize);
        TextView tvNum = (TextView)helper.getView(R.id.tv_num);
        TextView tvPrizeName = (TextView)helper.getView(R.id.tv_prize_name);
        TextView tvPrice = (TextView)helper.getView(R.id.tv_price);
        TextView tvHot = (TextView)helper.getView(R.id.tv_hot);
        QMUIRoundButton btnGroups = (QMUIRoundButton)helper.getView(R.id.btn_groups);

        ImageHelper.loadImage(ivPrize, item.getImg());
        tvPrizeName.setText(item.getName());
        // A new listener is set on each bind and replaces the one left on a recycled holder. The
        // prize's own id is sent, with the activity's id.
        btnGroups.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // EXTRA_GWPID carries the same fixed "57" used in CollectWordPageActivity's
                // requests, so the two must change together.
                starter().with(ConversionActivity.EXTRA_ID,item.getId())
                        .with(ConversionActivity.EXTRA_GWPID,"57")
                        .go(ConversionActivity.class);
            }
        });
    }
}
