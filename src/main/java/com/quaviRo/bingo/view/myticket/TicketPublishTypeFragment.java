/*
 * Shows the user's own published vouchers as a paged list filtered by a status tab, with row
 * buttons that open the edit, detail, scan or republish screens or run delete, cancel, urge and
 * pay actions. Selecting a tab stores its index in mPulishTag and calls reload, which resets mPage
 * to 1 and calls loadData. loadData sends mPage and mPulishTag to publishVoucherLists; its
 * callback drops stale responses, clears the list on the first page, appends the rows and
 * refreshes the tab badges through loadTabNum. The action callbacks change mTicketBeans in place
 * and adjust mUnpay and mUnconfirmed locally instead of reloading. An EventPayWechat with code 0
 * under event type 1925 triggers a full reload.
 */
package com.quaviRo.bingo.view.myticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketBean;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.RechargeActivity;
import com.quaviRo.bingo.view.publish.PublishTicketActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TicketPublishTypeFragment extends BaseListFragment implements IEvent {
    /**
     * Event type that reload broadcasts through ActivityStackUtil.sendEvent with the byte 2, after
     * each reload it starts.
     */
    public static final int FLAG = 1019;

    @BindView(R.id.tabs_publish_tickete_type)
    QMUITabSegment mTabsPublishTicketeType;
    /**
     * Index of the selected tab, 0 to 5 in mTitles order; it is sent as the list filter, and the
     * success callbacks use it to decide whether a changed row stays visible.
     */
    private int mPulishTag = 0;
    private MyPublishTicketAdapter myPublishTicketAdapter;
    private List<TicketBean> mTicketBeans = new ArrayList<>();
    /**
     * The order matters: loadTabNum puts the unpaid badge on index 1 and the unconfirmed badge on
     * index 2, and index 0 is the tab from which paid rows are not removed.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待确认", "进行中", "已完成", "已取消"};
    private CommonDialog mCommonDialog = null;
    /**
     * Next page to request; loadData's callback advances it with a post-increment, so after page 1
     * arrives it holds 2.
     */
    private int mPage = 1;
    // 列表请求序号，只处理最近一次请求的结果
    private int mLoadSeq = 0;

    /**
     * Badge counts taken from the last non-empty list response, then nudged by pay and cancel
     * callbacks; loadTabNum hides a badge for zero or any negative count.
     */
    private int mUnpay;
    private int mUnconfirmed;

    private PayDialog mPayDialog;
    private ListPopup mListPopup;
    // 当前弹出菜单对应的券
    private String mPopupVId;
    /**
     * Status of the same voucher, passed as EXTRA_FROM when "再发一条" is picked.
     */
    private String mPopupFrom;

    @Override
    public int getViewId() {
        return R.layout.fragment_ticket_publish_type;
    }

    @Override
    protected boolean lazyLoad() {
        return true;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);

        ActivityStackUtil.getInstance().finishSameButThis(mActivity);

        // 初始化tab
        QMUIUtils.initTab(mActivity, mTabsPublishTicketeType, new OnTabSelectedListenerImpl(){
            @Override
            public void onTabSelected(int index) {
                // Stored before reload so that loadData sends the newly chosen filter.
                mPulishTag = index;
                reload();
            }
        },mTitles);
    }

    @Override
    public void loadAtFirst() {
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // One dialog is created here and reused by showDialog for every delete, cancel and urge
        // confirmation.
        mCommonDialog = new CommonDialog(mActivity);
        myPublishTicketAdapter = new MyPublishTicketAdapter(mTicketBeans);
        myPublishTicketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The position indexes mTicketBeans directly, which is the list the adapter was
                // built on, so row and bean match.
                final String id = mTicketBeans.get(position).getId();
                final String orders_code = mTicketBeans.get(position).getOrders_code();
                final String status = mTicketBeans.get(position).getStatus();
                switch (view.getId()) {
                    case R.id.btn_edit_ticket:
                    // Both buttons open the same editor; is_republish is true only when the
                    // republish button was pressed.
                    case R.id.btn_republish:
                        starter().with("id", id)
                                .with("EXTRA_FROM", status)
                                .with("is_republish", (view.getId() == R.id.btn_republish))
                                .go(PublishTicketActivity.class);
                        break;
                    case R.id.btn_hurry_check:
                        showDialog(3, position, "提示", "是否催促审核？");
                        break;
                    case R.id.btn_ticket_detail:
                        starter().with("v_id", id)
                                .with("orders_code", orders_code)
                                .with("FROM", status)
                                .go(TicketDetailActivity.class);
                        break;
                    case R.id.btn_pay_ticket:
                        // "1925" is the same value onMyEvent checks for, so this payment flow also
                        // leads to a reload when a matching event arrives.
                        new PayDialog3(mActivity, "1925")
                                .setTitle("请选择支付方式")
                                .setCallback(new PayDialog3.Callback() {
                                    @Override
                                    public void onPaySuccess(Result<PayEntity> result) {
                                        // On success the row becomes status "2"; on any tab other
                                        // than 0 it is removed, and the counts move one from
                                        // unpaid to unconfirmed, e.g. mUnpay 3 and mUnconfirmed 0
                                        // become badges 2 and 1.
                                        mTicketBeans.get(position).setStatus("2");
                                        if (mPulishTag != 0) mTicketBeans.remove(position);
                                        myPublishTicketAdapter.notifyDataSetChanged();
                                        mUnpay -= 1;
                                        mUnconfirmed += 1;
                                        loadTabNum(1, mUnpay);
                                        loadTabNum(2, mUnconfirmed);
                                    }

                                    @Override
                                    public void onFailure(Result<PayEntity> result) {
                                    }
                                }).show(orders_code, id, "1");
                        break;
                    case R.id.btn_scan:
                        starter().with("v_id", id)
                                .with("type", "3")
                                .go(TicketScanDetailActivity.class);
                        break;
                    case R.id.btn_more:
                        // The popup is built only once, so the target voucher is stored in fields
                        // before each show and read at click time.
                        initListPopupIfNeed(id, status);
                        mListPopup.setAnimStyle(3);
                        mListPopup.setPreferredDirection(0);
                        mListPopup.setPositionOffsetYWhenTop(0);
                        mListPopup.show(view);
                        break;
                    case R.id.btn_cancel_ticket:
                        // Codes passed on to httpOprate: 1 deletes, 2 cancels, 3 urges.
                        showDialog(2, position, "提示", "是否取消该券？");
                        break;
                    case R.id.btn_delete_ticket:
                        showDialog(1, position, "提示", "是否删除该券？");
                        break;
                    default:
                        break;
                }
            }
        });
        return myPublishTicketAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Tapping the row body opens the same detail screen as btn_ticket_detail but without the
        // FROM extra.
        TicketBean bean = myPublishTicketAdapter.getItem(position);
        starter().with("v_id", bean.getId())
                 .with("orders_code", bean.getOrders_code())
                 .go(TicketDetailActivity.class);
    }

    @Override
    public void loadMore() {
        // Reuses loadData with the current mPage, which the previous successful load has already
        // advanced.
        loadData();
    }

    @Override
    public void reload() {
        // Only the page is reset here; old rows stay on screen until the page-1 response clears
        // them.
        mPage = 1;
        loadData();
        // 发送刷新事件
        ActivityStackUtil.getInstance().sendEvent(FLAG, null, (byte) 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 发布或编辑返回
        if (requestCode == starter().getRequestCode(PublishTicketActivity.class)) {
            reload();
        }
    }
    /**
     *
     * @param oprate :１、删除，２、取消，３、催促
     * @param position
     * @param title 弹框title
     * @param message 弹框消息
     */
    private void showDialog(final int oprate, final int position, String title, String message) {
        // The listener is replaced on each call, so only the latest oprate and position are acted
        // on.
        mCommonDialog.setTitle(title)
                .setMessage(message)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // The request starts before the dialog closes; httpOprate reads the row at
                        // position at that moment.
                        httpOprate(oprate, position);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    private void initListPopupIfNeed(final String vId, final String from) {
        mPopupVId = vId;
        mPopupFrom = from;
        // The adapter and click listener are built only on the first call; later calls only
        // refresh mPopupVId and mPopupFrom.
        if (mListPopup == null) {
            String[] listItems = new String[]{
                    "预览",
                    "再发一条"
            };
            List<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);
            ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), R.layout.item_ticket_operate, data);
            mListPopup = new ListPopup(getContext(), 2, adapter);
            // Width is the b200 dimension in pixels and -2 is ViewGroup.LayoutParams.WRAP_CONTENT
            // for the height.
            mListPopup.create(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b200), -2, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                    // Item 0 opens the same scan detail screen as btn_scan, with type "3"; item 1
                    // opens the editor with is_republish set, like btn_republish.
                    switch (index) {
                        case 0:
                            starter().with("v_id", mPopupVId)
                                    .with("type", "3")
                                    .go(TicketScanDetailActivity.class);
                            break;
                        case 1:
                            starter().with("id", mPopupVId)
                                    .with("EXTRA_FROM", mPopupFrom)
                                    .with("is_republish", true)
                                    .go(PublishTicketActivity.class);
                            break;
                        default:
                            break;
                    }
                    // Every pick closes the popup, including any index outside 0 and 1.
                    mListPopup.dismiss();
                }
            });
            mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }

    /**
     * Only codes 1, 2 and 3 send a request; any other value does nothing. The row at position is
     * taken when the request is sent, and the callback updates that row.
     */
    private void httpOprate(final int oprate, final int position) {
        // The bean itself is kept, so delete and cancel later remove it by identity; if a reload
        // has replaced the list meanwhile, remove finds nothing and the list is unchanged.
        final TicketBean bean = mTicketBeans.get(position);
        String orders_code = bean.getOrders_code();
        if (oprate == 1) { // 删除
            HttpHelper.getApi().deleteTicket(PreferencesUtils.getToken(mActivity), orders_code)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("删除成功");
                            mTicketBeans.remove(bean);
                            myPublishTicketAdapter.notifyDataSetChanged();
                        }
                    });
        } else if (oprate == 2) { // 取消
            HttpHelper.getApi().cancelTicket(PreferencesUtils.getToken(mActivity), orders_code)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("取消成功");
                            // Cancel sets status "5" and removes the row only while tab 1 is
                            // selected; on other tabs the row stays with its new status.
                            bean.setStatus("5");
                            if (mPulishTag == 1) {
                                mTicketBeans.remove(bean);
                            }
                            myPublishTicketAdapter.notifyDataSetChanged();
                            // The unpaid count drops by one after every successful cancel,
                            // whatever status the voucher had before.
                            mUnpay -= 1;
                            loadTabNum(1, mUnpay);
                        }
                    });
        } else if (oprate == 3) { // 催促
            HttpHelper.getApi().commonUrge(PreferencesUtils.getToken(mActivity), orders_code)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("催促成功");
                        }
                    });
        }
    }

    public void loadData() {
        // Each call takes a new sequence number; e.g. a tab switch sends request 5 while 4 is
        // still open, and when 4 answers late its 4 no longer equals mLoadSeq, so it is ignored.
        final int seq = ++mLoadSeq;
        HttpHelper.getApi().publishVoucherLists(PreferencesUtils.getToken(mActivity), mPage, mPulishTag)
                .enqueue(new SingleCallback<Result<List<TicketBean>>>() {
                    @Override
                    public void onSuccess(final Result<List<TicketBean>> result) {
                        if (seq != mLoadSeq) return;
                        // The post-increment compares the old page and then advances, so page 1
                        // clears the list and leaves mPage at 2; it advances even when the page
                        // comes back empty.
                        if (mPage++ == 1) {
                            mTicketBeans.clear();
                        }
                        boolean isNull = true;
                        // The badge counts are only refreshed from a page that has rows, so an
                        // empty page keeps the previous counts.
                        if (result.getData() != null && result.getData().size() > 0) {
                            mUnpay = result.getUnpay();
                            loadTabNum(1, mUnpay);

                            mUnconfirmed = result.getUnconfirmed();
                            loadTabNum(2, mUnconfirmed);

                            mTicketBeans.addAll(result.getData());
                            isNull = false;
                        }
                        // isNull stays true for a null or empty page and is passed to the base
                        // list's refresh.
                        notifyDataSetChanged(isNull, false);
                    }
                });
    }
    /**
     * index is the tab position; a positive count shows a badge offset 8dp right and 5dp up, and
     * zero or any negative count hides it; notifyDataChanged then redraws the tabs.
     */
    public void loadTabNum(int index, int count) {
        QMUITabSegment.Tab tab = mTabsPublishTicketeType.getTab(index);
        if (count > 0) {
            tab.setSignCountMargin(QMUIDisplayHelper.dp2px(getContext(), 8), -QMUIDisplayHelper.dp2px(getContext(), 5));
            tab.showSignCountView(mActivity, count);
        } else {
            tab.hideSignCountView();
        }
        mTabsPublishTicketeType.notifyDataChanged();
    }
    private void payCheck(final String orders_code, final int position) {
        // Fetches the order's price, the balance and a type value for the order code, then hands
        // them to showPayDialog with the row position.
        HttpHelper.getApi().publicpageNewCheckpay(orders_code, PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        PayEntity payEntity = result.getData();
                        showPayDialog(orders_code, payEntity.getOrders_price(), payEntity.getMoney(), payEntity.getType(), position);
                    }
                });

    }
    /**
     * 弹出支付对话框
     */
    private void showPayDialog(final String orders_code, String subtotal, String balance, int type, final int position) {
        // A new dialog is built on each call and kept in the field, so onCloseClick dismisses the
        // one currently shown.
        mPayDialog = new PayDialog(mActivity);
        mPayDialog
                .setBalance(balance)
                .setPrice(subtotal)
                .setPosition(type)
                .setOnClickBottomListener(new PayDialog.OnClickBottomListener() {
                    @Override
                    public void onRechargeClick() {
                        starter().go(RechargeActivity.class);
                    }
                    @Override
                    public void onCloseClick() {
                        mPayDialog.dismiss();
                    }
                    @Override
                    public void onPayClick() {
                        pay(orders_code, position);
                    }
                })
                .show();
    }


    private void pay(String orders_code, final int position) {
        HttpHelper.getApi().publicpageDopay(orders_code, PreferencesUtils.getToken(mActivity), null, "1")
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // The same row and badge bookkeeping as the PayDialog3 success path:
                        // status "2", removal off tab 0, one moved from unpaid to unconfirmed.
                        mTicketBeans.get(position).setStatus("2");
                        if (mPulishTag != 0) mTicketBeans.remove(position);
                        myPublishTicketAdapter.notifyDataSetChanged();
                        mUnpay -= 1;
                        mUnconfirmed += 1;
                        loadTabNum(1, mUnpay);
                        loadTabNum(2, mUnconfirmed);
                    }
                });
    }

    // ------------------ 微信支付 ------------------
    @Override
    public void onMyEvent(int type, Object data) {
        // Only events whose data is an EventPayWechat with code 0 count; type is compared as text
        // with "1925", which works the same as type == 1925.
        if (data instanceof EventPayWechat && ((EventPayWechat) data).getCode() == 0) {
            if (("" + type).equals("1925")) reload();
        }
    }
}
