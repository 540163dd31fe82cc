/*
 * Paged list of compensation entries for one coupon, identified by the v_id extra. loadData
 * requests the current page with the stored token and the coupon id. On success it clears the list
 * when it is on the first page, updates the count and total-price header, appends the items, and
 * tells the base list whether anything came back. reload restarts from page 1, and loadMore
 * fetches the next page. Both share mPage, which only advances when a response succeeds.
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
import com.quaviRo.bingo.entity.TicketCompenBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class TicketCompensationListActivity extends BaseListActivity {
    @BindView(R.id.tv_compensation_useless_count)
    TextView mTvCompensationUselessCount;
    @BindView(R.id.tv_total_back_price)
    TextView mTvTotalBackPrice;

    /**
     * The adapter holds this same list instance, so it is cleared and appended in place instead of
     * being replaced.
     */
    private List<TicketCompenBean.CompensListBean> mCompensListBeans = new ArrayList<>();
    private int mPage = 1;
    private String mVid;
    public static String EXTRA_VID = "v_id";

    @Override
    public BaseQuickAdapter initAdapter() {
        return new TicketCompensationListAdapter(mCompensListBeans);
    }

    @Override
    public void initBasic(Bundle bundle) {
        // mVid is assigned ahead of super.initBasic. That way the id is already in place for any
        // request the base setup starts through loadData.
        mVid = (String) extras().get(EXTRA_VID);
        super.initBasic(bundle);
        setTitle("券补偿金");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_compensation_list;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // The page number is not changed here. mPage already points at the next page after the
        // last successful response.
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    public void loadData() {
        HttpHelper.getApi().compensList(PreferencesUtils.getToken(mActivity), mVid, mPage)
                .enqueue(
                        new SingleCallback<Result<TicketCompenBean>>() {
                            @Override
                            public void onSuccess(
                                    Result<TicketCompenBean> result) {
                                // This is a post-increment, so the old value is compared. After
                                // reload, mPage is 1, so the list is cleared and mPage becomes 2.
                                // The next loadMore then asks for page 2 and appends. A failed
                                // request leaves mPage unchanged, so retrying fetches the same
                                // page.
                                if (mPage++ == 1) {
                                    mCompensListBeans.clear();
                                }

                                // The header totals are refreshed from every page's response, not
                                // only the first.
                                if (result.getData() != null) {
                                    mTvCompensationUselessCount.setText(result.getData().getCompens_count() + "");
                                    mTvTotalBackPrice.setText(result.getData().getCompens_total_price() + "");
                                }
                                // This is true when the data or its list is null or empty. That
                                // empty-page signal is passed to the base list.
                                boolean isNullData = true;
                                if (result.getData() != null && result.getData().getCompens_list() != null && result.getData().getCompens_list().size() > 0) {
                                    mCompensListBeans.addAll(result.getData().getCompens_list());
                                    isNullData = false;
                                }
                                notifyDataSetChanged(isNullData);
                            }
                        });
    }


}
