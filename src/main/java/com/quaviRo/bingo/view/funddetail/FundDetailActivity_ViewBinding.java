/*
 * Binds FundDetailActivity's tab bar and view pager from its layout and clears both in unbind.
 * Both lookups are required, so a missing id fails during binding. A second unbind throws because
 * target is already null.
 */
package com.quaviRo.bingo.view.funddetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.pelvovio.bingo.R;

public class FundDetailActivity_ViewBinding implements Unbinder
{
    private FundDetailActivity target;

    public FundDetailActivity_ViewBinding(FundDetailActivity target)
    {
        // The decor view is the search root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public FundDetailActivity_ViewBinding(FundDetailActivity target, View source)
    {
        this.target = target;

        target.mTabsFundType = Utils.findRequiredViewAsType(source, R.id.tabs_fund_type, "field 'mTabsFundType'", QMUITabSegment.class);
        target.mViewPagerFund = Utils.findRequiredViewAsType(source, R.id.viewpager_fund, "field 'mViewPagerFund'", QMUIViewPager.class);
    }

    @Override
    public void unbind()
    {
        FundDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabsFundType = null;
        target.mViewPagerFund = null;
    }
}
