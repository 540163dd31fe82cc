/*
 * Binds the order-detail screen's views to MyOrderDetailActivity. It looks up each view by
 * resource id inside a root view, stores it in the matching activity field, and wires click
 * handlers that call the activity's methods. The constructor must run after the activity's layout
 * is in place, because every lookup is required and fails if its id is not found. unbind reverses
 * this work by clearing the activity's view fields and detaching every click listener, and it may
 * be called only once. The private View fields exist only so that unbind can reach the clickable
 * views again.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MyOrderDetailActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners. Each anonymous listener
   * captures the target, so a listener left attached would keep the activity reachable from the
   * view.
   */
  private View llDetailView;
  private View tvCopyView;
  private View llRefundConsultView;
  private View llToComplaintsView;
  private View btnToCancelView;
  private View btnToPayView;
  private View btnToRefundView;
  private View btnCancelToRefundView;
  private View btnConsultToRefundView;
  private View btnToInfoDetailView;
  private View btnContactPublisherView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found. getWindow() must already return a window when this runs.
   */
  public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing id throws, leaving later fields unset. The
   * local `view` is a scratch slot reused for each clickable view across its lookup, cast and
   * listener registration.
   */
  public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the cast. The quoted description is used only
    // in the error raised when the id is missing or the view has the wrong type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mIvVerified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'mIvVerified'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAutoDealCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_deal_complete_time, "field 'mTvAutoDealCompleteTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'mTvDealNum'", TextView.class);
    target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mTvRealMoney'", TextView.class);
    // Clickable views take two steps: first find the plain View so it can be kept for unbind, then
    // cast it for the typed activity field.
    view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onToDetailViewClicked'");
    target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    llDetailView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables after the current one,
    // so a quick double tap calls onToDetailViewClicked once. The View argument passed to doClick
    // is not used.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToDetailViewClicked();
      }
    });
    // mLine1 stays a plain View with no cast, so only its presence in the layout is required.
    target.mLine1 = Utils.findRequiredView(source, butterknife.R.id.line1, "field 'mLine1'");
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onCopyClick'");
    target.mTvCopy = Utils.castView(view, R.id.tv_copy, "field 'mTvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyClick();
      }
    });
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvApplyRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_refund_time, "field 'mTvApplyRefundTime'", TextView.class);
    target.mTvRefuseRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refuse_refund_time, "field 'mTvRefuseRefundTime'", TextView.class);
    target.mTvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'mTvRefundTime'", TextView.class);
    target.mTvRefundCloseTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_close_time, "field 'mTvRefundCloseTime'", TextView.class);
    target.mTvDealCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_complete_time, "field 'mTvDealCompleteTime'", TextView.class);
    target.mLlOrderRecord = Utils.findRequiredViewAsType(source, R.id.ll_order_record, "field 'mLlOrderRecord'", LinearLayout.class);
    target.mLine2 = Utils.findRequiredView(source, R.id.line2, "field 'mLine2'");
    target.mTvRefundConsultNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_consult_num, "field 'mTvRefundConsultNum'", TextView.class);
    // Both this row and the consult button bound further down call onRefundConsultClick, so any
    // change to that method affects both entry points.
    view = Utils.findRequiredView(source, R.id.ll_refund_consult, "field 'mLlRefundConsult' and method 'onRefundConsultClick'");
    target.mLlRefundConsult = Utils.castView(view, R.id.ll_refund_consult, "field 'mLlRefundConsult'", LinearLayout.class);
    llRefundConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundConsultClick();
      }
    });
    target.mLine3 = Utils.findRequiredView(source, butterknife.R.id.line3, "field 'mLine3'");
    view = Utils.findRequiredView(source, R.id.ll_to_complaints, "field 'mLlToComplaints' and method 'onToComplaintsClick'");
    target.mLlToComplaints = Utils.castView(view, R.id.ll_to_complaints, "field 'mLlToComplaints'", LinearLayout.class);
    llToComplaintsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToComplaintsClick();
      }
    });
    target.mLine4 = Utils.findRequiredView(source, R.id.line4, "field 'mLine4'");
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
    // The bottom-bar action buttons are cast to QMUIRoundButton, so castView fails if the layout
    // uses a different class for these ids.
    view = Utils.findRequiredView(source, R.id.btn_to_cancel, "field 'mBtnToCancel' and method 'onCancelClick'");
    target.mBtnToCancel = Utils.castView(view, R.id.btn_to_cancel, "field 'mBtnToCancel'", QMUIRoundButton.class);
    btnToCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'mBtnToPay' and method 'onToPayClick'");
    target.mBtnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'mBtnToPay'", QMUIRoundButton.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_refund, "field 'mBtnToRefund' and method 'onApplyRefundClick'");
    target.mBtnToRefund = Utils.castView(view, R.id.btn_to_refund, "field 'mBtnToRefund'", QMUIRoundButton.class);
    btnToRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_to_refund, "field 'mBtnCancelToRefund' and method 'onCancelRefundClick'");
    target.mBtnCancelToRefund = Utils.castView(view, R.id.btn_cancel_to_refund, "field 'mBtnCancelToRefund'", QMUIRoundButton.class);
    btnCancelToRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelRefundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consult_to_refund, "field 'mBtnConsultToRefund' and method 'onRefundConsultClick'");
    target.mBtnConsultToRefund = Utils.castView(view, R.id.btn_consult_to_refund, "field 'mBtnConsultToRefund'", QMUIRoundButton.class);
    btnConsultToRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefundConsultClick();
      }
    });
    // This button routes to the general onViewClicked handler rather than to a method named after
    // the button.
    view = Utils.findRequiredView(source, R.id.btn_to_info_detail, "field 'mBtnToInfoDetail' and method 'onViewClicked'");
    target.mBtnToInfoDetail = Utils.castView(view, R.id.btn_to_info_detail, "field 'mBtnToInfoDetail'", QMUIRoundButton.class);
    btnToInfoDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact_publisher, "field 'mBtnContactPublisher' and method 'onContactPublisher'");
    // Unlike the other bottom-bar buttons, the contact-publisher view is cast only to TextView, so
    // the layout may use any TextView subclass there.
    target.mBtnContactPublisher = Utils.castView(view, R.id.btn_contact_publisher, "field 'mBtnContactPublisher'", TextView.class);
    btnContactPublisherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactPublisher();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing happens. A
    // second unbind therefore hits the null check and throws instead of running twice.
    MyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. After this,
    // these fields read as null, so activity code that uses them would throw NullPointerException.
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mIvVerified = null;
    target.mTvStatus = null;
    target.mLlHeader = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvAutoDealCompleteTime = null;
    target.mTvMoney = null;
    target.mTvDealNum = null;
    target.mTvRealMoney = null;
    target.mLlDetail = null;
    target.mLine1 = null;
    target.mTvOrderNumber = null;
    target.mTvCopy = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;
    target.mTvApplyRefundTime = null;
    target.mTvRefuseRefundTime = null;
    target.mTvRefundTime = null;
    target.mTvRefundCloseTime = null;
    target.mTvDealCompleteTime = null;
    target.mLlOrderRecord = null;
    target.mLine2 = null;
    target.mTvRefundConsultNum = null;
    target.mLlRefundConsult = null;
    target.mLine3 = null;
    target.mLlToComplaints = null;
    target.mLine4 = null;
    target.mLlBottomBtn = null;
    target.mBtnToCancel = null;
    target.mBtnToPay = null;
    target.mBtnToRefund = null;
    target.mBtnCancelToRefund = null;
    target.mBtnConsultToRefund = null;
    target.mBtnToInfoDetail = null;
    target.mBtnContactPublisher = null;

    // Listeners are detached before the stored views are dropped. All eleven fields are non-null
    // here, because the constructor either assigned every one of them or threw before the object
    // existed.
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llRefundConsultView.setOnClickListener(null);
    llRefundConsultView = null;
    llToComplaintsView.setOnClickListener(null);
    llToComplaintsView = null;
    btnToCancelView.setOnClickListener(null);
    btnToCancelView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnToRefundView.setOnClickListener(null);
    btnToRefundView = null;
    btnCancelToRefundView.setOnClickListener(null);
    btnCancelToRefundView = null;
    btnConsultToRefundView.setOnClickListener(null);
    btnConsultToRefundView = null;
    btnToInfoDetailView.setOnClickListener(null);
    btnToInfoDetailView = null;
    btnContactPublisherView.setOnClickListener(null);
    btnContactPublisherView = null;
  }
}
