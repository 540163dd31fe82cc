/*
 * Renders district rows with the item_city layout: the district name, a count badge, a highlight
 * for the row at position, and a selected or unselected icon whose visibility follows
 * isShowSelect. The dialog sets position and showSelect and then notifies. getSelectedCount
 * supplies the count shown on the parent city row.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 区县Adapter
 */
public class ChooseDistraceAdapter extends BaseAdapter<CityBean> {


    private boolean isShowSelect;
    /**
     * Adapter-wide values, not per item; convert shows the badge only when the item is selected
     * and this count is non-zero.
     */
    private int count;
    private boolean select;
    /**
     * -99 matches no adapter position, so at first no row is highlighted.
     */
    private int position = -99;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public ChooseDistraceAdapter(List<? extends CityBean> data) {
        super(data);
        mLayoutResId = R.layout.item_city;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean item) {


        TextView tvPlaceName = (TextView) holder.getView(R.id.tv_place_name);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        ImageView ivIsSelect = (ImageView) holder.getView(R.id.iv_is_select);

        tvPlaceName.setText(item.getDistract());


        // The badge shows the adapter-wide count, so every selected row displays the same number.
        if (item.isSelect()&&getCount()!=0) {

            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(String.valueOf(getCount()));
        }
        else {
            tvCount.setVisibility(View.GONE);
        }

        //设置背景
        if (getPosition() == holder.getAdapterPosition()) {
            // Views are reused while scrolling, so the else branch resets other rows to a
            // transparent background (0).
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));
        } else {
            holder.itemView.setBackgroundColor(0);
        }

        if (isShowSelect) {
            ivIsSelect.setVisibility(View.VISIBLE);
        } else {
            ivIsSelect.setVisibility(View.GONE);
        }

        // The icon is set even when hidden, so it is already correct once showSelect turns on.
        if (item.isSelect()) {
            ivIsSelect.setImageResource(R.mipmap.selected);
        } else {
            ivIsSelect.setImageResource(R.mipmap.unselected);
        }

    }


    /**
     * Counts items in the current data with select set, e.g. 2 ticked out of 5 returns 2; an empty
     * list returns 0.
     */
    public int getSelectedCount() {
        int result = 0;
        for (CityBean c : getData()) {
            if (c.isSelect()) {
                result++;
            }
        }
        return result;
    }


}
