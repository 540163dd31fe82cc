/*
 * Binds the refund activity's two tab rows and its divider into the activity's fields from the
 * given root view; it adds no listeners. Calling unbind once clears those fields, and a second
 * call throws.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

public class PublishOrderRefundActivity_ViewBinding implements Unbinder {
  private PublishOrderRefundActivity target;

  public PublishOrderRefundActivity_ViewBinding(PublishOrderRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or of the wrong class, so all three views must exist in
   * the layout.
   */
  public PublishOrderRefundActivity_ViewBinding(PublishOrderRefundActivity target, View source) {
    this.target = target;

    target.mQmuiTab1 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_1, "field 'mQmuiTab1'", QMUITabSegment.class);
    target.mQmuiTab2 = Utils.findRequiredViewAsType(source, R.id.qmui_tab_2, "field 'mQmuiTab2'", QMUITabSegment.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  /**
   * The target is cleared first, so a repeated call finds null and throws.
   */
  @Override
  public void unbind() {
    PublishOrderRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQmuiTab1 = null;
    target.mQmuiTab2 = null;
    target.view_line = null;
  }
}
