/*
 * Paged list of the user's collected Information items, shown through an InformationAdapter.
 * onRefresh resets the page to 1 and loadMore asks for the next page, both through loadData. On
 * success loadData clears the list for page 1, appends the results and reports whether paging has
 * ended. A tap turns the item into JSON and sends it as a "collect" ChatInfoEntity with FLAG.
 */
package com.quaviRo.bingo.common.chat.pop;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.util.GsonUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ChatInfoEntity;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectView extends BaseView {
    /**
     * Backing list handed to the adapter. It is changed in place, and notifyDataSetChanged then
     * refreshes the view.
     */
    private final List<Information> mList = new ArrayList<>();
    /**
     * Page number for the next request. It only advances inside onSuccess.
     */
    private int mPage = 1;

    public MyCollectView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected BaseQuickAdapter initAdapter() {
        return new InformationAdapter(mList,false,false);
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
        Information info = getItem(position);
        if (info != null) {
            ChatInfoEntity entity = new ChatInfoEntity("collect", GsonUtil.toJsonString(info));
            ActivityStackUtil.getInstance().sendEvent(FLAG, entity, (byte) 2);
        }
    }

    private void loadData() {
        HttpHelper.getApi().getMyCollect(PreferencesUtils.getToken(getContext()), mPage).enqueue(new SingleCallback<Result<List<Information>>>() {
            @Override
            public void onSuccess(Result<List<Information>> response) {
                // Post-increment trace: after a refresh mPage is 1, so the list is cleared and
                // mPage becomes 2, and the next load-more fetches page 2. A failure leaves mPage
                // as is, so a retry asks for the same page.
                if (mPage++ <= 1) mList.clear();

                // A null response, null data or an empty page all mark the end of paging.
                boolean isNoMore = true;
                if (response != null) {
                    List<Information> lists_data = response.getData();
                    if (lists_data != null && !lists_data.isEmpty()) {
                        isNoMore = false;
                        mList.addAll(lists_data);
                    }
                }
                MyCollectView.this.notifyDataSetChanged(isNoMore);
            }

            @Override
            public void onFailure(String code, String msg, Result<List<Information>> response) {
                super.onFailure(code, msg, response);
                MyCollectView.this.loadFailure();
            }
        });
    }
}
