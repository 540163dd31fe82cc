/*
 * Shows a paged list of refund orders with two tabs, to-refund and refunded, over the shared
 * my-orders layout, with only the first tab row visible. Selecting a tab sets the order_status
 * sent to the server and reloads from page one. Each successful response replaces or extends the
 * list and writes the two counts into the tab labels. The two first-time flags keep the first
 * onResume and the first tab selection from reloading; after that, each return to the screen
 * reloads.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.order.adapter.OrderRefundListAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信息发布订单--退款
 */

public class PublishOrderRefundActivity extends BaseListActivity {
    private static final String KEY_ORDERS_CODE = "key_orders_code";
    private static final String KEY_AS_ID = "key_as_id";
    /**
     * Order status codes sent as orders_status; tab 0 maps to "3" and tab 1 to "5", matching
     * count_3 and count_5 in the response.
     */
    private static final String ORDER_STATUS_TO_REFUND = "3";
    private static final String ORDER_STATUS_REFUNDED = "5";
    private String[] TABs1 = {"待退款", "已退款"};
    /**
     * Next page to request; reload resets it to 1 and each successful response advances it by one.
     */
    private int mPage = 1;
    private int status = 0;
    private String ordersCode;
    private String as_id;
    private String orders_status = ORDER_STATUS_TO_REFUND;
    /**
     * Skips the reload on the first onResume, which follows initial setup; every later resume
     * reloads.
     */
    private boolean isResumeFirst = true;
    /**
     * Skips the reload triggered by selectTab(0) in initTab, so setup itself does not send a
     * request from here.
     */
    private boolean isFirst = true;
    @BindView(R.id.qmui_tab_1)
    QMUITabSegment mQmuiTab1;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.qmui_tab_2)
    QMUITabSegment mQmuiTab2;
    private List<OrderBean> mConsultItemBeans;

    public static void startThisActivity(Context mContext, String ordersCode, String as_id) {
        Intent intent = new Intent(mContext, PublishOrderRefundActivity.class);
        intent.putExtra(KEY_ORDERS_CODE, ordersCode);
        intent.putExtra(KEY_AS_ID, as_id);
        mContext.startActivity(intent);
    }

    @Override
    public void initBasic(Bundle state) {
        // Both extras fall back to an empty string when the intent does not carry them.
        ordersCode = extras().get(KEY_ORDERS_CODE, "");
        as_id = extras().get(KEY_AS_ID, "");
        super.initBasic(state);
        setTitle("信息收费-退款/售后");
        // The layout has two tab rows and a divider; this screen uses only the first row.
        mQmuiTab2.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        initTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on later resumes refreshes the list after returning from another screen.
        if (!isResumeFirst) {
            reload();
        }
        isResumeFirst = false;
    }

    private void initTab() {
        QMUIUtils.initTabLeft(mActivity, mQmuiTab1, new OnTabSelectedListenerImpl() {

            @Override
            public void onTabSelected(int index) {
                // The status is updated even on the first selection, so the first request already
                // carries the chosen tab's status.
                orders_status = index == 0 ? ORDER_STATUS_TO_REFUND : ORDER_STATUS_REFUNDED;
                if (!isFirst) {
                    reload();
                }
                isFirst = false;
            }
        }, cn.dujc.b720.R.dimen.b28, TABs1);
        mQmuiTab1.setHasIndicator(false);
        mQmuiTab1.setBackgroundColor(getResources().getColor(R.color.color_gray_f9));
        // Selecting index 0 here fires onTabSelected once, which sets orders_status to "3" and
        // clears isFirst.
        mQmuiTab1.selectTab(0);
    }

    /**
     * 加载第一个tab 数量
     */
    private void loadTab1Num(int num1, int num2) {
        // Zero or negative counts show the bare label; for example num1 = 3 gives 待退款(3), while
        // num1 = 0 gives 待退款.
        QMUITabSegment.Tab tab = mQmuiTab1.getTab(0);
        if (num1 > 0) {
            tab.setText(String.format("待退款(%s)", num1));
        } else {
            tab.setText("待退款");
        }
        tab = mQmuiTab1.getTab(1);
        if (num2 > 0) {
            tab.setText(String.format("已退款(%s)", num2));
        } else {
            tab.setText("已退款");
        }
        // The tab segment has to be told to redraw, otherwise the changed texts are not shown.
        mQmuiTab1.notifyDataChanged();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public OrderRefundListAdapter initAdapter() {
        mConsultItemBeans = new ArrayList<>();
        return new OrderRefundListAdapter(mConsultItemBeans);
    }

    @Override
    public void loadMore() {
        getRefundList();
    }


    @Override
    public void reload() {
        // Resetting the page before the request makes the success handler clear the old items.
        mPage = 1;
        getRefundList();
    }

    private void getRefundList() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + mPage);
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_status", orders_status);
        // as_id comes from the launching intent; ordersCode is read in initBasic but is not part
        // of this request.
        map.put("as_id", as_id);
        HttpHelper.getApi().refundList(map).enqueue(new SingleCallback<Result<List<OrderBean>>>() {
            @Override
            public void onSuccess(Result<List<OrderBean>> result) {
                // Compares before incrementing: after reload mPage is 1, so the list is cleared
                // and mPage becomes 2, and the next loadMore asks for page 2.
                if (mPage++ == 1) {
                    mConsultItemBeans.clear();
                }
                // Both counts are parsed as decimal integers; a null or non-numeric value makes
                // parseInt throw before the list is updated.
                loadTab1Num(Integer.parseInt(result.getCount_3()), Integer.parseInt(result.getCount_5()));
                boolean isEmpty = true;
                if (result.getData() != null && result.getData() != null && !result.getData().isEmpty()) {
                    isEmpty = false;
                    mConsultItemBeans.addAll(result.getData());
                }
                // isEmpty stays true when the response has no data, so a later page that comes
                // back empty still marks the end.
                notifyDataSetChanged(isEmpty);
            }

            @Override
            public void onFailure(String errorCode, String message, Result<List<OrderBean>> t) {
                super.onFailure(errorCode, message, t);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }
}
