/*
 * Binds the tab strip view into MyShareActivity and clears it again on unbind. A missing view
 * fails while this object is built, and unbinding twice throws.
 */
package com.quaviRo.bingo.ui.mine.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyShareActivity_ViewBinding implements Unbinder {
  private MyShareActivity target;

  public MyShareActivity_ViewBinding(MyShareActivity target) {
    // With no root view given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
    this.target = target;

    target.mQmuiTsType0 = Utils.findRequiredViewAsType(source, R.id.qmui_ts_type0, "field 'mQmuiTsType0'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    MyShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTsType0 = null;
  }
}
