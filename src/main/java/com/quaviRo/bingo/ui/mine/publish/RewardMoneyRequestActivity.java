/*
 * Shows a paged list of reward-money requests for one order, with a status filter, per-status
 * counters and grant or refuse actions on each row. mOrdersCode and mRiId come from intent extras
 * in initBasic and go into every list request that loadData makes. Each response clears or appends
 * to the list the adapter shares, and refreshes the counters. Choosing a filter in the picker sets
 * mStatus and calls reload, which resets the page to 1, while loadMore reuses mStatus and the page
 * that loadData last advanced to. A row's grant or refuse button opens a confirmation dialog whose
 * positive button posts the decision and reloads.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.RewardMoneyRequestBean;
import com.quaviRo.bingo.ui.mine.publish.adapter.RewardMoneyRequestAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RewardMoneyRequestActivity extends BaseListActivity {

    public static final String EXTRA_ORDERS_CODE = "orders_code";
    public static final String EXTRA_RI_ID = "ri_id";

    private String mOrdersCode;
    private String mRiId;


    @BindView(R.id.tv_request_count)
    TextView mTvRequestCount;
    @BindView(R.id.tv_allow_count)
    TextView mTvAllowCount;
    @BindView(R.id.tv_refuse_count)
    TextView mTvRefuseCount;
    @BindView(R.id.tv_undeal_count)
    TextView mTvUndealCount;

    @BindView(R.id.tv_reward_request_type)
    TextView mTvRewardRequestType;

    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;
    private RewardMoneyRequestAdapter mRewardMoneyRequestAdapter;
    /**
     * The same list instance is handed to the adapter in initAdapter, so loadData edits it in
     * place and then calls notifyDataSetChanged rather than giving the adapter a new list.
     */
    private List<RewardMoneyRequestBean.DataBean> mRewardMoneyRequestBeans = new ArrayList<>();
    /**
     * Picker labels in display order; onViewClicked compares the chosen label against these exact
     * strings, so a label renamed here without changing that comparison leaves mStatus unchanged
     * when it is picked.
     */
    private List<String> mType = Arrays.asList("全部", "待处理", "已发放", "已拒绝", "已取消");
    private CommonDialog mCommonDialog;


    /**
     * Status filter sent with every list request: null for "全部", and 1 to 4 for the other labels
     * in mType order; loadMore keeps it, so appended pages match the current filter.
     */
    private Integer mStatus = null;


    /**
     * Next page to request; reload sets it back to 1, and a successful loadData response moves it
     * one past the page just loaded.
     */
    private int mPage = 1;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Both extras are cast to String, so a non-String value under either key throws
        // ClassCastException; a missing key gives null, which is then sent in each request.
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);

        // The extras are read before super.initBasic, so mOrdersCode and mRiId are already set if
        // base setup starts a load.
        super.initBasic(savedInstanceState);
        setTitle("赏金请求列表");

    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mRewardMoneyRequestAdapter = new RewardMoneyRequestAdapter(mRewardMoneyRequestBeans);

        // Built together with the adapter whose buttons open it, and reused by every showDialog
        // call.
        mCommonDialog = new CommonDialog(mActivity);

        mRewardMoneyRequestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mRewardMoneyRequestBeans directly, the same list the adapter
                // draws its rows from.
                String nickname = mRewardMoneyRequestBeans.get(position).getNickname();
                String price = mRewardMoneyRequestBeans.get(position).getPrice();
                String content;
                String title = "提示";
                // Only the grant and refuse buttons act; other child views fall through the switch
                // with no effect. Operate 1 means grant and 2 means refuse, as operateHttp reads
                // them.
                switch (view.getId()) {
                    case R.id.tv_grant:
                        content = "确认向" + nickname + "发放任务赏金" + price + "元吗？";
                        showDialog(position, 1, title, content);
                        break;
                    case R.id.tv_refuse:
                        content = "确认拒绝" + nickname + "的赏金请求吗？";
                        showDialog(position, 2, title, content);
                        break;
                }
            }
        });
        return mRewardMoneyRequestAdapter;
    }

    @Override
    public int getViewId() {
        return R.layout.activity_reward_money_request;
    }

    @OnClick(R.id.linear_all_type)
    public void onViewClicked() {
        // The picker is created and shown on the first click; later clicks show it only if it is
        // hidden, so one instance is reused.
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else {
            if (singlePickUtil.isShowing() == false) {
                singlePickUtil.show();
            }
        }
        // Title, data and listener are set again on every click, and the new listener replaces the
        // previous one.
        tvTitle = singlePickUtil.findViewById(R.id.tv_title);
        tvTitle.setText("请选择请求类型");
        singlePickUtil.resetData(mType);
        singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
            @Override
            public void onSelected(Object selectData) {
                mTvRewardRequestType.setText("" + selectData);
                // Example: picking "已发放" sets mStatus to 2, the same code operateHttp sends when
                // granting and the one behind the getStatus_2 counter. A label that matches no
                // branch leaves mStatus as it was, but reload still runs.
                if ("全部".equals(selectData)) {
                    mStatus = null;
                } else if ("待处理".equals(selectData)) {
                    mStatus = 1;
                } else if ("已发放".equals(selectData)) {
                    mStatus = 2;
                } else if ("已拒绝".equals(selectData)) {
                    mStatus = 3;
                } else if ("已取消".equals(selectData)) {
                    mStatus = 4;
                }
                reload();
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }


    @Override
    public void loadMore() {
        loadData(mStatus);
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData(mStatus);
    }

    private void showDialog(int position, int operate, String title, String content) {
        // Each call installs a new bottom listener on the shared dialog, so the positive button
        // acts on the position and operate passed to the latest call.
        mCommonDialog.setTitle(title).setMessage(content).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // operateHttp only enqueues the request, so the reload below starts before the
                // reply arrives; each success callback in operateHttp reloads again once the
                // server answers.
                operateHttp(operate, position);
                mCommonDialog.dismiss();
                reload();
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();
    }

    /**
     * Maps the dialog's operate code to the status sent to bountyInquireOpt: 1 (grant) sends 2 and
     * 2 (refuse) sends 3, matching the filter codes for "已发放" and "已拒绝". Any other operate value
     * sends nothing. The id is read from the list at confirm time.
     */
    private void operateHttp(int operate, int position) {
        int id = mRewardMoneyRequestBeans.get(position).getId();
        if (operate == 1) {
            HttpHelper.getApi().bountyInquireOpt(PreferencesUtils.getToken(mActivity), mOrdersCode, id, 2).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> result) {
                    QToast.showToast("发放成功");
                    reload();
                }
            });
        } else if (operate == 2) {
            HttpHelper.getApi().bountyInquireOpt(PreferencesUtils.getToken(mActivity), mOrdersCode, id, 3).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> result) {
                    QToast.showToast("拒绝成功");
                    reload();
                }
            });
        }
    }

    /**
     * status is passed straight through, and callers pass mStatus; the page is taken from mPage
     * when the call is made.
     */
    public void loadData(Integer status) {
        final int page = mPage;
        HttpHelper.getApi().bountyInquireList(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, status, page).enqueue(new SingleCallback<Result<RewardMoneyRequestBean>>() {
            @Override
            public void onSuccess(Result<RewardMoneyRequestBean> result) {
                // The page requested by this call decides clearing, and mPage moves past it. After
                // reload, page 1 clears the list and mPage becomes 2; the next loadMore then
                // requests page 2 and appends to the list.
                if (page == 1) {
                    mRewardMoneyRequestBeans.clear();
                }
                mPage = page + 1;
                // Counters change only when the response carries data and otherwise keep their
                // previous text. Status 1, 2 and 3 feed the pending, granted and refused counters,
                // and total feeds the request counter.
                if (result.getData() != null) {
                    mTvUndealCount.setText("" + result.getData().getStatus_1());
                    mTvAllowCount.setText("" + result.getData().getStatus_2());
                    mTvRefuseCount.setText("" + result.getData().getStatus_3());
                    mTvRequestCount.setText("" + result.getData().getTotal());
                }
                // isEmpty stays true when the data, its inner list or the list's size is missing
                // or zero. For example, a page 3 reply with an empty list appends nothing and
                // reports empty to the base class.
                boolean isEmpty = true;
                if (result.getData() != null && (result.getData().getData() != null) && result.getData().getData().size() > 0) {
                    isEmpty = false;
                    mRewardMoneyRequestBeans.addAll(result.getData().getData());
                }
                notifyDataSetChanged(isEmpty);
            }
        });
    }


}
