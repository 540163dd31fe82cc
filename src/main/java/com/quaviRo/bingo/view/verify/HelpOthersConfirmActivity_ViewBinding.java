/*
 * Connects HelpOthersConfirmActivity's annotated fields to views found by id, and routes clicks on
 * four views to its onViewClicked. The constructor looks up five text fields and the countdown
 * view. It keeps each clickable view in its own field and gives it a DebouncingOnClickListener.
 * unbind reverses all of this and may run only once.
 */
package com.quaviRo.bingo.view.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.util.CountdownTextView;
import com.pelvovio.bingo.R;

public class HelpOthersConfirmActivity_ViewBinding implements Unbinder {
  private HelpOthersConfirmActivity target;

  /**
   * Holds the verification-code view so that unbind can detach its listener. The next three fields
   * do the same for the relation picker row, the content picker row and the confirm button.
   */
  private View view2131232032;

  private View view2131231659;

  private View view2131231657;

  private View view2131230863;

  public HelpOthersConfirmActivity_ViewBinding(HelpOthersConfirmActivity target) {
    // Searches the whole window from its decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HelpOthersConfirmActivity_ViewBinding(final HelpOthersConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvConfirmContext = Utils.findRequiredViewAsType(source, R.id.tv_confirm_context, "field 'mTvConfirmContext'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEditVerificationCode = Utils.findRequiredViewAsType(source, R.id.edit_verification_code, "field 'mEditVerificationCode'", EditText.class);
    // This view is both a bound field and a click target, so it is found once, cast to
    // CountdownTextView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode' and method 'onViewClicked'");
    target.mTvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'mTvGetVerificationCode'", CountdownTextView.class);
    view2131232032 = view;
    // Clicks pass through the debouncing listener, so repeated taps in quick succession do not
    // each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_relation_picker, "method 'onViewClicked'");
    view2131231659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_confirm_context_picker, "method 'onViewClicked'");
    view2131231657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_confirm, "method 'onViewClicked'");
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpOthersConfirmActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRelation = null;
    target.mEditName = null;
    target.mTvConfirmContext = null;
    target.mTvPhone = null;
    target.mEditVerificationCode = null;
    target.mTvGetVerificationCode = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131232032.setOnClickListener(null);
    view2131232032 = null;
    view2131231659.setOnClickListener(null);
    view2131231659 = null;
    view2131231657.setOnClickListener(null);
    view2131231657 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
  }
}
