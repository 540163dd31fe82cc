/*
 * Paged list of the user's missions, shown through a ChatInfoAdapter. onRefresh resets the page to
 * 1 and loadMore fetches the next one through getMyInfo. The callback clears the list on the first
 * page, appends the page's DataBean items and tells the base class whether more remain. A tap
 * sends the clicked mission as JSON in a "task" ChatInfoEntity with FLAG.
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
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMissionView extends BaseView {
    /**
     * Typed as Object to fit ChatInfoAdapter. Its elements are MyMissionBean.DataBean, which the
     * getItem cast in onItemClick depends on.
     */
    private final List<Object> mList = new ArrayList<>();
    /**
     * Page for the next request. It advances only when a request succeeds, so a failed page is
     * requested again.
     */
    private int mPage = 1;

    public MyMissionView(@NonNull Context context) {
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
        MyMissionBean.DataBean mission = getItem(position);
        if (mission != null) {
            ChatInfoEntity entity = new ChatInfoEntity("task", GsonUtil.toJsonString(mission));
            ActivityStackUtil.getInstance().sendEvent(FLAG, entity, (byte) 2);
        }
    }

    private void loadData() {
        HttpHelper.getApi().getMyInfo(PreferencesUtils.getToken(getContext()),"0","0", mPage).enqueue(new SingleCallback<Result<MyMissionBean>>() {
            @Override
            public void onSuccess(Result<MyMissionBean> response) {
                // On a first-page response the list is cleared and mPage goes from 1 to 2; later
                // pages append and bump it by one.
                if (mPage++ <= 1) mList.clear();

                boolean isNoMore = true;
                if (response != null) {
                    MyMissionBean data = response.getData();
                    // The items sit one level down, in the data object's own data list. A missing
                    // object or list counts as no more items.
                    if (data!=null){
                        List<MyMissionBean.DataBean> lists_data = data.getData();
                        if (lists_data != null && !lists_data.isEmpty()) {
                            isNoMore = false;
                            mList.addAll(lists_data);
                        }
                    }
                }
                MyMissionView.this.notifyDataSetChanged(isNoMore);
            }

            @Override
            public void onFailure(String code, String msg, Result<MyMissionBean> response) {
                super.onFailure(code, msg, response);
                MyMissionView.this.loadFailure();
            }
        });
    }
}
