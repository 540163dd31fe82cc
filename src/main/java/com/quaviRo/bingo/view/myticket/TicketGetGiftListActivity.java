/*
 * Shows a paged list of gift claims for the id passed in the launch extras, with three summary
 * counts above the list. reload resets the page to 1 and loadMore keeps the current page; both
 * fetch through loadData. Its success callback advances the page, clears the list on the first
 * page, fills the counts, and appends rows to the list that the adapter shares.
 */
package com.quaviRo.bingo.view.myticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketGetGiftBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TicketGetGiftListActivity extends BaseListActivity {

    /**
     * Extras key under which the caller passes the id sent with every gift-list request.
     */
    public static String EXTRA_VID = "v_id";
    private String mVid;
    /**
     * The backing list handed to the adapter in initAdapter. It is cleared and appended in place,
     * so the adapter sees changes without being replaced.
     */
    private List<TicketGetGiftBean.GiftlistBean> mGiftlistBeans;
    /**
     * The next page to request, starting at 1. It advances only when a response succeeds, not when
     * a request is sent.
     */
    private int mPage;
    @BindView(R.id.tv_get_gift_charge_count)
    TextView mTvGetGiftChargeCount;
    @BindView(R.id.tv_get_gift_user_count)
    TextView mTvGetGiftUserCount;
    @BindView(R.id.tv_get_gift_count)
    TextView mTvGetGiftCount;

    public TicketGetGiftListActivity() {
        mGiftlistBeans = new ArrayList<>();
        mPage = 1;
    }


    @Override
    public void loadMore() {
        // The previous success callback has already advanced mPage, so this requests the page
        // after the last one loaded.
        loadData();
    }

    @Override
    public void reload() {
        // Resetting to 1 makes the next success callback clear the list before adding rows.
        mPage = 1;
        loadData();
    }

    @Override
    public void onItemClick(int position) {

    }

    public void loadData() {
        HttpHelper.getApi().getGiftList(PreferencesUtils.getToken(mActivity), mVid, mPage).enqueue(new SingleCallback<Result<TicketGetGiftBean>>() {
            @Override
            public void onSuccess(Result<TicketGetGiftBean> result) {
                // Post-increment compares the page this response was for, then advances it. For
                // example, after reload mPage is 1: the list is cleared and mPage becomes 2 for
                // the next loadMore.
                if (mPage++ == 1) {
                    mGiftlistBeans.clear();
                }
                if (result.getData() != null) {
                    mTvGetGiftChargeCount.setText(result.getData().getGift_total_num() + "");
                    mTvGetGiftUserCount.setText(result.getData().getGift_count() + "");
                    mTvGetGiftCount.setText(result.getData().getGift_count() + "");
                }
                // isEmpty stays true when the data or its gift list is null or empty.
                // notifyDataSetChanged receives it to know whether this page brought any rows.
                boolean isEmpty = true;
                if (result.getData() != null && result.getData().getGiftlist() != null && result.getData().getGiftlist().size() > 0) {
                    isEmpty = false;
                    mGiftlistBeans.addAll(result.getData().getGiftlist());
                    ((TicketGetGiftListAdapter) getAdapter()).setVoucherPrice(result.getData().getVoucher_price());
                }
                notifyDataSetChanged(isEmpty);
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_get_gift_list;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new TicketGetGiftListAdapter(mGiftlistBeans);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // mVid is set before super.initBasic runs, so any load that call starts already has the
        // id.
        mVid = (String) extras().get(EXTRA_VID);
        super.initBasic(savedInstanceState);
        setTitle("领取好礼");
    }
}
