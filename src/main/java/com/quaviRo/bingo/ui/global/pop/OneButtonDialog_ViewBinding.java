/*
 * Attaches OneButtonDialog's annotated fields and click method to views found under a source view,
 * and detaches them again on unbind. The one-argument constructor searches the dialog window's
 * decor view. The button view is kept in a field so unbind can remove its click listener.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class OneButtonDialog_ViewBinding implements Unbinder {
  private OneButtonDialog target;

  private View mQmuiBtnOkView;

  public OneButtonDialog_ViewBinding(OneButtonDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  public OneButtonDialog_ViewBinding(final OneButtonDialog target, View source) {
    this.target = target;

    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    View view;
    // Throws an exception naming the field and method if the source has no view with this id.
    view = Utils.findRequiredView(source, R.id.qmui_btn_ok, "field 'mQmuiBtnOk' and method 'onViewClicked'");
    target.mQmuiBtnOk = Utils.castView(view, R.id.qmui_btn_ok, "field 'mQmuiBtnOk'", QMUIRoundButton.class);
    mQmuiBtnOkView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so rapid repeated
    // taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OneButtonDialog target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessage = null;
    target.mQmuiBtnOk = null;

    mQmuiBtnOkView.setOnClickListener(null);
    mQmuiBtnOkView = null;
  }
}
