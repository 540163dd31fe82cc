/*
 * Binds the profile editing screen. The constructor assigns seven views to the activity's fields
 * and wires the sex, age and industry texts to the activity's onViewClicked handler through
 * debouncing listeners. Those three views are also kept here so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.quaviRo.bingo.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class EditMyInfomationActivity_ViewBinding implements Unbinder {

  private EditMyInfomationActivity target;

  /**
   * Each of these is held only for unbind, which removes its listener and then sets it to null.
   */
  private View tvSexView;
  private View tvAgeView;
  private View tvIndustryView;

  public EditMyInfomationActivity_ViewBinding(EditMyInfomationActivity target) {
    // The window's decor view is the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyInfomationActivity_ViewBinding(final EditMyInfomationActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTelNumber = Utils.findRequiredViewAsType(source, R.id.tv_tel_number, "field 'mTvTelNumber'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    // Looked up untyped because this view needs both a field and a listener; castView then checks
    // that it is a TextView and otherwise throws with the quoted name.
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'mTvSex' and method 'onViewClicked'");
    target.mTvSex = Utils.castView(view, R.id.tv_sex, "field 'mTvSex'", TextView.class);
      tvSexView = view;
    // The debouncing listener ignores a repeat click that arrives before it re-enables itself, so
    // one double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'mTvAge' and method 'onViewClicked'");
    target.mTvAge = Utils.castView(view, R.id.tv_age, "field 'mTvAge'", TextView.class);
      tvAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry' and method 'onViewClicked'");
    target.mTvIndustry = Utils.castView(view, R.id.tv_industry, "field 'mTvIndustry'", TextView.class);
      tvIndustryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCompany = Utils.findRequiredViewAsType(source, R.id.edit_company, "field 'mEditCompany'", EditText.class);
    target.mEditProfession = Utils.findRequiredViewAsType(source, R.id.edit_profession, "field 'mEditProfession'", EditText.class);
  }

  @Override
  public void unbind() {
    EditMyInfomationActivity target = this.target;
    // target also serves as the bound flag. It is nulled before the fields are cleared, so a
    // repeated call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTelNumber = null;
    target.mTvNickname = null;
    target.mTvSex = null;
    target.mTvAge = null;
    target.mTvIndustry = null;
    target.mEditCompany = null;
    target.mEditProfession = null;

    // Removing the listeners ends the hold that the anonymous listeners keep on the activity.
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvIndustryView.setOnClickListener(null);
    tvIndustryView = null;
  }
}
