/*
 * Shows the collect-card missions in a list with a pink background. reload and loadMore send the
 * same single request with no page number. Each answer replaces the whole list.
 */
package com.quaviRo.bingo.view.collectword;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.CollectMissionBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 集卡任务
 */
public class CollectMissionActivity extends BaseListActivity {

    private CollectMissionAdapter mCollectMissionAdapter;
    private List<CollectMissionBean> mCollectMissionBeans = new ArrayList<>();

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("集卡任务");

        // The list view is found by the library's own id; if that id is not in the layout,
        // findViewById returns null and the next line throws.
        RecyclerView recyclerView = findViewById(cn.dujc.zxing.R.id.core_list_view_id);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_pink));
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps the same list that loadData refills, so new rows appear after
        // notifyDataSetChanged.
        mCollectMissionAdapter = new CollectMissionAdapter(mCollectMissionBeans);
        return mCollectMissionAdapter;
    }

    @Override
    public void loadMore() {
        // No page is sent, so this repeats a full reload.
        loadData();
    }

    @Override
    public void reload() {
        loadData();
    }

    /**
     * Row taps do nothing; the actions sit on the buttons the adapter binds.
     */
    @Override
    public void onItemClick(int position) {

    }

    private void loadData() {
        // The list is cleared when the answer comes, so the rows shown stay while it is on its way.
        HttpHelper.getApi().setWordMissionDetail("57", PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<List<CollectMissionBean>>>() {
                    @Override
                    public void onSuccess(Result<List<CollectMissionBean>> result) {
                        mCollectMissionBeans.clear();
                        if (result.getData() != null && !result.getData().isEmpty()) {
                            mCollectMissionBeans.addAll(result.getData());
                        }
                        // Always reported as finished, since the request takes no page and each
                        // answer replaces the list.
                        notifyDataSetChanged(true, false);
                    }
                });
    }
}
