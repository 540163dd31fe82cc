/*
 * Shows a paged list of system notices and opens a notice's detail screen when it is tapped. mPage
 * holds the next page to ask for: reload sets it back to 1, and each successful response moves it
 * forward by one. When a notice is tapped, its read flag is changed locally and the list is
 * redrawn before the detail screen opens.
 */
package com.quaviRo.bingo.view.message;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.AnnouncementMessageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知消息
 */
public class AnnouncementMessageActivity extends BaseListActivity {

    private List<AnnouncementMessageBean> mAnnouncementMessageBeans = new ArrayList<>();
    /**
     * This is the next page number to ask for. It goes up only when a response succeeds.
     */
    private int mPage = 1;
    private AnnouncementMessageAdapter mAnnouncementMessageAdapter = null;

    @Override
    public BaseQuickAdapter initAdapter() {
        mAnnouncementMessageAdapter = new AnnouncementMessageAdapter(mAnnouncementMessageBeans);
        return mAnnouncementMessageAdapter;
    }

    @Override
    public void onItemClick(int position) {
        AnnouncementMessageBean announcementMessageBean = (AnnouncementMessageBean) getItem(position);
        // The read flag is changed only in memory here, and the list is redrawn to show it. No
        // server call is made in this method.
        announcementMessageBean.setIs_read(2);
        mAnnouncementMessageAdapter.notifyDataSetChanged();
        // The id comes from the backing list at the same position and is passed on under the key
        // "EXTRA_ID".
        int id = mAnnouncementMessageBeans.get(position).getId();
        starter(). with("EXTRA_ID",id).go(AnnouncementMessageDetailActivity.class);
    }

    @Override
    public void initBasic(Bundle bundle) {
        super.initBasic(bundle);
        setTitle("通知消息");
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
        HttpHelper.getApi().msgCenterGetSysmsg(PreferencesUtils.getToken(mActivity), mPage).enqueue(new SingleCallback<Result<List<AnnouncementMessageBean>>>() {
            @Override
            public void onSuccess(Result<List<AnnouncementMessageBean>> result) {
                boolean empty = true;
                // The post-increment checks the old value and then moves forward. For example,
                // after a reload the page-1 response clears the list and sets mPage to 2, so the
                // next loadMore asks for page 2. An empty page still moves it forward.
                if (mPage++ == 1) mAnnouncementMessageBeans.clear();
                if (result.getData() != null && result.getData().size() > 0) {
                    empty = false;
                    mAnnouncementMessageBeans.addAll(result.getData());
                }
                // empty stays true when the data is null or has no items.
                notifyDataSetChanged(empty, false);
            }
        });
    }
}
