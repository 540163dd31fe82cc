/*
 * Looks up the refund-detail screen's views by id under a root view, stores them in the activity's
 * fields, and wires five buttons to the activity's click methods through debouncing listeners.
 * Every lookup happens in the constructor, so a layout missing any required id fails when the
 * binding is made, not on first use. Each button's view is also kept in a field here so that
 * unbind() can later remove its listener. unbind() nulls every field it set on the activity and
 * may be called only once.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MyOrderRefundDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind() sets this to null, which is how a second
     * unbind() call is detected.
     */
    private MyOrderRefundDetailActivity target;

    /**
     * Button views kept only so unbind() can detach the click listeners attached in the
     * constructor.
     */
    private View cancelToRefundView;
    private View applyArbitrationView;
    private View leaveMsgView;
    private View refuseToRefundView;
    private View agreeToRefundView;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs.
     */
    public MyOrderRefundDetailActivity_ViewBinding(MyOrderRefundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired... call throws if the id is absent or the view has another type; the
     * quoted text names the field in that error message.
     */
    public MyOrderRefundDetailActivity_ViewBinding(final MyOrderRefundDetailActivity target, View source) {
        this.target = target;

        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mIvVerified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'mIvVerified'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'mLlHeader'", LinearLayout.class);
        // These three ids come from a different library's R class rather than the app's, so the
        // layout must declare views with those ids.
        target.mIvImage = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvAutoDealCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_auto_deal_complete_time, "field 'mTvAutoDealCompleteTime'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvDealNum = Utils.findRequiredViewAsType(source, R.id.tv_deal_num, "field 'mTvDealNum'", TextView.class);
        target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mTvRealMoney'", TextView.class);
        target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mCoreListViewId = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.core_list_view_id, "field 'mCoreListViewId'", RecyclerView.class);
        target.mCoreListRefreshId = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.core_list_refresh_id, "field 'mCoreListRefreshId'", SwipeRefreshLayout.class);
        // Reused for each button: found as a plain View, cast to QMUIRoundButton for the activity
        // field, kept for unbind(), then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_cancel_to_refund, "field 'mBtnCancelToRefund' and method 'onCancelRefundClick'");
        target.mBtnCancelToRefund = Utils.castView(view, R.id.btn_cancel_to_refund, "field 'mBtnCancelToRefund'", QMUIRoundButton.class);
        cancelToRefundView = view;
        // The debouncing listener drops further clicks that arrive before the main thread has
        // handled the first one, so a fast double tap calls onCancelRefundClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelRefundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_for_arbitration, "field 'mBtnApplyForArbitration' and method 'onApplyArbitration'");
        target.mBtnApplyForArbitration = Utils.castView(view, R.id.btn_apply_for_arbitration, "field 'mBtnApplyForArbitration'", QMUIRoundButton.class);
        applyArbitrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onApplyArbitration();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_leave_msg, "field 'mBtnLeaveMsg' and method 'onLeaveMsgClick'");
        target.mBtnLeaveMsg = Utils.castView(view, R.id.btn_leave_msg, "field 'mBtnLeaveMsg'", QMUIRoundButton.class);
        leaveMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeaveMsgClick();
            }
        });
        target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
        target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
        // Unlike the three buttons above, the refuse and agree buttons pass the clicked view to
        // their handler.
        view = Utils.findRequiredView(source, R.id.btn_refuse_to_refund, "field 'btn_refuse_to_refund' and method 'refuseToRefund'");
        target.btn_refuse_to_refund = Utils.castView(view, R.id.btn_refuse_to_refund, "field 'btn_refuse_to_refund'", QMUIRoundButton.class);
        refuseToRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.refuseToRefund(view);
            }
        });
        // The agree button calls the same refuseToRefund method as the refuse button; the view
        // passed in is the only thing that differs between the two calls.
        view = Utils.findRequiredView(source, R.id.btn_agree_to_refund, "field 'btn_agree_to_refund' and method 'refuseToRefund'");
        target.btn_agree_to_refund = Utils.castView(view, R.id.btn_agree_to_refund, "field 'btn_agree_to_refund'", QMUIRoundButton.class);
        agreeToRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.refuseToRefund(view);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. Drops the target reference first, then every
     * view field, then each listener, since the anonymous listeners capture the activity.
     */
    @Override
    public void unbind() {
        MyOrderRefundDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.mLlTitle = null;
        target.mCoreListViewId = null;
        target.mCoreListRefreshId = null;
        target.mBtnCancelToRefund = null;
        target.mBtnApplyForArbitration = null;
        target.mBtnLeaveMsg = null;
        target.mLlBottomBtn = null;
        target.tv_deal_time = null;
        target.btn_refuse_to_refund = null;
        target.btn_agree_to_refund = null;

        // These view fields are the only references held here to the buttons, so listeners are
        // removed before the fields are nulled.
        cancelToRefundView.setOnClickListener(null);
        cancelToRefundView = null;
        applyArbitrationView.setOnClickListener(null);
        applyArbitrationView = null;
        leaveMsgView.setOnClickListener(null);
        leaveMsgView = null;
        refuseToRefundView.setOnClickListener(null);
        refuseToRefundView = null;
        agreeToRefundView.setOnClickListener(null);
        agreeToRefundView = null;
    }
}
