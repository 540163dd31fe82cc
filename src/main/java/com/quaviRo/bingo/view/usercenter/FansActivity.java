/*
 * Shows a paged list of a user's fans, fetched from the server one page per request into a list
 * shared with FansAdapter. reload resets to page 1 and loadMore asks for the next page. Each
 * successful response advances the page counter. Page 1 replaces the list, and later pages append
 * to it.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.FansBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseListActivity {
    public static final String EXTRA_WHO="EXTRA_WHO";
    public static final String EXTRA_U_ID="EXTRA_U_ID";
    private String mWho;
    @Override
    public BaseQuickAdapter initAdapter() {
        return new FansAdapter(mFansBeanList);
    }

    private List<FansBean> mFansBeanList = new ArrayList<>();

  /**
   * Replaced by the EXTRA_U_ID extra when one is passed.
   */
  private String uId = "61";
  @Override
  public void initBasic(Bundle savedInstanceState) {
    // The extras are read before super.initBasic, so uId and mWho are already set when the base
    // setup runs.
    uId = extras().get(EXTRA_U_ID,uId);
    mWho= (String) extras().get(EXTRA_WHO);
    super.initBasic(savedInstanceState);
    setTitle(mWho+"的粉丝");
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
        mPage = 1;
        loadData();
    }

    private int mPage = 1;
    private void loadData() {
    HttpHelper.getApi().fansList(PreferencesUtils.getToken(mActivity), uId,mPage)
            .enqueue(new SingleCallback<Result<List<FansBean>>>() {
              @Override
              public void onSuccess(Result<List<FansBean>> result) {
                // This is a post-increment. Page 1 clears the old rows and leaves mPage at 2, so
                // the next loadMore requests page 2.
                if (mPage++ == 1) {
                  mFansBeanList.clear();
                }
                // A null or empty page marks the end of the data and leaves the list unchanged.
                boolean noMore = true;
                if (result.getData() != null && !result.getData().isEmpty()) {
                  noMore = false;
                  mFansBeanList.addAll(result.getData());
                }
                notifyDataSetChanged(noMore, false);
              }
            });

    }
}
