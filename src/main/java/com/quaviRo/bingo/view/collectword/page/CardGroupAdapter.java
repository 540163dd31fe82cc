/*
 * Binds each card entry to a row of a horizontal list, showing its count and giving only the row
 * at the stored position a background image. The owning screen calls setPosition and then
 * refreshes the list, so every visible row is bound again against the new selection.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.CollectActivityBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.List;

public class CardGroupAdapter extends BaseAdapter<CollectActivityBean.GwcardBean> {

    /**
     * Adapter position of the marked row; it starts at 0, so the first row is marked until
     * setPosition is called.
     */
    private int position;

    public CardGroupAdapter(List<? extends CollectActivityBean.GwcardBean> data) {
        super(data);
        mLayoutResId = R.layout.item_card_group;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectActivityBean.GwcardBean item) {
        FrameLayout frameLayout = (FrameLayout)helper.getView(R.id.frameLayout_card_group);
        ImageView ivCard = (ImageView)helper.getView(R.id.iv_card);
        QMUIRoundButton btnCardCount = (QMUIRoundButton)helper.getView(R.id.btn_card_count);
        btnCardCount.setText(item.getNum());

        if (position == helper.getAdapterPosition()) {
            frameLayout.setBackgroundResource(R.mipmap.collect_word_card_group_bg);
        }else{
            // Resource 0 clears the background, which a recycled row may still carry from an
            // earlier selection.
            frameLayout.setBackgroundResource(0);
        }
    }
}
