/*
 * Binds the fragment's tab segment and its demand/supply radio group and buttons from a given root
 * view, and sets those fields to null on unbind.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class DemandSupplyFragment_ViewBinding implements Unbinder {
  private DemandSupplyFragment target;

  /**
   * Each lookup throws if the id is missing from source or the view has a different type, so the
   * layout must contain all four ids.
   */
  public DemandSupplyFragment_ViewBinding(DemandSupplyFragment target, View source) {
    this.target = target;

    target.mTabsPublishTicketeType = Utils.findRequiredViewAsType(source, R.id.tabs_publish_tickete_type, "field 'mTabsPublishTicketeType'", QMUITabSegment.class);
    target.rbDemand = Utils.findRequiredViewAsType(source, R.id.rb_demand, "field 'rbDemand'", RadioButton.class);
    target.rbSupply = Utils.findRequiredViewAsType(source, R.id.rb_supply, "field 'rbSupply'", RadioButton.class);
    target.rgChooseDemandSupply = Utils.findRequiredViewAsType(source, R.id.rg_choose_demand_supply, "field 'rgChooseDemandSupply'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DemandSupplyFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so code that uses them, such as loadTabNum
    // or the radio setup, must not run after unbind.
    target.mTabsPublishTicketeType = null;
    target.rbDemand = null;
    target.rbSupply = null;
    target.rgChooseDemandSupply = null;
  }
}
