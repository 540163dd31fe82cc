/*
 * Shows a paged list of sub-orders for one order code, fetched from an endpoint path that the
 * caller passes in. startThisActivity packs the type, order code and path into the intent, and
 * initBasic reads them back. initView then sets the title and, for the success type or any unknown
 * type, sets up a three-tab filter. Selecting a tab sets mIsReceive and reloads. Both reload and
 * loadMore go through loadData, whose callback shares mPage, clears the list on page one and
 * copies the counts from each response into the tab labels.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.ConsultItemBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.order.adapter.OrderRefundItemAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布信息收费成功
 */
public class PublishOrderSuccessActivity extends BaseListActivity {

    /**
     * Intent keys written by startThisActivity and read back in initBasic. EXTRA_URL and the
     * EXTRA_URL_* values are public so callers can pass one of these endpoint paths.
     */
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_ORDERS_CODE = "EXTRA_ORDERS_CODE";
    public static final String EXTRA_URL = "EXTRA_URL";
    // 待付款
    public static final String TYPE_TO_PAY = "type_to_pay";
    // 已付款
    public static final String TYPE_PAYED = "type_payed";
    // 已经取消
    public static final String TYPE_CANCEL = "type_canceled";
    // 交易成功
    public static final String TYPE_SUCCESS = "type_success";
    public static final String EXTRA_URL_WAIT_PAY = "order_son_wait_list";
    public static final String EXTRA_URL_PAY = "order_son_pay_list";
    public static final String EXTRA_URL_SUCCESS = "order_son_succ_list";
    // 已取消订单
    public static final String EXTRA_URL_CANCEL = "order_son_cancel_list";

    private String type;
    private String mOrdersCode;
    /**
     * Tab labels. Indexes 0, 1 and 2 match the cases in onTabSelected and the count1 to count3
     * values applied in loadTabNum.
     */
    private String[] TABs1 = new String[]{"全部", "已到账", "未到账"};
    @BindView(R.id.qmui_tab_1)
    QMUITabSegment mQmuiTab1;
    @BindView(R.id.qmui_tab_2)
    QMUITabSegment mQmuiTab2;
    @BindView(R.id.view_line)
    View view_line;

    private String mUrl = null;
    private List<ConsultItemBean> mConsultItemBeanList;
    private OrderRefundItemAdapter mOrderRefundItemAdapter;
    /**
     * Page to request next. reload resets it to 1, and each successful response advances it by
     * one.
     */
    private int mPage = 1;
    /**
     * Receive filter sent with every request: null for all, or "2" or "3" for the other two tabs,
     * set in onTabSelected.
     */
    private String mIsReceive = null;

    /*-------------------------------------------------- above var --------------------------------------------------*/
    public static void startThisActivity(Context mContext, String type, String ordersCode, String url) {
        Intent intent = new Intent(mContext, PublishOrderSuccessActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_ORDERS_CODE, ordersCode);
        intent.putExtra(EXTRA_URL, url);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // A missing type defaults to TYPE_SUCCESS, so the filter tabs are shown. A missing order
        // code or path stays null and goes into the request as is.
        this.type = extras().get(EXTRA_TYPE, TYPE_SUCCESS);
        this.mOrdersCode = extras().get(EXTRA_ORDERS_CODE, null);
        this.mUrl = extras().get(EXTRA_URL, null);
        super.initBasic(savedInstanceState);
        // This screen never uses the layout's second tab bar or the divider line.
        this.mQmuiTab2.setVisibility(View.GONE);
        this.view_line.setVisibility(View.GONE);
        initView();
    }

    private void initView() {
        // Maps the type string to 0 to 3. Any unknown string stays -1 and takes the default
        // branch, which behaves like the success case.
        int intType = -1;
        switch (type) {
            case TYPE_TO_PAY:
                intType = 0;
                break;
            case TYPE_PAYED:
                intType = 1;
                break;
            case TYPE_CANCEL:
                intType = 2;
                break;
            case TYPE_SUCCESS:
                intType = 3;
                break;
        }
        // Only case 3 and the default show the filter tabs. The other three hide mQmuiTab1, which
        // also makes loadTabNum return early.
        switch (intType) {
            case 0:
                setTitle("信息收费-待付款");
                this.mQmuiTab1.setVisibility(View.GONE);
                break;
            case 1:
                setTitle("信息收费-已付款");
                this.mQmuiTab1.setVisibility(View.GONE);
                break;
            case 2:
                setTitle("信息收费-已取消");
                this.mQmuiTab1.setVisibility(View.GONE);
                break;
            case 3:
                setTitle("信息收费-交易成功");
                initTab();
                break;
            default:
                setTitle("信息收费-交易成功");
                initTab();
                break;
        }
    }

