/*
 * Connects the annotated fields and click handler of AddressPickerActivity to views found in the
 * given source view, or in the window's decor view. tv_location, et_keyword and
 * tv_current_selected are required views, cast to their field types. tv_current_selected and
 * tv_relocation each get a DebouncingOnClickListener that passes the clicked view to
 * target.onClick. unbind nulls the fields and removes both listeners, and it may run only once,
 * because target is cleared and a second call throws.
 */
package com.quaviRo.bingo.ui.global;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;

public class AddressPickerActivity_ViewBinding implements Unbinder {
  private AddressPickerActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvCurrentSelectedView;

  private View tvRelocationView;

  @UiThread
  public AddressPickerActivity_ViewBinding(AddressPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressPickerActivity_ViewBinding(final AddressPickerActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mEtKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'mEtKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_current_selected, "field 'mTvCurrentSelected' and method 'onClick'");
    target.mTvCurrentSelected = Utils.castView(view, R.id.tv_current_selected, "field 'mTvCurrentSelected'", AdjustIconTextView.class);
    tvCurrentSelectedView = view;
    // The debouncing listener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_relocation, "method 'onClick'");
    tvRelocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocation = null;
    target.mEtKeyword = null;
    target.mTvCurrentSelected = null;

    tvCurrentSelectedView.setOnClickListener(null);
    tvCurrentSelectedView = null;
    tvRelocationView.setOnClickListener(null);
    tvRelocationView = null;
  }
}
