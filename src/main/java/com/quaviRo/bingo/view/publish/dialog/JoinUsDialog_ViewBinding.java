/*
 * Assigns JoinUsDialog's six view fields by id from a view tree and clears them again on unbind.
 * Each lookup is required, so a missing id or a view of the wrong type throws while binding.
 */
package com.quaviRo.bingo.view.publish.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class JoinUsDialog_ViewBinding implements Unbinder {
  private JoinUsDialog target;

  public JoinUsDialog_ViewBinding(JoinUsDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public JoinUsDialog_ViewBinding(JoinUsDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", Button.class);
    target.mEtJoinName = Utils.findRequiredViewAsType(source, R.id.et_join_name, "field 'mEtJoinName'", EditText.class);
    target.mEtJoinPhone = Utils.findRequiredViewAsType(source, R.id.et_join_phone, "field 'mEtJoinPhone'", EditText.class);
    target.mEtJoinLeave = Utils.findRequiredViewAsType(source, R.id.et_join_leave, "field 'mEtJoinLeave'", EditText.class);
    target.mBtnToJoin = Utils.findRequiredViewAsType(source, R.id.btn_to_join, "field 'mBtnToJoin'", Button.class);
  }

  @Override
  public void unbind() {
    JoinUsDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to its views.
    target.mTvTitle = null;
    target.mBtnClose = null;
    target.mEtJoinName = null;
    target.mEtJoinPhone = null;
    target.mEtJoinLeave = null;
    target.mBtnToJoin = null;
  }
}
