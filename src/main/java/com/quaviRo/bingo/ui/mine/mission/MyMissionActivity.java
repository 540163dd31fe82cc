/*
 * Shows the user's missions under six tabs, each backed by its own pre-built MyMissionFragment,
 * and lets a popup pick a category that filters the current tab's fragment. Selecting a tab
 * records its index, swaps that fragment into the container and asks it to fetch categories. The
 * popup callback later uses that recorded index. An event with code 1044 sets or hides the count
 * badge on the fourth tab.
 */
package com.quaviRo.bingo.ui.mine.mission;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.dujc.core.bridge.IEvent;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.entity.ClassfyBean;
import com.quaviRo.bingo.ui.global.pop.AllTypePop;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyMissionActivity extends BaseUpdateActivity implements IEvent {
    @BindView(R.id.qmui_ts_type0)
    QMUITabSegment mQmuiTsType0;

    /**
     * Titles and fragments are matched by index, so a tab added here needs a fragment at the same
     * position; the first fragment gets a null argument, the others a string code.
     */
    private final String[] mTabTitles = new String[]{"全部", "待确认", "待打赏", "待仲裁", "已完成", "已取消"};
    private final MyMissionFragment[] mFragments = new MyMissionFragment[]{
            MyMissionFragment.newInstance(null),
            MyMissionFragment.newInstance("1"),
            MyMissionFragment.newInstance("3"),
            MyMissionFragment.newInstance("4"),
            MyMissionFragment.newInstance("5"),
            MyMissionFragment.newInstance("6"),
    };

    /**
     * Index of the shown tab; it starts at 0 to match the first tab, and onTabSelected keeps it
     * current.
     */
    private int mCurrentSelected = 0;
    private AllTypePop mAllTypePop;

    @Override
    public int getViewId() {
        // This layout must contain the qmui_ts_type0 tab segment and the fl_share_container frame
        // that the fragments are shown in.
        return R.layout.activity_my_share;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("我的任务");

        QMUIUtils.initTab(mActivity, mQmuiTsType0, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // Stores the index before showing the fragment, so the popup callback acts on this
                // tab.
                MyMissionFragment fragment = mFragments[mCurrentSelected = index];

                showFragment(R.id.fl_share_container, fragment);
                fragment.getClassfy();
            }
        }, mTabTitles);
    }

    public void onViewClicked(View v) {
        // The popup is built on the first click and then reused; its callback reads
        // mCurrentSelected when a choice is made, so it targets the tab shown at that moment, not
        // the one shown when the popup was built.
        if (null == mAllTypePop) {
            mAllTypePop = new AllTypePop(mActivity);

            mAllTypePop.setOnSelectedListener(new AllTypePop.OnSelectedListener() {
                @Override
                public void onSelected(ClassfyBean classfyBean) {
                    mFragments[mCurrentSelected].setClassfy(classfyBean);
                    mAllTypePop.dismiss();
                    // Reloads after the category is set, so the reload uses the new filter.
                    mFragments[mCurrentSelected].reload();
                }
            });
        }
        if (!mAllTypePop.isShowing()) {
            mAllTypePop.show(v);
        }
    }

    @Override
    public void onMyEvent(int code, Object obj) {
        // Updates the badge count on the fourth tab
        if (code == 1044) {
            QMUITabSegment.Tab tab = mQmuiTsType0.getTab(3);
            // obj is parsed from its text, so "3" shows a badge of 3 while "0" or a negative value
            // hides it; a non-numeric value throws NumberFormatException.
            Integer size = Integer.valueOf(obj.toString());
            if (size <= 0) {
                tab.hideSignCountView();
            } else {
                // Offsets the badge 8dp horizontally and 5dp upward before showing the count.
                tab.setSignCountMargin(QMUIDisplayHelper.dp2px(mActivity, 8), -QMUIDisplayHelper.dp2px(mActivity, 5));
                tab.showSignCountView(mActivity, size);
            }
            // Refreshes the tab segment so the badge change is drawn.
            mQmuiTsType0.notifyDataChanged();
        }
    }
}
