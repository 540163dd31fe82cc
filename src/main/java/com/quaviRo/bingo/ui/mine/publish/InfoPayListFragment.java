/*
 * Shows the current user's paid-info posts as a paged list filtered by status, with four filter
 * buttons whose badges show per-status counts. A filter click sets mStatus and calls reload, which
 * resets the page to 1 and runs loadData. loadData fetches the badge counts and one page of 15
 * items. Only the newest request may replace or extend mList, which the adapter reads directly.
 * Row buttons open detail, refund, preview, edit or republish screens, or confirm an urge-review
 * or take-down request through showDialog. A successful take-down broadcasts FLAG and reloads.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyPublishBean;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.order.PublishOrderDetailActivity;
import com.quaviRo.bingo.ui.mine.order.PublishOrderRefundActivity;
import com.quaviRo.bingo.ui.mine.publish.adapter.InfoPayAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.myticket.ListPopup;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InfoPayListFragment extends BaseListFragment {

    /**
     * Event code sent through ActivityStackUtil with a null payload and byte 2 each time the list
     * reloads or a post is taken down, for listeners outside this fragment.
     */
    public static final int FLAG = 0x604;

    @BindView(R.id.ll_all_type)
    QMUIRoundButton mLlAllType;
    @BindView(R.id.ll_waiting_audit)
    QMUIRoundButton mLlWaitingAudit;
    @BindView(R.id.btn_num_audit)
    QMUIRoundButton mBtnNumAudit;
    @BindView(R.id.fl_waiting_audit)
    RelativeLayout mFlWaitingAudit;
    @BindView(R.id.ll_doing)
    QMUIRoundButton mLlDoing;
    @BindView(R.id.btn_num_doing)
    QMUIRoundButton mBtnNumDoing;
    @BindView(R.id.ll_finished)
    QMUIRoundButton mLlFinished;
    @BindView(R.id.btn_num_finished)
    QMUIRoundButton mBtnNumFinished;
    /**
     * Both ids come from a library package's R class rather than the app's, so the layout must use
     * those ids for the list and its refresh wrapper.
     */
    @BindView(cn.dujc.zxing.R.id.core_list_view_id)
    RecyclerView mCoreListViewId;
    @BindView(cn.dujc.zxing.R.id.core_list_refresh_id)
    SwipeRefreshLayout mCoreListRefreshId;

    /**
     * Backing list shared with InfoPayAdapter by reference. loadData clears it on page 1 and
     * appends later pages, and the child-click handler indexes it by adapter position.
     */
    private List<MyPublishBean.ListsDataBean> mList = new ArrayList<>();
    private InfoPayAdapter mInfoPayAdapter;
    /**
     * Next page to request, counted from 1. reload resets it to 1 and each accepted response
     * increments it, so after the first page arrives it reads 2.
     */
    private int mPage = 1;
    /**
     * Counter of list requests. Each loadData takes the incremented value, and a response whose
     * number is no longer current is dropped. For example, switching tabs while page 1 of another
     * tab is still in flight discards that older page.
     */
    private int mRequestSeq;
    /**
     * Status filter sent with each list request: null for all, or 2, 3 or 5 for the waiting-audit,
     * doing and finished tabs.
     */
    private Integer mStatus;
    /**
     * Currently selected filter button, kept so its selected state can be cleared on the next
     * click.
     */
    private View mLastView;
    /**
     * Rebuilt on each more-button press, because its entries depend on that row's status.
     */
    private ListPopup mListPopup;

    public static InfoPayListFragment newInstance() {
        Bundle args = new Bundle();
        InfoPayListFragment fragment = new InfoPayListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        // Selecting the all-type tab at start marks it selected, sets a null status and triggers
        // the first reload.
        onViewClicked(mLlAllType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen returning RESULT_OK makes the list start over from page 1; other results
        // leave it unchanged.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mInfoPayAdapter = new InfoPayAdapter(mList);
        // Reads the clicked item from mList at the given position, then uses the view id to choose
        // a screen to start or a confirmation dialog.
        mInfoPayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                MyPublishBean.ListsDataBean listsDataBean = mList.get(position);
                String orderCode = listsDataBean.getOrders_code();
                String id = listsDataBean.getId();
                int infoStatus = listsDataBean.getInfo_status();
                switch (v.getId()) {
                    case R.id.btn_more:
                        // The popup is recreated for this row before being shown so its menu
                        // matches the row's status, then it is anchored to the more button.
                        initListPopupIfNeed(position);
                        mListPopup.setAnimStyle(3);
                        mListPopup.setPreferredDirection(0);
                        mListPopup.setPositionOffsetYWhenTop(0);
                        mListPopup.show(v);
                        break;
                    case R.id.ll_detail:
                        PublishOrderDetailActivity.startThisActivity(mActivity, orderCode);
                        break;
                    case R.id.btn_unrefund:
                        PublishOrderRefundActivity.startThisActivity(mActivity, orderCode, id);
                        break;
                    case R.id.tv_speed_review:
                        showDialog(OPERATE_TYPE_SPEED_APPROVE,position, "提示", "确定催促审核？");
                        break;
                    case R.id.tv_preview:
                        starter().with("ri_id", id).with("orders_code",orderCode).go(InfoDetailActivity.class);
                        break;
                    case R.id.tv_modify:
                        // Edit mode passes the row's current info status as EXTRA_FROM, along with
                        // the pay-info publish type and the pay-info flag.
                        starter().with("id", id)
                                .with("EXTRA_FROM",infoStatus)
                                .with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO)
                                .with("EXTRA_PAY_INFO", true)
                                .go(PublishActivity.class);
                        break;
                    case R.id.tv_finished:
                        showDialog(OPERATE_TYPE_PUSH_OFF,position, "", "确认下架吗？");
                        break;
                    case R.id.btn_republish:
                        // Republish sends the same id and extras as the popup's republish entry.
                        starter().with("id", id)
                                .with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO)
                                .with("extra_republish", true)
                                .go(PublishActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        return mInfoPayAdapter;
    }

    @Override
    public void loadMore() {
        // Continues from mPage, which the last accepted response has already advanced.
        loadData();
    }

    @Override
    public void reload() {
        // Resetting to page 1 makes the next accepted response clear mList before adding rows.
        mPage = 1;
        loadData();
        ActivityStackUtil.getInstance().sendEvent(FLAG, null, (byte) 2);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_info_pay_list;
    }

    @OnClick({R.id.ll_all_type, R.id.ll_waiting_audit, R.id.ll_doing, R.id.ll_finished})
    public void onViewClicked(View view) {
        // Selection moves from the previous button to the clicked one; on the first call from
        // initBasic there is no previous button.
        if (mLastView != null) {
            mLastView.setSelected(false);
        }
        mLastView = view;
        mLastView.setSelected(true);
        // These status codes match the ones initListPopupIfNeed switches on.
        if (view.getId() == R.id.ll_all_type) {
            mStatus = null;
        } else if (view.getId() == R.id.ll_waiting_audit) {
            mStatus = 2;
        } else if (view.getId() == R.id.ll_doing) {
            mStatus = 3;
        } else if (view.getId() == R.id.ll_finished) {
            mStatus = 5;
        }
        // Every click reloads, including a click on the tab that is already selected.
        reload();
    }

    @Override
    protected boolean lazyLoad() {
        return true;
    }

    @Override
    public void loadAtFirst() {

    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds the more-menu for one row. Status 2, 3 and 7 offer only the republish entry. Status 5
     * adds the take-down entry only when is_edit is not the string 0 and total_wait_ordercharge is
     * not the string 0. For example, a status-5 row with is_edit 1 and total 3 gets two entries.
     * The item listener compares the tapped text to pick the action, so the labels here and in the
     * listener must stay identical.
     */
    private void initListPopupIfNeed(final int position) {

        final MyPublishBean.ListsDataBean listsDataBean = mInfoPayAdapter.getItem(position);
        String[] listItems = null;
        // 2待审核 3进行中 5已结束
        int infoStatus = listsDataBean.getInfo_status();
        switch (infoStatus) {
            case 2:
            case 3:
                listItems = new String[]{"再发一条"};
                break;
            case 5:
                if ("0".equals(listsDataBean.getIs_edit())) {//是否可以编辑：0不可以编辑
                    listItems = new String[]{"再发一条"};
                } else {
                    if ("0".equals(listsDataBean.getTotal_wait_ordercharge())) {
                        listItems = new String[]{"再发一条"};
                    } else {
                        listItems = new String[]{"再发一条","下架"};
                    }
                }
                break;
            case 7:
                listItems = new String[]{"再发一条"};
                break;
        }
        List<String> data = new ArrayList<>();
        Collections.addAll(data, listItems);

        // Each entry is drawn with item_ticket_operate, whose root must be a TextView because the
        // listener casts the clicked view.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), R.layout.item_ticket_operate, data);
        mListPopup = new ListPopup(getContext(), 2, adapter);
        // Width is the b200 dimension and height wraps the content.
        mListPopup.create(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b200), ViewGroup.LayoutParams.WRAP_CONTENT, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                CharSequence itemText = ((TextView) view).getText();
                String infoId = listsDataBean.getId();
                if (itemText.equals("再发一条")) {
                    starter().with("id", infoId)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO)
                            .with("extra_republish", true)
                            .go(PublishActivity.class);
                }else if (itemText.equals("下架")){
                    showDialog(OPERATE_TYPE_PUSH_OFF,position, "", "确认下架吗？");
                }
                // Dismissed after any entry, whether it started a screen or opened a dialog.
                mListPopup.dismiss();
            }
        });
    }

    /**
     * Operation codes passed to showDialog to choose which request the positive button sends.
     */
    private static final int OPERATE_TYPE_SPEED_APPROVE = 1;
    private static final int OPERATE_TYPE_PUSH_OFF = 2;

    /**
     * Shows a confirm dialog for the row at position. The row is read once up front, so the
     * callback uses that item's orders code even if the list changes before the tap. An urge only
     * shows a toast on success, while a take-down also sends FLAG and reloads. The dialog closes
     * as soon as the request is queued, not when it returns.
     */
    private void showDialog(final int operateType, int position, String title, String msg) {
        final MyPublishBean.ListsDataBean infoPayAdapterItem = mInfoPayAdapter.getItem(position);
        final CommonDialog dialog = new CommonDialog(mActivity);
        dialog.setTitle(title).setMessage(msg).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if(operateType == OPERATE_TYPE_SPEED_APPROVE){
                    HttpHelper.getApi().commonUrge(PreferencesUtils.getToken(mActivity), infoPayAdapterItem.getOrders_code())
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("催促成功");
                                }
                            });
                }else if(operateType == OPERATE_TYPE_PUSH_OFF){
                    HttpHelper.getApi().ordersReleaseCanl(PreferencesUtils.getToken(mActivity), infoPayAdapterItem.getOrders_code())
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("下架成功");
                                    ActivityStackUtil.getInstance().sendEvent(FLAG, null, (byte) 2);
                                    reload();
                                }
                            });
                }

                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Each badge shows its count only when positive and is hidden for zero or negative values. For
     * example, (3, 0, 12) shows 3 on waiting audit, hides doing, and shows 12 on finished.
     */
    public void loadTabNumber(int wait, int normal, int expired) {
        if (wait > 0) {
            mBtnNumAudit.setVisibility(View.VISIBLE);
            mBtnNumAudit.setText(wait + "");
        } else {
            mBtnNumAudit.setVisibility(View.GONE);
        }


        if (normal > 0) {
            mBtnNumDoing.setVisibility(View.VISIBLE);
            mBtnNumDoing.setText(normal + "");
        } else {
            mBtnNumDoing.setVisibility(View.GONE);
        }

        if (expired > 0) {
            mBtnNumFinished.setVisibility(View.VISIBLE);
            mBtnNumFinished.setText(expired + "");
        } else {
            mBtnNumFinished.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the my-publish badge counts; fields 1, 2 and 3 feed the waiting, doing and finished
     * badges in that order.
     */
    private void getRedSign() {
        HttpHelper.getApi().redsign(PreferencesUtils.getToken(mActivity), RedSignBean.REDSIGN_TYPE_MY_PUBLISH)
                .enqueue(new SingleCallback<Result<RedSignBean>>() {
                    @Override
                    public void onSuccess(Result<RedSignBean> result) {
                        RedSignBean data = result.getData();
                        loadTabNumber(data.getTotal_numd_1(), data.getTotal_numd_2(), data.getTotal_numd_3());
                    }
                });
    }

    private void loadData() {
        // Every page load, including load-more, also refreshes the badge counts.
        getRedSign();
        // Taken before the call so the callback can compare against any later request.
        final int requestSeq = ++mRequestSeq;
        HttpHelper.getApi().newOordersReleaseList(PreferencesUtils.getToken(mActivity), mStatus, 15, mPage)
                .enqueue(new SingleCallback<Result<MyPublishBean>>() {
                    @Override
                    public void onSuccess(Result<MyPublishBean> result) {
                        // Only the most recent page request may change the list.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // The post-increment tests the page that was requested: if it was 1 the
                        // list is cleared. Either way, mPage then points at the next page.
                        if (mPage++ == 1) {
                            mList.clear();
                        }
                        boolean noData = true;
                        if (result.getData() != null) {
                            // After the increment, mPage <= 2 means this response was page 1, so
                            // the domain is set only once per reload.
                            if (mPage <= 2) {
                                mInfoPayAdapter.setDomain(result.getData().getDomain());
                            }
                            if (result.getData().getLists_data() != null && result.getData().getLists_data().size() > 0) {
                                mList.addAll(result.getData().getLists_data());
                                noData = false;
                            }
                        }

                        // noData is true when the response had no data or an empty lists_data,
                        // telling the base list whether this page added rows.
                        notifyDataSetChanged(noData, false);
                    }
                });
    }
}
