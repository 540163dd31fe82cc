/*
 * Draws one row of an invoice's order list: code, price, finish time and title, each copied from
 * an InvoiceOrderBeen.
 */
package com.quaviRo.bingo.view.invoice;

import android.widget.ImageView;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.InvoiceOrderBeen;
import com.pelvovio.bingo.R;

import java.util.List;

public class InvoiceDetailOrderListAdapter extends BaseAdapter<InvoiceOrderBeen> {
    public InvoiceDetailOrderListAdapter(List<InvoiceOrderBeen> mDatas) {
        super(mDatas);
        // Each row is built from item_invoice_detail_order_list.
        mLayoutResId = R.layout.item_invoice_detail_order_list;
    }

    /**
     * Called for each row shown. The order's values go straight to the text views, and a null
     * String shows as an empty view.
     */
    @Override
    protected void convert(BaseViewHolder holder, InvoiceOrderBeen item) {

        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_number);
        TextView tvOrderPrice = (TextView) holder.getView(R.id.tv_order_price);
        TextView tvFinishTime = (TextView) holder.getView(R.id.tv_finish_time);
        ImageView ivInvoiceOrder = (ImageView) holder.getView(R.id.iv_invoice_order);
        TextView tvOrderContext = (TextView) holder.getView(R.id.tv_order_context);
        tvOrderNumber.setText(item.getOrders_code());
        // The price gets a yuan sign in front, e.g. 30 shows as ￥30.
        tvOrderPrice.setText("￥" + item.getOrders_price());
        tvFinishTime.setText(item.getFinish_time());
        tvOrderContext.setText(item.getTitle());

    }
}
