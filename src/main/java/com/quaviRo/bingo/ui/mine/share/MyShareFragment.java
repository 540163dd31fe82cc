/*
 * Shows a paged list of the user's shares for one status, filtered by a chosen category and by a
 * red-packet checkbox. Changing either filter, coming back from the detail screen with a refresh
 * flag, or claiming a packet calls reload, which restarts at page 1. loadData then fetches with
 * the current filters and replaces or appends rows. Each reply also updates the count button and
 * forwards the counts to the host as a SET_SIGN event. Tapping a row opens ShareDetailActivity,
 * and tapping a row's packet icon claims that packet and shows the matching dialog.
 */
package com.quaviRo.bingo.ui.mine.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.impl.BaseListFragment;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.entity.GetRedBean;
import com.quaviRo.bingo.entity.MyShareBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.AllTypePop;
import com.quaviRo.bingo.ui.mine.publish.dialog.GetRedPacketDialog;
import com.quaviRo.bingo.ui.mine.publish.dialog.LoseRedPacketDialog;
import com.quaviRo.bingo.ui.mine.share.adapter.MyShareAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class MyShareFragment extends BaseListFragment implements CompoundButton.OnCheckedChangeListener {

    private final List<MyShareBean> mList = new ArrayList<>();
    private MyShareAdapter mMyShareAdapter;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.cb_only_read_red_packet)
    CheckBox mCbOnlyReadRedPacket;
    @BindView(R.id.btn_only_red)
    QMUIRoundButton mbtnOnlyRed;

    /**
     * Next page to request. reload sets it to 1, and each reply that is accepted moves it on by
     * one.
     */
    private int mPage;
    /**
     * Counts the requests sent by loadData, so a late reply to an older request can be told apart
     * from the newest one.
     */
    private int mRequestSeq;
    /**
     * Status taken from the arguments (the host builds the fragments with 1 and 2). It is sent
     * with every list and packet request, and setSign uses it to pick which count to show.
     */
    private int mStatus;
    /**
     * Category id chosen in the type popup. It stays null until a category is picked and is passed
     * to the requests and to the detail screen.
     */
    private String mPfId;
    /**
     * Red-packet filter sent with list requests: 1 while the checkbox is ticked, 0 otherwise.
     */
    private int isRed = 0;

    public static final String EXTRA_FLAG = "EXTRA_FLAG";
    public static final String EXTRA_IS_REFRESH = "EXTRA_IS_REFRESH";
    /**
     * Event id sent by setSign and matched by the host activity's onMyEvent.
     */
    public static final int SET_SIGN = 1621;

    /**
     * The status is stored in the arguments so that initBasic can read it back.
     */
    public static MyShareFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_FLAG, status);
        MyShareFragment fragment = new MyShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AllTypePop mAllTypePop;

    @Override
    public BaseQuickAdapter initAdapter() {
        mMyShareAdapter = new MyShareAdapter(mList);
        // Only taps on the packet icon are handled; taps on other child views fall through the
        // switch.
        mMyShareAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_red_packet:
                        MyShareBean item = mMyShareAdapter.getItem(position);
                        getRedPacket(item, position);
                        break;
                }
            }
        });
        return mMyShareAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs the EXTRA_IS_REFRESH flag that ShareDetailActivity puts in its result on back
        // press. When the flag is absent or false, nothing reloads.
        if (resultCode == ShareDetailActivity.RESULT_OK && data != null) {
            boolean isRefresh = data.getBooleanExtra(EXTRA_IS_REFRESH, false);
            if (isRefresh) {
                reload();
            }
        }
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Status is read before super.initBasic, so it is already set while the base class runs
        // its setup.
        mStatus = (int) extras().get(EXTRA_FLAG, null);
        super.initBasic(savedInstanceState);
        // From here on, each tick or untick of the box refetches the list through
        // onCheckedChanged.
        mCbOnlyReadRedPacket.setOnCheckedChangeListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_my_share;
    }

    @OnClick(R.id.ll_type)
    public void onViewClicked(View view) {
        // The popup is built on the first tap and reused afterwards. Its listener stores the
        // chosen id, shows the category name, closes the popup and reloads from page 1.
        if (mAllTypePop == null) {
            mAllTypePop = new AllTypePop(mActivity);
            mAllTypePop.setOnSelectedListener(new AllTypePop.OnSelectedListener() {
                @Override
                public void onSelected(ClassfyBean bean) {
                    setPfId(bean.getId());
                    mTvType.setText(bean.getCat_name());
                    mAllTypePop.dismiss();
                    reload();
                }
            });
        }
        // Tapping the row while the popup is already open does nothing.
        if (!mAllTypePop.isShowing()) {
            mAllTypePop.show(view);
        }
    }

    @Override
    public void onItemClick(int position) {
        MyShareBean myShareBean = (MyShareBean) getItem(position);
        // The current category and status go along with the row, so the detail screen sends its
        // packet request with the same values.
        starter()
                .with(ShareDetailActivity.EXTRA_PFID, mPfId)
                .with(ShareDetailActivity.EXTRA_STATUS, mStatus)
                .with(ShareDetailActivity.EXTRA_ITEM_BEAN, myShareBean)
                .go(ShareDetailActivity.class);
    }

    @Override
    public void loadMore() {
        // mPage is left as the last reply set it, so this fetches the page after the last one
        // loaded.
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        switch (id) {
            case R.id.cb_only_read_red_packet:
                // Example: ticking the box sets isRed to 1 and refetches page 1 with that filter;
                // unticking sets it back to 0.
                if (isChecked) {
                    setIsRed(1);
                } else {
                    setIsRed(0);
                }
                reload();
                break;
        }
    }

    public void setPfId(String pfId) {
        this.mPfId = pfId;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    /**
     * Shows the count for this fragment's status on the button: conduct_num for status 1,
     * compose_num for status 2. The button is hidden when the count is zero or less. Any other
     * status leaves the button as it is but still sends the event.
     */
    private void setSign(Result mResult) {
        int refreshed_num = mResult.getCompose_num();
        int publish_num = mResult.getConduct_num();
        if (mStatus == 1) {
            if (publish_num > 0) {
                mbtnOnlyRed.setVisibility(View.VISIBLE);
            } else {
                mbtnOnlyRed.setVisibility(View.GONE);
            }
            mbtnOnlyRed.setText(publish_num + "");
        } else if (mStatus == 2) {
            if (refreshed_num > 0) {
                mbtnOnlyRed.setVisibility(View.VISIBLE);
            } else {
                mbtnOnlyRed.setVisibility(View.GONE);
            }
            mbtnOnlyRed.setText(refreshed_num + "");
        }
        // The whole result is passed on so the host can set the badges on both tabs from one
        // reply.
        ActivityStackUtil.getInstance().sendEvent(SET_SIGN, mResult, (byte) 2);
    }

    private void loadData() {
        // Example: reload sends request 5, then the box is ticked and request 6 goes out. If reply
        // 5 arrives last it is dropped, so only request 6 fills the list.
        final int requestSeq = ++mRequestSeq;
        HttpHelper.getApi()
                .myForwardLists(PreferencesUtils.getToken(mActivity), mStatus, mPage, mPfId, isRed)
                .enqueue(new SingleCallback<Result<List<MyShareBean>>>() {
                    @Override
                    public void onSuccess(Result<List<MyShareBean>> result) {
                        // Only the most recent page request may change the list.
                        if (requestSeq != mRequestSeq) {
                            return;
                        }
                        // Post-increment: a reply to page 1 clears the old rows and sets mPage to
                        // 2, so the next loadMore asks for page 2.
                        if (mPage++ == 1) {
                            mList.clear();
                        }
                        if (result != null) {
                            // Counts are updated even when the page itself has no rows.
                            setSign(result);
                        }
                        boolean noData = true;
                        if (result != null && result.getData() != null && result.getData().size() > 0) {
                            mList.addAll(result.getData());
                            noData = false;
                        }
                        // noData stays true when the reply is null or has no rows, which tells the
                        // list base that this page added nothing.
                        notifyDataSetChanged(noData, false);
                    }
                });
    }

    /**
     * Unlike loadData, this has no sequence check, so every reply is handled. Success with data
     * and failure code 4 both show the claim dialog and reload the list from page 1.
     */
    private void getRedPacket(MyShareBean bean, int position) {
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
                        // Code "3" shows the lost-packet dialog when data and its user are
                        // present. Code "4" shows the same dialog as success. Any other code is
                        // ignored.
                        if (result != null && result.getCode() != null) {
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
                                // The list reloads for code 3 even when no dialog was shown
                                // because the data or its user was missing.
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
