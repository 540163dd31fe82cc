/*
 * Binds the main index screen's views into an IndexFragment: ten fields plus seven clickable
 * views, all seven routed to one handler, onViewClicked(View), which receives the clicked view and
 * must tell them apart by id. The title is both a field and a click target; the other six
 * clickable ids are not stored on the fragment and are kept only here so unbind() can detach them.
 * unbind() clears the fields first, then removes every listener, and may run only once per
 * binding.
 */
package com.quaviRo.bingo.ui.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.scrolllayout.ScrollLayout;
import com.quaviRo.bingo.widget.scrolllayout.content.ContentRecyclerView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); the check there uses it to reject a repeated call.
   */
  private IndexFragment target;

  /**
   * One reference per clickable view, needed because six have no field on the fragment and the
   * title field is cleared before listeners are removed.
   */
  private View titleView;
  private View mineView;
  private View searchView;
  private View messageView;
  private View publishView;
  private View allTypeView;
  private View scanView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.mFlDemandSupply = Utils.findRequiredViewAsType(source, R.id.fl_demand_supply, "field 'mFlDemandSupply'", FrameLayout.class);
    target.mQtsTypes = Utils.findRequiredViewAsType(source, R.id.qts_types, "field 'mQtsTypes'", QMUITabSegment.class);
    target.mQtsSubTypes = Utils.findRequiredViewAsType(source, R.id.qts_sub_types, "field 'mQtsSubTypes'", QMUITabSegment.class);
    // Looked up once as a plain View so the same instance is cast into mTvTitle and given the
    // listener; a missing id or non-TextView class throws IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.core_toolbar_title_id, "field 'mTvTitle' and method 'onViewClicked'");
    target.mTvTitle = Utils.castView(view, R.id.core_toolbar_title_id, "field 'mTvTitle'", TextView.class);
    titleView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one's
    // re-enable has run on the main thread, so a quick second tap, even on another of these
    // buttons, does not reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLayer = Utils.findRequiredViewAsType(source, R.id.ll_layer, "field 'mLlLayer'", RelativeLayout.class);
    // Unlike its neighbours this one is fetched without a type check, so any view class at this id
    // is accepted.
    target.mQmuiFlMsgUnread = Utils.findRequiredView(source, R.id.qmui_fl_msg_unread, "field 'mQmuiFlMsgUnread'");
    target.mLlSubTypes = Utils.findRequiredViewAsType(source, R.id.ll_sub_types, "field 'mLlSubTypes'", LinearLayout.class);
    target.mSlMainList = Utils.findRequiredViewAsType(source, R.id.sl_main_list, "field 'mSlMainList'", ScrollLayout.class);
    // The list must be the project's ContentRecyclerView and its container a ScrollLayout; other
    // classes at these ids fail the cast.
    target.mCoreListViewId = Utils.findRequiredViewAsType(source, R.id.core_list_view_id, "field 'mCoreListViewId'", ContentRecyclerView.class);
    target.mTvMineNum = Utils.findRequiredViewAsType(source, R.id.tv_mine_num, "field 'mTvMineNum'", TextView.class);
    // Click-only: the view is not stored on the fragment, only in mineView for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_mine, "method 'onViewClicked'");
    mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_type, "method 'onViewClicked'");
    allTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlDemandSupply = null;
    target.mQtsTypes = null;
    target.mQtsSubTypes = null;
    target.mTvTitle = null;
    target.mLlLayer = null;
    target.mQmuiFlMsgUnread = null;
    target.mLlSubTypes = null;
    target.mSlMainList = null;
    target.mCoreListViewId = null;
    target.mTvMineNum = null;

    // Each listener captures the fragment, so clearing them stops these views from keeping it
    // reachable after unbinding.
    titleView.setOnClickListener(null);
    titleView = null;
    mineView.setOnClickListener(null);
    mineView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    publishView.setOnClickListener(null);
    publishView = null;
    allTypeView.setOnClickListener(null);
    allTypeView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
