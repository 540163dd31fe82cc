/*
 * Shows the collections screen as two tabs, each backed by a MyCollectionFragment created for type
 * "1" or "2". Picking a tab swaps that tab's fragment into the container of the reused publish
 * layout.
 */
package com.quaviRo.bingo.ui.mine.collection;

import android.os.Bundle;

import butterknife.BindView;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyCollectionActivity extends BaseUpdateActivity {

    @BindView(R.id.qmui_ts_type0)
    QMUITabSegment mQmuiTsType0;

    /**
     * Titles and fragments are matched by index, so both arrays must stay the same length and
     * order.
     */
    private final String[] mTabTitles = new String[]{
            "信息发布", "我的券"
    };

    /**
     * Both fragments are created once per activity, so switching tabs keeps each fragment's list
     * and filters.
     */
    private final MyCollectionFragment[] mFragments = new MyCollectionFragment[]{
            MyCollectionFragment.newInstance("1"), MyCollectionFragment.newInstance("2")
    };

    @Override
    public int getViewId() {
        return R.layout.activity_my_publish;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("我的收藏");
        QMUIUtils.initTab(mActivity, mQmuiTsType0, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // The tab index selects the fragment directly, so index 1 shows the type "2" list.
                showFragment(R.id.fl_publish_container, mFragments[index]);
            }
        }, cn.dujc.b720.R.dimen.b28, mTabTitles);
    }
}
