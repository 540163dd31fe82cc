/*
 * Shows a paged list of share records for one order, with total share, click and read counters,
 * sorted by a field the user picks. mOrdersCode and mRiId come from intent extras and go into
 * every loadData request together with mPage, the token and mOrder. The response clears or appends
 * to mShareListBeans, the list the adapter was built on. Picking a sort option sets mOrder and
 * calls reload, which starts again from page 1, while loadMore continues from the page that
 * loadData advanced to.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.picker.SinglePickUtil;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.ShareListBean;
import com.quaviRo.bingo.ui.mine.publish.adapter.ShareListAdapter;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShareListActivity extends BaseListActivity {
    /**
     * These key values differ from those in RewardMoneyRequestActivity, so callers must use these
     * constants when starting this screen.
     */
    public static String EXTRA_ORDERS_CODE = "EXTRA_ORDERS_CODE";
    public static String EXTRA_RI_ID = "EXTRA_RI_ID";
    private String mOrdersCode;
    private String mRiId;
    /**
     * Sort key sent with each request. It starts as "share_num", which matches the first picker
     * option, and onViewClicked switches it among share_num, click_num and read_num.
     */
    private String mOrder = "share_num";
    @BindView(R.id.tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.tv_click_num)
    TextView mTvClickNum;
    @BindView(R.id.tv_read_num)
    TextView mTvReadNum;
    @BindView(R.id.tv_order_by)
    TextView mTvOrderBy;

    private SinglePickUtil singlePickUtil;
    private TextView tvTitle;

    private List<String> mType = Arrays.asList("按分享次数", "按点击次数", "按阅读数");
    private List<ShareListBean.ListBean> mShareListBeans = new ArrayList<>();


    private int mPage = 1;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Read before super.initBasic; a non-String extra throws ClassCastException.
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras().get(EXTRA_RI_ID);

        super.initBasic(savedInstanceState);
        setTitle("分享列表");

    }

    @Override
    public BaseQuickAdapter initAdapter() {
        return new ShareListAdapter(mShareListBeans);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_share_list;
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
        mPage = 1;
        loadData();
    }

    private void loadData() {
        // The page is not captured in a local here, so the callback reads mPage when the reply
        // arrives.
        HttpHelper.getApi().SharerStatisLists(mOrdersCode, mRiId, mPage, PreferencesUtils.getToken(mActivity), mOrder).enqueue(new SingleCallback<Result<ShareListBean>>() {
            @Override
            public void onSuccess(Result<ShareListBean> result) {
                // The post-increment compares the old page and then advances it. After reload,
                // mPage is 1, so the reply clears the list and leaves mPage at 2 for the next
                // loadMore.
                if ((mPage++) == 1) {
                    mShareListBeans.clear();
                }
                ShareListBean data = result.getData();
                // With null data, the list and counters are left as they were and
                // notifyDataSetChanged is not called.
                if (data != null) {
                    mTvShareNum.setText(data.getTotal_share_count());
                    mTvClickNum.setText(data.getTotal_click_num());
                    mTvReadNum.setText(data.getTotal_read_num());
                    boolean isEmpty = true;
                    // isEmpty stays true when the list is null or empty, and then nothing is
                    // appended.
                    if (data.getList() != null && !data.getList().isEmpty()) {
                        mShareListBeans.addAll(data.getList());
                        isEmpty = false;
                    }
                    notifyDataSetChanged(isEmpty, false);
                }
            }
        });
    }


    @OnClick(R.id.tv_order_by)
    public void onViewClicked() {
        if (singlePickUtil == null) {
            singlePickUtil = new SinglePickUtil(mActivity);
            singlePickUtil.show();
        } else {
            if (singlePickUtil.isShowing() == false) {
                singlePickUtil.show();
            }
        }
        tvTitle = singlePickUtil.findViewById(R.id.tv_title);
        tvTitle.setText("请选择请求类型");
        singlePickUtil.resetData(mType);
        // The listener is replaced on each click; a label that matches no branch keeps the current
        // mOrder but still reloads.
        singlePickUtil.setOnSelectedListener(new SinglePickUtil.OnSelectedListener() {
            @Override
            public void onSelected(Object selectData) {
                mTvOrderBy.setText("" + selectData);
                if ("按分享次数".equals(selectData)) {
                    mOrder = "share_num";
                } else if ("按点击次数".equals(selectData)) {
                    mOrder = "click_num";
                } else if ("按阅读数".equals(selectData)) {
                    mOrder = "read_num";
                }
                reload();
            }
        });
    }
}
