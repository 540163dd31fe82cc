/*
 * Binds MyCollectionActivity's tab segment from its layout and clears it again on unbind.
 */
package com.quaviRo.bingo.ui.mine.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Uses the window's decor view as the root for the view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    this.target = target;

    target.mQmuiTsType0 = Utils.findRequiredViewAsType(source, R.id.qmui_ts_type0, "field 'mQmuiTsType0'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // Once cleared, target is null, so a second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTsType0 = null;
  }
}
