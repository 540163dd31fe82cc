/*
 * Shows the order-taking requests for one order, with per-status counters and a status filter, and
 * lets the publisher agree to or refuse each request. The order code and ri_id extras are read in
 * initBasic before the base list setup runs. reload sets the page to 1, and loadData then fetches
 * one page with the current filter, clearing the list on page 1 and appending later pages. Picking
 * a status in the picker sets mStatus and reloads. Agree or refuse opens a confirm dialog, and its
 * positive button sends the operation and reloads on success. mRequestSeq lets only the newest
 * list response take effect.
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
import com.quaviRo.bingo.entity.ReceiveOrderRequestBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.ReceiveOrderRequestAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 说明：接单请求列表的页面
 */
public class ReceiveOrderRequestActivity extends BaseListActivity {
    /**
     * Intent extra keys read in initBasic; both values go into every list request, and the order
     * code also goes into agree and refuse requests.
     */
    public static final String EXTRA_ORDERS_CODE="orders_code";
    public static final String EXTRA_RI_ID="ri_id";
    private ReceiveOrderRequestAdapter mReceiveOrderRequestAdapter;
    /**
     * Backing list shared with the adapter; loadData clears and fills it in place, and the click
     * handlers index into it by adapter position.
     */
    private List<ReceiveOrderRequestBean.DataBean> mReceiveOrderRequestBeans = new ArrayList<>();
    private CommonDialog mCommonDialog;
    private String mOrdersCode;
    private String mRiId;
    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;

    @BindView(R.id.tv_request_count)
    TextView mTvRequestCount;
    @BindView(R.id.tv_allow_count)
    TextView mTvAllowCount;
    @BindView(R.id.tv_refuse_count)
    TextView mTvRefuseCount;
    @BindView(R.id.tv_undeal_count)
    TextView mTvUndealCount;
    @BindView(R.id.tv_receive_order_request_type)
    TextView mTvReceiveOrderRequestType;

    /**
     * Picker labels; for each entry after 全部, its index equals the status code that onSelected
     * stores, and 全部 stores null.
     */
    private List<String> mType = Arrays.asList("全部", "待处理", "已同意", "已拒绝", "已发放", "已取消");
    /**
     * Status filter sent with the list request; null means no filter.
     */
    private Integer mStatus=null;
    /**
     * Next page to request; reload resets it to 1, and each applied response advances it, so page
     * 1 replaces the list and later pages append.
     */
    private int mPage = 1;
    /**
     * Sequence of list requests; only the response to the latest one is applied.
     */
    private int mRequestSeq = 0;


