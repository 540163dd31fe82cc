/*
 * Connects WitnessInfoActivity's count text and three buttons to views found by id. Each button's
 * clicks go to the activity's onViewClicked through a debouncing listener. The button views are
 * also kept in their own fields, and unbind, which is allowed only once, clears the activity
 * fields and removes the listeners.
 */
package com.quaviRo.bingo.view.verify;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class WitnessInfoActivity_ViewBinding implements Unbinder {
  private WitnessInfoActivity target;

  /**
   * References to the ask-others, already-verified and help buttons, in that order, held so that
   * unbind can detach their listeners.
   */
  private View view2131230824;

  private View view2131230822;

  private View view2131230864;

  public WitnessInfoActivity_ViewBinding(WitnessInfoActivity target) {
    // Looks up views from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WitnessInfoActivity_ViewBinding(final WitnessInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWitnessCount = Utils.findRequiredViewAsType(source, R.id.tv_witness_count, "field 'mTvWitnessCount'", TextView.class);
    // Each button is found once, cast to Button for the field, and reused as the click target.
    view = Utils.findRequiredView(source, R.id.btn_ask_for_others_verify, "field 'mBtnAskForOthersVerify' and method 'onViewClicked'");
    target.mBtnAskForOthersVerify = Utils.castView(view, R.id.btn_ask_for_others_verify, "field 'mBtnAskForOthersVerify'", Button.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_already_verify, "field 'mBtnAlreadyVerify' and method 'onViewClicked'");
    target.mBtnAlreadyVerify = Utils.castView(view, R.id.btn_already_verify, "field 'mBtnAlreadyVerify'", Button.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_verify, "field 'mBtnHelpVerify' and method 'onViewClicked'");
    target.mBtnHelpVerify = Utils.castView(view, R.id.btn_help_verify, "field 'mBtnHelpVerify'", Button.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WitnessInfoActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWitnessCount = null;
    target.mBtnAskForOthersVerify = null;
    target.mBtnAlreadyVerify = null;
    target.mBtnHelpVerify = null;

    // Detaching the listeners stops later clicks from reaching the activity after unbind.
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131230822.setOnClickListener(null);
    view2131230822 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
