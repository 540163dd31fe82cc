/*
 * Shows one round button per continent, with its item count after the name when the count is
 * positive. The button at position index is drawn in the main orange colour and all others in
 * black. Clicks on the button are registered as child clicks on the adapter, so the caller reacts
 * to them, calls setIndex and refreshes.
 */
package com.quaviRo.bingo.ui.index.adapter;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.entity.Result;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * 首页供需大洲适配器
 */
public class DemandSupplyMainContinentAdapter extends BaseAdapter<Result.ContinentArrBean> {
  /**
   * The adapter position of the highlighted continent; it starts at 0, the first item.
   */
  private int index = 0;

  public DemandSupplyMainContinentAdapter(List<? extends Result.ContinentArrBean> data) {
    super(R.layout.item_continent, data);
  }

  public int getIndex() {
    return index;
  }

  /**
   * Only stores the position; rows are recoloured when they are bound again, so the caller must
   * refresh the list.
   */
  public void setIndex(int index) {
    this.index = index;
  }

  @Override
  protected void convert(BaseViewHolder helper, Result.ContinentArrBean item) {
    QMUIRoundButton qrb = helper.getView(R.id.qrb_continent);
    QMUIRoundButtonDrawable qrbd = (QMUIRoundButtonDrawable) qrb.getBackground();

    // getNum must be a decimal integer string, or Integer.valueOf throws NumberFormatException.
    int num = Integer.valueOf(item.getNum()).intValue();
    // 有数量时在名称后显示数量
    if (num > 0) {
      // For example, a num of "3" shows the name followed by (3), while "0" or a negative count
      // shows the name alone.
      qrb.setText(item.getContient_name() + "(" + item.getNum() + ")");
    } else {
      qrb.setText(item.getContient_name());
    }
    if (getIndex() == helper.getAdapterPosition()) {
      qrb.setTextColor(mContext.getResources().getColor(R.color.color_orange_main));
    } else {
      qrb.setTextColor(mContext.getResources().getColor(R.color.color_black));
    }
    // Reports clicks on the button through the adapter's child-click listener rather than handling
    // them here.
    helper.addOnClickListener(R.id.qrb_continent);
  }
}
