/*
 * Shows the fund history as three tabs, all, income and outcome, each backed by its own fragment.
 * The titles, fragments, tab bar and pager are handed to QMUIUtils.initTab to link them.
 */
package com.quaviRo.bingo.view.funddetail;

import android.os.Bundle;

import butterknife.BindView;

import cn.dujc.core.ui.BaseFragment;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelvovio.bingo.R;

/**
 * @function:资金明细界面
 */
public class FundDetailActivity extends BaseUpdateActivity
{
    @BindView(R.id.tabs_fund_type)
    QMUITabSegment mTabsFundType;
    @BindView(R.id.viewpager_fund)
    QMUIViewPager mViewPagerFund;

    /**
     * Titles and fragments are matched by index, so both arrays must keep the same length and
     * order.
     */
    private String[] mTitles = new String[]{"全部", "收入", "支出"};
    private BaseFragment[] mFragments = new BaseFragment[]{new FundDetailAllTypeFragment(), new FundDetailIncomeFragment(),new FundDetailOutcomeFragment()};

    @Override
    public int getViewId()
    {
        return R.layout.activity_fund_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState)
    {
        setTitle("资金明细");
        QMUIUtils.initTab(mActivity, getSupportFragmentManager(), mTabsFundType, mViewPagerFund, mTitles, mFragments, true);
    }
}
