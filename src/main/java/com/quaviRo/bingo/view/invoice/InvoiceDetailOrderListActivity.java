package com.quaviRo.bingo.view.invoice;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.entity.InvoiceOrderBeen;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailOrderListActivity extends BaseListActivity {
    private final int mNum = 8;
    private List<InvoiceOrderBeen> mInvoiceOrderBeens = new ArrayList<>();

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("订单详情");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new InvoiceDetailOrderListAdapter(mInvoiceOrderBeens);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // The current row count is passed as page. Only a value of zero or less clears the list.
        loadData(mInvoiceOrderBeens.size());
    }

    @Override
    public void reload() {
        loadData(0);
    }

    public void loadData(int page) {
        if (page <= 0) {
            mInvoiceOrderBeens.clear();
        }
        // Each call appends mNum (8) empty beans. One reload followed by two load-more calls
        // leaves 24 rows.
        for (int i = 0; i < mNum; i++) {
            mInvoiceOrderBeens.add(new InvoiceOrderBeen());
        }
        refreshEnable(false);
        notifyDataSetChanged(false);
    }
}
