/*
 * Binds the type label, the red-packet checkbox and the count button into MyShareFragment, and
 * sends clicks on the type row to onViewClicked. unbind undoes each of these steps.
 */
package com.quaviRo.bingo.ui.mine.share;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MyShareFragment_ViewBinding implements Unbinder {
  private MyShareFragment target;

  private View llTypeView;

  public MyShareFragment_ViewBinding(final MyShareFragment target, View source) {
    this.target = target;

    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mCbOnlyReadRedPacket = Utils.findRequiredViewAsType(source, R.id.cb_only_read_red_packet, "field 'mCbOnlyReadRedPacket'", CheckBox.class);
    target.mbtnOnlyRed = Utils.findRequiredViewAsType(source, R.id.btn_only_red, "field 'mbtnOnlyRed'", QMUIRoundButton.class);
    llTypeView = Utils.findRequiredView(source, R.id.ll_type, "method 'onViewClicked'");
    // The debouncing listener drops repeat taps that come too quickly, so one fast double tap does
    // not run onViewClicked twice.
    llTypeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvType = null;
    target.mCbOnlyReadRedPacket = null;
    target.mbtnOnlyRed = null;

    // Removing the listener stops the row from keeping a reference to the fragment once it is
    // unbound.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
