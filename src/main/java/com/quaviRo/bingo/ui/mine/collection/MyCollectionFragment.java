/*
 * Shows a paged list of collected items for one type, with two sort toggles (time or share count)
 * and a category filter popup. Every filter change and every resume calls reload, which goes back
 * to page 1 and then to loadData. loadData sends the token, type, category, sort key and page, and
 * tags each call with a request id so that older responses are dropped. Each loaded item is marked
 * as collected and given the fragment's type.
 */
package com.quaviRo.bingo.ui.mine.collection;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListFragment;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.AllTypePop;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionFragment extends BaseListFragment {

    /**
     * The key string differs from the constant's name; newInstance and initBasic both use the
     * constant, so they stay in step.
     */
    public static final String EXTRA_TYPE = "EXTRA_FLAG";

    @BindView(R.id.ll_publish_time)
    QMUIRoundButton mLlPublishTime;
    @BindView(R.id.ll_share_count)
    QMUIRoundButton mLlShareCount;
    @BindView(R.id.ll_all_type)
    QMUIRoundButton mLlAllType;

    /**
     * Next page to request. Only a successful, current response moves it on, so a failed load
     * retries the same page.
     */
    private int mPage = 1;
    /**
     * Raised by each loadData call; callbacks compare it with their own id.
     */
    private int mRequestId = 0;
    private final List<Information> mList = new ArrayList<>();

    private String mType = "1";
    private String mCatId = "";
    /**
     * Sort key sent to myCollect: "time", "num", or empty when neither toggle is selected.
     */
    private String mDesc = "";
    private AllTypePop mAllTypePop;

    public static MyCollectionFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(EXTRA_TYPE, type);
        MyCollectionFragment fragment = new MyCollectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so mType is set before the parent's setup runs.
        mType = extras().get(EXTRA_TYPE, mType);
        super.initBasic(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadAtFirst does nothing, so this is the first load, and the list also refreshes each
        // time the screen comes back.
        reload();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_collection;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new InformationAdapter(mList, false);
    }

    @Override
    public void loadAtFirst() {

    }

    @Override
    public void loadMore() {
        // Uses the mPage left by the last successful response, with no reset.
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick({R.id.ll_publish_time, R.id.ll_share_count, R.id.ll_all_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_publish_time:
                // The two sort buttons exclude each other. Example: tapping time sets "time";
                // tapping share count then sets "num" and deselects time; tapping share count
                // again clears the sort to empty.
                if (!view.isSelected()) {
                    mLlShareCount.setSelected(false);
                    mDesc = "time";
                    view.setSelected(true);
                } else {
                    mDesc = "";
                    view.setSelected(false);
                }
                reload();
                break;
            case R.id.ll_share_count:
                if (!view.isSelected()) {
                    mLlPublishTime.setSelected(false);
                    mDesc = "num";
                    view.setSelected(true);
                } else {
                    mDesc = "";
                    view.setSelected(false);
                }
                reload();
                break;
            case R.id.ll_all_type:
                showAllType(view);
                break;
        }
    }

    private void showAllType(View view) {
        if (mAllTypePop == null) {
            // Built once, using the type in force at that moment, and reused afterwards.
            mAllTypePop = new AllTypePop(mActivity, mType);
            mAllTypePop.setOnSelectedListener(new AllTypePop.OnSelectedListener() {
                @Override
                public void onSelected(ClassfyBean item) {
                    mLlAllType.setText(item.getCat_name());
                    // Sets the filter's category id and shows the category name on the button
                    // before reloading.
                    mCatId = StringUtil.toString(item.getId());
                    mAllTypePop.dismiss();
                    reload();
                }
            });
        }
        // Skips show when the popup is already open.
        if (!mAllTypePop.isShowing()) mAllTypePop.show(view);
    }

    private void loadData() {
        final int page = mPage;
        // Example: page 3 is loading with id 5 when the user changes the sort; reload sends page 1
        // with id 6, so the response for id 5 is ignored when it arrives.
        final int requestId = ++mRequestId;
        HttpHelper.getApi()
                .myCollect(PreferencesUtils.getToken(mActivity), mType, mCatId, mDesc, page)
                .enqueue(new SingleCallback<Result<List<Information>>>() {
                    @Override
                    public void onSuccess(Result<List<Information>> result) {
                        // Only the latest request is applied. Page 1 clears the list and mPage
                        // becomes the requested page plus one, so the next loadMore asks for page 2.
                        if (requestId != mRequestId) return;
                        if (page == 1) mList.clear();
                        mPage = page + 1;
                        // Stays false when the result is null or has no items;
                        // notifyDataSetChanged then gets true.
                        boolean success = false;
                        if (result != null) {
                            List<Information> data = result.getData();
                            if (data != null && !data.isEmpty()) {
                                for (Information information : data) {
                                    // Tags each item with the list's type and marks it as
                                    // collected before it is added.
                                    information.module = mType;
                                    information.isCollect = true;
                                    mList.add(information);
                                }
                                success = true;
                            }
                        }
                        notifyDataSetChanged(!success);
                    }

                    @Override
                    public void onFailure(String code, String msg, Result<List<Information>> result) {
                        super.onFailure(code, msg, result);
                        // Does not check requestId and leaves mPage and the list unchanged.
                        loadFailure();
                    }
                });
    }
}
