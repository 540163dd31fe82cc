/*
 * Shows a paged list of comments for the user id passed in the fragment arguments under EXTRA_UID.
 * reload restarts at page 1 and empties the list, and loadMore fetches the next page; both go
 * through loadData, which sends token, page and u_id to commentList. A successful answer appends
 * its rows and tells the base list whether the data has ended. A failed answer marks loading as
 * finished.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.view.View;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.CommentItemBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentFragment extends BaseListFragment {
    private String mUid;
    private CommentListAdapter mCommentListAdapter;
    private int mPage = 1;
    private List<CommentItemBean> mCommentItemBeans = new ArrayList<>();

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Without arguments mUid stays null, and the request map then carries a null u_id.
        if (getArguments() != null) {
            mUid = getArguments().getString("EXTRA_UID");
        }
        super.initBasic(savedInstanceState);
    }

    @Override
    public void onItemClick(int i) {
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mCommentListAdapter = new CommentListAdapter(mCommentItemBeans);
        mCommentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
            }
        });
        return mCommentListAdapter;
    }


    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        // The list is emptied at once so old rows are gone before the first page arrives.
        // onSuccess clears the list again for page 1.
        mCommentItemBeans.clear();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("page", mPage + "");
        map.put("u_id", mUid);
        HttpHelper.getApi()
                .commentList(map)
                .enqueue(new SingleCallback<Result<List<CommentItemBean>>>() {
                    @Override
                    public void onSuccess(Result<List<CommentItemBean>> result) {
                        // Post-increment: the answer to page 1 clears the list and leaves mPage at
                        // 2 for the next loadMore.
                        if (mPage++ == 1) {
                            mCommentItemBeans.clear();
                        }
                        boolean requestFinish = result.getData() == null || result.getData() == null || result.getData().isEmpty();
                        if (!requestFinish) {
                            mCommentItemBeans.addAll(result.getData());
                        }
                        notifyDataSetChanged(requestFinish, false);
                    }

                    @Override
                    public void onFailure(String code, String message, Result<List<CommentItemBean>> result) {
                        super.onFailure(code, message, result);
                        // After the base failure handling, the load is reported as finished, the
                        // same flag that a null or empty page sets.
                        notifyDataSetChanged(true);
                    }
                });
    }

}
