/*
 * Pages through the user's past invoice requests, eight per page, and opens InvoiceDetailActivity
 * for a tapped one, passing its id under EXTRA_ID.
 */
package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.entity.InvoiceHistoryBeen;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends BaseListActivity {
    /**
     * A full page has 8 rows, and fewer means the last page.
     */
    private final int mNum = 8;
    private final List<InvoiceHistoryBeen> mList = new ArrayList<>();

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("开票历史");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new InvoiceHistoryAdapter(mList);
    }

    /**
     * Every row opens the detail screen of its invoice.
     */
    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(mActivity,InvoiceDetailActivity.class).putExtra(InvoiceDetailActivity.EXTRA_ID, mList.get(position).getId()));
    }

    @Override
    public void loadMore() {
        // The row count picks the next page, e.g. 8 rows ask for 8 / 8 + 1 = 2.
        loadData(mList.size());
    }

    @Override
    public void reload() {
        loadData(0);
    }

    /**
     * size is the current row count. 0 from reload clears the list, and any positive count
     * appends the next page of mNum (8) invoices.
     */
    public void loadData(final int size) {
        // The token comes from preferences and the page from size: 0 gives page 1, and 24 gives
        // page 4.
        HttpHelper.getApi().invoiceLists(PreferencesUtils.getToken(mActivity), size / mNum + 1).enqueue(new SingleCallback<Result<List<InvoiceHistoryBeen>>>() {
            @Override
            public void onSuccess(Result<List<InvoiceHistoryBeen>> result) {
                // Clearing happens in the callback, so the old rows stay visible until the first
                // page arrives.
                if (size <= 0) {
                    mList.clear();
                }
                if (result.getData() != null) mList.addAll(result.getData());
                // This is the end-of-list flag, the one the fund lists name noMore. It is true for
                // a missing page or one under 8 rows.
                notifyDataSetChanged(result.getData() == null || result.getData().size() < mNum);
            }
        });
    }
}
