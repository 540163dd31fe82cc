/*
 * Binds the fragment's three round buttons and routes each click to onViewClicked through a
 * debouncing listener. It keeps its own references to the views so unbind can remove their
 * listeners after the fragment's fields are cleared.
 */
package com.quaviRo.bingo.ui.mine.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MyCollectionFragment_ViewBinding implements Unbinder {
  private MyCollectionFragment target;

  /**
   * Held here, apart from the target's fields, so unbind can still remove the listeners after
   * those fields are set to null.
   */
  private View mPublishTimeView;

  private View mShareCountView;

  private View mAllTypeView;

  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ll_publish_time, "field 'mLlPublishTime' and method 'onViewClicked'");
    target.mLlPublishTime = Utils.castView(view, R.id.ll_publish_time, "field 'mLlPublishTime'", QMUIRoundButton.class);
    mPublishTimeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap cannot reload
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_count, "field 'mLlShareCount' and method 'onViewClicked'");
    target.mLlShareCount = Utils.castView(view, R.id.ll_share_count, "field 'mLlShareCount'", QMUIRoundButton.class);
    mShareCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_type, "field 'mLlAllType' and method 'onViewClicked'");
    target.mLlAllType = Utils.castView(view, R.id.ll_all_type, "field 'mLlAllType'", QMUIRoundButton.class);
    mAllTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCollectionFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlPublishTime = null;
    target.mLlShareCount = null;
    target.mLlAllType = null;

    // Removing the listeners stops the views from calling a fragment whose bindings are gone.
    mPublishTimeView.setOnClickListener(null);
    mPublishTimeView = null;
    mShareCountView.setOnClickListener(null);
    mShareCountView = null;
    mAllTypeView.setOnClickListener(null);
    mAllTypeView = null;
  }
}
