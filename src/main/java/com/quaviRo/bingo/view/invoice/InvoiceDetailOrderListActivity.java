/*
 * Lists, eight at a time, the orders that belong to the invoice whose id came from
 * InvoiceDetailActivity. reload passes 0 and loadMore passes the current row count. loadData turns
 * that count into a page number and uses it to decide whether to replace or append.
 */
package com.quaviRo.bingo.view.invoice;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.entity.InvoiceOrderBeen;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailOrderListActivity extends BaseListActivity {
    /**
     * Page size: a full page holds 8 rows, and a shorter one ends the list.
     */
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
        // Example: with 16 rows loaded, 16 / 8 + 1 gives page 3.
        loadData(mInvoiceOrderBeens.size());
    }

    @Override
    public void reload() {
        loadData(0);
    }

    public void loadData(final int page) {
        // Each call appends the next mNum (8) orders of the invoice InvoiceDetailActivity passed.
        HttpHelper.getApi().invoiceOrders(PreferencesUtils.getToken(mActivity), getIntent().getStringExtra(InvoiceDetailActivity.EXTRA_ID), page / mNum + 1)
                .enqueue(new SingleCallback<Result<List<InvoiceOrderBeen>>>() {
                    @Override
                    public void onSuccess(Result<List<InvoiceOrderBeen>> result) {
                        // Only a call from reload, with 0 rows, replaces the list.
                        if (page <= 0) {
                            mInvoiceOrderBeens.clear();
                        }
                        if (result.getData() != null) mInvoiceOrderBeens.addAll(result.getData());
                        refreshEnable(false);
                        // The flag is true for a missing page or one under 8 rows, the same
                        // end-of-list test the fund lists call noMore.
                        notifyDataSetChanged(result.getData() == null || result.getData().size() < mNum);
                    }
                });
    }
}
