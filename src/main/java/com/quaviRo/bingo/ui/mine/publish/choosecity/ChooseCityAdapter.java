/*
 * Lists CityBean items in item_city rows showing the name, a tag count and, for no-district
 * entries, a selection check, and highlights the row at a stored adapter position. setPosition
 * does not refresh the list, so callers must do so for the highlight to move. getSelectedCount
 * sums counts across all items.
 */
package com.quaviRo.bingo.ui.mine.publish.choosecity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.pelvovio.bingo.R;

import java.util.Collection;
import java.util.List;

public class ChooseCityAdapter extends BaseAdapter<CityBean> {

    /**
     * -99 matches no adapter position, so no row is highlighted until setPosition is called.
     */
    private int position = -99;
    private int  isShowSelect;
    private int  count;
    private boolean select;

    public ChooseCityAdapter(List<? extends CityBean> list) {
        super(list);
        mLayoutResId = R.layout.item_city;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getIsShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(int isShowSelect) {
        this.isShowSelect = isShowSelect;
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

    @Override
    protected void convert(BaseViewHolder viewHolder, CityBean item) {
        TextView tvPlaceName = viewHolder.getView(R.id.tv_place_name);
        TextView tvCount     = viewHolder.getView(R.id.tv_count);
        ImageView ivCheck    = viewHolder.getView(R.id.iv_is_select);
        // A count of 0 shows as empty text; a count of 4 shows as "4".
        tvCount.setText(item.getCount() != 0 ? "" + item.getCount() : "");
        //无区域默认不显示单独的标签数量
        tvCount.setVisibility(item.isIs_no_distract()?View.GONE:View.VISIBLE);
        tvPlaceName.setText(item.getCity());
        // Both branches set a background, so a recycled row loses a highlight that belonged to
        // another position.
        if (getPosition() == viewHolder.getAdapterPosition()) {
            viewHolder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_line));
        } else {
            viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Only no-district items show the check icon, but its image still follows isSelect for
        // every item.
        if (item.isIs_no_distract()) {
            ivCheck.setVisibility(View.VISIBLE);
        }else {
            ivCheck.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            ivCheck.setImageResource(R.mipmap.selected);
        } else {
            ivCheck.setImageResource(R.mipmap.unselected);
        }
    }


    /**
    * 获取所有区域的数量总和
    */
    public int getSelectedCount(){
        Collection<CityBean> data = getData();
        int count =0;
        // Adds every item's count whether it is selected or not. An empty list gives 0, and counts
        // 2, 0 and 5 give 7.
        for (CityBean city : data){
            count += city.getCount();
        }
        return count;
    }


}
