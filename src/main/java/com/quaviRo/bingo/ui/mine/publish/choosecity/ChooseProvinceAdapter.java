/*
 * Renders province rows with the shared item_city layout: the province name, that item's own
 * count, a highlight for the clicked row, and a select icon that appears only when isShowSelect is
 * true. The dialog sets position on each province click and stores counts on the items themselves.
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
 * 省份选择Adapter
 */
public class ChooseProvinceAdapter extends BaseAdapter<CityBean> {

    private boolean isShowSelect;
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


    public ChooseProvinceAdapter(List<? extends CityBean> data) {
        super(data);
        mLayoutResId = R.layout.item_city;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean item) {

        TextView tvPlaceName = (TextView) holder.getView(R.id.tv_place_name);
        TextView tvCount = (TextView) holder.getView(R.id.tv_count);
        ImageView ivIsSelect = (ImageView) holder.getView(R.id.iv_is_select);

        // A zero count shows empty text rather than "0", e.g. 3 shows "3"; the count view itself
        // stays visible.
        int count = item.getCount();
        tvCount.setText(count==0?"":count+"");
        tvPlaceName.setText(item.getProvince());

        if (isShowSelect) {
            ivIsSelect.setVisibility(View.VISIBLE);
        }
        else {
            ivIsSelect.setVisibility(View.GONE);
        }

        //设置背景
        if (getPosition() == holder.getAdapterPosition()) {
            // Reused row views need the explicit reset to transparent (0) in the else branch.
            holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));
        } else {
            holder.itemView.setBackgroundColor(0);
        }

        // Icon state follows the item even while it is hidden.
        if (item.isSelect()) {
            ivIsSelect.setImageResource(R.mipmap.selected);
        } else {
            ivIsSelect.setImageResource(R.mipmap.unselected);
        }

    }


}
