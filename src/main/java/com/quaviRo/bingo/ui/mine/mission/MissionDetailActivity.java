/*
 * Shows the detail of one mission the current user holds, fetched by id, and offers the actions
 * its status allows. initBasic reads the id and calls loadDetail. Its success callback stores the
 * bean and calls updateUI, which fills the views, caches mRiId and picks the visible buttons from
 * status codes 1 to 6. Clicks arrive in onViewClicked. Confirmed actions pass through showDialog
 * to myInfoOperate with a numeric type, and most successful operations reload the detail so the
 * buttons follow the new status. Until the first load succeeds mDetailBean is null and every click
 * is ignored.
 */
package com.quaviRo.bingo.ui.mine.mission;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.ui.impl.BaseRefreshableActivity;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyMissionDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.ApplyArbitrationActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.TipOff.TipOffActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

public class MissionDetailActivity extends BaseRefreshableActivity {
    /**
     * Intent key for the mission id; initBasic reads it with a default of 0, and the log button
     * passes 0 under the same key to ApplyArbitrationActivity.
     */
    public static final String EXTRA_ID = "id";
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.iv_verified)
    ImageView mIvVerified;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_waited_time)
    TextView mTvWaitedTime;
    @BindView(R.id.tv_cancel)
    QMUIRoundButton mTvCancel;
    @BindView(R.id.tv_log)
    QMUIRoundButton mTvLog;
    @BindView(R.id.tv_delete)
    QMUIRoundButton mTvDelete;
    @BindView(R.id.tv_submit_done)
    QMUIRoundButton mTvSubmitDone;
    @BindView(R.id.tv_cancel_done)
    QMUIRoundButton mTvCancelDone;
    @BindView(R.id.tv_judgement)
    QMUIRoundButton mTvJudgement;

    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_mission_detail)
    TextView mTvMissionDetail;

    @BindView(R.id.linear_mission_code)
    LinearLayout mLinearMissionCode;
    @BindView(R.id.tv_mission_code)
    TextView mTvMissionCode;

    @BindView(R.id.linear_receive_order_time)
    LinearLayout mLinearReceiveOrderTime;
    @BindView(R.id.tv_mission_take_time)
    TextView mTvMissionTakeTime;

    @BindView(R.id.linear_finish_time)
    LinearLayout mLinearFinishTime;
    @BindView(R.id.tv_mission_done_time)
    TextView mTvMissionDoneTime;

    @BindView(R.id.linear_mission_income_time)
    LinearLayout mLinearMissionIncomeTime;
    @BindView(R.id.tv_mission_income_time)
    TextView mTvMissionIncomeTime;

    @BindView(R.id.linear_cancel_time)
    LinearLayout mLinearCancelTime;
    @BindView(R.id.tv_mission_cancel_time)
    TextView mTvMissionCancelTime;

    @BindView(R.id.linear_mission_judgement_start_time)
    LinearLayout mLinearMissionJudgementStartTime;
    @BindView(R.id.tv_mission_judgement_start_time)
    TextView mTvMissionJudgementStartTime;
    @BindView(R.id.linear_mission_judgement_end_time)
    LinearLayout mLinearMissionJudgementEndTime;
    @BindView(R.id.tv_mission_judgement_end_time)
    TextView mTvMissionJudgementEndTime;
    @BindView(R.id.linear_confirm_time)
    LinearLayout mLinearConfirmTime;
    @BindView(R.id.tv_mission_comfirm_time)
    TextView mTvMissionComfirmTime;
    @BindView(R.id.tv_reward_money)
    TextView mTvRewardMoney;
    @BindView(R.id.tv_reward_rule)
    TextView mTvRewardRule;

    /**
     * Mission id from the launching extras, 0 when absent; it is sent to the detail, cancel,
     * delete and arbitration requests.
     */
    private Integer mId;
    /**
     * Null until loadDetail succeeds, then replaced by each reload; onViewClicked and updateUI
     * both do nothing while it is null.
     */
    private MyMissionDetailBean mDetailBean;
    /**
     * Rebuilt on every click, before the null check, so showDialog always configures the instance
     * from the latest click.
     */
    private CommonDialog mCommonDialog;
    /**
     * String form of the bean's ri_id, assigned in updateUI, so it is set whenever mDetailBean is
     * non-null; used by the detail, complaint and arbitration actions.
     */
    private String mRiId;
    /**
     * Number of empty timeline fields found by the last updateUI run, reset to 0 at the start of
     * each run.
     */
    private int count = 0;

    @Override
    public void onRefresh() {
        // Ends the refresh indicator without reloading; fresh data only arrives through
        // loadDetail.
        refreshDone();
    }

    @Override
    public void initBasic(Bundle bundle) {
        mId = extras().get(EXTRA_ID, 0);
        setTitle("任务详情");
        // The request is asynchronous, so the views keep their layout defaults until the callback
        // calls updateUI.
        loadDetail();

    }


    @OnClick({R.id.ll_detail, R.id.tv_cancel, R.id.tv_log, R.id.tv_delete,
            R.id.tv_submit_done, R.id.tv_cancel_done, R.id.tv_judgement, R.id.tv_contact_publisher,R.id.tv_complaint})
    public void onViewClicked(View view) {
        mCommonDialog = new CommonDialog(mActivity);
        // Clicks before the first successful load, or after a load that returned no data, are
        // dropped here.
        if (mDetailBean == null) {
            return;
        }
        String orders_code = mDetailBean.getOrders_code();
        switch (view.getId()) {
            case R.id.ll_detail:
                starter().with("ri_id", mRiId).with("orders_code", orders_code)
                        .go(InfoDetailActivity.class);
                break;
            case R.id.tv_cancel:
                // Type 1 only uses the id, so the order code and ri_id are passed as null.
                showDialog("确定取消任务吗？", 1, mId, null, null);
                break;
            case R.id.tv_log:
                // Opens the arbitration screen directly, with no server call and with the id extra
                // forced to 0.
                starter().with(EXTRA_ID, 0).with("orders_code", orders_code).with("ri_id", mDetailBean.getRi_id() + "").go(ApplyArbitrationActivity.class);
                break;
            case R.id.tv_delete:
                showDialog("确定删除任务吗？", 2, mId, null, null);
                break;
            case R.id.tv_submit_done:
                showDialog("与发布者协商一致，确认完单？", 3, null, orders_code, null);
                break;
            case R.id.tv_cancel_done:
                showDialog("是否取消完单", 5, null, orders_code, null);
                break;
            case R.id.tv_judgement:
                // When had_complaint is "0" the user must confirm first; otherwise type 4 runs at
                // once, and on success it opens the arbitration screen and reloads.
                if (("0").equals(mDetailBean.getHad_complaint())) {
                    showDialog("是否发起仲裁", 4, mId, orders_code, mRiId);
                } else {
                    myInfoOperate(mId, orders_code, 4, mRiId);
                }
                break;
            case R.id.tv_contact_publisher:
                // Opens a chat with the user whose id is the bean's ssl_uid; the other three
                // arguments are null.
                ChatActivity.start(mActivity,mDetailBean.getSsl_uid(),null,null,null);
                break;
            case R.id.tv_complaint:
                starter().with("ri_id", mRiId)
                        .go(TipOffActivity.class);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller receives RESULT_OK on every back
        // press, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public int getViewId() {
        return R.layout.activity_mission_detail;
    }

    private void updateUI() {
        if (mDetailBean != null) {
            // Income goes through Numbers.formatDouble with 2 as the digit argument and gets a
            // yuan sign in front.
            mTvRewardMoney.setText("￥" + Numbers.formatDouble(mDetailBean.getIncome(),2));
            // With no recommend_id the rule line is hidden. Otherwise it names the recommender
            // with their share and amount; for example, nickname A, divide 10 and income 1.5
            // render as "…A将获得10%(￥1.5)的任务赏金".
            if (mDetailBean.getRecommend_id() == null) {
                mTvRewardRule.setVisibility(View.GONE);
            } else {
                mTvRewardRule.setVisibility(View.VISIBLE);
                mTvRewardRule.setText(StringUtil.concat("根据推荐奖励规则，直接推荐人", mDetailBean.getNickname(),
                        "将获得", mDetailBean.getRecommender_divide(), "%(￥" + mDetailBean.getRecommender_income() + ")的任务赏金"));
            }
            // Cached here because the click handlers read mRiId rather than the bean.
            mRiId = mDetailBean.getRi_id() + "";

            ImageHelper.loadAvatar(mIvAvatar, mDetailBean.getAvatar());
            ImageHelper.loadImage(mIvImage, mDetailBean.getImg());
            // auth_type 2 and 3 select the personal and enterprise verified icons and 1 selects
            // the unverified icon; any other value hides the badge.
            if (mDetailBean.getAuth_type() == 2) {
                mIvVerified.setVisibility(View.VISIBLE);
                mIvVerified.setImageResource(R.mipmap.icon_personal_verified);
            } else if (mDetailBean.getAuth_type() == 3) {
                mIvVerified.setVisibility(View.VISIBLE);
                mIvVerified.setImageResource(R.mipmap.icon_enterprice_verified);
            } else if (mDetailBean.getAuth_type() == 1) {
                mIvVerified.setVisibility(View.VISIBLE);
                mIvVerified.setImageResource(R.mipmap.icon_persional_none_verified);
            } else {
                mIvVerified.setVisibility(View.GONE);
            }
            mTvUsername.setText(mDetailBean.getPersonal_title());
            mTvStatus.setText(mDetailBean.getStatus_name());
            mTvTitle.setText(mDetailBean.getTitle());
            mTvMoney.setText(StringUtil.concat("￥", mDetailBean.getBounty_unit()));

            // Each of the eight timeline fields below adds 1 when empty. These rows are only
            // switched to VISIBLE here, so their hidden state comes from the layout.
            count = 0;
            if (!TextUtils.isEmpty(mDetailBean.getOrders_code())) {
                mLinearMissionCode.setVisibility(View.VISIBLE);
                mTvMissionCode.setText(mDetailBean.getIdtaker());
            } else{
                count++;
            }
            if (!TextUtils.isEmpty(mDetailBean.getOrder_inq_ctime())) {
                mLinearReceiveOrderTime.setVisibility(View.VISIBLE);
                mTvMissionTakeTime.setText(mDetailBean.getOrder_inq_ctime());
            } else{
                count++;
            }
            if (!TextUtils.isEmpty(mDetailBean.getComplete_time())) {
                mLinearFinishTime.setVisibility(View.VISIBLE);
                mTvMissionDoneTime.setText(mDetailBean.getComplete_time());
            } else{
                count++;
            }
            if (!TextUtils.isEmpty(mDetailBean.getSent_time())) {
                mLinearMissionIncomeTime.setVisibility(View.VISIBLE);
                mTvMissionIncomeTime.setText(mDetailBean.getSent_time());
            } else{
                count++;
            }if (!TextUtils.isEmpty(mDetailBean.getCancel_time())) {
                mLinearCancelTime.setVisibility(View.VISIBLE);
                mTvMissionCancelTime.setText(mDetailBean.getCancel_time());
            } else{
                count++;
            }if (!TextUtils.isEmpty(mDetailBean.getComplaint_ctime())) {
                mLinearMissionJudgementStartTime.setVisibility(View.VISIBLE);
                mTvMissionJudgementStartTime.setText(mDetailBean.getComplaint_ctime());
            } else{
                count++;
            }if (!TextUtils.isEmpty(mDetailBean.getComplaint_etime())) {
                mLinearMissionJudgementEndTime.setVisibility(View.VISIBLE);
                mTvMissionJudgementEndTime.setText(mDetailBean.getComplaint_etime());
            } else{
                count++;
            }if (!TextUtils.isEmpty(mDetailBean.getOrder_inq_rtime())) {
                mLinearConfirmTime.setVisibility(View.VISIBLE);
                mTvMissionComfirmTime.setText(mDetailBean.getOrder_inq_rtime());
            } else{
                count++;
            }
            //所有信息都为空时隐藏详情标题
            if(count ==8){
                mTvMissionDetail.setVisibility(View.GONE);
            } else {
                mTvMissionDetail.setVisibility(View.VISIBLE);
            }

            // Status values outside 1 to 6 leave every button as it was. The contact and complaint
            // buttons are never toggled here.
            switch (mDetailBean.getStatus()) {
                // Status 1 offers only cancel and shows the auto-cancel countdown text.
                case 1:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvLog.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.GONE);
                    mTvSubmitDone.setVisibility(View.GONE);
                    mTvCancelDone.setVisibility(View.GONE);
                    mTvJudgement.setVisibility(View.GONE);
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    mTvWaitedTime.setText(mDetailBean.getAuto_cancel_tmp_diff());
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    break;
                // Status 2 offers cancel and confirm completion, with no countdown.
                case 2:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvLog.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.GONE);
                    mTvSubmitDone.setVisibility(View.VISIBLE);
                    mTvCancelDone.setVisibility(View.GONE);
                    mTvJudgement.setVisibility(View.GONE);
                    mTvWaitedTime.setVisibility(View.GONE);
                    break;
                // Status 3 offers cancel and cancel completion, with the auto-reward countdown.
                case 3:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvLog.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.GONE);
                    mTvSubmitDone.setVisibility(View.GONE);
                    mTvCancelDone.setVisibility(View.VISIBLE);
                    mTvJudgement.setVisibility(View.GONE);
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    mTvWaitedTime.setText(mDetailBean.getAuto_reward_tmp_diff());
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    break;
                // Status 4 offers cancel and arbitration, with the auto-complaint countdown.
                case 4:
                    mTvCancel.setVisibility(View.VISIBLE);
                    mTvLog.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.GONE);
                    mTvSubmitDone.setVisibility(View.GONE);
                    mTvCancelDone.setVisibility(View.GONE);
                    mTvJudgement.setVisibility(View.VISIBLE);
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    mTvWaitedTime.setText(mDetailBean.getAuto_complaint_tmp_diff());
                    mTvWaitedTime.setVisibility(View.VISIBLE);
                    break;
                // Status 5 removes cancel; the log button appears only when had_complaint is
                // anything but "0".
                case 5:
                    mTvCancel.setVisibility(View.GONE);
                    if (("0").equals(mDetailBean.getHad_complaint())) {
                        mTvLog.setVisibility(View.GONE);
                    } else {
                        mTvLog.setVisibility(View.VISIBLE);
                    }
                    mTvDelete.setVisibility(View.GONE);
                    mTvSubmitDone.setVisibility(View.GONE);
                    mTvCancelDone.setVisibility(View.GONE);
                    mTvJudgement.setVisibility(View.GONE);
                    mTvWaitedTime.setVisibility(View.GONE);
                    break;
                // Status 6 matches status 5 and also offers delete.
                case 6:
                    mTvCancel.setVisibility(View.GONE);
                    if (("0").equals(mDetailBean.getHad_complaint())) {
                        mTvLog.setVisibility(View.GONE);
                    } else {
                        mTvLog.setVisibility(View.VISIBLE);
                    }
                    mTvDelete.setVisibility(View.VISIBLE);
                    mTvSubmitDone.setVisibility(View.GONE);
                    mTvCancelDone.setVisibility(View.GONE);
                    mTvJudgement.setVisibility(View.GONE);
                    mTvWaitedTime.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void loadDetail() {
        // The stored token authenticates the request. Only onSuccess is overridden, so a failed
        // request leaves the bean and views as they were.
        HttpHelper.getApi().myInfoDetail(PreferencesUtils.getToken(mActivity), mId)
                .enqueue(new SingleCallback<Result<MyMissionDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyMissionDetailBean> result) {
                        // Data may be null, in which case updateUI skips everything and clicks are
                        // ignored again.
                        mDetailBean = result.getData();
                        updateUI();
                    }
                });
    }

    /**
     * The arguments are captured by the listener, so the positive button runs myInfoOperate with
     * exactly the values of the click that opened it.
     */
    private void showDialog(String msg, int type, final Integer id, String orders_code, String ri_id) {
        mCommonDialog.setTitle("提示").setMessage(msg).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // The operation is only enqueued here; the dialog closes before any response
                // arrives.
                myInfoOperate(id, orders_code, type, ri_id);
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();
    }

    /**
     * Types 1 and 2 use only the id, types 3 and 5 only the order code, and type 4 sends the order
     * code, ri_id and id; any other type does nothing.
     */
    protected void myInfoOperate(Integer id, String orders_code, int type, String ri_id) {
        if (type == 1) {
            HttpHelper.getApi().myInfoCanl(PreferencesUtils.getToken(mActivity), id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("取消成功");
                            // Reloads so the new status hides the cancel button and sets the next
                            // button set.
                            loadDetail();

                        }
                    });
        } else if (type == 2) {
            HttpHelper.getApi().myInfoDel(PreferencesUtils.getToken(mActivity), id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("删除成功");
                            // finish() does not go through onBackPressed, so no result code is set
                            // on this path.
                            finish();
                        }
                    });
        } else if (type == 3) {
            HttpHelper.getApi().myInfoCompleted(PreferencesUtils.getToken(mActivity), orders_code)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("确认成功");
                            // Reloads so the screen moves to the buttons of the status that
                            // follows the confirmation.
                            loadDetail();
                        }
                    });
        } else if (type == 4) {
            HttpHelper.getApi().myInfoCompStart(PreferencesUtils.getToken(mActivity), orders_code, ri_id, id)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // Opens the arbitration screen with the order code and ri_id but
                            // without the id extra, and reloads this screen behind it.
                            starter().with("orders_code", orders_code).with("ri_id", ri_id).go(ApplyArbitrationActivity.class);
                            loadDetail();
                        }
                    });
        } else if (type == 5) {
            HttpHelper.getApi().myInfoCanclCompleted(PreferencesUtils.getToken(mActivity), orders_code)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("取消成功");
                            // Same toast text as a mission cancel, but it answers the
                            // cancel-completion request by order code.
                            loadDetail();
                        }
                    });
        }
    }
}
