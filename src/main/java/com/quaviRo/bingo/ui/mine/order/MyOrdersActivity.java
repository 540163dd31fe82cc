/*
 * Shows the signed-in user's orders as a paged list filtered by a status tab bar, with a second
 * one-tab bar used to show a count badge. Switching status tab, returning to the screen, or a
 * successful order action calls reload(), which resets to page 1, bumps a load generation and
 * requests the list; loadMore() requests the next page. Each request remembers the generation and
 * page it was made for, so a response belonging to an earlier reload is dropped and a failed page
 * is stepped back. Row buttons either open another screen or confirm through a dialog before
 * calling the cancel, refund or cancel-refund endpoint.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.order.adapter.MyOrderAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrdersActivity extends BaseListActivity {
    /**
     * Backing list handed to the adapter; each successful page is appended to it and reload()
     * empties it.
     */
    private List<OrderBean> mOrderBeans = new ArrayList<>();
    /**
     * Page number sent to the server, starting at 1; moved forward by loadMore() and stepped back
     * when that page's request fails.
     */
    private int mPage = 1;
    /**
     * Advanced by reload(). A page response is applied only while it still matches.
     */
    private int mLoadGeneration;
    /**
     * The first onResume does not reload; every later one does, so coming back from another screen
     * refreshes the list.
     */
    private boolean isResumeFirst = true;
    /**
     * Lets the first status-tab selection set orders_status without triggering a reload.
     */
    private boolean isFirst = true;
    /**
     * Status filter sent with each list request; 0 means no filter and is sent as an empty string.
     */
    private int orders_status;
    private static String[] TABs1 = {"信息付费"};
    /**
     * Labels read: all, awaiting payment, paid, completed, refund/after-sales. initTabs maps these
     * tab positions to status codes.
     */
    private static String[] TABs2 = {"全部", "待付款", "已付款", "交易完成", "退款/售后"};

    public static void startThisActivity(Context context) {
        context.startActivity(new Intent(context, MyOrdersActivity.class));
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public void initBasic(Bundle bundle) {
        super.initBasic(bundle);
        setTitle("我的订单");
        initTabs();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isResumeFirst) {
            reload();
        }
        isResumeFirst = false;
    }

    @Override
    public MyOrderAdapter initAdapter() {
        MyOrderAdapter mAdapter = new MyOrderAdapter(mOrderBeans);
        // Confirm-type buttons go through applyRefundDialog; pay and consult buttons open another
        // screen directly. Unknown ids are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final OrderBean item = (OrderBean) baseQuickAdapter.getItem(i);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_cancel_to_refund:
                        applyRefundDialog(item.getOrders_code(),
                                "确认取消退款吗？", view.getId(), item.getAs_id());
                        break;
                    case R.id.btn_to_cancel:
                        applyRefundDialog(item.getOrders_code(),
                                "确认取消订单吗？", view.getId(), item.getAs_id());
                        break;
                    case R.id.btn_to_refund:
                        applyRefundDialog(item.getOrders_code(),
                                "确认发起退款申请？", view.getId(), item.getAs_id());
                        break;
                    case R.id.btn_to_pay:
                        // The payment screen receives as_id under the key ri_id and the release
                        // order code rather than the order code.
                        starter().with("ri_id", item.getAs_id())
                                .with("orders_code", item.getRelease_orders_code())
                                .go(InfoDetailActivity.class);
                        break;
                    case R.id.btn_consult_to_refund:
                        MyOrderRefundDetailActivity.startThisActivity(mActivity, item.getOrders_code(), item.getAs_id());
                        break;
                    default:
                        break;
                }
            }
        });
        return mAdapter;
    }

    /**
     * Only the ids btn_to_refund, btn_cancel_to_refund and btn_to_cancel lead to a request; any
     * other id just closes the dialog on confirm. The order code and as_id are carried into the
     * callback unchanged.
     */
    private void applyRefundDialog(final String ordersCode, String msg,
                                   final int id, final String as_id) {
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setMessage(msg).setNegtive("取消").setPositive("确认").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                switch (id) {
                    case R.id.btn_to_refund: //申请退款
                        myOrderApplyRefund(ordersCode, as_id);
                        break;

                    case R.id.btn_cancel_to_refund://取消退款
                        myOrderCancelRefund(ordersCode, as_id);
                        break;

                    case R.id.btn_to_cancel: //取消订单
                        cancelOrder(ordersCode);
                        break;


                    default:
                        break;
                }
                // Dismissed right after the request is queued, without waiting for its result.
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();

    }

    /**
     * Sends token and code as separate arguments, unlike the two refund calls, which send a map.
     * On success it toasts and reloads; on failure only the base callback's handling runs.
     */
    private void cancelOrder(String code) {
        HttpHelper.getApi().myOrderCancel(PreferencesUtils.getToken(mActivity), code)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("订单取消成功");
                        reload(); //刷新列表
                    }

                    @Override
                    public void onFailure(String code, String msg, Result<String> data) {
                        super.onFailure(code, msg, data);
                    }
                });
    }

    /**
     * On success toasts, reloads this list, then opens the refund detail for the same order and
     * as_id.
     */
    private void myOrderCancelRefund(final String ordersCode, final String as_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        HttpHelper.getApi().myOrderCancelRefund(map)
                .enqueue(
                        new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                QToast.showToast("取消退款成功");
                                reload();
                                MyOrderRefundDetailActivity.startThisActivity(mActivity, ordersCode, as_id);
                            }

                            @Override
                            public void onFailure(String s, String s1, Result<String> data) {
                                super.onFailure(s, s1, data);
                            }
                        }
                );
    }

    /**
     * Same flow as cancelling a refund, against the apply-refund endpoint.
     */
    private void myOrderApplyRefund(final String ordersCode, final String as_id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        HttpHelper.getApi().myOrderApplyRefund(map).enqueue(
                new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("退款申请提交成功");
                        reload();
                        MyOrderRefundDetailActivity.startThisActivity(mActivity, ordersCode, as_id);
                    }

                    @Override
                    public void onFailure(String s, String s1, Result<String> data) {
                        super.onFailure(s, s1, data);
                    }
                }
        );

    }


    @Override
    public void loadMore() {
        mPage++;
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        mLoadGeneration++;
        loadData();
        mOrderBeans.clear();
    }

    private void loadData() {
        Map<String, String> map = new HashMap();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_status", orders_status == 0 ? "" : String.valueOf(orders_status));
        map.put("page", mPage + "");
        // Snapshots taken now so the callbacks can tell whether a reload or another page request
        // happened while this one was in flight.
        final int generation = mLoadGeneration;
        final int page = mPage;
        HttpHelper.getApi().myOrderList(map).enqueue(new SingleCallback<Result<List<OrderBean>>>() {
            @Override
            public void onFailure(String s, String s1, Result<List<OrderBean>> data) {
                super.onFailure(s, s1, data);
                // Rolls back only if nothing newer has started and never below page 1. Example:
                // loadMore moves 2 to 3, the page-3 request fails, mPage returns to 2 and the next
                // loadMore asks for page 3 again.
                if (generation == mLoadGeneration && page == mPage && page > 1) {
                    mPage = page - 1;
                }
            }

            @Override
            public void onSuccess(Result<List<OrderBean>> result) {
                // A reload since this request means this page belongs to an older list, so it must
                // not be appended.
                if (generation != mLoadGeneration) {
                    return;
                }
                // The same count badges the single top tab and the fifth status tab;
                // Integer.parseInt throws if the count is null or not numeric.
                loadTab1Num(mQmuiTab1, 0, Integer.parseInt(result.getCount()), true);
                loadTab1Num(mQmuiTab2, 4, Integer.parseInt(result.getCount()), false);
                // hasData is set to true when the page came back null or empty, and that value is
                // what notifyDataSetChanged receives.
                boolean hasData = false;
                if (result.getData() != null) {
                    if (result.getData().size() <= 0 || result.getData() == null || result.getData().isEmpty()) {
                        hasData = true;
                    } else {
                        mOrderBeans.addAll(result.getData());
                    }
                } else {
                    hasData = true;
                }

                notifyDataSetChanged(hasData);
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    @BindView(R.id.qmui_tab_1)
    QMUITabSegment mQmuiTab1;
    @BindView(R.id.qmui_tab_2)
    QMUITabSegment mQmuiTab2;

    /**
     * The top bar's listener does nothing; only the status bar changes the filter.
     */
    private void initTabs() {
        QMUIUtils.initTabLeft(mActivity, mQmuiTab1, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
            }
        }, cn.dujc.b720.R.dimen.b28, TABs1);
        // Pre-selects the only tab in the top bar.
        mQmuiTab1.selectTab(0);

        QMUIUtils.initTab(mActivity, mQmuiTab2, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // Tabs 0 to 2 map to the same status number, but tab 3 sends status 4 and tab 4
                // sends status 3.
                int status = index;
                switch (status) {
                    case 0:
                        status = 0;
                        break;
                    case 1:
                        status = 1;
                        break;
                    case 2:
                        status = 2;
                        break;
                    case 3:
                        status = 4;
                        break;
                    default:
                        status = 3;
                        break;
                }
                orders_status = status;

                if (!isFirst) {
                    reload();
                }
                isFirst = false;
            }
        }, cn.dujc.b720.R.dimen.b28, TABs2);
        // Starts on the "all" tab; with isFirst still true, a selection callback from here sets
        // status 0 without reloading.
        mQmuiTab2.selectTab(0);
    }

    /**
     * Shows num as a badge on the tab at index, or hides the badge when num is 0 or less.
     */
    private void loadTab1Num(QMUITabSegment tab, int index, int num, boolean isTab1) {
        if (isTab1) {
            // Returns only when index is greater than the array length; the two calls in loadData
            // use 0 and 4, which pass.
            if (index > TABs1.length) {
                return;
            }
        } else {
            if (index > TABs2.length) {
                return;
            }
        }
        QMUITabSegment.Tab tabPos = tab.getTab(index);
        if (num > 0) {
            // Badge offset is 8dp horizontally and -5dp vertically, converted to pixels for this
            // screen.
            tabPos.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
            tabPos.showSignCountView(mActivity, num);
        } else {
            tabPos.hideSignCountView();
        }
        // Refreshes the tab bar so the badge change is drawn.
        tab.notifyDataChanged();
    }

}
