/*
 * Lists notices page by page. reload resets mPage to 1, loadMore requests the current mPage, and
 * each successful response moves mPage forward. The first page replaces the list, later pages
 * append, and an empty or null page is reported to the base list as empty. Tapping a row marks it
 * read locally and opens the notice detail with its id.
 */
package com.quaviRo.bingo.view.message;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.NoticeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseListActivity {
    /**
     * The same list instance is given to NoticeAdapter, so adapter deletions and this activity's
     * loads act on one list.
     */
    private List<NoticeBean> mNoticeBeans = new ArrayList<>();

    private NoticeAdapter mNoticeAdapter;
    private int mPage = 1;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        setTitle("\u7cfb\u7edf\u516c\u544a");
    }

    @Override
    public BaseQuickAdapter initAdapter() {

        mNoticeAdapter = new NoticeAdapter(mNoticeBeans);
        return mNoticeAdapter;
    }

    @Override
    public void onItemClick(int position) {
        NoticeBean bean = mNoticeBeans.get(position);
        // Any non-empty read_time hides the unread dot, so "-" works as a local read marker. No
        // server call is made here.
        bean.setRead_time("-");
        mNoticeAdapter.notifyItemChanged(position);
        int id = bean.getId();
        starter().with("id", id).go(NoticeDetailActivity.class);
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
        HttpHelper.getApi().msgCenterGetNotice(PreferencesUtils.getToken(mActivity), mPage).enqueue(new SingleCallback<Result<List<NoticeBean>>>() {
            @Override
            public void onSuccess(Result<List<NoticeBean>> result) {
                // Post-increment: page holds the number just loaded and mPage the next one. For
                // example, reload sets 1, success clears the list and leaves mPage at 2, and
                // loadMore then asks for page 2.
                int page = mPage++;
                if (page == 1) {
                    mNoticeBeans.clear();
                }
                boolean empty = true;
                if (result.getData() != null && result.getData().size() > 0) {
                    mNoticeBeans.addAll(result.getData());
                    empty = false;
                }
                notifyDataSetChanged(empty);
            }
        });
    }
}
