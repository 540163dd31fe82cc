/*
 * Lists the user's prizes on top of BaseListActivity. initAdapter wraps the shared mPrizeBeans
 * list in MyPrizeAdapter. Both reload and loadMore call loadData, which clears that list and
 * refetches the full set, sending the fixed argument "57" and the stored token.
 */
package com.quaviRo.bingo.view.collectword;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.PrizeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的奖品
 */
public class MyPrizeActivity extends BaseListActivity {
    /**
     * List handed to the adapter. loadData empties it and refills it in place.
     */
    private List<PrizeBean> mPrizeBeans = new ArrayList<>();
    @Override
    public int getViewId() {
        return R.layout.activity_myprize;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("我的奖品");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new MyPrizeAdapter(mPrizeBeans);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        loadData();
    }


    private void loadData(){
        // The list is cleared before the request is sent, so loadMore replaces the rows instead of
        // appending to them.
        mPrizeBeans.clear();
        HttpHelper.getApi().setWordGetMyPrizeLists("57",PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<List<PrizeBean>>>() {
            @Override
            public void onSuccess(Result<List<PrizeBean>> result) {
                if (result.getData()!=null&&!result.getData().isEmpty()){
                    mPrizeBeans.addAll(result.getData());
                }
                // The refresh runs whether or not any items arrived, so an empty or null response
                // leaves the list empty.
                notifyDataSetChanged(true,false);
            }
        });
    }
}
