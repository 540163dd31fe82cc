/*
 * Lists, page by page, the ad click records of one published item, identified by an orders code
 * and an id read from the extras. reload resets to page 1 and loadMore asks for the next page. The
 * success callback clears the list on page 1, appends the nested data list and reports whether the
 * page was empty.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.AdBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.AdHitAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告点击: who clicked the ad of a published post, and how often, one page at a time.
 */
public class AdHitListActivity extends BaseListActivity {
    /**
     * The starter must put both ids under these keys; a missing key falls back to an empty string,
     * which is then sent as is.
     */
    private static final String EXTRA_ORDERS_CODE = "EXTRA_ORDERS_CODE";
    private static final String EXTRA_RI_ID = "EXTRA_RI_ID";

    private final List<AdBean.DataBean> mList = new ArrayList<>();
    private String mOrdersCode;
    private String mRiId;
    private int mPage = 1;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so both ids are set before any base setup that might request
        // data.
        mOrdersCode = extras().get(EXTRA_ORDERS_CODE, "");
        mRiId = extras().get(EXTRA_RI_ID, "");
        super.initBasic(savedInstanceState);
        setTitle("广告点击");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new AdHitAdapter(mList);
    }

    /**
     * Rows have no tap action.
     */
    @Override
    public void onItemClick(int position) {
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

    private void loadData() {
        HttpHelper.getApi().PublicPageListAdHit(PreferencesUtils.getToken(mActivity), mRiId, mPage, mOrdersCode).enqueue(new SingleCallback<Result<AdBean>>() {
            @Override
            public void onSuccess(Result<AdBean> result) {
                // Post-increment: page 1 clears the old rows, then mPage becomes 2 for the next
                // loadMore. A failure leaves mPage as it was.
                if (mPage++ == 1) {
                    mList.clear();
                }
                boolean empty = true;
                AdBean data = result.getData();
                // The rows sit one level down inside the response body; a null body, a null list
                // or an empty list all count as an empty page.
                if (data != null && data.getData() != null && !data.getData().isEmpty()) {
                    mList.addAll(data.getData());
                    empty = false;
                }
                notifyDataSetChanged(empty);
            }

            @Override
            public void onFailure(String code, String msg, Result<AdBean> result) {
                super.onFailure(code, msg, result);
                loadFailure();
            }
        });
    }
}
