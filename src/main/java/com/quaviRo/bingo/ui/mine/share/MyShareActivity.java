/*
 * Shows two lists of the user's shares in a tab strip and shows a badge count on each tab.
 * Selecting a tab swaps the fragment at the same index into the container. The fragments report
 * counts back through onMyEvent with SET_SIGN, which sets both tab badges from one result and then
 * redraws the strip.
 */
package com.quaviRo.bingo.ui.mine.share;

import android.os.Bundle;

import butterknife.BindView;

import cn.dujc.core.bridge.IEvent;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.Result;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyShareActivity extends BaseUpdateActivity implements IEvent {

    @BindView(R.id.qmui_ts_type0)
    QMUITabSegment mQmuiTsType0;
    private final String[] mTabTitles = {"进行中", "已结束"};
    /**
     * Order matches mTabTitles: tab 0 shows the fragment built with status 1 and tab 1 the one
     * with status 2. Both fragments are created with the activity and reused on every switch.
     */
    private final MyShareFragment[] mFragments = {MyShareFragment.newInstance(1), MyShareFragment.newInstance(2)};
    private int mCurrentSelected = 0;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("信息分享");
        // Tabs are built from mTabTitles, which has the same two entries as mFragments, so the
        // index from the listener always fits mFragments.
        QMUIUtils.initTab(mActivity, mQmuiTsType0, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                mCurrentSelected = index;
                showFragment(R.id.fl_share_container, mFragments[mCurrentSelected]);
            }
        }, cn.dujc.b720.R.dimen.b28, mTabTitles);
    }

    @Override
    public void onMyEvent(int event, Object data) {
        if (event == MyShareFragment.SET_SIGN) {
            // Data is cast to Result without a check, so only a Result may be sent with SET_SIGN.
            Result mResult = (Result) data;
            int publish_num = mResult.getConduct_num();
            QMUITabSegment.Tab mTab = mQmuiTsType0.getTab(0);
            QMUITabSegment.Tab mTab1 = mQmuiTsType0.getTab(1);
            if (publish_num > 0) {
                // The badge is offset by 8dp and -5dp from its default place; a count of zero or
                // less hides it instead.
                mTab.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
                mTab.showSignCountView(mActivity, publish_num);
            } else {
                mTab.hideSignCountView();
            }
            int refreshed_num = mResult.getEnd_num();
            if (refreshed_num > 0) {
                mTab1.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
                mTab1.showSignCountView(mActivity, refreshed_num);
            } else {
                mTab1.hideSignCountView();
            }
            // Badge changes take effect only once the strip is redrawn here.
            mQmuiTsType0.notifyDataChanged();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_share;
    }
}
