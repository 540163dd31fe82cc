/*
 * Deprecated paged list of the items the user has forwarded, shown through a ChatInfoAdapter. It
 * follows the same flow as the other page views. onRefresh resets to page 1, loadMore continues,
 * and getMyForward results are cleared or appended by page. A tap sends the item as JSON in a
 * "share" ChatInfoEntity with FLAG. ChatWindow does not create this view.
 */
package com.quaviRo.bingo.common.chat.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.common.chat.adapter.ChatInfoAdapter;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ChatInfoEntity;
import com.quaviRo.bingo.entity.MyShareBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyShareView extends BaseView {
    /**
     * Holds MyShareBean elements, the type onItemClick expects from getItem.
     */
    private final List<Object> mList = new ArrayList<>();
    /**
     * Next page number. It moves forward only after a successful response.
     */
    private int mPage = 1;

    public MyShareView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new ChatInfoAdapter(mList, true);
    }

    @Override
    protected void loadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        loadData();
    }

    @Override
    protected void onItemClick(int position) {
        MyShareBean mission = getItem(position);
        if (mission != null) {
            ChatInfoEntity entity = new ChatInfoEntity("share", GsonUtil.toJsonString(mission));
            ActivityStackUtil.getInstance().sendEvent(FLAG, entity, (byte) 2);
        }
    }

    private void loadData() {
        HttpHelper.getApi().getMyForward(PreferencesUtils.getToken(getContext()),"0","0", mPage).enqueue(new SingleCallback<Result<List<MyShareBean>>>() {
            @Override
            public void onSuccess(Result<List<MyShareBean>> response) {
                // Post-increment: page 1 clears the list and leaves mPage at 2, so each later
                // success appends and steps one page on.
                if (mPage++ <= 1) mList.clear();

                // Stays true for a null response, null data or an empty page, which ends
                // load-more.
                boolean isNoMore = true;
                if (response != null) {
                    List<MyShareBean> lists_data = response.getData();
                    if (lists_data != null && !lists_data.isEmpty()) {
                        isNoMore = false;
                        mList.addAll(lists_data);
                    }
                }
                MyShareView.this.notifyDataSetChanged(isNoMore);
            }

            @Override
            public void onFailure(String code, String msg, Result<List<MyShareBean>> response) {
                super.onFailure(code, msg, response);
                // Stops the spinner and marks load-more as failed, so the same page can be
                // requested again.
                MyShareView.this.loadFailure();
            }

        });
    }
}
