/*
 * Binds the demand and supply list screen's views into a DemandSupplyMainFragment and hooks up its
 * type-selection click. The constructor resolves each id under the given source view, assigning
 * fifteen fields and one listener; unbind() later clears those same fields and that listener so
 * the fragment drops its view references. The two methods must stay in step: a field added to the
 * constructor but not to unbind() keeps its view referenced after unbinding.
 */
package com.quaviRo.bingo.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class DemandSupplyMainFragment_ViewBinding implements Unbinder {
  private DemandSupplyMainFragment target;

  /**
   * Kept apart from the target's field so unbind() can still detach the listener after that field
   * has been nulled.
   */
  private View tvSelectDemandSupplyView;

  @UiThread
  public DemandSupplyMainFragment_ViewBinding(final DemandSupplyMainFragment target, View source) {
    this.target = target;

    View view;
    target.mQtsSubTypes = Utils.findRequiredViewAsType(source, R.id.qts_sub_types, "field 'mQtsSubTypes'", QMUITabSegment.class);
    target.mLlSubTypes = Utils.findRequiredViewAsType(source, R.id.ll_sub_types, "field 'mLlSubTypes'", LinearLayout.class);
    // This id is both a field and a click target, so it is fetched once as a plain View, cast for
    // the field, and the same instance gets the listener; the description names both uses so a
    // missing-view error mentions each.
    view = Utils.findRequiredView(source, R.id.tv_select_demand_supply, "field 'tvSelectDemandSupply' and method 'onSelectTypeClick'");
    target.tvSelectDemandSupply = Utils.castView(view, R.id.tv_select_demand_supply, "field 'tvSelectDemandSupply'", TextView.class);
    tvSelectDemandSupplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is discarded.
        target.onSelectTypeClick();
      }
    });
    target.editMainSearch = Utils.findRequiredViewAsType(source, R.id.edit_main_search, "field 'editMainSearch'", EditText.class);
    // mRvContinent and mCoreListViewId are both RecyclerViews and the refresh container is a
    // SwipeRefreshLayout; the layout must declare matching classes at these ids or the lookup
    // throws.
    target.mRvContinent = Utils.findRequiredViewAsType(source, R.id.rv_continent, "field 'mRvContinent'", RecyclerView.class);
    target.mCoreListViewId = Utils.findRequiredViewAsType(source, R.id.core_list_view_id, "field 'mCoreListViewId'", RecyclerView.class);
    target.mCoreListRefreshId = Utils.findRequiredViewAsType(source, R.id.core_list_refresh_id, "field 'mCoreListRefreshId'", SwipeRefreshLayout.class);
    target.rbDemand = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'rbDemand'", RadioButton.class);
    target.rbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
    target.rgChooseDemandSupply = Utils.findRequiredViewAsType(source, R.id.rg_choose_demand_supply, "field 'rgChooseDemandSupply'", RadioGroup.class);
    target.mTvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'mTvItemCount'", TextView.class);
    target.mTvOrderBy = Utils.findRequiredViewAsType(source, R.id.tv_order_by, "field 'mTvOrderBy'", TextView.class);
    target.mIvRechargeAction = Utils.findRequiredViewAsType(source, R.id.iv_recharge_action, "field 'mIvRechargeAction'", ImageView.class);
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DemandSupplyMainFragment target = this.target;
    // A second unbind() fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQtsSubTypes = null;
    target.mLlSubTypes = null;
    target.tvSelectDemandSupply = null;
    target.editMainSearch = null;
    target.mRvContinent = null;
    target.mCoreListViewId = null;
    target.mCoreListRefreshId = null;
    target.rbDemand = null;
    target.rbSupply = null;
    target.rgChooseDemandSupply = null;
    target.mTvItemCount = null;
    target.mTvOrderBy = null;
    target.mIvRechargeAction = null;
    target.ll_notice = null;
    target.tv_notice = null;

    // Listener removal uses this binding's own reference, which stays set even though the target's
    // field was cleared above.
    tvSelectDemandSupplyView.setOnClickListener(null);
    tvSelectDemandSupplyView = null;
  }
}
