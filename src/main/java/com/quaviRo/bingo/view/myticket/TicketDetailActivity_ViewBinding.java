/*
 * Binds TicketDetailActivity's view fields to views in a layout, and sends clicks on twelve of
 * those views to the activity's single onViewClicked handler. The constructor looks up each view
 * by resource id, casts it to the field's declared type and stores it directly in the activity.
 * Views that also take clicks are kept as well in private fields of this binder, so that unbind
 * can detach their listeners later. Binding must happen before the activity reads any of these
 * fields. unbind works once only: it nulls target and throws if called again.
 */
package com.quaviRo.bingo.view.myticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

/**
 * Implements Unbinder so the activity can keep one handle and release every view reference and
 * listener through it when the screen goes away.
 */
public class TicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binder fills; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private TicketDetailActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because unbind nulls
   * those fields first and still needs these references to clear the listeners.
   */
  private View mLinearGetPeopleCountView;

  private View mLinearUsedPeopleCountView;

  private View mBtnScanView;

  private View mBtnCancelTicketView;

  private View mBtnEditTicketView;

  private View mBtnPayTicketView;

  private View mBtnHurryCheckView;

  private View mLinearGoToPreviewView;

  private View mLlGetGiftCountView;

  private View mLlCompensationCountView;

  private View mBtnMoreView;

  private View mBtnRepublishView;

  /**
   * Binds against the activity's window decor view, so setContentView must already have run;
   * otherwise every required lookup below fails.
   */
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Delegates to the two-argument constructor, which holds all of the lookup and listener logic.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. Each findRequired call throws if its id is absent,
   * and the typed variants also throw if the view has a different class. A layout change that
   * drops or retypes one of these views therefore fails here at bind time, not later at first use.
   */
  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    // view is a scratch reference reused for each clickable view: it is found once, cast into the
    // activity's field, saved in the matching binder field, then given a listener.
    View view;
    // The quoted description appears only in the exception message, so a failed lookup names the
    // field that could not be bound.
    target.mTvIsAuditSuccess = Utils.findRequiredViewAsType(source, R.id.tv_is_audit_success, "field 'mTvIsAuditSuccess'", TextView.class);
    target.mTvTicketMoney = Utils.findRequiredViewAsType(source, R.id.tv_ticket_money, "field 'mTvTicketMoney'", TextView.class);
    target.mTvFullReduction = Utils.findRequiredViewAsType(source, R.id.tv_full_reduction, "field 'mTvFullReduction'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvTicketTitle = Utils.findRequiredViewAsType(source, R.id.tv_ticket_title, "field 'mTvTicketTitle'", TextView.class);
    target.mTvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'mTvValidityDate'", TextView.class);
    target.mTvUsableTime = Utils.findRequiredViewAsType(source, R.id.tv_usable_time, "field 'mTvUsableTime'", TextView.class);
    target.mTvCancelAfterVerification = Utils.findRequiredViewAsType(source, R.id.tv_cancel_after_verification, "field 'mTvCancelAfterVerification'", TextView.class);
    target.mTvDiscountCouponTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_discount_coupon_total_count, "field 'mTvDiscountCouponTotalCount'", TextView.class);
    target.mTvGot = Utils.findRequiredViewAsType(source, R.id.tv_got, "field 'mTvGot'", TextView.class);
    target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'mTvUsed'", TextView.class);
    target.mTvIsAuditSuccess2 = Utils.findRequiredViewAsType(source, R.id.tv_is_audit_success2, "field 'mTvIsAuditSuccess2'", TextView.class);
    target.mTvReasonAudit = Utils.findRequiredViewAsType(source, R.id.tv_reason_audit, "field 'mTvReasonAudit'", TextView.class);
    target.mTvLimitGetCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_get_count, "field 'mTvLimitGetCount'", TextView.class);
    target.mTvGetPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_get_people_count, "field 'mTvGetPeopleCount'", TextView.class);
    // The description names both the field and onViewClicked, because this one view serves both
    // uses and a failure should point at both.
    view = Utils.findRequiredView(source, R.id.linear_get_people_count, "field 'mLinearGetPeopleCount' and method 'onViewClicked'");
    // castView checks the already-found view against LinearLayout. The same view object then goes
    // to both the activity field and the binder field.
    target.mLinearGetPeopleCount = Utils.castView(view, R.id.linear_get_people_count, "field 'mLinearGetPeopleCount'", LinearLayout.class);
    mLinearGetPeopleCountView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the current one has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this single handler and passes itself as p0. onViewClicked
        // must therefore tell the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Plain display fields such as this one are read-only text targets: they are looked up and
    // cast, but get no listener and no binder field.
    target.mTvUsedPeopleCount = Utils.findRequiredViewAsType(source, R.id.tv_used_people_count, "field 'mTvUsedPeopleCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_used_people_count, "field 'mLinearUsedPeopleCount' and method 'onViewClicked'");
    target.mLinearUsedPeopleCount = Utils.castView(view, R.id.linear_used_people_count, "field 'mLinearUsedPeopleCount'", LinearLayout.class);
    mLinearUsedPeopleCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTicketMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_ticket_money2, "field 'mTvTicketMoney2'", TextView.class);
    target.mTvPublishCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_count, "field 'mTvPublishCount'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvMoneyBack = Utils.findRequiredViewAsType(source, R.id.tv_money_back, "field 'mTvMoneyBack'", TextView.class);
    // The action buttons are cast to QMUIRoundButton; if the layout declares another class for
    // this id, castView throws during binding.
    view = Utils.findRequiredView(source, R.id.btn_scan, "field 'mBtnScan' and method 'onViewClicked'");
    target.mBtnScan = Utils.castView(view, R.id.btn_scan, "field 'mBtnScan'", QMUIRoundButton.class);
    mBtnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same find, cast, store and listen sequence repeats for each button. Adding a clickable
    // view means adding a binder field, a listener here and a clearing step in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel_ticket, "field 'mBtnCancelTicket' and method 'onViewClicked'");
    target.mBtnCancelTicket = Utils.castView(view, R.id.btn_cancel_ticket, "field 'mBtnCancelTicket'", QMUIRoundButton.class);
    mBtnCancelTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_ticket, "field 'mBtnEditTicket' and method 'onViewClicked'");
    target.mBtnEditTicket = Utils.castView(view, R.id.btn_edit_ticket, "field 'mBtnEditTicket'", QMUIRoundButton.class);
    mBtnEditTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These TextViews hold the ticket's time stamps. Each is paired with a LinearLayout row bound
    // further down, which the activity can show or hide.
    target.mTvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTvTimeTip'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvAuditTime = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'mTvAuditTime'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'mTvCancelTime'", TextView.class);
    target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'mTvFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_ticket, "field 'mBtnPayTicket' and method 'onViewClicked'");
    target.mBtnPayTicket = Utils.castView(view, R.id.btn_pay_ticket, "field 'mBtnPayTicket'", QMUIRoundButton.class);
    mBtnPayTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hurry_check, "field 'mBtnHurryCheck' and method 'onViewClicked'");
    target.mBtnHurryCheck = Utils.castView(view, R.id.btn_hurry_check, "field 'mBtnHurryCheck'", QMUIRoundButton.class);
    mBtnHurryCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBtnDeleteTicket is bound with a type check, but this binder gives it no listener, so its
    // clicks never reach onViewClicked through here.
    target.mBtnDeleteTicket = Utils.findRequiredViewAsType(source, R.id.btn_delete_ticket, "field 'mBtnDeleteTicket'", QMUIRoundButton.class);
    // rlAuditStatus is the only RelativeLayout bound here; a layout that declares another
    // container class for this id fails the type check.
    target.rlAuditStatus = Utils.findRequiredViewAsType(source, R.id.rl_audit_status, "field 'rlAuditStatus'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_go_to_preview, "field 'mLinearGoToPreview' and method 'onViewClicked'");
    target.mLinearGoToPreview = Utils.castView(view, R.id.linear_go_to_preview, "field 'mLinearGoToPreview'", LinearLayout.class);
    mLinearGoToPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These rows are bound only so the activity can work with them; they take no clicks.
    target.mLinearPayTime = Utils.findRequiredViewAsType(source, R.id.linear_pay_time, "field 'mLinearPayTime'", LinearLayout.class);
    target.mLinearAuditTime = Utils.findRequiredViewAsType(source, R.id.linear_audit_time, "field 'mLinearAuditTime'", LinearLayout.class);
    target.mLinearStartTime = Utils.findRequiredViewAsType(source, R.id.linear_start_time, "field 'mLinearStartTime'", LinearLayout.class);
    target.mLinearCancleTime = Utils.findRequiredViewAsType(source, R.id.linear_cancle_time, "field 'mLinearCancleTime'", LinearLayout.class);
    target.mLinearFinishTime = Utils.findRequiredViewAsType(source, R.id.linear_finish_time, "field 'mLinearFinishTime'", LinearLayout.class);
    target.mTvUnused = Utils.findRequiredViewAsType(source, R.id.tv_unused, "field 'mTvUnused'", TextView.class);
    target.mTvOutdated = Utils.findRequiredViewAsType(source, R.id.tv_outdated, "field 'mTvOutdated'", TextView.class);
    // findRequiredView with no class argument leaves the field as a plain View, so no cast check
    // runs for mVGetGiftCount.
    target.mVGetGiftCount = Utils.findRequiredView(source, R.id.v_get_gift_count, "field 'mVGetGiftCount'");
    target.mTvGetGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_get_gift_count, "field 'mTvGetGiftCount'", TextView.class);
    // The gift-count row is clickable as a whole, so a tap anywhere inside it reaches
    // onViewClicked with this LinearLayout as p0.
    view = Utils.findRequiredView(source, R.id.ll_get_gift_count, "field 'mLlGetGiftCount' and method 'onViewClicked'");
    target.mLlGetGiftCount = Utils.castView(view, R.id.ll_get_gift_count, "field 'mLlGetGiftCount'", LinearLayout.class);
    mLlGetGiftCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like mVGetGiftCount, mVCompensationCount is bound as an untyped View next to its TextView
    // and its clickable row.
    target.mVCompensationCount = Utils.findRequiredView(source, R.id.v_compensation_count, "field 'mVCompensationCount'");
    target.mTvCompensationCount = Utils.findRequiredViewAsType(source, R.id.tv_compensation_count, "field 'mTvCompensationCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_compensation_count, "field 'mLlCompensationCount' and method 'onViewClicked'");
    target.mLlCompensationCount = Utils.castView(view, R.id.ll_compensation_count, "field 'mLlCompensationCount'", LinearLayout.class);
    mLlCompensationCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mBtnMore and mBtnRepublish follow the same pattern as the other buttons and share the same
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'onViewClicked'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", QMUIRoundButton.class);
    mBtnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_republish, "field 'mBtnRepublish' and method 'onViewClicked'");
    target.mBtnRepublish = Utils.castView(view, R.id.btn_republish, "field 'mBtnRepublish'", QMUIRoundButton.class);
    mBtnRepublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up, so the views no longer hold listeners that reach
   * the activity and the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second call finds target already null and throws, instead of failing later with a
    // NullPointerException on the cleared binder fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binder as spent; the rest of the method works through the
    // local copy.
    this.target = null;

    // Each field the constructor assigned is reset to null, so the activity must not touch any of
    // these views after unbind.
    target.mTvIsAuditSuccess = null;
    target.mTvTicketMoney = null;
    target.mTvFullReduction = null;
    target.mTvShopName = null;
    target.mTvTicketTitle = null;
    target.mTvValidityDate = null;
    target.mTvUsableTime = null;
    target.mTvCancelAfterVerification = null;
    target.mTvDiscountCouponTotalCount = null;
    target.mTvGot = null;
    target.mTvUsed = null;
    target.mTvIsAuditSuccess2 = null;
    target.mTvReasonAudit = null;
    target.mTvLimitGetCount = null;
    target.mTvGetPeopleCount = null;
    target.mLinearGetPeopleCount = null;
    target.mTvUsedPeopleCount = null;
    target.mLinearUsedPeopleCount = null;
    target.mTvTicketMoney2 = null;
    target.mTvPublishCount = null;
    target.mTvTotalPrice = null;
    target.mTvMoneyBack = null;
    target.mBtnScan = null;
    target.mBtnCancelTicket = null;
    target.mBtnEditTicket = null;
    target.mTvTimeTip = null;
    target.mTvPayTime = null;
    target.mTvAuditTime = null;
    target.mTvStartTime = null;
    target.mTvCancelTime = null;
    target.mTvFinishTime = null;
    target.mBtnPayTicket = null;
    target.mBtnHurryCheck = null;
    target.mBtnDeleteTicket = null;
    target.rlAuditStatus = null;
    target.mLinearGoToPreview = null;
    target.mLinearPayTime = null;
    target.mLinearAuditTime = null;
    target.mLinearStartTime = null;
    target.mLinearCancleTime = null;
    target.mLinearFinishTime = null;
    target.mTvUnused = null;
    target.mTvOutdated = null;
    target.mVGetGiftCount = null;
    target.mTvGetGiftCount = null;
    target.mLlGetGiftCount = null;
    target.mVCompensationCount = null;
    target.mTvCompensationCount = null;
    target.mLlCompensationCount = null;
    target.mBtnMore = null;
    target.mBtnRepublish = null;

    // Listeners are removed through the binder's own view references, because the activity's
    // fields were nulled above; each reference is then dropped too.
    mLinearGetPeopleCountView.setOnClickListener(null);
    mLinearGetPeopleCountView = null;
    mLinearUsedPeopleCountView.setOnClickListener(null);
    mLinearUsedPeopleCountView = null;
    mBtnScanView.setOnClickListener(null);
    mBtnScanView = null;
    mBtnCancelTicketView.setOnClickListener(null);
    mBtnCancelTicketView = null;
    mBtnEditTicketView.setOnClickListener(null);
    mBtnEditTicketView = null;
    mBtnPayTicketView.setOnClickListener(null);
    mBtnPayTicketView = null;
    mBtnHurryCheckView.setOnClickListener(null);
    mBtnHurryCheckView = null;
    mLinearGoToPreviewView.setOnClickListener(null);
    mLinearGoToPreviewView = null;
    mLlGetGiftCountView.setOnClickListener(null);
    mLlGetGiftCountView = null;
    mLlCompensationCountView.setOnClickListener(null);
    mLlCompensationCountView = null;
    mBtnMoreView.setOnClickListener(null);
    mBtnMoreView = null;
    mBtnRepublishView.setOnClickListener(null);
    mBtnRepublishView = null;
  }
}
