/*
 * Connects the order-detail activity to its inflated layout by looking up each required view by id
 * and storing it in the matching field of the target activity. Fourteen of those views also get a
 * debouncing click listener, and every one of them forwards to the same target.onLinearClick, so
 * that method must tell them apart by the clicked view. The raw clickable views are kept in this
 * object's own fields. Calling unbind later clears the target's fields and detaches those
 * listeners; it may be called once only.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class PublishOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private PublishOrderDetailActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove that
   * listener again.
   */
  private View llDetailView;

  private View llShareTitleView;

  private View llToPayTitleView;

  private View llPayedTitleView;

  private View llSuccessTitleView;

  private View llRefundTitleView;

  private View llCancelTitleView;

  private View tvCopyView;

  private View btnToDetailView;

  private View btnUrgeReviewView;

  private View btnEditView;

  private View btnOneMoreView;

  private View btnSoldOutView;

  private View btnToRefundView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * the activity's content view must already be set when this runs.
   */
  public PublishOrderDetailActivity_ViewBinding(PublishOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below throws if the id is missing from source or the view is not of the requested
   * class. The quoted text names the field, and the method where one applies, for that error
   * message.
   */
  public PublishOrderDetailActivity_ViewBinding(final PublishOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that need no click handling are found and cast in one step and go straight into the
    // target's fields.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    // This id is taken from the cn.dujc.zxing R class instead of the app's own R class.
    target.mIvImage = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInventoryNum = Utils.findRequiredViewAsType(source, R.id.tv_inventory_num, "field 'mTvInventoryNum'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'mTvSaleNum'", TextView.class);
    // Clickable views are found as plain View first, because the same object is needed three ways:
    // cast for the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onLinearClick'");
    // castView checks that the found view really is a LinearLayout before storing it, and throws
    // otherwise.
    target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    // Without this reference unbind could not reach the view to clear its listener.
    llDetailView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
    // re-enables it with a posted message, so a fast double tap runs onLinearClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target, so the view keeps the activity
        // reachable until unbind removes the listener.
        target.onLinearClick(p0);
      }
    });
    target.mTvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'mTvAuthStatus'", TextView.class);
    target.mLlAuthTitle = Utils.findRequiredViewAsType(source, R.id.ll_auth_title, "field 'mLlAuthTitle'", LinearLayout.class);
    target.mTvAuthResultContent = Utils.findRequiredViewAsType(source, R.id.tv_auth_result_content, "field 'mTvAuthResultContent'", TextView.class);
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);
    // The share, to-pay, paid, success, refund and cancel title rows follow the same pattern as
    // the detail row, each paired with a count TextView bound just before it.
    view = Utils.findRequiredView(source, R.id.ll_share_title, "field 'mLlShareTitle' and method 'onLinearClick'");
    target.mLlShareTitle = Utils.castView(view, R.id.ll_share_title, "field 'mLlShareTitle'", LinearLayout.class);
    llShareTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvToPayNum = Utils.findRequiredViewAsType(source, R.id.tv_to_pay_num, "field 'mTvToPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_pay_title, "field 'mLlToPayTitle' and method 'onLinearClick'");
    target.mLlToPayTitle = Utils.castView(view, R.id.ll_to_pay_title, "field 'mLlToPayTitle'", LinearLayout.class);
    llToPayTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvPayedNum = Utils.findRequiredViewAsType(source, R.id.tv_payed_num, "field 'mTvPayedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payed_title, "field 'mLlPayedTitle' and method 'onLinearClick'");
    target.mLlPayedTitle = Utils.castView(view, R.id.ll_payed_title, "field 'mLlPayedTitle'", LinearLayout.class);
    llPayedTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvSuccessNum = Utils.findRequiredViewAsType(source, R.id.tv_success_num, "field 'mTvSuccessNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_success_title, "field 'mLlSuccessTitle' and method 'onLinearClick'");
    target.mLlSuccessTitle = Utils.castView(view, R.id.ll_success_title, "field 'mLlSuccessTitle'", LinearLayout.class);
    llSuccessTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    // Two counts sit before the refund row; only the row itself is clickable, not the count views.
    target.mTvRefundConsultNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_consult_num, "field 'mTvRefundConsultNum'", TextView.class);
    target.mTvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'mTvRefundNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_title, "field 'mLlRefundTitle' and method 'onLinearClick'");
    target.mLlRefundTitle = Utils.castView(view, R.id.ll_refund_title, "field 'mLlRefundTitle'", LinearLayout.class);
    llRefundTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvCancelNum = Utils.findRequiredViewAsType(source, R.id.tv_cancel_num, "field 'mTvCancelNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel_title, "field 'mLlCancelTitle' and method 'onLinearClick'");
    target.mLlCancelTitle = Utils.castView(view, R.id.ll_cancel_title, "field 'mLlCancelTitle'", LinearLayout.class);
    llCancelTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    // The copy control is a TextView, not a layout, but it is wired to the same onLinearClick
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onLinearClick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    target.mTvTimeList = Utils.findRequiredViewAsType(source, R.id.tv_time_list, "field 'mTvTimeList'", TextView.class);
    target.mLlOrderRecord = Utils.findRequiredViewAsType(source, R.id.ll_order_record, "field 'mLlOrderRecord'", LinearLayout.class);
    // The bottom action buttons are QMUIRoundButton instances; the cast fails if the layout
    // declares another class for these ids.
    view = Utils.findRequiredView(source, R.id.btn_to_detail, "field 'mBtnToDetail' and method 'onLinearClick'");
    target.mBtnToDetail = Utils.castView(view, R.id.btn_to_detail, "field 'mBtnToDetail'", QMUIRoundButton.class);
    btnToDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_urge_review, "field 'mBtnUrgeReview' and method 'onLinearClick'");
    target.mBtnUrgeReview = Utils.castView(view, R.id.btn_urge_review, "field 'mBtnUrgeReview'", QMUIRoundButton.class);
    btnUrgeReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mBtnEdit' and method 'onLinearClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_edit, "field 'mBtnEdit'", QMUIRoundButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_one_more, "field 'mBtnOneMore' and method 'onLinearClick'");
    target.mBtnOneMore = Utils.castView(view, R.id.btn_one_more, "field 'mBtnOneMore'", QMUIRoundButton.class);
    btnOneMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sold_out, "field 'mBtnSoldOut' and method 'onLinearClick'");
    target.mBtnSoldOut = Utils.castView(view, R.id.btn_sold_out, "field 'mBtnSoldOut'", QMUIRoundButton.class);
    btnSoldOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_refund, "field 'mBtnToRefund' and method 'onLinearClick'");
    target.mBtnToRefund = Utils.castView(view, R.id.btn_to_refund, "field 'mBtnToRefund'", QMUIRoundButton.class);
    btnToRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinearClick(p0);
      }
    });
    // The bottom bar, the refund-count button and the refund container are bound without
    // listeners, so clicks on them reach nothing here unless the activity sets its own.
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mBtnToRefundNum = Utils.findRequiredViewAsType(source, R.id.btn_to_refund_num, "field 'mBtnToRefundNum'", QMUIRoundButton.class);
    target.mRlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'mRlRefund'", RelativeLayout.class);
  }

  /**
   * Must run at most once: it first takes the target and clears it, and a second call finds null
   * and throws.
   */
  @Override
  public void unbind() {
    PublishOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field resets means a call that arrives during or after this
    // point takes the throw path above.
    this.target = null;

    // Nulling every bound field lets the views be released even if the activity object itself is
    // still referenced.
    target.mTvStatus = null;
    target.mLlHeader = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvInventoryNum = null;
    target.mTvMoney = null;
    target.mTvSaleNum = null;
    target.mLlDetail = null;
    target.mTvAuthStatus = null;
    target.mLlAuthTitle = null;
    target.mTvAuthResultContent = null;
    target.mTvShareNum = null;
    target.mLlShareTitle = null;
    target.mTvToPayNum = null;
    target.mLlToPayTitle = null;
    target.mTvPayedNum = null;
    target.mLlPayedTitle = null;
    target.mTvSuccessNum = null;
    target.mLlSuccessTitle = null;
    target.mTvRefundConsultNum = null;
    target.mTvRefundNum = null;
    target.mLlRefundTitle = null;
    target.mTvCancelNum = null;
    target.mLlCancelTitle = null;
    target.mTvOrderNumber = null;
    target.mTvCopy = null;
    target.mTvTimeList = null;
    target.mLlOrderRecord = null;
    target.mBtnToDetail = null;
    target.mBtnUrgeReview = null;
    target.mBtnEdit = null;
    target.mBtnOneMore = null;
    target.mBtnSoldOut = null;
    target.mBtnToRefund = null;
    target.mLlBottomBtn = null;
    target.mBtnToRefundNum = null;
    target.mRlRefund = null;

    // Listeners are removed as well as the references dropped, because each listener holds the
    // activity and would otherwise keep it alive through the view tree.
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llShareTitleView.setOnClickListener(null);
    llShareTitleView = null;
    llToPayTitleView.setOnClickListener(null);
    llToPayTitleView = null;
    llPayedTitleView.setOnClickListener(null);
    llPayedTitleView = null;
    llSuccessTitleView.setOnClickListener(null);
    llSuccessTitleView = null;
    llRefundTitleView.setOnClickListener(null);
    llRefundTitleView = null;
    llCancelTitleView.setOnClickListener(null);
    llCancelTitleView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    btnToDetailView.setOnClickListener(null);
    btnToDetailView = null;
    btnUrgeReviewView.setOnClickListener(null);
    btnUrgeReviewView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnOneMoreView.setOnClickListener(null);
    btnOneMoreView = null;
    btnSoldOutView.setOnClickListener(null);
    btnSoldOutView = null;
    btnToRefundView.setOnClickListener(null);
    btnToRefundView = null;
  }
}