    private void initTab() {
        QMUIUtils.initTabLeft(mActivity, this.mQmuiTab1, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // An index outside 0 to 2 leaves mIsReceive unchanged.
                switch (index) {
                    case 0:
                        mIsReceive = null;
                        break;
                    case 1:
                        mIsReceive = "2";
                        break;
                    case 2:
                        mIsReceive = "3";
                        break;
                }
                // The first tab callback only records the filter. Every later selection reloads
                // from page 1 with the new filter.
                if (!isFirst) {
                    reload();
                }
                isFirst = false;
            }
        }, cn.dujc.b720.R.dimen.b28, TABs1);
        this.mQmuiTab1.selectTab(0);
    }

    /**
     * Read by onTabSelected. It starts true and is cleared after the first tab callback.
     */
    private boolean isFirst = true;

    /**
     * Writes the server counts into the tab labels. For example, count1 "5" gives "全部(5)", "0"
     * gives "全部", and an empty or null count leaves that tab's text as it was. Non-empty counts
     * are parsed with Integer.valueOf, so they must be decimal integers.
     */
    private void loadTabNum(String count1, String count2, String count3) {
        // When the tabs are hidden, which happens for the non-success types, nothing is updated.
        if (View.VISIBLE != this.mQmuiTab1.getVisibility()) {
            return;
        }
        QMUITabSegment.Tab tab = this.mQmuiTab1.getTab(0);
        if (!TextUtils.isEmpty(count1)) {
            if (Integer.valueOf(count1) > 0) {
                tab.setText(String.format("全部(%s)", count1));
            } else {
                tab.setText("全部");
            }
        }
        tab = this.mQmuiTab1.getTab(1);
        if (!TextUtils.isEmpty(count2)) {
            if (Integer.valueOf(count2) > 0) {
                tab.setText(String.format("已到账(%s)", count2));
            } else {
                tab.setText("已到账");
            }
        }
        tab = this.mQmuiTab1.getTab(2);
        if (!TextUtils.isEmpty(count3)) {
            if (Integer.valueOf(count3) > 0) {
                tab.setText(String.format("未到账(%s)", count3));
            } else {
                tab.setText("未到账");
            }
        }
        // The changed tab texts are pushed to the segment only by this call.
        this.mQmuiTab1.notifyDataChanged();
    }

    @Override
    public OrderRefundItemAdapter initAdapter() {
        // This list is shared with the adapter. loadData clears and appends to it directly and
        // then notifies the adapter.
        mConsultItemBeanList = new ArrayList<>();
        mOrderRefundItemAdapter = new OrderRefundItemAdapter(mConsultItemBeanList);
        mOrderRefundItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ConsultItemBean item = mOrderRefundItemAdapter.getItem(position);
                switch (view.getId()) {
                    // The refund-consult button opens the refund detail for this row's order code
                    // and as_id.
                    case R.id.btn_consult_to_refund:
                        MyOrderRefundDetailActivity.startThisActivity(mActivity, item.getOrders_code(), item.getAs_id());
                        break;
                }
            }
        });
        return mOrderRefundItemAdapter;
    }

    @Override
    public void loadMore() {
        // Requests mPage as the previous success left it, without resetting it.
        loadData();
    }

    @Override
    public void reload() {
        this.mPage = 1;
        loadData();
    }

    private void loadData() {
        HttpHelper.getApi().orderSonList(mUrl, PreferencesUtils.getToken(mActivity), mOrdersCode, mPage, mIsReceive)
                .enqueue(new SingleCallback<Result<List<ConsultItemBean>>>() {
                    @Override
                    public void onSuccess(Result<List<ConsultItemBean>> result) {
                        // The post-increment compares against the page just requested and then
                        // advances it. For example, reload sets 1, the response clears the list
                        // and mPage becomes 2, so the next loadMore asks for page 2 and appends.
                        if (1 == mPage++) {
                            mConsultItemBeanList.clear();
                        }
                        // Tab counts are refreshed on every page, not only the first.
                        if (null != result) {
                            loadTabNum(result.getCount1(), result.getCount2(), result.getCount3());
                        }
                        // The flag passed to notifyDataSetChanged is true when the response has no
                        // rows and false when rows were added.
                        boolean hasMore = true;
                        if (null != result && null != result.getData() && result.getData().size() > 0) {
                            hasMore = false;
                            mConsultItemBeanList.addAll(result.getData());
                        }
                        notifyDataSetChanged(hasMore);
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_orders;
    }
}
