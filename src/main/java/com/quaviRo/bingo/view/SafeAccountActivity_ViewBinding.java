/*
 * Binds SafeAccountActivity to its layout. Three text views are looked up into the activity's
 * fields, and two clickable rows are wired to its onViewClicked(View), which switches on the view
 * id. unbind() clears the fields and detaches the listeners, and it throws IllegalStateException
 * if called a second time.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class SafeAccountActivity_ViewBinding implements Unbinder {
  private SafeAccountActivity target;

  /**
   * Kept only so unbind() can detach the click listeners from these views.
   */
  private View tvAlterPhoneView;

  private View tvAlterPasswordView;

  public SafeAccountActivity_ViewBinding(SafeAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeAccountActivity_ViewBinding(final SafeAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the field.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvUnsetupPassword = Utils.findRequiredViewAsType(source, R.id.tv_unsetup_password, "field 'mTvUnsetupPassword'", TextView.class);
    target.mTvAlreadySetupPassword = Utils.findRequiredViewAsType(source, R.id.tv_already_setup_password, "field 'mTvAlreadySetupPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_alter_phone, "method 'onViewClicked'");
    tvAlterPhoneView = view;
    // The listener is debounced, so a quick double tap on a row starts at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alter_password, "method 'onViewClicked'");
    tvAlterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvUnsetupPassword = null;
    target.mTvAlreadySetupPassword = null;

    tvAlterPhoneView.setOnClickListener(null);
    tvAlterPhoneView = null;
    tvAlterPasswordView.setOnClickListener(null);
    tvAlterPasswordView = null;
  }
}
