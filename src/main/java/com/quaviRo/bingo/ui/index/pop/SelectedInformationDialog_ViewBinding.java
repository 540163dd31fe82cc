/*
 * Looks up the dialog's RecyclerView by id, assigns it to the dialog's field, and clears that
 * field on unbind.
 */
package com.quaviRo.bingo.ui.index.pop;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class SelectedInformationDialog_ViewBinding implements Unbinder {
  private SelectedInformationDialog target;

  public SelectedInformationDialog_ViewBinding(SelectedInformationDialog target) {
    // The dialog window's decor view is the root searched for rv_selected_one.
    this(target, target.getWindow().getDecorView());
  }

  public SelectedInformationDialog_ViewBinding(SelectedInformationDialog target, View source) {
    this.target = target;

    // Throws if rv_selected_one is missing or is not a RecyclerView.
    target.mRvSelectedOne = Utils.findRequiredViewAsType(source, R.id.rv_selected_one, "field 'mRvSelectedOne'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectedInformationDialog target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSelectedOne = null;
  }
}
