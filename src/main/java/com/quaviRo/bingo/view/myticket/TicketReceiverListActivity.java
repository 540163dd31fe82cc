/*
 * Lists the users who received one voucher, page by page, above a header with the receiver count
 * and total price. The voucher id comes from the "v_id" extra; loadData turns it into an int with
 * Numbers.stringToInt and requests page mPage. Its callback clears the list on page 1, updates the
 * header and appends the rows. reload resets mPage to 1 and loadMore reuses the advanced page
 * number.
 */
package com.quaviRo.bingo.view.myticket;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketUserBean;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class TicketReceiverListActivity extends BaseListActivity {
    public static final String EXTRA_VID = "v_id";

    @BindView(R.id.tv_ticket_receiver_count)
    TextView mTvTicketReceiverCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    private List<TicketUserBean.ListsBean> mTicketReceiverBeans = new ArrayList<>();
    private int mPage = 1;

    private String mVid;

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_receiver_list;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new TicketReceiverListAdapter(mTicketReceiverBeans);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The extra is cast to String, so it must hold a String or be absent; it is stored before
        // super.initBasic runs.
        mVid = (String) extras().get(EXTRA_VID);
        super.initBasic(savedInstanceState);
        setTitle("领取张数");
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
        HttpHelper.getApi().voucherReceiveVoucherList(PreferencesUtils.getToken(mActivity), Numbers.stringToInt(mVid), mPage)
                .enqueue(new SingleCallback<Result<TicketUserBean>>() {
                    @Override
                    public void onSuccess(Result<TicketUserBean> t) {
                        // Post-increment: page 1 clears the old rows and leaves mPage at 2, and
                        // the page advances even when the response has no rows.
                        if (mPage++ == 1) {
                            mTicketReceiverBeans.clear();
                        }
                        // The header is updated whenever data is present, even when the page has
                        // no rows.
                        if (t.getData() != null) {
                            mTvTicketReceiverCount.setText(t.getData().getPeople() + "");
                            mTvTotalPrice.setText("￥" + t.getData().getTotal_price());
                        }
                        boolean isNull = true;
                        // isNull stays true when data, its list or the list's contents are
                        // missing, and is passed to the base list's refresh.
                        if (t.getData() != null && t.getData().getLists() != null && t.getData().getLists().size() > 0) {
                            mTicketReceiverBeans.addAll(t.getData().getLists());
                            isNull = false;
                        }
                        notifyDataSetChanged(isNull);
                    }
                });

    }
}
