/*
 * Binds a MineFragment to the views of its layout and routes their clicks back to the fragment.
 * The constructor finds each view by id under the given root view, stores the text and avatar
 * views into the fragment's fields, and gives every clickable row a DebouncingOnClickListener. The
 * avatar, name and most rows call onViewClicked with the clicked view. The orders row calls
 * onOrderClick instead. The clickable views are also kept in this object's own fields, so that
 * unbind can detach their listeners and clear the fragment's fields, and unbind may run only once
 * after the constructor.
 */
package com.quaviRo.bingo.ui.index;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaviRo.bingo.widget.icondottextview.IconDotTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

/**
 * 首页-我的页面
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment; it is set to null by unbind, and that null is how
   * a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These are the views that get a click listener, including the rows that have no field on the
   * fragment; they are kept only so unbind can remove the listeners again.
   */
  private View qmuiIvAvatarView, tvNameView, llMyOrdersView, llMySharedView, llMyMissionsView, llMyCouponsView,
          llMyPublishedView, llMyCollectedView, llMyTagsView, llMyWalletView, llServerView, llSettingsView, llFeedbackView,
          tvServerCallView, tvAgreementView;

  /**
   * Each findRequiredView call throws if the id is absent under source; the quoted text names the
   * field or method and is used in that error message.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // 头像
    View view = Utils.findRequiredView(source, R.id.qmui_iv_avatar, "field 'mQmuiIvAvatar' and method 'onViewClicked'");
    // castView throws if the found view is not a QMUIRadiusImageView, so the layout and the field
    // type must agree.
    target.mQmuiIvAvatar = Utils.castView(view, R.id.qmui_iv_avatar, "field 'mQmuiIvAvatar'", QMUIRadiusImageView.class);
    qmuiIvAvatarView = view;
    // Clicks go through the debouncing listener, so a repeated click that arrives before the
    // previous one has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view so that one shared onViewClicked can tell the avatar, name and
        // rows apart by view id.
        target.onViewClicked(clicked);
      }
    });

    //用户名
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
    target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 分享文本
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", IconDotTextView.class);

    // 任务文本
    target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", IconDotTextView.class);

    // 优惠券文本
    target.mTvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'mTvVoucher'", IconDotTextView.class);

    //发布文本
    target.mTvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'mTvRelease'", IconDotTextView.class);

    //任务数量
    target.mTvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'mTvTaskNum'", TextView.class);

    // 优惠券数量
    target.mTvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_voucher_num, "field 'mTvVoucherNum'", TextView.class);

    // 发布数量
    target.mTvReleaseNum = Utils.findRequiredViewAsType(source, R.id.tv_release_num, "field 'mTvReleaseNum'", TextView.class);

    // 分享数量
    target.mTvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'mTvShareNum'", TextView.class);

    // 订单数量
    target.mTvOrdersNum = Utils.findRequiredViewAsType(source, R.id.tv_orders_num, "field 'mTvOrdersNum'", TextView.class);

    // 我的订单
    view = Utils.findRequiredView(source, R.id.ll_my_orders, "method 'onOrderClick'");
    // The orders row has no field on the fragment; it is found only to attach a listener and to
    // keep it for unbind.
    llMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the other rows, this handler takes no view argument.
        target.onOrderClick();
      }
    });

    // 我的分享
    view = Utils.findRequiredView(source, R.id.ll_my_shared, "method 'onViewClicked'");
    // This row and every row after it reuse onViewClicked, so each id must be handled in the
    // fragment's switch on the view id.
    llMySharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    //我的任务
    view = Utils.findRequiredView(source, R.id.ll_my_missions, "method 'onViewClicked'");
    llMyMissionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 优惠券
    view = Utils.findRequiredView(source, R.id.ll_my_coupons, "method 'onViewClicked'");
    llMyCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 我的发布
    view = Utils.findRequiredView(source, R.id.ll_my_published, "method 'onViewClicked'");
    llMyPublishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 我的收藏
    view = Utils.findRequiredView(source, R.id.ll_my_collected, "method 'onViewClicked'");
    llMyCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    
    // 我的标签
    view = Utils.findRequiredView(source, R.id.ll_my_tags, "method 'onViewClicked'");
    llMyTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 我的钱包
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onViewClicked'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    // 客服
    view = Utils.findRequiredView(source, R.id.ll_server, "method 'onViewClicked'");
    llServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    //设置
    view = Utils.findRequiredView(source, R.id.ll_settings, "method 'onViewClicked'");
    llSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    //意见反馈
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    //拨打电话
    view = Utils.findRequiredView(source, R.id.tv_server_call, "method 'onViewClicked'");
    tvServerCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });

    //协议
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the fragment's view fields lets the old view tree be collected while the fragment
    // object itself still lives.
    target.mQmuiIvAvatar = null;
    target.mTvName = null;
    target.mTvShare = null;
    target.mTvTask = null;
    target.mTvVoucher = null;
    target.mTvRelease = null;
    target.mTvTaskNum = null;
    target.mTvVoucherNum = null;
    target.mTvReleaseNum = null;
    target.mTvShareNum = null;
    target.mTvOrdersNum = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment; the
    // view field is then nulled as well.
    qmuiIvAvatarView.setOnClickListener(null);
    qmuiIvAvatarView = null;

    tvNameView.setOnClickListener(null);
    tvNameView = null;

    llMyOrdersView.setOnClickListener(null);
    llMyOrdersView = null;

    llMySharedView.setOnClickListener(null);
    llMySharedView = null;

    llMyMissionsView.setOnClickListener(null);
    llMyMissionsView = null;

    llMyCouponsView.setOnClickListener(null);
    llMyCouponsView = null;

    llMyPublishedView.setOnClickListener(null);
    llMyPublishedView = null;

    llMyCollectedView.setOnClickListener(null);
    llMyCollectedView = null;

    llMyTagsView.setOnClickListener(null);
    llMyTagsView = null;

    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;

    llServerView.setOnClickListener(null);
    llServerView = null;

    llSettingsView.setOnClickListener(null);
    llSettingsView = null;

    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;

    tvServerCallView.setOnClickListener(null);
    tvServerCallView = null;

    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;

  }
}
