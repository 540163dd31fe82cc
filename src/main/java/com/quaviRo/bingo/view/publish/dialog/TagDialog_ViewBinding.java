/*
 * Assigns TagDialog's five view fields by id from a view tree and clears them on unbind. Every
 * lookup is required, so a missing id or a view of another type throws while binding.
 */
package com.quaviRo.bingo.view.publish.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class TagDialog_ViewBinding implements Unbinder {
  private TagDialog target;

  public TagDialog_ViewBinding(TagDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TagDialog_ViewBinding(TagDialog target, View source) {
    this.target = target;

    target.mRbEffective = Utils.findRequiredViewAsType(source, R.id.rb_effective, "field 'mRbEffective'", RadioButton.class);
    target.mRbNoEffective = Utils.findRequiredViewAsType(source, R.id.rb_no_effective, "field 'mRbNoEffective'", RadioButton.class);
    target.mRgTag = Utils.findRequiredViewAsType(source, R.id.rg_tag, "field 'mRgTag'", RadioGroup.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mBtnTagSelect = Utils.findRequiredViewAsType(source, R.id.btn_tag_select, "field 'mBtnTagSelect'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    TagDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbEffective = null;
    target.mRbNoEffective = null;
    target.mRgTag = null;
    target.mIvClose = null;
    target.mBtnTagSelect = null;
  }
}
