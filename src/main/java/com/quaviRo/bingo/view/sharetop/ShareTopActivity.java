/*
 * Shows a share leaderboard for one order: loadData fetches a page of ranked sharers with the
 * stored token, orders code, ri id and mPage. The first page fills the own-stats bar and the three
 * podium cards in the header, and the rest goes into mShareTopBeans, which the adapter displays.
 * Later pages append to that same list. Share codes kept from the response feed the share button,
 * and the image button re-queries the board to decide whether a chart page can be opened. reload
 * resets mPage to 1, and events from the bridge trigger it.
 */
package com.quaviRo.bingo.view.sharetop;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.ShareTopBean;
import com.quaviRo.bingo.ui.mine.publish.WebActivity;
import com.quaviRo.bingo.ui.mine.publish.WebPopupWindow;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜
 */
public class ShareTopActivity extends BaseListActivity implements IEvent {

    /**
     * Keys for the launch extras read in initBasic. Every value is cast to String, so callers must
     * put strings under these keys.
     */
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    public static final String EXTRA_RI_ID = "ri_id";
    public static final String EXTRA_BOUNTY_STATUS = "bounty_status";
    public static final String EXTRA_PRICE = "price";
    public static final String EXTRA_PF_ID = "pf_id";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_IMG = "img";
    public static final String EXTRA_NO_SHARE_VIEW = "no_share_view";
    public static final String EXTRA_CONTENT = "EXTRA_CONTENT";
    @BindView(R.id.iv_own_head_image)
    QMUIRadiusImageView mIvOwnHeadImage;
    @BindView(R.id.tv_own_user_name)
    TextView mTvOwnUserName;
    @BindView(R.id.iv_own_is_verified)
    ImageView mIvOwnIsVerified;
    @BindView(R.id.tv_statistic_data)
    TextView mTvStatisticData;
    @BindView(R.id.linear_is_share)
    LinearLayout mLinearIsShare;
    @BindView(R.id.tv_share_count)
    TextView mTvShareCount;
    @BindView(R.id.tv_share_through_img)
    TextView mTvShareThroughImg;
    /**
     * Backing list handed to ShareTopAdapter by reference. It holds only ranks four and up; the
     * top three live in the header views.
     */
    private List<ShareTopBean.ListdataBean> mShareTopBeans = new ArrayList<>();
    private ShareTopAdapter mShareTopAdapter;
    /**
     * 头部view
     */
    private View mHeaderView;
    private QMUILinearLayout qmuiLlSecond, qmuiLlFirst, qmuiLlThird;
    private QMUIRadiusImageView ivTopSecondHeadImage, ivFirstHeadImage, ivTopThirdHeadImage;
    private ImageView ivIsSecondVerified, ivIsFirstVerified, ivIsThirdVerified;
    private TextView tvFirstUserName, tvFirstShareTimes, tvFirstClicknum, tvFirstReadnum,
            tvSecondUserName, tvSecondShareTimes, tvSecondClicknum, tvSecondReadnum, tvThirdUserName,
            tvThirdShareTimes, tvThirdClicknum, tvThirdReadnum;
    private String mOrdersCode, mRiId, mBountyStatus, mPrice, mPfId;
    private String mTitle, mImg, mContent;
    private String mNoShareView;
    private ShareTopBean mData;
    /**
     * Next page to request. loadData's callback post-increments it, so after the first successful
     * load it is 2.
     */
    private int mPage = 1;
    private WebPopupWindow mWebPopupWindow;
    /**
     * Filled from each response; mShareCode is also one of the two values the share button checks
     * before sharing.
     */
    private String mShareCode, mShareTitle;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        IParams extras = extras();
        mOrdersCode = (String) extras.get(EXTRA_ORDERS_CODE);
        mRiId = (String) extras.get(EXTRA_RI_ID);
        mBountyStatus = (String) extras.get(EXTRA_BOUNTY_STATUS);
        mPrice = (String) extras.get(EXTRA_PRICE);
        mPfId = (String) extras().get(EXTRA_PF_ID);
        //分享需要
        mTitle = (String) extras.get(EXTRA_TITLE);
        mImg = (String) extras.get(EXTRA_IMG);
        mNoShareView = (String) extras.get(EXTRA_NO_SHARE_VIEW);
        mContent = (String) extras.get(EXTRA_CONTENT);
        // Fields are filled before super.initBasic runs, so any base-class setup that reaches
        // loadData already sees the order code and ri id.
        super.initBasic(savedInstanceState);
        setTitle("分享排行榜");
    }

    @Override
    public void onMyEvent(int position, Object object) {
        // Any event at position 2, or any EventShareWechat object, restarts from page 1 so the
        // counts reflect a share that just happened.
        if (position == 2 || object instanceof EventShareWechat) {
            reload();
        }
    }

    @OnClick({R.id.tv_share_through_img, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_through_img:
                // Sends the same board request as loadData, with the current mPage, but only its
                // is_share_chart flag is used here.
                HttpHelper.getApi()
                        .publicpageBoardforward(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mPage)
                        .enqueue(new SingleCallback<Result<ShareTopBean>>() {
                            @Override
                            public void onSuccess(Result<ShareTopBean> data) {
                                if (data != null && data.getData() != null) {
                                    if (data.getData().getIs_share_chart() == 1) {
                                        // The chart URL is built by filling
                                        // HttpHelper.SHARE_CHART_IMAGE with the token, orders code
                                        // and ri id in that order.
                                        String shareChartImage = String.format(HttpHelper.SHARE_CHART_IMAGE,
                                                PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId);
                                        WebActivity.startThisActivity(mActivity, shareChartImage, mOrdersCode, mRiId);
                                    } else {
                                        // A null result, null data, or a flag other than 1 all
                                        // give this same toast.
                                        QToast.showToast("还没有人分享，快去分享抢占头排！");
                                    }
                                } else {
                                    QToast.showToast("还没有人分享，快去分享抢占头排！");
                                }
                            }
                        });
                break;
            case R.id.btn_share:
                // Sharing goes ahead if either the server share code or the launch title is
                // present; only when both are empty does it stop with a toast.
                if (TextUtils.isEmpty(mShareCode) && TextUtils.isEmpty(mTitle)) {
                    QToast.showToast("数据加载失败，无法分享，请稍候再试");
                } else {
                    // The fourth argument is always passed as null from this screen.
                    ShareTools.shareInfo(mActivity, mPrice, mBountyStatus, null, mTitle, mContent,
                            mOrdersCode, mRiId, mShareCode, mPfId, mImg);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly through finish.
        finish();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_share_top;
    }

    @Override
    public void recyclerViewOtherSetup() {

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        mShareTopAdapter = new ShareTopAdapter(mShareTopBeans);
        // The header with the podium cards is attached once, when the adapter is created, so the
        // list scrolls below it.
        mShareTopAdapter.addHeaderView(initHeaderView());
        return mShareTopAdapter;
    }

    @Override
    public void loadMore() {
        // Reuses loadData, relying on mPage having already been advanced by the previous
        // successful response.
        loadData();
    }

    @Override
    public void reload() {
        mPage = 1;
        loadData();
    }

    private View initHeaderView() {
        // Inflated only once and cached; the view references below stay valid for every later
        // updateList call.
        if (mHeaderView == null) {
            // Inflated with a null parent because the adapter, not this method, places it in the
            // list.
            mHeaderView = getLayoutInflater().inflate(R.layout.header_share_top, null);
            qmuiLlFirst = mHeaderView.findViewById(R.id.qmui_ll_first);
            qmuiLlSecond = mHeaderView.findViewById(R.id.qmui_ll_second);

            //第二名
            ivTopSecondHeadImage = mHeaderView.findViewById(R.id.iv_top_second_head_image);
            ivIsSecondVerified = mHeaderView.findViewById(R.id.iv_is_second_verified);
            tvSecondUserName = mHeaderView.findViewById(R.id.tv_second_user_name);
            tvSecondShareTimes = mHeaderView.findViewById(R.id.tv_second_share_times);
            tvSecondClicknum = mHeaderView.findViewById(R.id.tv_second_click_num);
            tvSecondReadnum = mHeaderView.findViewById(R.id.tv_second_read_num);

            //第一名
            ivFirstHeadImage = mHeaderView.findViewById(R.id.iv_first_head_image);
            ivIsFirstVerified = mHeaderView.findViewById(R.id.iv_is_first_verified);
            tvFirstUserName = mHeaderView.findViewById(R.id.tv_first_user_name);
            tvFirstShareTimes = mHeaderView.findViewById(R.id.tv_first_share_times);
            tvFirstClicknum = mHeaderView.findViewById(R.id.tv_first_click_num);
            tvFirstReadnum = mHeaderView.findViewById(R.id.tv_first_read_num);

            //第三名
            ivTopThirdHeadImage = mHeaderView.findViewById(R.id.iv_top_third_head_image);
            ivIsThirdVerified = mHeaderView.findViewById(R.id.iv_is_third_verified);
            tvThirdUserName = mHeaderView.findViewById(R.id.tv_third_user_name);
            tvThirdShareTimes = mHeaderView.findViewById(R.id.tv_third_share_times);
            tvThirdClicknum = mHeaderView.findViewById(R.id.tv_third_click_num);
            tvThirdReadnum = mHeaderView.findViewById(R.id.tv_third_read_num);
            qmuiLlThird = mHeaderView.findViewById(R.id.qmui_ll_third);
        }
        return mHeaderView;
    }

    /**
     * 初始化头部第一、二、三名信息
     *
     * @param listdataBean
     */
    private void initTop(ShareTopBean.ListdataBean listdataBean, ImageView isVerified, ImageView topHeadImage,
                         TextView tvUserName, TextView tvShareTimes, TextView tvClicknum, TextView tvReadnum,
                         QMUILinearLayout llContainer) {
        // A missing entry leaves that card untouched, so it keeps the INVISIBLE state set by
        // updateList.
        if (listdataBean == null) {
            return;
        }
        // 认证类型（1.未认证 2.个人认证 3.企业认证）
        if ("2".equals(listdataBean.getAuth_type())) {
            isVerified.setVisibility(View.VISIBLE);
            isVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(listdataBean.getAuth_type())) {
            isVerified.setVisibility(View.VISIBLE);
            isVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else if ("1".equals(listdataBean.getAuth_type())) {
            isVerified.setVisibility(View.VISIBLE);
            isVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            isVerified.setVisibility(View.GONE);
        }
        ImageHelper.loadAvatar(topHeadImage, listdataBean.getAvatar());
        tvUserName.setText(listdataBean.getPersonal_title());
        tvShareTimes.setText(listdataBean.getTotal_num());
        // Empty or null counts are shown as 0 inside the red font tag rendered by Html.fromHtml.
        boolean pepNum = TextUtils.isEmpty(listdataBean.getPep_num());
        boolean readNum = TextUtils.isEmpty(listdataBean.getTotal_read_num());
        tvClicknum.setText(Html.fromHtml("点击人数<font color=\"red\">" + (pepNum ? "0" : listdataBean.getPep_num()) + "</font>人"));
        tvReadnum.setText(Html.fromHtml("阅读数<font color=\"red\">" + (!readNum ? listdataBean.getTotal_read_num() : "0") + "</font>次"));
        // The card only becomes visible once it has data, then gets its rounded corners and
        // shadow.
        llContainer.setVisibility(View.VISIBLE);
        QMUIUtils.setRadiusAndShadow(llContainer);
    }

    /**
     * 刷新列表数据
     *
     * @param listdataBeans
     */
    private void updateList(List<ShareTopBean.ListdataBean> listdataBeans) {
        if (listdataBeans == null) {
            return;
        }
        int size = listdataBeans.size();
        // All three cards are hidden first, so a reload with fewer entries does not leave an
        // earlier podium card on screen.
        qmuiLlFirst.setVisibility(View.INVISIBLE);
        qmuiLlSecond.setVisibility(View.INVISIBLE);
        qmuiLlThird.setVisibility(View.INVISIBLE);
        switch (size) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                // Only lists longer than three feed the scrolling list, starting from the fourth
                // entry; for example, with five entries, indexes 3 and 4 are appended and indexes
                // 0 to 2 go to the header.
                for (int i = 3; i < size; i++) {
                    mShareTopBeans.add(listdataBeans.get(i));
                }
                break;
        }

        // 前三名放在头部，依次向下贯穿
        switch (size) {
            case 0:
                break;
            // default sits before case 3 with no break, so any size above three runs the
            // third-place branch and then falls through to second and first. A size of 2 fills
            // second and first only, and a size of 1 fills first only.
            default:
            case 3:
                initTop(listdataBeans.get(2), ivIsThirdVerified, ivTopThirdHeadImage, tvThirdUserName,
                        tvThirdShareTimes, tvThirdClicknum, tvThirdReadnum, qmuiLlThird);
            case 2:
                initTop(listdataBeans.get(1), ivIsSecondVerified, ivTopSecondHeadImage, tvSecondUserName,
                        tvSecondShareTimes, tvSecondClicknum, tvSecondReadnum, qmuiLlSecond);
            case 1:
                initTop(listdataBeans.get(0), ivIsFirstVerified, ivFirstHeadImage, tvFirstUserName,
                        tvFirstShareTimes, tvFirstClicknum, tvFirstReadnum, qmuiLlFirst);
                break;
        }
    }

    /**
     * 加载数据
     */
    public void loadData() {
        HttpHelper.getApi()
                .publicpageBoardforward(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mPage)
                .enqueue(new SingleCallback<Result<ShareTopBean>>() {
                    @Override
                    public void onSuccess(Result<ShareTopBean> data) {
                        // Post-increment: the clear happens only when the request was for page 1,
                        // and mPage then moves to 2.
                        if (mPage++ == 1) {
                            mShareTopBeans.clear();
                        }
                        mData = data.getData();
                        if (mData != null) {
                            mShareCode = mData.getShare_code();
                            mShareTitle = mData.getShare_title();
                            // A null or empty list skips the rendering below and reaches the final
                            // notify with true instead of false.
                            if (mData.getListdata() != null && !mData.getListdata().isEmpty()) {
                                //第一页设置统计
                                if (mPage <= 2) {
                                    mTvShareCount
                                            .setText(TextUtils.isEmpty(mData.getTotal()) ? "0" : mData.getTotal());
                                    updateList(mData.getListdata());
                                    if (mData.getSelfdata() == null) {
                                        mLinearIsShare.setVisibility(View.GONE);
                                    } else {
                                        mLinearIsShare.setVisibility(View.VISIBLE);
                                        ShareTopBean.SelfDataBean selfData = mData.getSelfdata();
                                        String totalNum =
                                                TextUtils.isEmpty(selfData.getTotal_num()) ? "0" : selfData.getTotal_num();
                                        String pepNum =
                                                TextUtils.isEmpty(selfData.getPep_num()) ? "0" : selfData.getPep_num();
                                        String readNum =
                                                TextUtils.isEmpty(selfData.getTotal_read_num()) ? "0" : selfData.getTotal_read_num();
                                        mTvStatisticData.setText(Html.fromHtml("分享<font color=\"red\">" + totalNum + "</font>次，点击人数<font " +
                                                "color=\"red\">" + pepNum + "</font>人，阅读数<font color=\"red\">" + readNum + "</font>次"));
                                        mTvOwnUserName.setText(selfData.getPersonal_title());
                                        // Falls back to the WeChat head image only when avatar is
                                        // null; an empty avatar string is still used.
                                        ImageHelper.loadAvatar(mIvOwnHeadImage, selfData.getAvatar() != null ? selfData.getAvatar()
                                                : selfData.getWechat_headimgurl());
                                        String authType = selfData.getAuth_type();
                                        // Unlike initTop, an unknown auth type leaves whatever
                                        // image the view already had and never hides it.
                                        if ("1".equals(authType)) {
                                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
                                        } else if ("2".equals(authType)) {
                                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_personal_verified);
                                        } else if ("3".equals(authType)) {
                                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
                                        }
                                    }
                                } else {
                                    // Later pages go straight into the list with no top-three
                                    // split.
                                    mShareTopBeans.addAll(mData.getListdata());
                                }
                                notifyDataSetChanged(false, false);
                                return;
                            }
                            //没有更多数据
                            notifyDataSetChanged(true, false);
                        }
                    }
                });
    }
}
