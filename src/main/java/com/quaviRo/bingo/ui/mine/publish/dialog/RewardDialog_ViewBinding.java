/*
 * Butter Knife binding for RewardDialog. The constructor finds each annotated view by id in the
 * source view, assigns it to the dialog's fields, and routes clicks on the submit button and the
 * close icon to onViewClicked. unbind() reverses this once by clearing the fields and both click
 * listeners; a second call throws IllegalStateException.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class RewardDialog_ViewBinding implements Unbinder {
  private RewardDialog target;

  private View btnPutMoneyView;
  private View closeView;

  public RewardDialog_ViewBinding(RewardDialog target) {
    // With no source given, views are looked up in the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RewardDialog_ViewBinding(final RewardDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mEditRedPacket = Utils.findRequiredViewAsType(source, R.id.edit_red_packet, "field 'mEditRedPacket'", EditText.class);
    target.mEditRedPacketContent = Utils.findRequiredViewAsType(source, R.id.edit_red_packet_content, "field 'mEditRedPacketContent'", EditText.class);
    target.mTvRedPacketTotal = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_total, "field 'mTvRedPacketTotal'", TextView.class);
    target.mBtnUnablePutMoney = Utils.findRequiredViewAsType(source, R.id.btn_unable_put_money, "field 'mBtnUnablePutMoney'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.btn_put_money, "field 'mBtnPutMoney' and method 'onViewClicked'");
    target.mBtnPutMoney = Utils.castView(view, R.id.btn_put_money, "field 'mBtnPutMoney'", QMUIRoundButton.class);
    btnPutMoneyView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditRedPacket = null;
    target.mEditRedPacketContent = null;
    target.mTvRedPacketTotal = null;
    target.mBtnUnablePutMoney = null;
    target.mBtnPutMoney = null;

    // The listener views are kept in fields of their own because the close icon has no field on
    // the dialog to clear it through.
    btnPutMoneyView.setOnClickListener(null);
    btnPutMoneyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
