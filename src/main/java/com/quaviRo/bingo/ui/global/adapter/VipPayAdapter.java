/*
 * Lays out VIP payment plans as tiles, each a quarter of the screen width after a fixed margin.
 * The tile at the stored index is highlighted, and each tile shows its description, price and
 * optional discount price. Taps on the month area go through the adapter's child-click listener,
 * so the host decides what a tap means and updates the index.
 */
package com.quaviRo.bingo.ui.global.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.VipInfoBean;
import com.pelvovio.bingo.R;

import java.util.List;

public class VipPayAdapter extends BaseAdapter<VipInfoBean.DefaultBean> {

    public VipPayAdapter(List<? extends VipInfoBean.DefaultBean> data) {
        super(R.layout.item_vip_pay, data);
    }

    public boolean isIs_act() {
        return is_act;
    }

    public void setIs_act(boolean is_act) {
        this.is_act = is_act;
    }

    private boolean is_act;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Adapter position of the highlighted tile. It defaults to the first plan.
     */
    private int index=0;



    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.DefaultBean item) {
        // Example: on a 1080 px wide screen, if b20 resolved to 20 px, each tile is (1080 - 20) /
        // 4 = 265 px wide.
        int width = (int) ((mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimension(cn.dujc.b720.R.dimen.b20)) / 4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.itemView.setLayoutParams(params);
        LinearLayout linear_month = (LinearLayout) holder.getView(R.id.linear_month);
        TextView tv_month = (TextView) holder.getView(R.id.tv_month);
        View view = holder.getView(R.id.view);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_discount_price = (TextView) holder.getView(R.id.tv_discount_price);
        // Both branches are set explicitly because rows are recycled and may still carry an
        // earlier selected state.
        if (getIndex()==holder.getAdapterPosition()){
            linear_month.setSelected(true);
        }else {
            linear_month.setSelected(false);
        }
        // An is_act of "1" draws the price in the 666 grey. Any other value, including null, draws
        // it in the dark gold color.
        if ("1".equals(item.getIs_act())){
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_black_666));
        }else {
            tv_price.setTextColor(mContext.getResources().getColor(R.color.color_godden_dark));
        }
        holder.addOnClickListener(R.id.linear_month);
        tv_month.setText(item.getDesc());
        tv_price.setText("￥" + item.getValue());
        // An empty or null discount hides both the discount text and the separator view. Otherwise
        // both are made visible again, which recycled rows need.
        if (TextUtils.isEmpty(item.getDiscountValue())){
            view.setVisibility(View.GONE);
            tv_discount_price.setVisibility(View.GONE);
        }else {
            tv_discount_price.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            tv_discount_price.setText("￥" + item.getDiscountValue());
        }
    }
}
