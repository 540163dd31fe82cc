/*
 * Binds the activity's arbitration-count and undealt-arbitration text views to its fields and sets
 * them back to null on unbind.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ArbitrationListActivity_ViewBinding implements Unbinder {
  private ArbitrationListActivity target;

  public ArbitrationListActivity_ViewBinding(ArbitrationListActivity target) {
    // This form searches for the views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ArbitrationListActivity_ViewBinding(ArbitrationListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not a TextView.
    target.mTvArbitrationCount = Utils.findRequiredViewAsType(source, R.id.tv_arbitration_count, "field 'mTvArbitrationCount'", TextView.class);
    target.mTvUndealArbitration = Utils.findRequiredViewAsType(source, R.id.tv_undeal_arbitration, "field 'mTvUndealArbitration'", TextView.class);
  }

  @Override
  public void unbind() {
    ArbitrationListActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvArbitrationCount = null;
    target.mTvUndealArbitration = null;
  }
}
