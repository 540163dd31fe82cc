/*
 * Pages through one kind of card record, chosen by the flag stored by newInstance. reload starts
 * again from page 1 and loadMore asks for the next page. Each answer either replaces or extends
 * the list the adapter shows and tells the base list whether loading is finished.
 */
package com.quaviRo.bingo.view.collectword;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.CardRecordBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.collectword.page.CollectWordPageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 集卡任务-卡片记录
 */
public class CardRecordFragment extends BaseListFragment {

    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    /**
     * Mutable static with a default value; CardRecordActivity overwrites it, and all instances
     * share the one value.
     */
    public static String EXTRA_MISSION_ID = "-99";

    private List<CardRecordBean> mCardRecordBeans = new ArrayList<>();

    /**
     * Page to request next; it starts at 1 and moves forward only when an answer arrives.
     */
    private int mPage = 1;

    @Override
    public BaseQuickAdapter initAdapter() {
        return new CardRecordAdapter(mCardRecordBeans);
    }

    public static CardRecordFragment newInstance(int flag) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_FLAG, flag);
        CardRecordFragment fragment = new CardRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(int position) {
        // Every row opens the same page with no extras; position is not used.
        starter().go(CollectWordPageActivity.class);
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
        HttpHelper.getApi().setWordCardRecordLists("57", PreferencesUtils.getToken(mActivity), mPage, (Integer) extras().get(EXTRA_FLAG))
                .enqueue(new SingleCallback<Result<List<CardRecordBean>>>() {
                    @Override
                    public void onSuccess(Result<List<CardRecordBean>> result) {
                        // Post-increment compares the page just requested, then advances it. After
                        // reload, 1 == 1 clears the old rows and mPage becomes 2; the next
                        // loadMore asks for page 2, appends it and leaves mPage at 3.
                        if (mPage++ == 1) {
                            mCardRecordBeans.clear();
                        }

                        // A null or empty page reports loading as finished; a page with rows
                        // leaves it open.
                        boolean loadFinish = true;
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mCardRecordBeans.addAll(result.getData());
                            loadFinish = false;
                        }
                        notifyDataSetChanged(loadFinish, false);
                    }
                });
    }

}
