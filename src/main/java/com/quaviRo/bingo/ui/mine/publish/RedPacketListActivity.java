/*
 * Shows the red packet details for one order: a count, a total amount and a paged list of entries.
 * The order code and ri_id extras are read before the base list setup runs. reload sets the page
 * to 1, and loadData requests that page, clearing the list on page 1 and appending later pages.
 * loadMore requests the next page. The summary texts are refreshed from each response that has
 * data.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.RedPacketBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.RedPacketListAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：红包明细列表
 */
public class RedPacketListActivity extends BaseListActivity {
    public static final String EXTRA_ORDERS_CODE="orders_code";
    public static final String EXTRA_RI_ID="ri_id";
    private RedPacketListAdapter mRedPacketListAdapter;
    /**
     * Backing list shared with the adapter; loadData clears and fills it in place.
     */
    private List<RedPacketBean.DataBean> mPacketBeans = new ArrayList<>();
    private String mOrdersCode;
    private String mRiId;
    /**
     * Next page to ask for; reload resets it, and each response advances it.
     */
    private int mPage = 1;

    @BindView(R.id.tv_get_red_packet_count)
    TextView mTvGetRedPacketCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;


    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so both values are set before the base list setup runs.
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);
        super.initBasic(savedInstanceState);
        setTitle("红包明细");
    }

    @Override
    public int getViewId() {
        return R.layout.activity_red_packet;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mRedPacketListAdapter = new RedPacketListAdapter(mPacketBeans);
        return mRedPacketListAdapter;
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

    public void loadData() {
        HttpHelper.getApi().redPacketList(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mPage).enqueue(new SingleCallback<Result<RedPacketBean>>() {
            @Override
            public void onSuccess(Result<RedPacketBean> dataBeanResult) {
                boolean isEmpty = true;
                // Checks the page just loaded, then advances mPage. Example: after reload, page 1
                // clears the list and mPage becomes 2.
                if (mPage++ == 1) {
                    mPacketBeans.clear();
                }
                if (dataBeanResult.getData() != null) {
                    mTvGetRedPacketCount.setText(dataBeanResult.getData().getNum() + "");
                    // The total is shown after the ￥ currency sign.
                    mTvTotalPrice.setText("￥" + dataBeanResult.getData().getTotal_price());
                }
                if (dataBeanResult.getData()!=null && dataBeanResult.getData().getData()!=null && dataBeanResult.getData().getData().size() > 0) {
                    isEmpty = false;
                    mPacketBeans.addAll(dataBeanResult.getData().getData());
                }
                // isEmpty stays true when the response had no data or no entries, telling the base
                // list that no rows were added.
                notifyDataSetChanged(isEmpty);
            }
        });
    }
}
