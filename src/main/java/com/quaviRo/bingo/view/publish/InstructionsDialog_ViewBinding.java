/*
 * Fills InstructionsDialog's close icon and content text fields from a given root view, which
 * defaults to the dialog window's decor view. Clicks on the close icon go to onViewClicked along
 * with the clicked view. unbind nulls the fields, removes the listener and throws
 * IllegalStateException if it is called a second time.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class InstructionsDialog_ViewBinding implements Unbinder {
  private InstructionsDialog target;

  /**
   * The close icon, kept so unbind can detach its listener.
   */
  private View view2131231199;

  public InstructionsDialog_ViewBinding(InstructionsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstructionsDialog_ViewBinding(final InstructionsDialog target, View source) {
    this.target = target;

    View view;
    // The close icon is both a field and a click target, so it is looked up once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the handler can check its id.
        target.onViewClicked(p0);
      }
    });
    target.mTvInstructionsContent = Utils.findRequiredViewAsType(source, R.id.tv_instructions_content, "field 'mTvInstructionsContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InstructionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mTvInstructionsContent = null;

    view2131231199.setOnClickListener(null);
    view2131231199 = null;
  }
}
