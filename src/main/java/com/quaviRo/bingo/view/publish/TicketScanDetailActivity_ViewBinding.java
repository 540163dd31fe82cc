/*
 * Connects the scanned-ticket detail screen to its layout: it finds views by id, stores them in
 * the activity's fields and wires taps to the activity's handlers. Tapping a wired view runs
 * through Butter Knife's `DebouncingOnClickListener` and then calls one of four handlers. Most
 * call `onViewClicked(v)`, so that method must tell the sources apart by the view it receives. The
 * binding keeps its own reference to each clickable view, so `unbind` can detach the listeners
 * after the activity's fields are nulled. `unbind` is meant to be called once, after construction,
 * and throws on a second call.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

/**
 * Besides the activity reference, this object keeps one reference per clickable view so those
 * listeners can be removed later.
 */
public class TicketScanDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by `unbind`; null marks the bindings as cleared.
     */
    private TicketScanDetailActivity target;

    /**
     * These thirteen fields each hold a view that got a listener. `unbind` reads them to remove
     * the listeners, and two of the views are not stored on the activity at all.
     */
    private View ivOwnHeadImageView;
    private View ivCollectView;
    private View tvGetCouponView;
    private View tvGetNextCouponView;
    private View tvUseView;
    private View ivShareView;
    private View llToPublishView;
    private View linearCommentView;
    private View rlForwardWechatView;
    private View rlShareView;
    private View llToCommentView;
    private View btnActionRuleView;
    private View ivGetCouponCountView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set, or the required lookups throw.
     */
    public TicketScanDetailActivity_ViewBinding(TicketScanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * `target` is final because every anonymous listener below captures it. A listener keeps
     * calling this activity until `unbind` removes it, even after `this.target` is nulled.
     */
    public TicketScanDetailActivity_ViewBinding(final TicketScanDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws `IllegalStateException` naming the field if the id is
        // missing from `source` or the view has another class. A failure partway leaves earlier
        // fields and listeners in place.
        target.mTvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mTvCouponTitle'", TextView.class);
        target.mTvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'mTvCouponPrice'", TextView.class);
        target.mTvCouponCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'mTvCouponCondition'", TextView.class);
        target.mTvCouponBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_business_name, "field 'mTvCouponBusinessName'", TextView.class);
        target.mTvCouponActionTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_action_time, "field 'mTvCouponActionTime'", TextView.class);
        target.mTvCouponUseTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_time, "field 'mTvCouponUseTime'", TextView.class);
        target.mGridviewGetCoupon = Utils.findRequiredViewAsType(source, R.id.gridview_get_coupon, "field 'mGridviewGetCoupon'", WrapContentGridView.class);
        target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'mTvBusinessName'", TextView.class);
        target.mTvBusinessAddress = Utils.findRequiredViewAsType(source, R.id.tv_business_address, "field 'mTvBusinessAddress'", TextView.class);
        target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTvContractName'", TextView.class);
        target.mTvContractPhone = Utils.findRequiredViewAsType(source, R.id.tv_contract_phone, "field 'mTvContractPhone'", TextView.class);
        target.mGridviewCouponImage = Utils.findRequiredViewAsType(source, R.id.gridview_coupon_image, "field 'mGridviewCouponImage'", DuListView.class);
        // Reused for each clickable view: it is found once, cast into the activity field if there
        // is one, kept here, then given a listener.
        View view;
        // The description names both the field and the method, so a missing view reports both uses
        // in the exception.
        view = Utils.findRequiredView(source, R.id.iv_own_head_image, "field 'mIvOwnHeadImage' and method 'onViewClicked'");
        // `castView` checks the already-found view against `QMUIRadiusImageView` instead of
        // looking it up again.
        target.mIvOwnHeadImage = Utils.castView(view, R.id.iv_own_head_image, "field 'mIvOwnHeadImage'", QMUIRadiusImageView.class);
        ivOwnHeadImageView = view;
        // A debouncing listener drops a tap that arrives before the previous accepted tap has been
        // re-enabled on the main thread; this gate is shared across all such listeners, not per
        // view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view, so `onViewClicked` must branch on which view it gets; a
                // tap on the collect icon reaches it with that view as `v`.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
        target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        ivCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the icon at `iv_collect` is clickable here; the label `tv_collect` is just stored.
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_get_coupon, "field 'mTvGetCoupon' and method 'onViewClicked'");
        target.mTvGetCoupon = Utils.castView(view, R.id.tv_get_coupon, "field 'mTvGetCoupon'", TextView.class);
        tvGetCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_next_coupon, "field 'mTvGetNextCoupon' and method 'onViewClicked'");
        target.mTvGetNextCoupon = Utils.castView(view, R.id.tv_get_next_coupon, "field 'mTvGetNextCoupon'", TextView.class);
        tvGetNextCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Pay text, limit text and the code input are stored with no listener; only `tv_use` next
        // to them handles taps.
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        target.mTvLimitGet = Utils.findRequiredViewAsType(source, R.id.tv_limit_get, "field 'mTvLimitGet'", TextView.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_use, "field 'mTvUse' and method 'onViewClicked'");
        target.mTvUse = Utils.castView(view, R.id.tv_use, "field 'mTvUse'", TextView.class);
        tvUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // `tv_is_verified` and `linear_use` are stored for display only; no tap handling is
        // attached to them.
        target.mTvIsVerified = Utils.findRequiredViewAsType(source, R.id.tv_is_verified, "field 'mTvIsVerified'", TextView.class);
        target.mLinearUse = Utils.findRequiredViewAsType(source, R.id.linear_use, "field 'mLinearUse'", LinearLayout.class);
        // The field is spelled `mPGBGetAccount` here, unlike `mPgbGetAccount` in the review
        // popup's binding, and it must match the activity's field exactly.
        target.mPGBGetAccount = Utils.findRequiredViewAsType(source, R.id.pgb_get_account, "field 'mPGBGetAccount'", QMUIProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mLinearGetCoupon = Utils.findRequiredViewAsType(source, R.id.linear_get_coupon, "field 'mLinearGetCoupon'", LinearLayout.class);
        target.mIvCouponOut = Utils.findRequiredViewAsType(source, R.id.iv_coupon_out, "field 'mIvCouponOut'", ImageView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Unlike the review popup's binding, `tv_is_gift` is cast only to `TextView` here.
        target.mTvIsGift = Utils.findRequiredViewAsType(source, R.id.tv_is_gift, "field 'mTvIsGift'", TextView.class);
        target.mTvNoRetreat = Utils.findRequiredViewAsType(source, R.id.tv_no_retreat, "field 'mTvNoRetreat'", TextView.class);
        target.mTvGetCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon_count, "field 'mTvGetCouponCount'", TextView.class);
        target.mTvLimitOut = Utils.findRequiredViewAsType(source, R.id.tv_limit_out, "field 'mTvLimitOut'", TextView.class);
        target.mTvWhatTheHell = Utils.findRequiredViewAsType(source, R.id.tv_what_the_hell, "field 'mTvWhatTheHell'", TextView.class);
        target.mTvLimitGetCount = Utils.findRequiredViewAsType(source, R.id.tv_limit_get_count, "field 'mTvLimitGetCount'", TextView.class);
        target.mLinearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'mLinearCollect'", LinearLayout.class);
        target.mLinearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'mLinearShare'", LinearLayout.class);
        target.mTvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'mTvUseRule'", TextView.class);
        // The field is named `llToPublish` rather than following the `m` prefix; the binding must
        // use the activity's field name as written.
        view = Utils.findRequiredView(source, R.id.ll_to_publish, "field 'llToPublish' and method 'onViewClicked'");
        target.llToPublish = Utils.castView(view, R.id.ll_to_publish, "field 'llToPublish'", LinearLayout.class);
        llToPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        // This listener calls `onCommonClick()` with no arguments, so it does not go through the
        // shared `onViewClicked` branching.
        view = Utils.findRequiredView(source, R.id.linear_comment, "field 'mLinearComment' and method 'onCommonClick'");
        target.mLinearComment = Utils.castView(view, R.id.linear_comment, "field 'mLinearComment'", LinearLayout.class);
        linearCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is not passed on, so the handler cannot tell which view was
                // tapped and relies on this being its only source.
                target.onCommonClick();
            }
        });
        // Taps here call a dedicated `onWeChatShareClick()` with no view argument, while the
        // `rl_share` container below goes to `onViewClicked`.
        view = Utils.findRequiredView(source, R.id.rl_forward_wechat, "field 'rl_forward_wechat' and method 'onWeChatShareClick'");
        target.rl_forward_wechat = Utils.castView(view, R.id.rl_forward_wechat, "field 'rl_forward_wechat'", RelativeLayout.class);
        rlForwardWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeChatShareClick();
            }
        });
        target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        rlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_share_num = Utils.findRequiredViewAsType(source, R.id.iv_share_num, "field 'iv_share_num'", ImageView.class);
        // Routed to `onCommentClick(v)`, which takes the view, separate from the no-argument
        // `onCommonClick` wired to `linear_comment`.
        view = Utils.findRequiredView(source, R.id.ll_to_comment, "field 'll_to_comment' and method 'onCommentClick'");
        target.ll_to_comment = Utils.castView(view, R.id.ll_to_comment, "field 'll_to_comment'", LinearLayout.class);
        llToCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommentClick(v);
            }
        });
        target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
        // The description mentions only the method, because the activity has no field for this
        // view; `btnActionRuleView` is the only reference kept.
        view = Utils.findRequiredView(source, R.id.btn_action_rule, "method 'onViewClicked'");
        btnActionRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like `btn_action_rule`, this view exists only as a click source sending taps to
        // `onViewClicked`, and the activity stores no field for it.
        view = Utils.findRequiredView(source, R.id.iv_get_coupon_count, "method 'onViewClicked'");
        ivGetCouponCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the member into a local so fields can be cleared after the member is nulled.
        TicketScanDetailActivity target = this.target;
        // A second call finds the member null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any later call fails at the guard above.
        this.target = null;

        // Every stored activity field is reset so the activity no longer holds its views.
        target.mTvCouponTitle = null;
        target.mTvCouponPrice = null;
        target.mTvCouponCondition = null;
        target.mTvCouponBusinessName = null;
        target.mTvCouponActionTime = null;
        target.mTvCouponUseTime = null;
        target.mGridviewGetCoupon = null;
        target.mTvBusinessName = null;
        target.mTvBusinessAddress = null;
        target.mTvContractName = null;
        target.mTvContractPhone = null;
        target.mGridviewCouponImage = null;
        target.mIvOwnHeadImage = null;
        target.mIvCollect = null;
        target.mTvCollect = null;
        target.mTvGetCoupon = null;
        target.mTvGetNextCoupon = null;
        target.mTvPay = null;
        target.mTvLimitGet = null;
        target.mEditCode = null;
        target.mTvUse = null;
        target.mTvIsVerified = null;
        target.mLinearUse = null;
        target.mPGBGetAccount = null;
        target.mIvShare = null;
        target.mTvShare = null;
        target.mLinearGetCoupon = null;
        target.mIvCouponOut = null;
        target.mTvTip = null;
        target.mTvIsGift = null;
        target.mTvNoRetreat = null;
        target.mTvGetCouponCount = null;
        target.mTvLimitOut = null;
        target.mTvWhatTheHell = null;
        target.mTvLimitGetCount = null;
        target.mLinearCollect = null;
        target.mLinearShare = null;
        target.mTvUseRule = null;
        target.llToPublish = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mLinearComment = null;
        target.rl_forward_wechat = null;
        target.tv_share_num = null;
        target.rl_share = null;
        target.iv_share_num = null;
        target.ll_to_comment = null;
        target.ll_btn = null;

        // Listeners are removed through the binding's own references because two of these views
        // have no activity field. Removing them stops taps from reaching the activity after
        // unbinding.
        ivOwnHeadImageView.setOnClickListener(null);
        ivOwnHeadImageView = null;
        ivCollectView.setOnClickListener(null);
        ivCollectView = null;
        tvGetCouponView.setOnClickListener(null);
        tvGetCouponView = null;
        tvGetNextCouponView.setOnClickListener(null);
        tvGetNextCouponView = null;
        tvUseView.setOnClickListener(null);
        tvUseView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        llToPublishView.setOnClickListener(null);
        llToPublishView = null;
        linearCommentView.setOnClickListener(null);
        linearCommentView = null;
        rlForwardWechatView.setOnClickListener(null);
        rlForwardWechatView = null;
        rlShareView.setOnClickListener(null);
        rlShareView = null;
        llToCommentView.setOnClickListener(null);
        llToCommentView = null;
        btnActionRuleView.setOnClickListener(null);
        btnActionRuleView = null;
        // This is the last listener removed; once every view reference here is null, the binding
        // holds no views or activity.
        ivGetCouponCountView.setOnClickListener(null);
        ivGetCouponCountView = null;
    }
}
