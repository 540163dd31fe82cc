/*
 * Connects MyLabelActivity to its layout. It finds the three label views and the finish button in
 * a source view, then attaches click handlers that call onOverClicked and onViewClicked. unbind
 * reverses all of this and may run only once.
 */
package com.quaviRo.bingo.view.mylabel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.pelvovio.bingo.R;

public class MyLabelActivity_ViewBinding implements Unbinder {
  private MyLabelActivity target;

  private View btnLabelOverView;
  private View linearChangeView;

  public MyLabelActivity_ViewBinding(MyLabelActivity target) {
    // With no source given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyLabelActivity_ViewBinding(final MyLabelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The description
    // string names the field in that error.
    target.mFloatlayoutSelectedLabel = Utils.findRequiredViewAsType(source, R.id.floatlayout_selected_label, "field 'mFloatlayoutSelectedLabel'", QMUIFloatLayout.class);
    target.mFloatlayoutAllLabel = Utils.findRequiredViewAsType(source, R.id.floatlayout_all_label, "field 'mFloatlayoutAllLabel'", QMUIFloatLayout.class);
    target.mTvUserLabelNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_user_label_num_limit, "field 'mTvUserLabelNumLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_label_over, "field 'mBtnLabelOver' and method 'onOverClicked'");
    target.mBtnLabelOver = Utils.castView(view, R.id.btn_label_over, "field 'mBtnLabelOver'", Button.class);
    // The clickable views are kept so that unbind can remove their listeners.
    btnLabelOverView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOverClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_chamge, "method 'onViewClicked'");
    linearChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyLabelActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatlayoutSelectedLabel = null;
    target.mFloatlayoutAllLabel = null;
    target.mTvUserLabelNumLimit = null;
    target.mBtnLabelOver = null;

    btnLabelOverView.setOnClickListener(null);
    btnLabelOverView = null;
    linearChangeView.setOnClickListener(null);
    linearChangeView = null;
  }
}
