/*
 * Looks up the red packet count and total amount TextViews in the given root view and assigns them
 * to the activity; by default the root is the window's decor view. unbind clears both fields and
 * throws if it is called a second time.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class RedPacketListActivity_ViewBinding implements Unbinder {
  private RedPacketListActivity target;

  public RedPacketListActivity_ViewBinding(RedPacketListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketListActivity_ViewBinding(RedPacketListActivity target, View source) {
    this.target = target;

    // Each lookup fails when the view is absent from the root view.
    target.mTvGetRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_get_red_packet_count, "field 'mTvGetRedPacketCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPacketListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetRedPacketCount = null;
    target.mTvTotalPrice = null;
  }
}
