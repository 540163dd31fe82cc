/*
 * Binds MyMissionActivity's tab segment by id and clears it again in unbind(), which throws if
 * called a second time. The one-argument constructor searches the window's decor view, so the
 * content view must be set first.
 */
package com.quaviRo.bingo.ui.mine.mission;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class MyMissionActivity_ViewBinding implements Unbinder {
  private MyMissionActivity target;

  public MyMissionActivity_ViewBinding(MyMissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMissionActivity_ViewBinding(MyMissionActivity target, View source) {
    this.target = target;

    // A missing id makes this lookup throw, naming the field in its message.
    target.mQmuiTsType0 = Utils.findRequiredViewAsType(source, R.id.qmui_ts_type0, "field 'mQmuiTsType0'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    MyMissionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTsType0 = null;
  }
}
