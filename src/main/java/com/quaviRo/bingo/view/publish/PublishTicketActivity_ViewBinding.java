/*
 * Looks up the publish-ticket form's views in a given root view with ButterKnife, stores them in
 * the activity's fields, and sends clicks on fifteen controls to the activity's single
 * onViewClicked method. Construction does all lookups in order and throws at the first required id
 * that is missing or has the wrong widget type. The binding keeps the activity and every clickable
 * view until unbind runs. unbind clears the activity's fields, removes the listeners, and may run
 * only once.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovio.bingo.R;

public class PublishTicketActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the binding as
   * cleared, so a second unbind throws.
   */
  private PublishTicketActivity target;

  /**
   * These references exist only so unbind can detach click listeners. Eight of these views are
   * also stored in activity fields; the other seven (agree row, rule button, three clause texts,
   * pay and free rows) are kept only here.
   */
  private View tvAdvTypeView;
  private View tvPublishStartTimeView;
  private View tvPublishFinishTimeView;
  private View tvUseStartTimeView;
  private View tvUseFinishTimeView;
  private View tvShopAreaView;
  private View btnPublishView;
  private View btnReviewView;
  private View linearIsAgreeView;
  private View btnActionRuleView;
  private View tvInfoPublishClauseView;
  private View tvUserServiceProtocolView;
  private View tvUndertakingView;
  private View llNeedPayView;
  private View llFreeView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set, or the first
   * required lookup throws.
   */
  public PublishTicketActivity_ViewBinding(PublishTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root view explicitly, so the activity's views can be bound from any view tree that
   * contains these ids.
   */
  public PublishTicketActivity_ViewBinding(final PublishTicketActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the id is absent, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_adv_type, "field 'mTvAdvType' and method 'onViewClicked'");
    // Casting separately from the lookup keeps the raw view in the local variable, so the same
    // instance gets the listener and is saved for unbind.
    target.mTvAdvType = Utils.castView(view, R.id.tv_adv_type, "field 'mTvAdvType'", TextView.class);
    tvAdvTypeView = view;
    // ButterKnife's debouncing state is shared by all of its debouncing listeners, so a tap here
    // briefly blocks a second tap on any of these controls until the main thread re-enables
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, which is the only way the shared onViewClicked
        // can tell the fifteen sources apart.
        target.onViewClicked(p0);
      }
    });
    // Input fields bound without a listener, so unbind only has to clear them in the activity.
    target.mEditAdvTitle = Utils.findRequiredViewAsType(source, R.id.edit_adv_title, "field 'mEditAdvTitle'", EditText.class);
    target.mEditTicketValue = Utils.findRequiredViewAsType(source, R.id.edit_ticket_value, "field 'mEditTicketValue'", EditText.class);
    target.mEditUseCondition = Utils.findRequiredViewAsType(source, R.id.edit_use_condition, "field 'mEditUseCondition'", EditText.class);
    target.mEditPublishCount = Utils.findRequiredViewAsType(source, R.id.edit_publish_count, "field 'mEditPublishCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_start_time, "field 'mTvPublishStartTime' and method 'onViewClicked'");
    target.mTvPublishStartTime = Utils.castView(view, R.id.tv_publish_start_time, "field 'mTvPublishStartTime'", TextView.class);
    tvPublishStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish_finish_time, "field 'mTvPublishFinishTime' and method 'onViewClicked'");
    target.mTvPublishFinishTime = Utils.castView(view, R.id.tv_publish_finish_time, "field 'mTvPublishFinishTime'", TextView.class);
    tvPublishFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_start_time, "field 'mTvUseStartTime' and method 'onViewClicked'");
    target.mTvUseStartTime = Utils.castView(view, R.id.tv_use_start_time, "field 'mTvUseStartTime'", TextView.class);
    tvUseStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_finish_time, "field 'mTvUseFinishTime' and method 'onViewClicked'");
    target.mTvUseFinishTime = Utils.castView(view, R.id.tv_use_finish_time, "field 'mTvUseFinishTime'", TextView.class);
    tvUseFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id is bound as an EditText, and the field in the activity must have that type or the
    // cast fails.
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_area, "field 'mTvShopArea' and method 'onViewClicked'");
    target.mTvShopArea = Utils.castView(view, R.id.tv_shop_area, "field 'mTvShopArea'", TextView.class);
    tvShopAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditShopAddress = Utils.findRequiredViewAsType(source, R.id.edit_shop_address, "field 'mEditShopAddress'", EditText.class);
    target.mEditLimitCount = Utils.findRequiredViewAsType(source, R.id.edit_limit_count, "field 'mEditLimitCount'", EditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditContactPhone = Utils.findRequiredViewAsType(source, R.id.edit_contact_phone, "field 'mEditContactPhone'", EditText.class);
    // The image upload grid is only stored here; this binding sets no adapter or listener on it.
    target.mGridviewUploadPublishImageList = Utils.findRequiredViewAsType(source, R.id.gridview_upload_publish_image_list, "field 'mGridviewUploadPublishImageList'", GridView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mIvIsAgree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'mIvIsAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'mBtnPublish' and method 'onViewClicked'");
    target.mBtnPublish = Utils.castView(view, R.id.btn_publish, "field 'mBtnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPublishInternal = Utils.findRequiredViewAsType(source, R.id.tv_publish_internal, "field 'mTvPublishInternal'", TextView.class);
    target.mTvTextChange = Utils.findRequiredViewAsType(source, R.id.tv_text_change, "field 'mTvTextChange'", TextView.class);
    target.mTvNeedPayText = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_text, "field 'mTvNeedPayText'", TextView.class);
    target.mIvNeedPay = Utils.findRequiredViewAsType(source, R.id.iv_need_pay, "field 'mIvNeedPay'", ImageView.class);
    target.mIvFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'mIvFree'", ImageView.class);
    target.mEtMaxCoupon = Utils.findRequiredViewAsType(source, R.id.et_max_coupon, "field 'mEtMaxCoupon'", EditText.class);
    target.mEtMaxDay = Utils.findRequiredViewAsType(source, R.id.et_max_day, "field 'mEtMaxDay'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_review, "field 'mBtnReview' and method 'onViewClicked'");
    target.mBtnReview = Utils.castView(view, R.id.btn_review, "field 'mBtnReview'", Button.class);
    btnReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Listener-only binding: the view is required to exist but no activity field receives it, so
    // its description mentions only the method.
    view = Utils.findRequiredView(source, R.id.linear_is_agree, "method 'onViewClicked'");
    linearIsAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action_rule, "method 'onViewClicked'");
    btnActionRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_publish_clause, "method 'onViewClicked'");
    tvInfoPublishClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_service_protocol, "method 'onViewClicked'");
    tvUserServiceProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_undertaking, "method 'onViewClicked'");
    tvUndertakingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay and free rows both route to onViewClicked; choosing between them is left to that
    // method.
    view = Utils.findRequiredView(source, R.id.ll_need_pay, "method 'onViewClicked'");
    llNeedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_free, "method 'onViewClicked'");
    llFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishTicketActivity target = this.target;
    // Reading the field into a local first lets the check and the clearing work on the same value;
    // a null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second call fails at the check even if a later step in
    // this method throws.
    this.target = null;

    // Only fields that construction assigned are cleared; the seven listener-only views have no
    // activity field to reset.
    target.mTvAdvType = null;
    target.mEditAdvTitle = null;
    target.mEditTicketValue = null;
    target.mEditUseCondition = null;
    target.mEditPublishCount = null;
    target.mTvPublishStartTime = null;
    target.mTvPublishFinishTime = null;
    target.mTvUseStartTime = null;
    target.mTvUseFinishTime = null;
    target.mTvShopName = null;
    target.mTvShopArea = null;
    target.mEditShopAddress = null;
    target.mEditLimitCount = null;
    target.mEditContact = null;
    target.mEditContactPhone = null;
    target.mGridviewUploadPublishImageList = null;
    target.mTvTotalPrice = null;
    target.mIvIsAgree = null;
    target.mBtnPublish = null;
    target.mTvPublishInternal = null;
    target.mTvTextChange = null;
    target.mTvNeedPayText = null;
    target.mIvNeedPay = null;
    target.mIvFree = null;
    target.mEtMaxCoupon = null;
    target.mEtMaxDay = null;
    target.mBtnReview = null;

    // Removing each listener drops the anonymous class, which holds the activity, so a view that
    // outlives the screen no longer keeps the activity in memory.
    tvAdvTypeView.setOnClickListener(null);
    tvAdvTypeView = null;
    tvPublishStartTimeView.setOnClickListener(null);
    tvPublishStartTimeView = null;
    tvPublishFinishTimeView.setOnClickListener(null);
    tvPublishFinishTimeView = null;
    tvUseStartTimeView.setOnClickListener(null);
    tvUseStartTimeView = null;
    tvUseFinishTimeView.setOnClickListener(null);
    tvUseFinishTimeView = null;
    tvShopAreaView.setOnClickListener(null);
    tvShopAreaView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    btnReviewView.setOnClickListener(null);
    btnReviewView = null;
    linearIsAgreeView.setOnClickListener(null);
    linearIsAgreeView = null;
    btnActionRuleView.setOnClickListener(null);
    btnActionRuleView = null;
    tvInfoPublishClauseView.setOnClickListener(null);
    tvInfoPublishClauseView = null;
    tvUserServiceProtocolView.setOnClickListener(null);
    tvUserServiceProtocolView = null;
    tvUndertakingView.setOnClickListener(null);
    tvUndertakingView = null;
    llNeedPayView.setOnClickListener(null);
    llNeedPayView = null;
    llFreeView.setOnClickListener(null);
    llFreeView = null;
  }
}
