/*
 * Draws one order row: its code, its price with a currency sign, the finish time, the title, and a
 * selected or unselected icon. The icon follows the order's own selected flag, which the list
 * activity changes before it asks for a redraw.
 */
package com.quaviRo.bingo.view.invoice;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.InvoiceOrderBeen;
import com.pelvovio.bingo.R;

import java.util.List;

public class MakeInvoiceListAdapter extends BaseAdapter<InvoiceOrderBeen> {

    public MakeInvoiceListAdapter(List<InvoiceOrderBeen> data) {
        super(data);
        // The row layout id is set after super(data), because the base class stores it in this
        // field.
        mLayoutResId = R.layout.item_make_invoice;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderBeen item) {
        TextView tv_order_number = helper.getView(R.id.tv_order_number);
        TextView tv_order_price = helper.getView(R.id.tv_order_price);
        TextView tv_finish_time = helper.getView(R.id.tv_finish_time);
        ImageView iv_invoice_order = helper.getView(R.id.iv_invoice_order);
        TextView tv_order_context = helper.getView(R.id.tv_order_context);
        ImageView iv_is_order_selected = helper.getView(R.id.iv_is_order_selected);
        tv_order_number.setText(item.getOrders_code());
        tv_order_price.setText("￥" + item.getOrders_price());
        tv_finish_time.setText(item.getFinish_time());
        tv_order_context.setText(item.getTitle());
        // The icon is set in both branches, because a reused row still shows the icon from its
        // previous item.
        if (item.isSelected()) {
            iv_is_order_selected.setImageResource(R.mipmap.selected);
        } else {
            iv_is_order_selected.setImageResource(R.mipmap.unselected);
        }
    }
}