    @Override
    public int getViewId() {
        return R.layout.activity_receive_order_request;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mReceiveOrderRequestAdapter = new ReceiveOrderRequestAdapter(mReceiveOrderRequestBeans);
        // One dialog instance is reused by showDialog for both agree and refuse.
        mCommonDialog = new CommonDialog(mActivity);
        mReceiveOrderRequestAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The nickname only fills the confirmation text; operation 1 means agree and 2
                // means refuse, and operateHttp sends them as server status 2 and 3.
                String nickname = mReceiveOrderRequestBeans.get(position).getNickname();
                switch (view.getId()) {
                    case R.id.tv_agree:
                        showDialog(position, 1, "提示", "确认同意" + nickname + "的接单请求吗？");
                        break;
                    case R.id.tv_refuse:
                        showDialog(position, 2, "提示", "确认拒绝" + nickname + "的接单请求吗？");
                        break;
                    default:
                        break;
                }
            }
        });
        return mReceiveOrderRequestAdapter;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so both values are set before the base list setup runs.
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);
        super.initBasic(savedInstanceState);
        setTitle("接单请求列表");
    }


    @Override
    public void onItemClick(int position) {

    }


    @OnClick(R.id.linear_all_type)
    public void onViewClicked() {
        // The picker is created once and reused, and it is shown only if not already showing; its
        // title, data and listener are set again on every click.
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else {
            if (!singlePickUtil.isShowing()) {
                singlePickUtil.show();
            }
        }
        tvTitle = singlePickUtil.findViewById(R.id.tv_title);
        tvTitle.setText("请选择请求类型");
        singlePickUtil.resetData(mType);
        singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
            @Override
            public void onSelected(Object selected) {
                mTvReceiveOrderRequestType.setText(selected + "");
                // Example: choosing 已拒绝 sets mStatus to 3, and reload then asks for page 1 with
                // status 3.
                if ("全部".equals(selected)) {
                    mStatus = null;
                } else if ("待处理".equals(selected)) {
                    mStatus = 1;
                } else if ("已同意".equals(selected)) {
                    mStatus = 2;
                } else if ("已拒绝".equals(selected)) {
                    mStatus = 3;
                } else if ("已发放".equals(selected)) {
                    mStatus = 4;
                } else if ("已取消".equals(selected)) {
                    mStatus = 5;
                }
                reload();
            }
        });
    }

    @Override
    public void loadMore() {
        // Uses mPage as advanced by the previous response, so this fetches the next page with the
        // same filter.
        loadData(mStatus);

    }

    @Override
    public void reload() {
        mPage = 1;
        loadData(mStatus);
    }

    /**
     * 多种操作共用此方法
     *
     * @param operate 1，代表同意接单；
     *                2，代表拒绝接单；
     */
    private void showDialog(int position, int operate, String title, String message) {
        // The listener is replaced on each call, so the positive button acts on the position and
        // operation of the latest call.
        mCommonDialog.setTitle(title).setMessage(message).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The request is sent before the dialog closes, and the list reloads only when the
                // request succeeds.
                operateHttp(operate, position);
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();
    }


    /**
     * @param operate 1，代表同意接单；
     *                2，代表拒绝接单；
     */
    private void operateHttp(int operate, int posigtion) {
        // The request id is taken from the list as it is when the operation is sent.
        String id = mReceiveOrderRequestBeans.get(posigtion).getId();
        if (operate == 1) {
            // Agree is sent as status 2, the same code the 已同意 filter uses.
            HttpHelper.getApi().orderInquireOpt(PreferencesUtils.getToken(mActivity), mOrdersCode, id, 2).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> stringResult) {
                    QToast.showToast("对方接单成功");
                    reload();
                }
            });

        } else if (operate == 2) {
            // Refuse is sent as status 3, the same code the 已拒绝 filter uses.
            HttpHelper.getApi().orderInquireOpt(PreferencesUtils.getToken(mActivity), mOrdersCode, id, 3).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> stringResult) {
                    QToast.showToast("拒绝成功");
                    reload();
                }
            });

        }
    }

    public void loadData(Integer status) {
        // Each call takes a new sequence number, and a response whose number is no longer the
        // latest is dropped before it touches mPage or the list.
        final int seq = ++mRequestSeq;
        HttpHelper.getApi().orderInquireList(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, status, mPage).enqueue(new SingleCallback<Result<ReceiveOrderRequestBean>>() {
            @Override
            public void onSuccess(Result<ReceiveOrderRequestBean> receiveOrderRequestBeanResult) {
                if (seq != mRequestSeq) {
                    return;
                }
                boolean isEmpty = true;
                // Post-increment: the check uses the page just loaded, and then mPage points at
                // the next page. Example: after reload mPage is 1, so the list is cleared and
                // mPage becomes 2 for loadMore.
                if (mPage++ == 1) {
                    mReceiveOrderRequestBeans.clear();
                }
                // The counters come from the summary fields of the response, so they update even
                // when this page has no rows.
                if (receiveOrderRequestBeanResult.getData() != null) {
                    mTvUndealCount.setText("" + receiveOrderRequestBeanResult.getData().getStatus_1());
                    mTvAllowCount.setText("" + receiveOrderRequestBeanResult.getData().getStatus_2());
                    mTvRefuseCount.setText("" + receiveOrderRequestBeanResult.getData().getStatus_3());
                    mTvRequestCount.setText("" + receiveOrderRequestBeanResult.getData().getTotal());
                }
                if (receiveOrderRequestBeanResult.getData()!=null && receiveOrderRequestBeanResult.getData().getData() !=null && receiveOrderRequestBeanResult.getData().getData().size() > 0) {
                    isEmpty = false;
                    mReceiveOrderRequestBeans.addAll(receiveOrderRequestBeanResult.getData().getData());
                }
                // isEmpty tells the base list whether this page added any rows.
                notifyDataSetChanged(isEmpty, false);
            }
        });

    }
}
