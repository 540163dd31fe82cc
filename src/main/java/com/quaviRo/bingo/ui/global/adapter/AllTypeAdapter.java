/*
 * Shows each category as a round button in a grid. Only the button whose adapter position equals
 * the stored current index is marked selected, and its text comes from String.valueOf.
 */
package com.quaviRo.bingo.ui.global.adapter;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.io.Serializable;
import java.util.List;

public class AllTypeAdapter extends BaseAdapter<Serializable> {

    /**
     * -1 means no button is highlighted until setCurrent is called.
     */
    private int mCurrent = -1;

    public AllTypeAdapter(List<? extends Serializable> data) {
        super(data);
        mLayoutResId = R.layout.item_all_type;
    }

    /**
     * Only stores the index. Callers must notify the old and new rows to redraw them, as
     * AllTypePop does.
     */
    public void setCurrent(int current) {
        mCurrent = current;
    }

    @Override
    protected void convert(BaseViewHolder holder, Serializable item) {
        QMUIRoundButton item_view = (QMUIRoundButton) holder.itemView;
        item_view.setSelected(mCurrent == holder.getAdapterPosition());
        item_view.setText(String.valueOf(item));
    }
}
