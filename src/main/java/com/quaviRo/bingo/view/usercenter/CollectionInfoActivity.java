/*
 * Lists who has saved a given user's content, split into an info tab and a coupon tab, with paged
 * loading. initBasic reads the viewed user id and homepage bean from the extras. It settles the
 * pronoun used in the title and the rows before the base list setup runs. Each tab click sets
 * mType and reloads. loadData requests the current page for that type and appends the result, and
 * it drops any answer that arrives after the tab has changed.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.CollectInfoBean;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionInfoActivity extends BaseListActivity {
    public static final String EXTRA_U_ID = "EXTRA_U_ID";
    public static final String EXTRA_WHO = "EXTRA_WHO";
    public static final String PERSON_HOMEPAGE_BEAN="PERSON_HOMEPAGE_BEAN";
    @BindView(R.id.linear_info)
    LinearLayout mLinearInfo;
    @BindView(R.id.linear_ticket)
    LinearLayout mLinearTicket;
    @BindView(R.id.view_select_info)
    View mViewSelectInfo;
    @BindView(R.id.view_select_ticket)
    View mViewSelectTicket;
    List<CollectInfoBean> mCollectInfoBeans = new ArrayList<>();
    private int mPage = 1;
    private CollectInfoAdapter mCollectInfoAdapter;
    private String uId;
    private String mWho;//收藏谁的信息
    private PersonHomepageBean mPersonHomepageBean;
    private String mType="1";//1.收藏的信息，2.收藏的券
    @Override
    public int getViewId() {
        return R.layout.activity_collect_info;
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mCollectInfoAdapter = new CollectInfoAdapter(mCollectInfoBeans);
        mCollectInfoAdapter.setWho(mWho);
        return mCollectInfoAdapter;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        uId = extras().get(EXTRA_U_ID);
        mPersonHomepageBean = extras().get(PERSON_HOMEPAGE_BEAN);
        // The viewer's own id gets "您". For anyone else the homepage sex picks "他" or "她", and any
        // other value, including null, falls back to "Ta".
        if (PreferencesUtils.getUserId(mActivity).equals(uId)) {
            mWho = "您";
        } else {
            if ("男".equals(mPersonHomepageBean.getSex())) {
                mWho = "他";
            } else if ("女".equals(mPersonHomepageBean.getSex())) {
                mWho = "她";
            }else {
                mWho = "Ta";
            }
        }
        // mWho is settled before this call because initAdapter hands it to the adapter. The
        // adapter keeps that value for its row text.
        super.initBasic(savedInstanceState);
        setTitle("谁收藏了" + mWho);
    }

    @Override
    public void onItemClick(int i) {
        CollectInfoBean collectInfoBean = mCollectInfoAdapter.getItem(i);
        // Type "1" opens the info detail with r_id as ri_id plus orders_code. Every other type
        // opens the ticket scan detail with r_id as v_id and type "1".
        if("1".equals(collectInfoBean.getType())){
            starter().with("ri_id",collectInfoBean.getR_id()).with("orders_code",collectInfoBean.getOrders_code())
                    .go(InfoDetailActivity.class);
        }else {
            starter().with("v_id",collectInfoBean.getR_id()).with("type","1").go(TicketScanDetailActivity.class);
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

    private void loadData() {
        // The type is captured per request, so onSuccess can tell whether the tab has changed
        // since the request was sent.
        final String type = mType;
        HttpHelper.getApi()
                .collectList(PreferencesUtils.getToken(mActivity), uId
                ,mPage,type)
                .enqueue(new SingleCallback<Result<List<CollectInfoBean>>>() {
                    @Override
                    public void onSuccess(Result<List<CollectInfoBean>> result) {
                        if (!type.equals(mType)) {
                            return;
                        }
                        // Post-increment: the answer to page 1 clears the old rows and moves mPage
                        // to 2, so the next loadMore asks for page 2. mPage advances on every
                        // accepted answer, even an empty one.
                        if (mPage++ == 1) {
                            mCollectInfoBeans.clear();
                        }
                        // A null or empty page is reported to the base list as the end of the
                        // data.
                        boolean requestFinish = result.getData() == null || result.getData().size() <= 0;
                        if (!requestFinish) {
                            mCollectInfoBeans.addAll(result.getData());
                        }
                        notifyDataSetChanged(requestFinish, false);
                    }
                });
    }

    @OnClick({R.id.linear_info, R.id.linear_ticket})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_info:
                mViewSelectInfo.setVisibility(View.VISIBLE);
                mViewSelectTicket.setVisibility(View.INVISIBLE);
                mType="1";
                reload();
                break;
            case R.id.linear_ticket:
                mViewSelectTicket.setVisibility(View.VISIBLE);
                mViewSelectInfo.setVisibility(View.INVISIBLE);
                mType="2";
                reload();
                break;
        }
    }
}
