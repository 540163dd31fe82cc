package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.entity.InvoiceHistoryBeen;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends BaseListActivity {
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
     * Every row opens the same detail screen, and no row data is passed.
     */
    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(mActivity,InvoiceDetailActivity.class));
    }

    @Override
    public void loadMore() {
        loadData(mList.size());
    }

    @Override
    public void reload() {
        loadData(0);
    }

    /**
     * size is the current row count. 0 from reload clears the list, and any positive count
     * appends. Each call adds mNum (8) beans, so one load-more gives 16 rows.
     */
    public void loadData(int size) {
        if (size <= 0) {
            mList.clear();
        }
        for (int i = 0; i < mNum; i++) {
            mList.add(new InvoiceHistoryBeen());
        }
        notifyDataSetChanged(true);
    }
}
