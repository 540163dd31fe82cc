/*
 * Renders one invoice history row from an InvoiceHistoryBeen: request time, status and amount.
 */
package com.quaviRo.bingo.view.invoice;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.InvoiceHistoryBeen;
import com.pelvovio.bingo.R;

import java.util.List;

public class InvoiceHistoryAdapter extends BaseAdapter<InvoiceHistoryBeen> {
    public InvoiceHistoryAdapter(List<InvoiceHistoryBeen> mDatas) {
        super(mDatas);
        // Rows are built from item_invoice_history.
        mLayoutResId = R.layout.item_invoice_history;
    }

    /**
     * For each row the status goes in as getStatus returns it. The price gets a leading yuan sign,
     * e.g. 50 shows as ￥50.
     */
    @Override
    protected void convert(BaseViewHolder holder, InvoiceHistoryBeen item) {

        TextView tvMakeInvoiceTime = (TextView) holder.getView(R.id.tv_make_invoice_time);
        TextView tvMakeInvoiceStatus = (TextView) holder.getView(R.id.tv_make_invoice_status);
        TextView tvInfomationServicePrice = (TextView) holder.getView(R.id.tv_infomation_service_price);
        tvMakeInvoiceTime.setText(item.getCreate_time());
        tvMakeInvoiceStatus.setText(item.getStatus());
        tvInfomationServicePrice.setText("￥" + item.getPrice());

    }
}
