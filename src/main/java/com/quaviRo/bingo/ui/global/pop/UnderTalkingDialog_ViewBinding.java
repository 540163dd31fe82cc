/*
 * Connects the close icon and OK button of an UnderTalkingDialog to its onViewClicked handler and
 * removes those listeners on unbind; no fields of the dialog are assigned.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class UnderTalkingDialog_ViewBinding implements Unbinder {
  private UnderTalkingDialog target;

  private View closeView;
  private View okView;

  /**
   * Searches the dialog's whole window decor view, so the dialog's content must already be set or
   * the required lookups below throw.
   */
  @UiThread
  public UnderTalkingDialog_ViewBinding(UnderTalkingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderTalkingDialog_ViewBinding(final UnderTalkingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // The debouncing listener drops a second click that arrives before its re-enable has run on
    // the main thread, so a quick double tap dismisses once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners releases the anonymous classes that capture the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
