/*
 * Shows a paged list of orders to choose for an invoice and passes the chosen ones on to
 * MakeInvoiceActivity. Selection lives in two places that must stay in step: the selected flag on
 * each order, and the mSelectedInvoiceOrderBeens list. Both the item click handler and the
 * select-all handler change these two together, then redraw the count, the total and the list. The
 * next step joins the chosen order codes and sends them, with the summed price, as intent extras.
 * loadData gets the page number from how many orders are already loaded.
 */
package com.quaviRo.bingo.view.invoice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.entity.InvoiceOrderBeen;
import com.pelvovio.bingo.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 发票订单
 */
public class MakeInvoiceListActivity extends BaseListActivity {

    @BindView(R.id.iv_is_all_selected)
    ImageView mIvIsAllSelected;
    @BindView(R.id.tv_order_count)
    TextView mTvOrderCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * The adapter gets this same list in initAdapter, so loadData changes the list in place and
     * then calls notify.
     */
    private List<InvoiceOrderBeen> mInvoiceOrderBeens = new ArrayList<>();

    private MakeInvoiceListAdapter mMakeInvoiceListAdapter;
    /**
     * This is the page size. It is used both to work out the page number and to spot the last
     * page.
     */
    private final int mNum = 8;
    /**
     * Holds the chosen orders in the order they were picked. An order is in this list exactly when
     * its selected flag is true.
     */
    private List<InvoiceOrderBeen> mSelectedInvoiceOrderBeens = new ArrayList<>();
    /**
     * Only the select-all button changes this value and its icon. Clicking a single item leaves
     * both as they are.
     */
    private boolean mIsAllSelected = false;

    @Override
    public void initBasic(Bundle bundle) {
        super.initBasic(bundle);
        setTitle("开具发票");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mMakeInvoiceListAdapter = new MakeInvoiceListAdapter(mInvoiceOrderBeens);
        return mMakeInvoiceListAdapter;
    }

    @Override
    public void onItemClick(int position) {
        InvoiceOrderBeen invoiceOrderBeen = (InvoiceOrderBeen) getItem(position);
        if (invoiceOrderBeen.isSelected()) {
            mSelectedInvoiceOrderBeens.remove(invoiceOrderBeen);
            invoiceOrderBeen.setSelected(false);
        } else {
            mSelectedInvoiceOrderBeens.add(invoiceOrderBeen);
            invoiceOrderBeen.setSelected(true);
        }
        // The count is turned into a String first, because setText(int) would read the number as a
        // resource id.
        mTvOrderCount.setText(mSelectedInvoiceOrderBeens.size() + "");
        mTvTotalPrice.setText(totalPrice());
        mMakeInvoiceListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        loadData(mInvoiceOrderBeens.size());
    }

    @Override
    public void reload() {
        loadData(0);
    }

    @OnClick({R.id.linear_all_selected, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_all_selected:
                // Both branches clear the list first, so adding all orders again can't create
                // duplicates. Only the orders loaded so far get selected.
                if (mIsAllSelected) {
                    mIsAllSelected = false;
                    mIvIsAllSelected.setImageResource(R.mipmap.unselected);
                    mSelectedInvoiceOrderBeens.clear();
                } else {
                    mIsAllSelected = true;
                    mIvIsAllSelected.setImageResource(R.mipmap.selected);
                    mSelectedInvoiceOrderBeens.clear();
                    mSelectedInvoiceOrderBeens.addAll(mInvoiceOrderBeens);
                }
                for (InvoiceOrderBeen invoiceOrderBeen : mInvoiceOrderBeens) {
                    invoiceOrderBeen.setSelected(mIsAllSelected);
                }
                mMakeInvoiceListAdapter.notifyDataSetChanged();
                mTvOrderCount.setText(mSelectedInvoiceOrderBeens.size() + "");
                mTvTotalPrice.setText(totalPrice());
                break;
            case R.id.tv_next_step:
                // With nothing chosen, a toast is shown and no intent is sent.
                if (mSelectedInvoiceOrderBeens.size() == 0) {
                    QToast.showToast("请选择订单");
                    return;
                }
                // The invoice is made of the chosen orders: their codes, comma separated, and their total.
                StringBuilder codes = new StringBuilder();
                for (InvoiceOrderBeen invoiceOrderBeen : mSelectedInvoiceOrderBeens) {
                    // A comma goes before every code except the first. For example, codes A1 and
                    // B2 give "A1,B2".
                    codes.append(codes.length() == 0 ? "" : ",").append(invoiceOrderBeen.getOrders_code());
                }
                startActivity(new Intent(mActivity, MakeInvoiceActivity.class)
                        .putExtra(MakeInvoiceActivity.EXTRA_ORDERS_CODE, codes.toString())
                        .putExtra(MakeInvoiceActivity.EXTRA_PRICE, totalPrice()));
                break;
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_make_invoice_list;
    }

    /**
     * The sum of the chosen orders' prices, e.g. "20.00".
     */
    private String totalPrice() {
        // Starting from "0.00" (scale 2) keeps at least two decimal places in the sum. An empty
        // selection gives "0.00", and prices "5" and "15" give "20.00".
        BigDecimal total = new BigDecimal("0.00");
        for (InvoiceOrderBeen invoiceOrderBeen : mSelectedInvoiceOrderBeens) {
            total = total.add(new BigDecimal(invoiceOrderBeen.getOrders_price()));
        }
        return total.toPlainString();
    }

    /**
     * index is the number of orders already loaded. The page asked for is index / mNum + 1, so 0
     * gives page 1, 8 gives page 2 and 16 gives page 3.
     */
    public void loadData(final int index) {
        // The paid orders not yet on an invoice, mNum a page.
        HttpHelper.getApi().invoiceOrderLists(PreferencesUtils.getToken(mActivity), index / mNum + 1).enqueue(new SingleCallback<Result<List<InvoiceOrderBeen>>>() {
            @Override
            public void onSuccess(Result<List<InvoiceOrderBeen>> result) {
                // Loading from index 0 (a reload) replaces the list, and any other index adds to
                // the end.
                if (index <= 0) mInvoiceOrderBeens.clear();
                if (result.getData() != null) mInvoiceOrderBeens.addAll(result.getData());
                refreshEnable(false);
                // The flag is true when the server sent nothing or fewer than mNum items. For
                // example, 5 items is less than 8, so this was the last page.
                notifyDataSetChanged(result.getData() == null || result.getData().size() < mNum);
            }
        });
    }
}
