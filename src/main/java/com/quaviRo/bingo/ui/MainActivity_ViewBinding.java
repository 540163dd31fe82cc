/*
 * Finds MainActivity's drawer and floating-ad views in a root view, stores them in the activity's
 * fields, and sends ad clicks through a debouncing listener to onViewClicked. unbind reverses this
 * by clearing the fields and the listener.
 */
package com.quaviRo.bingo.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0801f3;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so both views must already be in the inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mDlDrawer = Utils.findRequiredViewAsType(source, R.id.dl_drawer, "field 'mDlDrawer'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_floating_ad, "field 'mIvFloatingAd' and method 'onViewClicked'");
    target.mIvFloatingAd = Utils.castView(view, R.id.iv_floating_ad, "field 'mIvFloatingAd'", ImageView.class);
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDlDrawer = null;
    target.mIvFloatingAd = null;

    // Removing the listener drops the view's reference back to the activity.
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
  }
}
