/*
 * Binds the five views of a ResponseDialog's layout to the dialog's fields, and clears them again.
 * The one-argument constructor looks them up in the dialog window's decor view, and the
 * two-argument one takes any root view. Each lookup fails with an exception if the id is missing
 * or the view has another type. unbind then nulls the fields.
 */
package com.quaviRo.bingo.view.publish.evaluate;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class ResponseDialog_ViewBinding implements Unbinder {
  private ResponseDialog target;

  public ResponseDialog_ViewBinding(ResponseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResponseDialog_ViewBinding(ResponseDialog target, View source) {
    this.target = target;

    target.mIvEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'mIvEmoji'", ImageView.class);
    target.mCbNotify = Utils.findRequiredViewAsType(source, R.id.cb_notify, "field 'mCbNotify'", CheckBox.class);
    target.mEditResponse = Utils.findRequiredViewAsType(source, R.id.edit_response, "field 'mEditResponse'", EditText.class);
    target.mBtnSent = Utils.findRequiredViewAsType(source, R.id.btn_sent, "field 'mBtnSent'", QMUIRoundButton.class);
    target.mRvPanelEmoji = Utils.findRequiredViewAsType(source, R.id.rv_panel_emoji, "field 'mRvPanelEmoji'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResponseDialog target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEmoji = null;
    target.mCbNotify = null;
    target.mEditResponse = null;
    target.mBtnSent = null;
    target.mRvPanelEmoji = null;
  }
}
