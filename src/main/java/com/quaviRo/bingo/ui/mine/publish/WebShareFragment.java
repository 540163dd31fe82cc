/*
 * Lists share records for one order, identified by the ORDERS_CODE and RI_ID arguments, in pages
 * of six. Each load goes through loadData to one of two endpoints. Forward records are filtered by
 * the selected tab and refresh the tab counts. Read records use no tabs. setForward switches
 * between the two, and setMine switches the page type. mPage and mShareItemBeans are shared by
 * every load: reload resets them, each successful response advances the page, and loadMore asks
 * for the next one. The reward button on an item prepares a red packet for that item's user and
 * shows a RewardDialog.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.SetRedPacketBean;
import com.quaviRo.bingo.entity.ShareResultBean;
import com.quaviRo.bingo.ui.mine.publish.adapter.ShareItemAdapter;
import com.quaviRo.bingo.ui.mine.publish.dialog.RewardDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebShareFragment extends BaseListFragment implements IEvent {
    @BindView(R.id.qmui_tab)
    QMUITabSegment         mQmuiTab;
    /**
     * Index of the selected tab, sent as choice_type; it follows the tab order built below, so 0
     * is all, 1 valid forwards, 2 not rewarded and 3 rewarded.
     */
    private int     mCurrentSubIndex = 0;
    private List<String>   mCategoryList;
    private String         orderCode;
    private String         riId;
    /**
     * Next page number to request; starts at 1 and grows by one after each successful response.
     */
    private int            mPage          = 1;
    private List<ShareResultBean.ListBean> mShareItemBeans = new ArrayList<>();
    private ShareItemAdapter mShareItemAdapter;
    private boolean        isMine           = false;
    private boolean        isForward        = true;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Arguments are read before super.initBasic, so orderCode and riId are set before the base
        // setup runs.
        if (getArguments() != null) {
            orderCode = getArguments().getString("ORDERS_CODE");
            riId = getArguments().getString("RI_ID");
        }
        super.initBasic(savedInstanceState);
        mCategoryList = new ArrayList<>();
        // Tabs show zero counts until the first forward response brings real totals.
        updateSubCategoryTab("0","0","0");
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_web_share;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mShareItemAdapter = new ShareItemAdapter(mShareItemBeans);
        mShareItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShareResultBean.ListBean item = mShareItemAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_give_a_reward:
                        // Sends the token, the order code, riId and the tapped item's user id; the
                        // dialog opens only after the server answers.
                        HttpHelper.getApi().sharerRedRecordPersonalInitredpacket(
                                PreferencesUtils.getToken(mActivity),
                                orderCode, riId, item.getU_id())
                                .enqueue(new SingleCallback<Result<SetRedPacketBean>>() {
                                    @Override
                                    public void onSuccess(Result<SetRedPacketBean> result) {
                                        RewardDialog rewardDialog = new RewardDialog(mActivity);
                                        SetRedPacketBean d = result.getData();
                                        // With no data, no dialog is shown; otherwise the dialog
                                        // gets the count_pep value from the response.
                                        if (d != null) {
                                            rewardDialog.show(orderCode, riId, d.getCount_pep());
                                        }
                                    }
                                });
                        break;
                }
            }
        });
        return mShareItemAdapter;
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Starts over from page 1 with an empty list; tab clicks, mode switches and event 1555 all
        // come through here.
        mPage = 1;
        mShareItemBeans.clear();
        loadData();
    }

    @Override
    public void onItemClick(int pos) {

    }

    private void loadData() {
        // Exceptions thrown while building or enqueuing the request are logged, so a failed load
        // leaves the list as it was.
        try {
            if (isForward)
                forwardRecord();
            else
                readRecord();
        } catch (Exception e) {
            Log.e("WebShareFragment", "loadData: " + e.getMessage(), e);
        }
    }

    /**
     * Called again after every forward response, so the tab labels carry the latest counts. The
     * argument order differs from the label order: unsentNum fills the third tab and sentNum the
     * fourth.
     */
    private void updateSubCategoryTab(String forwardNum,String sentNum,String unsentNum) {

        mCategoryList.clear();
        mCategoryList.add("全部");
        mCategoryList.add("有效转发"+"(" + forwardNum + ")");
        mCategoryList.add("未打赏"+"(" + unsentNum + ")");
        mCategoryList.add("已打赏"+"(" + sentNum + ")");

        mQmuiTab.setOnTabClickListener(new QMUITabSegment.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // The index is stored even when it is out of range, but only a valid index
                // triggers a reload.
                mCurrentSubIndex = index;
                if (index >= 0 && index < mCategoryList.size()) {
                    reload();
                }
            }
        });
        QMUIUtils.initTabListLeft(mActivity, mQmuiTab, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
            }
        }, mCategoryList, mCurrentSubIndex);
    }

    public void forwardRecord(){
        Map<String, String> map = new HashMap<>();
        map.put("orders_code",orderCode);
        map.put("ri_id",riId);
        // page_type is "2" when isMine is set and an empty string otherwise.
        map.put("page_type",isMine?"2":"");
        map.put("token", PreferencesUtils.getToken(mActivity));
        // start carries the page number and page the fixed size, so mPage 3 sends start=3 and
        // page=6.
        map.put("start", ""+mPage);
        map.put("page", ""+6);
        map.put("choice_type",""+mCurrentSubIndex);
        HttpHelper.getApi().forwardRecord(map).enqueue(new SingleCallback<Result<ShareResultBean>>() {
            @Override
            public void onSuccess(Result<ShareResultBean> result) {
                // Compares before incrementing: only a response for page 1 clears the list, then
                // mPage moves to 2, so later pages append.
                if (mPage++ == 1) {
                    mShareItemBeans.clear();
                }
                boolean isEmpty = true;
                if (result.getData() != null) {
                    updateSubCategoryTab(result.getData().getTotal_foward_pep(),
                            result.getData().getTotal_sent_num() ,result.getData().getTotal_unsent_num());
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        mShareItemBeans.addAll(result.getData().getList());
                        isEmpty = false;
                    }
                }
                // isEmpty stays true when the data or its list is null or empty, and tells the
                // base list that this page brought no items.
                notifyDataSetChanged(isEmpty, false);
            }

            @Override
            public void onFailure(String code, String msg, Result<ShareResultBean> result) {
                super.onFailure(code, msg, result);
                // A failure leaves mPage unchanged, so the next loadMore asks for the same page
                // again.
                notifyDataSetChanged(true);
            }
        });
    }

    /**
     * Same paging as forwardRecord, but sends no choice_type and leaves the tab counts untouched.
     */
    public void readRecord(){
        Map<String, String> map = new HashMap<>();
        map.put("orders_code",orderCode);
        map.put("ri_id",riId);
        map.put("page_type",isMine?"2":"");
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("start", ""+mPage);
        map.put("page", ""+6);
        HttpHelper.getApi().readRecord(map).enqueue(new SingleCallback<Result<ShareResultBean>>() {
            @Override
            public void onSuccess(Result<ShareResultBean> result) {
                if (mPage++ == 1) {
                    mShareItemBeans.clear();
                }
                boolean isEmpty = true;
                if (result.getData() != null) {
                    if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                        mShareItemBeans.addAll(result.getData().getList());
                        isEmpty = false;
                    }
                }
                notifyDataSetChanged(isEmpty, false);
            }

            @Override
            public void onFailure(String code, String msg, Result<ShareResultBean> result) {
                super.onFailure(code, msg, result);
                notifyDataSetChanged(true);
            }
        });
    }

    public void setMine(boolean b) {
        isMine = b;
        reload();
    }

    public void setForward(boolean b) {
        isForward = b;
        mPage = 1;
        // The tabs only filter forward records, so they are hidden in read mode.
        mQmuiTab.setVisibility(isForward ? View.VISIBLE:View.GONE);
        reload();
    }

    @Override
    public void onMyEvent(int eventCode, Object obj) {
        // Only event code 1555 reloads; the string comparison matches exactly when eventCode
        // equals 1555.
        if ((eventCode+"").equals("1555")) {
            reload();
        }
    }
}
