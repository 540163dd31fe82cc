/*
 * Connects ConversionActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the address icon and the pay text to onViewClicked. The two clickable views are
 * kept in fields so that unbind can detach their listeners. unbind then clears every field it set
 * on the activity. Each lookup is required, so a layout missing one of these ids fails at bind
 * time instead of leaving a null field.
 */
package com.quaviRo.bingo.view.collectword;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class ConversionActivity_ViewBinding implements Unbinder {
  private ConversionActivity target;

  private View mChooseAddressView;

  private View mPayCardView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public ConversionActivity_ViewBinding(ConversionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConversionActivity_ViewBinding(final ConversionActivity target, View source) {
    this.target = target;

    View view;
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mTvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'mTvPrizeName'", TextView.class);
    target.mTvPrizePrice = Utils.findRequiredViewAsType(source, R.id.tv_prize_price, "field 'mTvPrizePrice'", TextView.class);
    target.mEditReceiverName = Utils.findRequiredViewAsType(source, R.id.edit_receiver_name, "field 'mEditReceiverName'", EditText.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditReceiveAddress = Utils.findRequiredViewAsType(source, R.id.edit_receive_address, "field 'mEditReceiveAddress'", EditText.class);
    // The view is looked up once and then serves two purposes: it is cast into the field and it
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.iv_choose_address, "field 'mIvChooseAddress' and method 'onViewClicked'");
    target.mIvChooseAddress = Utils.castView(view, R.id.iv_choose_address, "field 'mIvChooseAddress'", ImageView.class);
    mChooseAddressView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap does not
    // start the picker or the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'mEditDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_card, "field 'mTvPayCard' and method 'onViewClicked'");
    target.mTvPayCard = Utils.castView(view, R.id.tv_pay_card, "field 'mTvPayCard'", TextView.class);
    mPayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversionActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvPrizeName = null;
    target.mTvPrizePrice = null;
    target.mEditReceiverName = null;
    target.mEditPhone = null;
    target.mEditReceiveAddress = null;
    target.mIvChooseAddress = null;
    target.mEditDetailAddress = null;
    target.mTvPayCard = null;
    target.mTvNum = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    mChooseAddressView.setOnClickListener(null);
    mChooseAddressView = null;
    mPayCardView.setOnClickListener(null);
    mPayCardView = null;
  }
}
