/*
 * Binds TranspondShareDialog to its layout. The image view goes into mIvCodeShare, and taps on the
 * close icon reach onViewClicked(View). unbind() clears both and may be called only once.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class TranspondShareDialog_ViewBinding implements Unbinder {
  private TranspondShareDialog target;

  private View ivCloseView;

  public TranspondShareDialog_ViewBinding(TranspondShareDialog target) {
    // Uses the dialog window's decor view as the root, so the dialog's content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public TranspondShareDialog_ViewBinding(final TranspondShareDialog target, View source) {
    this.target = target;

    View view;
    target.mIvCodeShare = Utils.findRequiredViewAsType(source, R.id.iv_code_share, "field 'mIvCodeShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    // The listener is debounced, so a burst of taps on close does not call dismiss() repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TranspondShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCodeShare = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
