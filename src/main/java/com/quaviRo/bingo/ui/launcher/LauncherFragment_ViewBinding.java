/*
 * Binds LauncherFragment's image, countdown and skip views from a given root view. Clicks on the
 * image and on the skip area both go to onViewClicked. unbind nulls the three fields, detaches
 * both click listeners, and makes any later unbind throw.
 */
package com.quaviRo.bingo.ui.launcher;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.zxing.R;

import com.quaviRo.bingo.util.CountdownTextView;

public class LauncherFragment_ViewBinding implements Unbinder {
  private LauncherFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still remove the listeners after it has
   * nulled those fields.
   */
  private View ivImageClick;
  private View qmuiFlSkipClick;

  public LauncherFragment_ViewBinding(LauncherFragment target, View source) {
    this.target = target;

    View view;
    // This id comes from the R class imported at the top, while the other two ids use
    // com.pelvovio.bingo.R. Both must resolve to the ids in fragment_launcher.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'mIvImage' and method 'onViewClicked'");
    target.mIvImage = Utils.castView(view, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    ivImageClick = view;
    // The debouncing listener drops a repeat click until the first one has been handled, and it
    // passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCtvCountdown = Utils.findRequiredViewAsType(source, com.pelvovio.bingo.R.id.ctv_countdown, "field 'mCtvCountdown'", CountdownTextView.class);
    view = Utils.findRequiredView(source, com.pelvovio.bingo.R.id.qmui_fl_skip, "field 'mQmuiFlSkip' and method 'onViewClicked'");
    // Stored as a plain View, so no cast is needed.
    target.mQmuiFlSkip = view;
    qmuiFlSkipClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LauncherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mCtvCountdown = null;
    target.mQmuiFlSkip = null;

    // Removing the listeners stops the views from keeping references to the fragment.
    ivImageClick.setOnClickListener(null);
    ivImageClick = null;
    qmuiFlSkipClick.setOnClickListener(null);
    qmuiFlSkipClick = null;
  }
}
