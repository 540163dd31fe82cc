/*
 * Binds the mission detail screen's views into fields of MissionDetailActivity and routes clicks
 * from nine views to the activity's single onViewClicked(View) method. The constructor looks up
 * each id under a root view and casts it to the field's type. For each clickable view it also
 * keeps the view in a private field and attaches a listener that captures the activity. unbind()
 * undoes this: it clears the activity's view fields, removes every listener and drops the stored
 * views. Construct the binder only once the layout is in place, and call unbind() only once,
 * because a second call throws.
 */
package com.quaviRo.bingo.ui.mine.mission;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MissionDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind() sets it to null, and that null is how a repeated unbind() is
     * detected.
     */
    private MissionDetailActivity target;
    /**
     * These fields hold the clicked views only so that unbind() can remove their listeners later;
     * the last two have no matching field on the activity.
     */
    private View tvCancelView;
    private View tvLogView;
    private View tvDeleteView;
    private View tvSubmitDoneView;
    private View tvCancelDoneView;
    private View tvJudgementView;
    private View tvDetailView;
    private View tvComplaintView;
    private View tvContactPublisherView;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set, otherwise the required lookups fail.
     */
    public MissionDetailActivity_ViewBinding(MissionDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id makes the Butterknife helper throw, with the quoted
     * field description in its message, and a view of another type fails the cast; either one
     * stops binding partway, leaving the fields assigned before it set.
     */
    public MissionDetailActivity_ViewBinding(final MissionDetailActivity target, View source) {
        this.target = target;

        // Plain fields are filled by id lookup plus cast, and none of them gets a listener.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mIvVerified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'mIvVerified'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        // This id is taken from the cn.dujc.zxing R class rather than the app's own R, so the
        // layout must hold a view carrying that id.
        target.mIvImage = Utils.findRequiredViewAsType(source, cn.dujc.zxing.R.id.iv_image, "field 'mIvImage'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvWaitedTime = Utils.findRequiredViewAsType(source, R.id.tv_waited_time, "field 'mTvWaitedTime'", TextView.class);
        target.mTvMissionCode = Utils.findRequiredViewAsType(source, R.id.tv_mission_code, "field 'mTvMissionCode'", TextView.class);
        target.mTvMissionTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_take_time, "field 'mTvMissionTakeTime'", TextView.class);
        target.mTvMissionDoneTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_done_time, "field 'mTvMissionDoneTime'", TextView.class);
        target.mTvMissionIncomeTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_income_time, "field 'mTvMissionIncomeTime'", TextView.class);
        target.mTvMissionCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_cancel_time, "field 'mTvMissionCancelTime'", TextView.class);
        target.mTvMissionJudgementStartTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_judgement_start_time, "field 'mTvMissionJudgementStartTime'", TextView.class);
        target.mTvMissionJudgementEndTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_judgement_end_time, "field 'mTvMissionJudgementEndTime'", TextView.class);
        target.mTvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'mTvRewardMoney'", TextView.class);
        target.mTvRewardRule = Utils.findRequiredViewAsType(source, R.id.tv_reward_rule, "field 'mTvRewardRule'", TextView.class);
        // One scratch variable is reused for each clickable view: find it, cast it for the
        // activity field, keep it for unbind(), then attach the listener.
        View view;
        // The description names both the field and the handler, so a missing view reports which
        // binding needed it.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", QMUIRoundButton.class);
        tvCancelView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // then forwards the clicked view; passing the view is what lets the one shared handler
        // tell the buttons apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, store and listen steps repeat for the remaining buttons, differing
        // only in id, activity field and stored view.
        view = Utils.findRequiredView(source, R.id.tv_log, "field 'mTvLog' and method 'onViewClicked'");
        target.mTvLog = Utils.castView(view, R.id.tv_log, "field 'mTvLog'", QMUIRoundButton.class);
        tvLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", QMUIRoundButton.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_done, "field 'mTvSubmitDone' and method 'onViewClicked'");
        target.mTvSubmitDone = Utils.castView(view, R.id.tv_submit_done, "field 'mTvSubmitDone'", QMUIRoundButton.class);
        tvSubmitDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_done, "field 'mTvCancelDone' and method 'onViewClicked'");
        target.mTvCancelDone = Utils.castView(view, R.id.tv_cancel_done, "field 'mTvCancelDone'", QMUIRoundButton.class);
        tvCancelDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_judgement, "field 'mTvJudgement' and method 'onViewClicked'");
        target.mTvJudgement = Utils.castView(view, R.id.tv_judgement, "field 'mTvJudgement'", QMUIRoundButton.class);
        tvJudgementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These later lookups follow the same required rule; their order matters only for which
        // missing view is reported first.
        target.mTvMissionComfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_mission_comfirm_time, "field 'mTvMissionComfirmTime'", TextView.class);
        target.mTvMissionDetail = Utils.findRequiredViewAsType(source, R.id.tv_mission_detail, "field 'mTvMissionDetail'", TextView.class);
        target.mLinearMissionCode = Utils.findRequiredViewAsType(source, R.id.linear_mission_code, "field 'mLinearMissionCode'", LinearLayout.class);
        target.mLinearReceiveOrderTime = Utils.findRequiredViewAsType(source, R.id.linear_receive_order_time, "field 'mLinearReceiveOrderTime'", LinearLayout.class);
        target.mLinearConfirmTime = Utils.findRequiredViewAsType(source, R.id.linear_confirm_time, "field 'mLinearConfirmTime'", LinearLayout.class);
        target.mLinearFinishTime = Utils.findRequiredViewAsType(source, R.id.linear_finish_time, "field 'mLinearFinishTime'", LinearLayout.class);
        target.mLinearMissionIncomeTime = Utils.findRequiredViewAsType(source, R.id.linear_mission_income_time, "field 'mLinearMissionIncomeTime'", LinearLayout.class);
        target.mLinearCancelTime = Utils.findRequiredViewAsType(source, R.id.linear_cancel_time, "field 'mLinearCancelTime'", LinearLayout.class);
        target.mLinearMissionJudgementStartTime = Utils.findRequiredViewAsType(source, R.id.linear_mission_judgement_start_time, "field 'mLinearMissionJudgementStartTime'", LinearLayout.class);
        target.mLinearMissionJudgementEndTime = Utils.findRequiredViewAsType(source, R.id.linear_mission_judgement_end_time, "field 'mLinearMissionJudgementEndTime'", LinearLayout.class);
        // The detail row is a LinearLayout, not a button, yet it is kept in tvDetailView and wired
        // to the same handler as the buttons.
        view = Utils.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail' and method 'onViewClicked'");
        target.mLlDetail = Utils.castView(view, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
        tvDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The complaint and contact-publisher views are looked up only to attach a click listener;
        // no activity field is assigned, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.tv_complaint, "method 'onViewClicked'");
        tvComplaintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_publisher, "method 'onViewClicked'");
        tvContactPublisherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the target into a local before nulling the field, so the clearing below still
        // reaches the activity while any repeat call sees null and throws.
        MissionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views, so they can be
        // collected even if the activity outlives them.
        target.mIvAvatar = null;
        target.mTvUsername = null;
        target.mIvVerified = null;
        target.mTvStatus = null;
        target.mIvImage = null;
        target.mTvTitle = null;
        target.mTvMoney = null;
        target.mTvWaitedTime = null;
        target.mTvMissionCode = null;
        target.mTvMissionTakeTime = null;
        target.mTvMissionDoneTime = null;
        target.mTvMissionIncomeTime = null;
        target.mTvMissionCancelTime = null;
        target.mTvMissionJudgementStartTime = null;
        target.mTvMissionJudgementEndTime = null;
        target.mTvRewardMoney = null;
        target.mTvRewardRule = null;
        target.mTvCancel = null;
        target.mTvLog = null;
        target.mTvDelete = null;
        target.mTvSubmitDone = null;
        target.mTvCancelDone = null;
        target.mTvJudgement = null;
        target.mTvMissionComfirmTime = null;
        target.mTvMissionDetail = null;
        target.mLinearMissionCode = null;
        target.mLinearReceiveOrderTime = null;
        target.mLinearConfirmTime = null;
        target.mLinearFinishTime = null;
        target.mLinearMissionIncomeTime = null;
        target.mLinearCancelTime = null;
        target.mLinearMissionJudgementStartTime = null;
        target.mLinearMissionJudgementEndTime = null;
        target.mLlDetail = null;

        // Each anonymous listener captures the activity, so listeners are removed to stop the
        // views keeping it reachable; nulling each stored view afterwards ends this binder's own
        // hold on it.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvLogView.setOnClickListener(null);
        tvLogView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        tvSubmitDoneView.setOnClickListener(null);
        tvSubmitDoneView = null;
        tvCancelDoneView.setOnClickListener(null);
        tvCancelDoneView = null;
        tvJudgementView.setOnClickListener(null);
        tvJudgementView = null;
        tvDetailView.setOnClickListener(null);
        tvDetailView = null;
        tvComplaintView.setOnClickListener(null);
        tvComplaintView = null;
        tvContactPublisherView.setOnClickListener(null);
        tvContactPublisherView = null;
    }
}
