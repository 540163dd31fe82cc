/*
 * Lists the user's received tickets page by page, with one tab per ticket state, and opens a QR
 * code dialog for a single ticket or for the checked tickets of a group. Selecting tab 0, 1 or 2
 * stores the index in mGetTag and calls reload. reload resets the page to 1 and clears the
 * adapter's current uid, then loadData requests that state's page from the server. Each successful
 * reply clears the list when it is for page 1, appends the groups, expands them and tells the base
 * list whether more pages may follow. Dismissing the QR dialog and a RESULT_OK activity result
 * both call reload.
 */
package com.quaviRo.bingo.view.myticket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;
import cn.dujc.core.util.StringUtil;
import cn.dujc.core.util.ToastUtil;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.MyTicketGroupEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketBean;
import com.quaviRo.bingo.ui.mine.dialog.QRCodeDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class TicketGetTypeFragment extends BaseListFragment {

    @BindView(R.id.tabs_publish_tickete_type)
    QMUITabSegment mTabsPublishTicketeType;

    /**
     * Six titles go to the tab bar, but only the first three stand for states; the last three are
     * empty strings.
     */
    private String[] mTitles = new String[]{"未使用", "已使用", "已过期", "", "", ""};
    /**
     * This backing list is shared with the adapter and changed in place by loadData, so rows
     * update only after a notify call. It is typed as Object because rows can be groups or single
     * tickets.
     */
    private final List<Object> mList = new ArrayList<>();

    /**
     * Next page to request: reload sets it to 1 and each successful load advances it.
     */
    private int mPage = 1;
    /**
     * Selected tab index, sent to the server as mGetTag + 1, so tab 0 asks for state 1.
     */
    private int mGetTag = 0;

    private MyGetTicketAdapter mMyGetTicketAdapter;
    private QRCodeDialog mQRCodeDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is ignored, whatever the requestCode.
        if (resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        super.initBasic(savedInstanceState);
        ActivityStackUtil.getInstance().finishSameButThis(mActivity);

        QMUIUtils.initTab(mActivity, mTabsPublishTicketeType, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // only the first three tabs carry a ticket state
                if (index > 2) return;
                mGetTag = index;
                reload();
            }
        }, mTitles);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mMyGetTicketAdapter = new MyGetTicketAdapter(mList);
        mMyGetTicketAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_use_ticket:
                    case R.id.tv_use:
                        // The dialog is built once and reused, and its dismiss listener reloads
                        // the list so that it is fetched again.
                        if (mQRCodeDialog == null) {
                            mQRCodeDialog = new QRCodeDialog(mActivity);
                            mQRCodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    reload();
                                }
                            });
                        }
                        Object item = getItem(position);
                        if (item instanceof TicketBean) {
                            TicketBean ticketBean = (TicketBean) item;
                            // Only a ticket with status "1" opens the dialog, and not while the
                            // dialog is already showing.
                            if ("1".equals(ticketBean.getStatus()) && !mQRCodeDialog.isShowing()) {
                                mQRCodeDialog.show(ticketBean.getTitle(), ticketBean.getBusiness_name(), null, null, ticketBean.getId());
                            }
                        } else if (item instanceof MyTicketGroupEntity) {
                            MyTicketGroupEntity entity = (MyTicketGroupEntity) item;
                            List<TicketBean> voucher_record = entity.getVoucher_record();
                            if (voucher_record == null || voucher_record.isEmpty())
                                return;

                            String dialogTitle = voucher_record.get(0).getTitle();
                            // The array has a slot for every record, but only the first idx slots
                            // are filled; with 3 records and 2 checked, the last slot stays null.
                            String[] ticketId = new String[voucher_record.size()];

                            int idx = 0;
                            for (TicketBean record : voucher_record) {
                                if (record.isLocalSelected()) {
                                    ticketId[idx++] = record.getId();
                                }
                            }

                            // No checked record shows a toast and stops here. Two or more append
                            // the count to the title, so 3 checked turns "T" into "T(3张)".
                            if (idx == 0) {
                                ToastUtil.showToast(mActivity, "请选中要使用的券");
                                return;
                            } else if (idx > 1) {
                                dialogTitle = StringUtil.concat(dialogTitle, '(', idx, "张)");
                            }
                            // The current uid is cleared before the dialog opens, as reload does,
                            // and the notify call below redraws the rows with it cleared.
                            if (mMyGetTicketAdapter != null)
                                mMyGetTicketAdapter.setCurrentUid(null);
                            mQRCodeDialog.show(dialogTitle, entity.getBusiness_name(), null, null, ticketId);

                            mMyGetTicketAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });
        return mMyGetTicketAdapter;
    }

    /**
     * Left empty, so no request is made here; data comes in through reload, loadMore or a tab
     * selection.
     */
    @Override
    public void loadAtFirst() {
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        if (mMyGetTicketAdapter != null)
            mMyGetTicketAdapter.setCurrentUid(null);
        loadData();
    }

    public void dismissQrDialog() {
        if (mQRCodeDialog != null && mQRCodeDialog.isShowing()) {
            mQRCodeDialog.dismiss();
        }
    }

    public void loadData() {
        // Arguments are the stored token, the state (tab index + 1) and the current page.
        HttpHelper.getApi().getMyVoucher(PreferencesUtils.getToken(mActivity), mGetTag + 1, mPage)
                .enqueue(new SingleCallback<Result<List<MyTicketGroupEntity>>>() {
                    @Override
                    public void onSuccess(Result<List<MyTicketGroupEntity>> result) {
                        boolean end = true;
                        // Post-increment compares the old page and then advances it, so only a
                        // page-1 reply clears the list and a reload replaces the list instead of
                        // adding to it.
                        if (mPage++ == 1) {
                            mList.clear();
                        }

                        List<MyTicketGroupEntity> ticketBeans;

                        // A null or empty data list leaves end true, which signals the base list
                        // that no further page follows.
                        if (result.getData() != null && !(ticketBeans = result.getData()).isEmpty()) {
                            mList.addAll(ticketBeans);
                            end = false;
                        }

                        mMyGetTicketAdapter.expandAll();
                        notifyDataSetChanged(end, false);
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_ticket_publish_type;
    }

    @Override
    public void onItemClick(int position) {
    }
}
