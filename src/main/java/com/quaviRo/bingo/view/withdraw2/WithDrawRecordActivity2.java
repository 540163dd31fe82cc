/*
 * Shows a paged withdrawal history filtered by a tab strip. Picking a tab stores its index as the
 * type and reloads. reload restarts at page 1, and loadMore fetches the next page. Each request
 * carries a sequence number, and only the response to the latest request may change the list,
 * which the adapter shares.
 */
package com.quaviRo.bingo.view.withdraw2;

import android.os.Bundle;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.WithDrawRecordBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class WithDrawRecordActivity2 extends BaseListActivity {

    @BindView(R.id.qmui_tab)
    QMUITabSegment mQmuiTab;

    private List<WithDrawRecordBean> mWithDrawRecordBeans = new ArrayList<>();
    /**
     * The position of a tab, not its title, is sent as the type; for example, the second tab sends
     * "1".
     */
    private String[] mTitle = {"全部", "银行卡", "支付宝", "", "", ""};
    /**
     * Starts as "0", matching the first tab's index.
     */
    private String mType = "0";
    /**
     * The next page to request; it advances only when an accepted response arrives, so a failed
     * request leaves it unchanged.
     */
    private int mPage = 1;
    private int mRequestId = 0;

    @Override
    public void initBasic(Bundle bundle) {
        super.initBasic(bundle);
        setTitle("提现记录");
        QMUIUtils.initTab(mActivity, mQmuiTab, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                mType = index + "";
                reload();
            }
        }, mTitle);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new WithdrawRecordAdapter2(mWithDrawRecordBeans);
    }

    @Override
    public void loadAtFirst() {

    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    private void loadData() {
        // Pre-increment gives each call a new id. If a tab switch starts a reload while a loadMore
        // is pending, the older response then carries a stale id.
        final int requestId = ++mRequestId;
        HttpHelper.getApi().newDrawMoneyDrawMoneyLog(PreferencesUtils.getToken(mActivity),
                mPage, mType)
                .enqueue(new SingleCallback<Result<List<WithDrawRecordBean>>>() {
                    @Override
                    public void onSuccess(Result<List<WithDrawRecordBean>> result) {
                        // Stale responses are dropped, so records of an old tab or page never mix
                        // into the current list.
                        if (requestId != mRequestId) {
                            return;
                        }
                        boolean isEmpty = true;

                        // Post-increment compares first and then advances: a page-1 response
                        // clears the old rows, and mPage then becomes 2.
                        if (mPage++ == 1) {
                            mWithDrawRecordBeans.clear();
                        }

                        // A null or empty page leaves isEmpty true, which tells the base list that
                        // no rows came back.
                        if (result.getData() != null && result.getData().size() > 0) {
                            mWithDrawRecordBeans.addAll(result.getData());
                            isEmpty = false;
                        }

                        notifyDataSetChanged(isEmpty, false);
                    }
                });
    }
}
