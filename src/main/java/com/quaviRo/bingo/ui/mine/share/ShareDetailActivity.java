/*
 * Shows one share as the first row, then a label row, then paged rows from the click list in the
 * detail reply. The bean, status and category id come in as extras from MyShareFragment. The
 * detail reply also updates the bean's ri_id, which later packet claims use. Tapping the packet
 * icon claims the packet and marks the screen as changed; on back press that flag is returned so
 * the list screen can reload. Tapping the share row opens InfoDetailActivity.
 */
package com.quaviRo.bingo.ui.mine.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.GetRedBean;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.MyShareBean;
import com.quaviRo.bingo.entity.MyShareDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.dialog.GetRedPacketDialog;
import com.quaviRo.bingo.ui.mine.publish.dialog.LoseRedPacketDialog;
import com.quaviRo.bingo.ui.mine.share.adapter.ShareDetailAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享详情
 */
public class ShareDetailActivity extends BaseListActivity {

    private MyShareBean mShareBean;
    /**
     * Holds mixed rows: the MyShareBean header, a String label and the click entries, which is why
     * it is typed as Object.
     */
    private final List<Object> mList = new ArrayList<>();
    private ShareDetailAdapter mShareDetailAdapter;
    /**
     * Next page for myForwardDetail. It starts at 1, and each reply moves it on by one.
     */
    private int mPage = 1;
    private String mPfId;
    private int mStatus;
    private LoginBean mLoginUser;
    /**
     * Set once the packet icon is tapped, whatever the result of the claim, and returned to the
     * caller on back press.
     */
    private boolean isRefresh = false;

    public static final String EXTRA_ITEM_BEAN = "EXTRA_ITEM_BEAN";
    public static final String EXTRA_PFID = "EXTRA_PFID";
    public static final String EXTRA_STATUS = "EXTRA_STATUS";

    @Override
    public void onBackPressed() {
        // The result is set only here, so leaving the screen any other way returns no refresh
        // flag.
        Intent intent = new Intent();
        intent.putExtra(MyShareFragment.EXTRA_IS_REFRESH, isRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The share bean is read from extras while the adapter is built; loadData and the packet
        // claim both use it.
        mShareBean = (MyShareBean) extras().get(EXTRA_ITEM_BEAN);
        mShareDetailAdapter = new ShareDetailAdapter(mList);
        mShareDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_red_packet:
                        // The flag is set before the request is sent, so back press asks for a
                        // reload even if the claim fails.
                        isRefresh = true;
                        // The claim always uses the header bean, not the tapped row, with the
                        // ri_id that the latest page-1 reply set.
                        getRedPacket(mShareBean);
                        break;
                }
            }
        });
        return mShareDetailAdapter;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Status and category id are read before super.initBasic so they are in place during its
        // setup.
        mStatus = (int) extras().get(EXTRA_STATUS);
        mPfId = (String) extras().get(EXTRA_PFID, null);
        super.initBasic(savedInstanceState);
        setTitle("分享详情");
        mLoginUser = PreferencesUtils.getLoginUser(mActivity);
    }

    @Override
    public void onItemClick(int position) {
        Object myShareBean = getItem(position);
        // Only rows of type MyShareBean open InfoDetailActivity; other rows, such as the label,
        // are ignored.
        if (myShareBean instanceof MyShareBean) {
            MyShareBean bean = (MyShareBean) myShareBean;
            String riId = bean.getRi_id();
            String orders_code = bean.getOrders_code();
            starter().with("ri_id", riId).with("orders_code", orders_code).go(InfoDetailActivity.class);
        }
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    private void getRedPacket(MyShareBean bean) {
        // A null bean sends no request.
        if (bean != null) {
            HttpHelper.getApi()
                    .getRedPrice(PreferencesUtils.getToken(mActivity), mStatus, 1, mPfId, bean.getOrders_code(), bean.getRi_id())
                    .enqueue(new SingleCallback<Result<GetRedBean>>() {
                        @Override
                        public void onSuccess(Result<GetRedBean> result) {
                            if (result != null && result.getCode() != null) {
                                GetRedBean data = result.getData();
                                if (data != null) {
                                    GetRedPacketDialog getRedPacketDialog = new GetRedPacketDialog(mActivity);
                                    getRedPacketDialog.show(data);
                                    reload();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String errorCode, String errorMsg, Result<GetRedBean> result) {
                            if (result != null && result.getCode() != null) {
                                // Handled the same way as in MyShareFragment. Code 3 shows the
                                // lost-packet dialog when data and its user are present, and
                                // reloads either way. Code 4 shows the claim dialog and reloads.
                                // Any other code is ignored.
                                if ("3".equals(result.getCode())) {
                                    LoseRedPacketDialog loseRedPacketDialog = new LoseRedPacketDialog(mActivity);
                                    GetRedBean data2 = result.getData();
                                    if (data2 != null && data2.getUser() != null) {
                                        loseRedPacketDialog.show(data2.getUser().getAvatar(),
                                                data2.getUser().getNickname(),
                                                data2.getUser().getAuth_type(),
                                                data2.getMsg()
                                        );
                                    }
                                    reload();
                                } else if ("4".equals(result.getCode())) {
                                    GetRedBean data = result.getData();
                                    if (data != null) {
                                        GetRedPacketDialog getRedPacketDialog = new GetRedPacketDialog(mActivity);
                                        getRedPacketDialog.show(data);
                                        reload();
                                    }
                                }
                            }
                        }
                    });
        }

    }

    private void loadData() {
        HttpHelper.getApi()
                .myForwardDetail(PreferencesUtils.getToken(mActivity), mShareBean.getOrders_code(), mShareBean.getU_id(), mPage)
                .enqueue(new SingleCallback<Result<MyShareDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyShareDetailBean> result) {
                        // Page 1 rebuilds the header: it clears the rows, copies ri_id from the
                        // reply onto the bean, then adds the bean and the label. Example: a first
                        // reply with 3 clicks gives 5 rows, and a second page with 2 more clicks
                        // makes 7.
                        if (mPage++ == 1) {
                            mList.clear();
                            if (mShareBean != null) {
                                if (result.getData() != null) {
                                    mShareBean.setRi_id(result.getData().getRi_id());
                                }
                                mList.add(mShareBean);
                            }
                            mList.add("点击人数");
                        }
                        boolean noData = true;
                        // Rows are appended only when the click list has entries; otherwise noData
                        // tells the list base that nothing was added.
                        if (result.getData() != null && result.getData().getClick_list() != null && result.getData().getClick_list().size() > 0) {
                            mList.addAll(result.getData().getClick_list());
                            noData = false;
                        }
                        notifyDataSetChanged(noData, false);
                    }
                });
    }
}
