/*
 * Shows a paged list of the users a given user follows, built the same way as the fan list. reload
 * restarts at page 1 and loadMore fetches the next page. Each success either replaces or extends
 * the list that FocusAdapter displays.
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

public class FocusActivity extends BaseListActivity {
    public static final String EXTRA_U_ID = "EXTRA_U_ID";
    public static final String EXTRA_WHO = "EXTRA_WHO";
    private String uId;
    private String mWho;

  @Override
  public BaseQuickAdapter initAdapter() {
    return new FocusAdapter(mFansBeanList);
  }

  private List<FansBean> mFansBeanList = new ArrayList<>();

  @Override
  public void initBasic(Bundle savedInstanceState) {
    // With no EXTRA_U_ID extra, uId keeps its default of null, and that null is what followList
    // receives.
    uId = extras().get(EXTRA_U_ID,uId);
    mWho= (String) extras().get(EXTRA_WHO);
    super.initBasic(savedInstanceState);
    setTitle(mWho+"的关注");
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
    HttpHelper.getApi().followList(PreferencesUtils.getToken(mActivity), uId,mPage)
            .enqueue(new SingleCallback<Result<List<FansBean>>>() {
              @Override public void onSuccess(Result<List<FansBean>> result) {

                // Page 1 clears the old rows before adding the new ones. mPage then moves to 2, so
                // loadMore continues from the next page.
                if (mPage++ == 1) {
                  mFansBeanList.clear();
                }
                // A null or empty page tells the base list there is no more data.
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
