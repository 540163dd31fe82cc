/*
 * Connects PublishOrderSuccessActivity's three bound fields to views found by id under a given
 * root, and clears them again on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Because unbind nulls target first, a second call throws
 * IllegalStateException.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class PublishOrderSuccessActivity_ViewBinding implements Unbinder {
  private PublishOrderSuccessActivity target;

  public PublishOrderSuccessActivity_ViewBinding(PublishOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishOrderSuccessActivity_ViewBinding(PublishOrderSuccessActivity target, View source) {
    this.target = target;

    // These lookups fail when the id is absent from the layout, and the quoted field name appears
    // in the error message.
    target.mQmuiTab1 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_1, "field 'mQmuiTab1'", QMUITabSegment.class);
    target.mQmuiTab2 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_2, "field 'mQmuiTab2'", QMUITabSegment.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  public void unbind() {
    PublishOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTab1 = null;
    target.mQmuiTab2 = null;
    target.view_line = null;
  }
}
