/*
 * Renders one gift-claim row per entry: avatar, nickname, claim time, voucher count, a description
 * built from the count and the gift title, and a price shared by every row. The price comes from
 * setVoucherPrice, which the list activity calls when a non-empty page arrives, and each row reads
 * it when bound. The nickname gets a trailing badge chosen by auth type.
 */
package com.quaviRo.bingo.view.myticket;

import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.TicketGetGiftBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.List;

public class TicketGetGiftListAdapter extends BaseAdapter<TicketGetGiftBean.GiftlistBean> {

  /**
   * Starts empty, so rows bound before the first setVoucherPrice show only the currency sign.
   */
  private String mVoucherPrice = "";

  public void setVoucherPrice(String mVoucherPrice) {
    // Rows already on screen keep the old price until they are rebound; the activity calls
    // notifyDataSetChanged after setting it.
    this.mVoucherPrice = mVoucherPrice;
  }

  public TicketGetGiftListAdapter(List<TicketGetGiftBean.GiftlistBean> data) {
    super(data);
    // Assigned after super so it is in place before the base adapter inflates any row.
    mLayoutResId = R.layout.item_ticket_get_gift;
  }

  @Override
  protected void convert(BaseViewHolder helper, TicketGetGiftBean.GiftlistBean item) {
    try {
      final QMUIRadiusImageView ivHeadImg = (QMUIRadiusImageView) helper.getView(R.id.iv_head_image);
      final TextView mTvUserName = (TextView) helper.getView(R.id.tv_user_name);
      final TextView mTvTicketMoney = (TextView) helper.getView(R.id.tv_ticket_money);
      final TextView mTvTicketChargeTime = (TextView) helper.getView(R.id.tv_ticket_charge_time);
      final TextView mTvTicketChargeCount = (TextView) helper.getView(R.id.tv_ticket_charge_count);
      final TextView mTvTicketDescription = (TextView) helper.getView(R.id.tv_ticket_description);
      ImageHelper.loadAvatar(ivHeadImg, item.getAvatar());
      mTvUserName.setText(item.getNickname());
      mTvTicketChargeTime.setText(item.getCtime());
      // For example, a count of 3 shows "X3".
      mTvTicketChargeCount.setText("X" + item.getUsed_voucher_num());
      mTvTicketMoney.setText("￥" + mVoucherPrice);
      // The %d placeholder takes the voucher count and %s takes the gift title.
      mTvTicketDescription.setText(String.format(
              "批量使用%d张券，获得%s",
              item.getUsed_voucher_num(),
              item.getGift_title()));
      // auth type: 2 personal verified, 3 enterprise verified, 1 personal not verified
      if (2 == item.getAuth_type()) {
        // The badge goes in the end slot. The WithIntrinsicBounds variant sizes it from the
        // drawable, so no setBounds call is needed.
        mTvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(mContext, R.mipmap.icon_personal_verified),
                null);
      } else if (3 == item.getAuth_type()) {
        mTvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(mContext, R.mipmap.icon_enterprice_verified),
                null);
      } else if (1 == item.getAuth_type()) {
        mTvUserName.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                ContextCompat.getDrawable(mContext, R.mipmap.icon_persional_none_verified),
                null);
      } else {
        // Clearing the drawables for any other type matters because row views are reused; without
        // this, a row could keep the badge of an earlier item.
        mTvUserName.setCompoundDrawables(null, null, null, null);
      }
    } catch (Exception e) {
      // Any exception while binding a row is logged and swallowed, so that row stays partly filled
      // instead of crashing the list.
      Log.e("TAG", "convert: " + e.getMessage(),e);
    }

  }
}
