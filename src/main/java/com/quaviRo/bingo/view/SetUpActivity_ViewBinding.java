/*
 * Binds SetUpActivity to its layout. It looks up the version label into mTvVersion and routes taps
 * on the account row and the exit row to onViewClicked(View). unbind() nulls the field and removes
 * both listeners, and a second call throws IllegalStateException.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View tvSafeAccountView;

  private View tvExitView;

  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    // The version label's own click listener is set later in initBasic, not here; this line only
    // fills the field and fails fast if the id is missing.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_safe_account, "method 'onViewClicked'");
    tvSafeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;

    tvSafeAccountView.setOnClickListener(null);
    tvSafeAccountView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
