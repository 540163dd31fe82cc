/*
 * Binds the mRvIndexes field of AddressActivity to the required rv_indexes view, looked up in the
 * window's decor view unless a source view is given. unbind sets the field back to null and clears
 * target, so a second unbind throws IllegalStateException.
 */
package com.quaviRo.bingo.ui.global;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    target.mRvIndexes = Utils.findRequiredViewAsType(source, R.id.rv_indexes, "field 'mRvIndexes'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndexes = null;
  }
}
