/*
 * Butter Knife binding for SetRedPacketDialog. The constructor finds each annotated view by id in
 * the source view and assigns it to the dialog's fields. It routes clicks on the submit button,
 * the close icon and the two mode switches, tv_change_forward and tv_change_red, to onViewClicked.
 * unbind() clears all nine view fields and the four click listeners. It can run only once: the
 * target is nulled first, so a second call throws IllegalStateException.
 */
package com.quaviRo.bingo.ui.mine.publish.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class SetRedPacketDialog_ViewBinding implements Unbinder {
  private SetRedPacketDialog target;

  private View btnPutMoneyView;
  private View closeView;
  private View changeForwardView;
  private View changeRedView;

  public SetRedPacketDialog_ViewBinding(SetRedPacketDialog target) {
    // With no source given, views are looked up in the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetRedPacketDialog_ViewBinding(final SetRedPacketDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mEditSingleRedPacket = Utils.findRequiredViewAsType(source, R.id.edit_single_red_packet, "field 'mEditSingleRedPacket'", EditText.class);
    target.mTvRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_count, "field 'mTvRedPacketCount'", TextView.class);
    target.mEditRedPacketContent = Utils.findRequiredViewAsType(source, R.id.edit_red_packet_content, "field 'mEditRedPacketContent'", EditText.class);
    target.mTvRedPacketTotal = Utils.findRequiredViewAsType(source, R.id.tv_red_packet_total, "field 'mTvRedPacketTotal'", TextView.class);
    target.mBtnUnablePutMoney = Utils.findRequiredViewAsType(source, R.id.btn_unable_put_money, "field 'mBtnUnablePutMoney'", QMUIRoundButton.class);
    // The submit button is both a field and a click source. It is found once, cast to
    // QMUIRoundButton, and kept in btnPutMoneyView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_put_money, "field 'mBtnPutMoney' and method 'onViewClicked'");
    target.mBtnPutMoney = Utils.castView(view, R.id.btn_put_money, "field 'mBtnPutMoney'", QMUIRoundButton.class);
    btnPutMoneyView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearByForwardnum = Utils.findRequiredViewAsType(source, R.id.linear_by_forwardnum, "field 'mLinearByForwardnum'", LinearLayout.class);
    target.mLinearByReadnum = Utils.findRequiredViewAsType(source, R.id.linear_by_readnum, "field 'mLinearByReadnum'", LinearLayout.class);
    target.mTvForwardCount = Utils.findRequiredViewAsType(source, R.id.tv_forward_count, "field 'mTvForwardCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mode switches have no fields on the dialog; only their views are kept here so their
    // listeners can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_forward, "method 'onViewClicked'");
    changeForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_red, "method 'onViewClicked'");
    changeRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRedPacketDialog target = this.target;
    // The target is cleared before the fields, so the check also stops a second unbind from
    // clearing views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSingleRedPacket = null;
    target.mTvRedPacketCount = null;
    target.mEditRedPacketContent = null;
    target.mTvRedPacketTotal = null;
    target.mBtnUnablePutMoney = null;
    target.mBtnPutMoney = null;
    target.mLinearByForwardnum = null;
    target.mLinearByReadnum = null;
    target.mTvForwardCount = null;

    // Removing the listeners drops the anonymous listeners, which hold the final target reference,
    // from views that may outlive this binding.
    btnPutMoneyView.setOnClickListener(null);
    btnPutMoneyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    changeForwardView.setOnClickListener(null);
    changeForwardView = null;
    changeRedView.setOnClickListener(null);
    changeRedView = null;
  }
}
