/*
 * Shows a paged list of usage records for one voucher, whose id comes from the launching intent,
 * with a header showing the people count and the total price. reload sets the page back to 1 and
 * loadMore keeps the current page. Both go through loadData, which fills the list shared with
 * TicketUserListAdapter. Each successful response moves the page counter forward, and a first-page
 * response replaces the old rows instead of adding to them.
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
import com.quaviRo.bingo.entity.TicketUserBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 已使用列表
 */

public class TicketUserListActivity extends BaseListActivity {

    /**
     * This is the intent key for the voucher id. initBasic casts the value to String, and loadData
     * parses it with Integer.valueOf, so it must hold a numeric string.
     */
    public static String EXTRA_VID = "v_id";
    @BindView(R.id.tv_ticket_user_count)
    TextView mTvTicketUserCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    /**
     * This list is handed to the adapter in initAdapter and changed in place by loadData. The
     * adapter reads these same rows.
     */
    private List<TicketUserBean.ListsBean> mTicketUserBeans = new ArrayList<>();
    private String mVid;
    /**
     * This is the next page to request. It only advances inside onSuccess, so a failed request
     * leaves it unchanged and the next loadMore asks for the same page again.
     */
    private int mPage = 1;

    @Override
    public BaseQuickAdapter initAdapter() {
        return new TicketUserListAdapter(mTicketUserBeans);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // mVid is read before super.initBasic runs, so it is already set for anything that base
        // setup starts.
        mVid = (String) extras().get(EXTRA_VID);
        super.initBasic(savedInstanceState);
        setTitle("使用张数");
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Resetting to 1 makes the next successful response clear the list before adding its rows.
        mPage = 1;
        loadData();
    }

    public void loadData() {
        // Integer.valueOf throws NumberFormatException if mVid is null or not a number, and that
        // happens before the request is sent.
        HttpHelper.getApi().voucherUseVoucherList(PreferencesUtils.getToken(mActivity), Integer.valueOf(mVid), mPage).enqueue(new SingleCallback<Result<TicketUserBean>>() {
            @Override
            public void onSuccess(Result<TicketUserBean> result) {
                // The post-increment tests the page that was just fetched. For example, a page 1
                // response clears the list and leaves mPage at 2, so the next loadMore requests
                // page 2.
                if (mPage++ == 1) {
                    mTicketUserBeans.clear();
                }
                //获取数据
                if (result.getData() != null) {
                    // Concatenating with "" turns the value into a String, so setText shows it as
                    // text.
                    mTvTicketUserCount.setText("" + result.getData().getPeople());
                    mTvTotalPrice.setText("￥" + result.getData().getTotal_price());
                }
                // The response counts as empty when data is null, its list is null, or its list
                // has no items. The flag goes to the base list, and rows are added only when it is
                // false.
                boolean isEmpty = (result.getData() == null || result.getData().getLists() == null || result.getData().getLists().size() <= 0);
                if (!isEmpty) mTicketUserBeans.addAll(result.getData().getLists());
                notifyDataSetChanged(isEmpty);
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_user_list;
    }
}
