/*
 * Shows the user's own missions one page at a time, narrowed by an optional status flag and
 * category, and turns taps on each row's buttons into server calls. initAdapter wires the row
 * buttons: the detail and log taps open other screens directly, and the other buttons first show a
 * confirmation through showDialog and then call myInfoOperate, which picks one of five API calls
 * by an integer code. Each success either reloads from page one or edits mList in place and
 * refreshes the adapter. loadData fetches every page; mPage, mList, mStatus and mClassfy are
 * shared between it, reload and loadMore, and mPage only advances when a response arrives.
 */
package com.quaviRo.bingo.ui.mine.mission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.MyMissionBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.mission.adapter.MyMissionAdapter;
import com.quaviRo.bingo.ui.mine.publish.ApplyArbitrationActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class MyMissionFragment extends BaseListFragment {
    /**
     * Event id under which the complaint count is sent through ActivityStackUtil after each loaded
     * page.
     */
    public static final int FLAG = 1044;
    private static final String EXTRA_FLAG = "EXTRA_FLAG";

    /**
     * Backing list shared with the adapter; loadData and removeMission change it directly, so each
     * change is followed by an adapter refresh.
     */
    private final List<MyMissionBean.DataBean> mList = new ArrayList<>();
    private CommonDialog mCommonDialog;
    /**
     * Next page to request; reload resets it to 1 and each successful load advances it by one.
     */
    private int mPage = 1;
    /**
     * Status filter from the EXTRA_FLAG argument, sent as it is to the list API; null when no flag
     * was given, in which case a successful cancel reloads instead of removing the row.
     */
    private String mStatus;
    private MyMissionBean mMission;
    private MyMissionAdapter mMyMissionAdapter;
    private ClassfyBean mClassfy;
    /**
     * Complaint total taken from the first page of the current load run and sent again with every
     * later page.
     */
    private int mComplaint_total;

    public MyMissionFragment() {

    }

    /**
     * The flag travels in the arguments bundle, so initBasic can restore it into mStatus even
     * after the fragment is recreated.
     */
    public static MyMissionFragment newInstance(String flag) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_FLAG, flag);
        MyMissionFragment fragment = new MyMissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initBasic(Bundle bundle) {
        mStatus = (String) extras().get(EXTRA_FLAG);
        super.initBasic(bundle);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mMyMissionAdapter = new MyMissionAdapter(mList);
        mMyMissionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A new dialog is built on every tap, before the switch, so showDialog always sets
                // up the one for this row.
                mCommonDialog = new CommonDialog(mActivity);
                // Values are read by adapter position when the tap happens; the dialog callbacks
                // capture them, so a later reload does not change which mission is acted on.
                int id = mList.get(position).getId();
                String riId = mList.get(position).getRi_id() + "";
                String orders_code = mList.get(position).getOrders_code();
                switch (view.getId()) {
                    case R.id.tv_detail:
                    case R.id.ll_detail:
                        starter()
                                .with("id", id)
                                .go(MissionDetailActivity.class);
                        break;
                    case R.id.tv_cancel:
                        showDialog("确定取消任务吗？", 1, id, null, null, position);
                        break;
                    case R.id.tv_log:
                        // Opens the arbitration screen with id 0 plus the order code and ri_id,
                        // without any server call first.
                        starter()
                                .with("id", 0)
                                .with("orders_code", orders_code)
                                .with("ri_id", riId + "")
                                .go(ApplyArbitrationActivity.class);
                        break;
                    case R.id.tv_delete:
                        showDialog("确定删除任务吗？", 2, id, null, null, position);
                        break;
                    case R.id.tv_submit_done:
                        showDialog("与发布者协商一致，确认完单？", 3, null, orders_code, null, position);
                        break;
                    case R.id.tv_cancel_done:
                        showDialog("是否取消完单", 5, null, orders_code, null, position);
                        break;
                    case R.id.tv_judgement:
                        // Only a had_complaint of "0" asks for confirmation; any other value calls
                        // code 4 at once, which still calls the API before opening the arbitration
                        // screen.
                        if ("0".equals(mList.get(position).getHad_complaint())) {
                            showDialog("是否发起仲裁", 4, id, orders_code, riId, position);
                        } else {
                            myInfoOperate(id, orders_code, 4, riId, position);
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        return mMyMissionAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A screen started from here that returns RESULT_OK causes a reload from page one; other
        // result codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // Continues from mPage, which already points past the last page that loaded.
        loadData();
    }

    @Override
    public void reload() {
        // With mPage back at 1, the next reply replaces mList instead of appending to it.
        mPage = 1;
        loadData();
    }

    @Override
    protected boolean lazyLoad() {
        return true;
    }

    public ClassfyBean getClassfy() {
        return mClassfy;
    }

    public void setClassfy(ClassfyBean classfy) {
        mClassfy = classfy;
    }

    /**
     * Id, order code and ri_id may be null depending on the action; they reach myInfoOperate
     * unchanged, and only through the positive button, while both buttons dismiss the dialog.
     */
    private void showDialog(String message, int operateType, Integer id, String ordersCode, String riId, int position) {
        mCommonDialog.setTitle("提示")
                .setMessage(message)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        myInfoOperate(id, ordersCode, operateType, riId, position);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Removes the row of the mission with this id, wherever a reload since the tap has put it.
     */
    private void removeMission(Integer id) {
        for (int i = 0; i < mList.size(); i++) {
            // Stops at the first match, so only one row is removed even if the id appears twice.
            if (mList.get(i).getId() == id) {
                mList.remove(i);
                break;
            }
        }
    }

    /**
     * Maps operateType to one API call: 1 calls myInfoCanl by id, 2 myInfoDel by id, 3
     * myInfoCompleted and 5 myInfoCanclCompleted by order code, 4 myInfoCompStart with order code,
     * ri_id and id; any other code does nothing. Only onSuccess is overridden in these callbacks.
     */
    protected void myInfoOperate(Integer id, String ordersOrder, int operateType, String riId, int position) {
        if (operateType == 1) {
            HttpHelper.getApi()
                    .myInfoCanl(PreferencesUtils.getToken(mActivity), id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("取消成功");
                            if (mStatus == null) {
                                reload();
                            } else {
                                removeMission(id);
                                mMyMissionAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } else if (operateType == 2) {
            HttpHelper.getApi()
                    .myInfoDel(PreferencesUtils.getToken(mActivity), id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("删除成功");
                            // Deletion never reloads; the row is dropped locally by id and the
                            // adapter redrawn.
                            removeMission(id);
                            mMyMissionAdapter.notifyDataSetChanged();
                        }
                    });
        } else if (operateType == 3) {
            HttpHelper.getApi()
                    .myInfoCompleted(PreferencesUtils.getToken(mActivity), ordersOrder)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("确认成功");
                            reload();
                        }
                    });
        } else if (operateType == 4) {
            HttpHelper.getApi()
                    .myInfoCompStart(PreferencesUtils.getToken(mActivity), ordersOrder, riId, id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // The arbitration screen opens only after myInfoCompStart succeeds,
                            // with the same order code and ri_id but no id.
                            starter()
                                    .with("orders_code", ordersOrder)
                                    .with("ri_id", riId)
                                    .go(ApplyArbitrationActivity.class);
                        }
                    });
        } else if (operateType == 5) {
            HttpHelper.getApi()
                    .myInfoCanclCompleted(PreferencesUtils.getToken(mActivity), ordersOrder)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("取消成功");
                            reload();
                        }
                    });
        }

    }

    private void loadData() {
        HttpHelper.getApi()
                .myInfoLists(PreferencesUtils.getToken(mActivity), mStatus, mClassfy == null ? null : mClassfy.getId(), mPage)
                .enqueue(new SingleCallback<Result<MyMissionBean>>() {
                    @Override
                    public void onSuccess(Result<MyMissionBean> result) {
                        // Post-increment: reload sets mPage to 1, the reply clears mList and
                        // leaves mPage at 2; a loadMore then asks for page 2, and its reply
                        // appends and moves mPage to 3.
                        if (mPage++ == 1) {
                            mList.clear();
                        }
                        boolean empty = true;
                        if (result != null) {
                            mMission = result.getData();
                            if (mMission != null) {
                                // mPage is 2 only right after a first-page reply, so the total
                                // comes from page one and is kept for later pages.
                                if (mPage <= 2) {
                                    mComplaint_total = mMission.getComplaint_total();
                                }
                                // Sent after every page whose body is non-null, carrying the kept
                                // total.
                                ActivityStackUtil.getInstance().sendEvent(FLAG, mComplaint_total, (byte) 2);
                                List<MyMissionBean.DataBean> list = mMission.getData();
                                if (list != null && !list.isEmpty()) {
                                    empty = false;
                                    mList.addAll(list);
                                }
                            }

                        }
                        // empty stays true when the result, its data or its list is null or empty,
                        // telling the base list that this page added nothing.
                        notifyDataSetChanged(empty, false);
                    }
                });
    }
}
