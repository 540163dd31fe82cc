/*
 * Shows one paged list of fund records fetched with type 0, and opens a record's detail screen on
 * tap. mPage holds the next page to ask for: reload resets it to 1, loadMore reuses it, and
 * loadData's callback advances it, so every load must go through these methods for the page count
 * to stay right.
 */
package com.quaviRo.bingo.view.funddetail;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.FundDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FundDetailAllTypeFragment extends BaseListFragment {
    private List<FundDetailBean> mFundDetailBeans = new ArrayList<>();
    private int mPage = 1;

    @Override
    public BaseQuickAdapter initAdapter() {
        return new FundDetailAdapter(mFundDetailBeans);
    }

    @Override
    public void onItemClick(int position) {
        // The tapped row's id and pay_type go to FundBillDetailActivity as the extras id and
        // payType.
        int id = mFundDetailBeans.get(position).getId();
        String pay_type = mFundDetailBeans.get(position).getPay_type();
        starter().with("id",id).with("payType",pay_type).go(FundBillDetailActivity.class);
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

    public void loadData() {
        // type 0: all bills
        final int page = mPage;
        HttpHelper.getApi().transDetailsLists(PreferencesUtils.getToken(mActivity), page, 0).enqueue(new SingleCallback<Result<List<FundDetailBean>>>() {
            @Override
            public void onSuccess(Result<List<FundDetailBean>> result) {
                // A response for a page other than the one now expected is outdated and dropped.
                if (page != mPage) {
                    return;
                }
                // The old value is compared, so only a page-1 reply clears the rows before adding.
                // For example, reload sets 1, its reply clears the list, and mPage becomes 2 for
                // the next loadMore.
                if (mPage++ == 1) {
                    mFundDetailBeans.clear();
                }
                boolean noMore = result.getData() == null || result.getData().isEmpty();
                if (!noMore) {
                    mFundDetailBeans.addAll(result.getData());
                }
                notifyDataSetChanged(noMore, false);
            }
        });
    }
}
