/*
 * Binds BeVipDialog's avatar, name, validity text and OK button by id, from either a given root
 * view or the dialog window's decor view. unbind clears these fields again.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class BeVipDialog_ViewBinding implements Unbinder {
  private BeVipDialog target;

  public BeVipDialog_ViewBinding(BeVipDialog target) {
    // Searches the whole window decor view, so the views are found only after the dialog's content
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BeVipDialog_ViewBinding(BeVipDialog target, View source) {
    this.target = target;

    target.mIvHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_head_image, "field 'mIvHeadImage'", QMUIRadiusImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'mTvValidityDate'", TextView.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    BeVipDialog target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the dialog release its view references after unbind.
    target.mIvHeadImage = null;
    target.mTvName = null;
    target.mTvValidityDate = null;
    target.mBtnOk = null;
  }
}
