/*
 * Shows an order's arbitrations in pages, plus two counters taken from the same response. Both a
 * row tap and a tap on any child view with a click listener go to openArbitration. That method
 * passes the row's id, with this screen's orders_code and ri_id, to ApplyArbitrationActivity.
 * Returning to this screen reloads from page 1, and paging advances mPage only on success,
 * clearing the list on page 1.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.ArbitrationBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.adapter.ArbitrationListAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 仲裁列表: the arbitrations raised on one order, with how many there are and how many still wait.
 * "处理结果" and "查看" open the arbitration in ApplyArbitrationActivity.
 */
public class ArbitrationListActivity extends BaseListActivity {
    /**
     * Both counters are rewritten from every successful response that has a body, including later
     * pages.
     */
    @BindView(R.id.tv_arbitration_count)
    TextView mTvArbitrationCount;
    @BindView(R.id.tv_undeal_arbitration)
    TextView mTvUndealArbitration;

    private final List<ArbitrationBean.DataBean> mList = new ArrayList<>();
    private String mOrdersCode;
    private String mRiId;
    private int mPage = 1;

    @Override
    public int getViewId() {
        return R.layout.activity_arbitration_list;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic so they are set before any base setup that might request
        // data.
        mOrdersCode = extras().get("orders_code", "");
        mRiId = extras().get("ri_id", "");
        super.initBasic(savedInstanceState);
        setTitle("仲裁列表");
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        ArbitrationListAdapter adapter = new ArbitrationListAdapter(mList);
        // The clicked child view is not checked, so every child click behaves the same as a row
        // tap.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                openArbitration(position);
            }
        });
        return adapter;
    }

    @Override
    public void onItemClick(int position) {
        openArbitration(position);
    }

    private void openArbitration(int position) {
        // A null item means there is nothing to open, and the tap is ignored.
        ArbitrationBean.DataBean item = (ArbitrationBean.DataBean) getItem(position);
        if (item != null) {
            // These keys match what ApplyArbitrationActivity reads ("id", "orders_code" and
            // "ri_id"), so renaming one side breaks the other.
            starter().with("id", item.getId()).with("orders_code", mOrdersCode).with("ri_id", mRiId)
                    .go(ApplyArbitrationActivity.class);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A result given in the arbitration screen changes the counts and the row.
        reload();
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

    private void loadData() {
        HttpHelper.getApi().complaintLists(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mPage).enqueue(new SingleCallback<Result<ArbitrationBean>>() {
            @Override
            public void onSuccess(Result<ArbitrationBean> result) {
                // Post-increment: page 1 clears the list and mPage then becomes 2; on failure
                // mPage stays put.
                if (mPage++ == 1) {
                    mList.clear();
                }
                boolean empty = true;
                ArbitrationBean data = result.getData();
                // With a null body the counters keep their old text and the page counts as empty.
                if (data != null) {
                    // A null total or undeal count shows "0" instead of blank text.
                    mTvArbitrationCount.setText(data.getTotal() == null ? "0" : data.getTotal());
                    mTvUndealArbitration.setText(data.getUndeal() == null ? "0" : data.getUndeal());
                    if (data.getData() != null && !data.getData().isEmpty()) {
                        mList.addAll(data.getData());
                        empty = false;
                    }
                }
                notifyDataSetChanged(empty);
            }

            @Override
            public void onFailure(String code, String msg, Result<ArbitrationBean> result) {
                super.onFailure(code, msg, result);
                loadFailure();
            }
        });
    }
}
