/*
 * Hosts the "my publish" page: five tabs, each of which swaps its fragment into the publish
 * container when selected. The otype extra picks the starting tab, and for the supply tab it also
 * passes an info type argument to that fragment. On each resume, and on each event 1540, two badge
 * requests run, and their counts appear as numbers on the tabs; the supply tab's count is also
 * handed to its fragment.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;

import butterknife.BindView;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.BaseFragment;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.BaseHttpActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.RedSignBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.myticket.TicketPublishTypeFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

/**
 * @describe:  我的信息--》发布信息
 */

public class MyPublishActivity extends BaseHttpActivity implements IEvent {
    @BindView(R.id.qmui_ts_type0)
    QMUITabSegment mQmuiTsType0;

    /**
     * Titles and fragments are matched by index, so both arrays must keep the same order and
     * length; selectTab and loadTabNum use the same indexes.
     */
    private final String[] mTabTitles = new String[]{"信息分享", "信息收费","任务接单", "券",  "全球物资"};
    /**
     * The fifth entry also stores itself in mDemandSupplyFragment, so that field and mFragments[4]
     * are the same instance.
     */
    private final BaseFragment [] mFragments = {
            MyPublishFragment.newInstance(1),
            InfoPayListFragment.newInstance(),
            MyPublishFragment.newInstance(2),
            new TicketPublishTypeFragment(),
            mDemandSupplyFragment = new DemandSupplyFragment(),
    };

    private int mOtype = 1;
    public static String EXTRA_OTYPE = "otype";
    private DemandSupplyFragment mDemandSupplyFragment;
    public static String EXTRA_INFO_TYPE = "info_type";

    @Override
    public int getViewId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void initBasic(Bundle extras) {
        setTitle("我的发布");
        String oType = (String) extras().get(EXTRA_OTYPE);
        // 1 is passed as the fallback value, and 1 matches none of the branches below, so no tab
        // is selected here in that case.
        mOtype = Numbers.stringToInt(oType,1);
        QMUIUtils.initTab(mActivity, mQmuiTsType0, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                MyPublishActivity.this.showFragment(R.id.fl_publish_container, mFragments[index]);
            }
        }, cn.dujc.b720.R.dimen.b28,mTabTitles);

        // Otype 3 selects tab 0, 15 selects tab 1, 4 selects tab 2, 5 selects tab 3 and 6 selects
        // tab 4.
        if (mOtype==3){//信息分享

            mQmuiTsType0.selectTab(0);
        }else if (mOtype==4){//任务接单
            mQmuiTsType0.selectTab(2);
        }else if (mOtype==5){//优惠劵
            mQmuiTsType0.selectTab(3);
        }else if(mOtype==6){//全球物资
            if(mDemandSupplyFragment != null){
                // Arguments are set before the tab is selected, because a fragment's arguments can
                // only be set before it is added; info type is 5 when the extra is absent.
                Bundle bundle = new Bundle();
                int infoType = extras().get(EXTRA_INFO_TYPE, 5);
                bundle.putInt(EXTRA_INFO_TYPE, infoType);
                mDemandSupplyFragment.setArguments(bundle);
            }
            mQmuiTsType0.selectTab(4);
        }else if (mOtype==15){//信息收费
            mQmuiTsType0.selectTab(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getRedSign();
    }
    private void getRedSign() {
        // The publish badge feeds tabs 0, 1, 2 and 4, and the coupon badge below feeds tab 3; the
        // two requests are independent and may finish in either order.
        HttpHelper.getApi().redsign(PreferencesUtils.getToken(mActivity), RedSignBean.REDSIGN_TYPE_MY_PUBLISH).enqueue(new SingleCallback<Result<RedSignBean>>() {
            @Override
            public void onSuccess(Result<RedSignBean> result) {
                RedSignBean redSignBean = result.getData();
                if (redSignBean != null) {
                    loadTabNum(0, redSignBean.getTotal_numa());
                    loadTabNum(1, redSignBean.getTotal_numd());
                    loadTabNum(2, redSignBean.getTotal_numb());
                    loadTabNum(4, redSignBean.getTotal_numc_1());
                    if(mDemandSupplyFragment != null){
                        mDemandSupplyFragment.setTotal_numc_1(redSignBean.getTotal_numc_1());
                    }
                }
            }
        });

        HttpHelper.getApi().redsign(PreferencesUtils.getToken(mActivity), RedSignBean.REDSIGN_TYPE_MY_COUPON).enqueue(new SingleCallback<Result<RedSignBean>>() {
            @Override
            public void onSuccess(Result<RedSignBean> result) {
                RedSignBean redSignBean = result.getData();
                if (redSignBean != null) {
                    loadTabNum(3, redSignBean.getTotal_num_voucher());
                }
            }
        });
    }

    /**
     * A positive count shows a badge with margins of 8dp and -5dp; zero or a negative count hides
     * it; the segment is then redrawn. position must be a valid tab index from 0 to 4.
     */
    private void loadTabNum(int position, int num) {
        QMUITabSegment.Tab tab = mQmuiTsType0.getTab(position);
        if (num > 0) {
            tab.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
            tab.showSignCountView(mActivity, num);
        } else {
            tab.hideSignCountView();
        }
        mQmuiTsType0.notifyDataChanged();
    }

    @Override
    public void onMyEvent(int which, Object o) {
        // Event 1540 refreshes the badges the same way onResume does.
        if(which == 1540){
            getRedSign();
        }
    }

}
