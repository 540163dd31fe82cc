/*
 * Shows the detail of one order the user published and offers actions on it: pay, cancel, delete,
 * urge review, pause or resume taking orders, modify and republish. The order is looked up by the
 * order code passed in the launching intent. The layout type (task order or information-sharing
 * order) comes from an intent extra, and everything else comes from the server through loadData.
 * loadData runs again on resume, on a RESULT_OK return, after each successful action and after a
 * matching payment event. It caches the order's id, status, type, bounty flag, pause flag and
 * pending counts in fields, which onClick, showDialog and httpOprate read to pick messages, guards
 * and endpoints, so they act on the state from the last completed load.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.util.Numbers;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.quaviRo.bingo.view.verify.WitnessInfoActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

/**
 * Implements IEvent so onMyEvent can receive app-wide events; only payment result events are acted
 * on here.
 */
public class MyAdvOrderDetailActivity extends BaseUpdateActivity implements View.OnClickListener,IEvent {
    /**
     * Action buttons; loadData shows or hides each one according to the order's info_status after
     * every successful load.
     */
    private QMUIRoundButton mTvCancel, mTvPay, mTvSpeedReview, mTvDelete, mTvModify, mTvTestify, mTvRepublish;

    /**
     * Intent extra read in initBasic with a default of 0 and forwarded unchanged to
     * PublishActivity on modify and republish.
     */
    public static final String EXTRA_FROM = "EXTRA_FROM";
    /**
     * Intent extra choosing the layout: 2 for a task order, 1 for an information-sharing order;
     * when absent it reads as -1 and neither layout branch runs.
     */
    public static final String EXTRA_IS_TASK_REWARD = "EXTRA_IS_TASK_REWARD";

    /**
     * Witness target minus witnesses already had, kept as text; recomputed on each load.
     */
    private String witnessDiff;

    private TextView mTvOrderSpendTime, mTvOrderStatus;
    private TextView mTvOrderPrice, mTvRewardMoneyTotalValues, mTvRewardLeftBalance, mTvIsPassAudit, mTvFailReason;
    private TextView mTvWitnessCount, mTvWitnessDifferenceCount, mTvReceiveOrderRequestUndealCount, mTvReceiveOrderRequestCount;
    private TextView mTvRewardMoneyRequestUndealCount, mTvRewardMoneyRequestCount, mTvArbitrationCount;
    private TextView mTvArbitrationRequestUndealCount, mTvOrderNumber, mTvTaskReward;
    private TextView mTvTaskCount, mTvTotalRewardMoney, mTvTotalPrice, mTvOrderPayTime;
    private TextView mTvOrderStartTime, mTvOrderCancelTime, mTvOrderFinishTime, mTvAdHitCount;
    private LinearLayout mLinearAuditTime, mLinearTaskReward, mLinearTaskCount, mLinearTotalRewardMoney;
    private LinearLayout mLinearStartTime, mLinearFinishTime, mLinearCancelTime, mLinearPayTime;
    private LinearLayout mLinearWitnessList, mLinearRewardMoneyRequestList, mLinearArbitrationList, mLinearTotalPrice, mLinearIsTask;

    private LinearLayout mLinearReceiveOrderList, mLinearShareList, mLinearAd, mLinearJoinUsList;

    private LinearLayout mLlAuditStatus, mLlDetail, mLlDetailInfo, mLinearTask;
    private TextView mTvOrderContextInfo, mTvForwardCount, mTvClickNum, mTvReadNum, mTvShareCount;
    private TextView mTvJoinUsCount;
    private QMUIRoundButton mTvJoinNoFlagCount;
    private QMUIRoundButton mTvPreview;
    private ImageView mIvOrderImage, mIvOrderImageInfo;

    /**
     * mIs_pause 0 means the order is taking requests (the button reads pause), 1 means paused. The
     * three counts hold the unhandled complaints, order requests and bounty requests from the last
     * load; they are 0 until a load succeeds, so the cancel guard in showDialog passes before
     * then.
     */
    private int mIs_pause, mIsTask, mFrom, mComplaintNum, mOrdersInquireNum, mBountyInquireNum;
    private QMUIRoundButton mTvStartPauseOrder;

    private LinearLayout mLinearInfo;

    /**
     * Server copy of the order from the last successful load; null before then or when the server
     * returned no data.
     */
    private MyPublishDetailBean mData;
    private String mOrdersCode;
    /**
     * mRiId and mInfoStatus are built by string concatenation from numbers in the response; until
     * the first load they are null and are passed as null to the list screens.
     */
    private String mRiId, mInfoStatus, mInfo_type;
    /**
     * 1 marks a bounty order and 0 a plain one; this chooses which detail section loadData fills
     * and which cancel endpoint and message are used.
     */
    private int mBounty_status;

    /**
     * Replaced with a new dialog on every click, so showDialog always works on the instance built
     * by the click that called it.
     */
    private CommonDialog mCommonDialog = null;

    public MyAdvOrderDetailActivity() {
    }

    public static final String ORDERS_CODE = "orders_code";

    /**
     * Only the order code goes into the intent, so a screen started this way sees EXTRA_FROM as 0
     * and EXTRA_IS_TASK_REWARD as -1. No title is set then, and the task and info sections keep
     * the visibility the layout gives them.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent(context, MyAdvOrderDetailActivity.class);
        intent.putExtra(ORDERS_CODE, code);
        context.startActivity(intent);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_my_adv_order_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Extras are read first because the title choice below and every later request depend on
        // them.
        mFrom = extras().get(EXTRA_FROM, 0);
        mIsTask = extras().get(EXTRA_IS_TASK_REWARD, -1);
        mOrdersCode = extras().get(ORDERS_CODE);

        mTvOrderSpendTime = this.findViewById(R.id.tv_order_spend_time);
        mTvOrderStatus = this.findViewById(R.id.tv_order_status);
        mIvOrderImage = this.findViewById(R.id.iv_order_image);
        mTvOrderContext = this.findViewById(R.id.tv_order_context);
        mTvOrderPrice = this.findViewById(R.id.tv_order_price);
        mTvIsBackMoney = this.findViewById(R.id.tv_is_back_money);

        mTvRewardMoneyTotalValues = this.findViewById(R.id.tv_reward_money_total_values);
        mTvReceiveOrderCount = findViewById(R.id.tv_receive_order_count);
        mTvSentRewardMonneyTotalValues = this.findViewById(R.id.tv_sent_reward_monney_total_values);
        mTvRewardLeftBalance = this.findViewById(R.id.tv_reward_left_balance);
        mTvIsPassAudit = this.findViewById(R.id.tv_is_pass_audit);
        // Captures the label's original colours before any load, so a label that a later load
        // turns red can be turned back when the audit status changes.
        mAuditDefaultColors = mTvIsPassAudit.getTextColors();
        mTvFailReason = this.findViewById(R.id.tv_fail_reason);
        mLinearWitnessList = this.findViewById(R.id.linear_witness_list);
        mTvWitnessDifferenceCount = this.findViewById(R.id.tv_witness_difference_count);

        mTvWitnessCount = this.findViewById(R.id.tv_witness_count);
        mLinearShareList = this.findViewById(R.id.linear_share_list);
        mLinearJoinUsList = this.findViewById(R.id.linear_join_us_list);
        mLinearReceiveOrderList = this.findViewById(R.id.linear_receive_order_list);
        mTvReceiveOrderRequestUndealCount = this.findViewById(R.id.tv_receive_order_request_undeal_count);
        mTvReceiveOrderRequestCount = this.findViewById(R.id.tv_receive_order_request_count);
        mLinearRewardMoneyRequestList = this.findViewById(R.id.linear_reward_money_request_list);
        mTvRewardMoneyRequestUndealCount = this.findViewById(R.id.tv_reward_money_request_undeal_count);
        mTvRewardMoneyRequestCount = this.findViewById(R.id.tv_reward_money_request_count);
        mLinearArbitrationList = this.findViewById(R.id.linear_arbitration_list);
        mTvArbitrationRequestUndealCount = this.findViewById(R.id.tv_arbitration_request_undeal_count);
        mTvArbitrationCount = this.findViewById(R.id.tv_arbitration_count);
        mTvOrderNumber = this.findViewById(R.id.tv_order_number);
        mTvTaskReward = this.findViewById(R.id.tv_task_reward);
        mTvTaskCount = this.findViewById(R.id.tv_task_count);
        mTvTotalRewardMoney = this.findViewById(R.id.tv_total_reward_money);
        mTvTotalPrice = this.findViewById(R.id.tv_total_price);
        mTvOrderPayTime = this.findViewById(R.id.tv_order_pay_time);
        mTvOrderAuditTime = this.findViewById(R.id.tv_order_audit_time);
        mTvOrderStartTime = this.findViewById(R.id.tv_order_start_time);
        mTvOrderCancelTime = this.findViewById(R.id.tv_order_cancel_time);
        mTvOrderFinishTime = this.findViewById(R.id.tv_order_finish_time);

        mTvPreview = this.findViewById(R.id.tv_preview);
        mTvCancel = this.findViewById(R.id.tv_cancel);
        mTvTestify = this.findViewById(R.id.tv_testify);
        mTvModify = this.findViewById(R.id.tv_modify);
        mTvDelete = this.findViewById(R.id.tv_delete);
        mTvPay = this.findViewById(R.id.tv_pay);
        mTvSpeedReview = this.findViewById(R.id.tv_speed_review);
        mTvStartPauseOrder = this.findViewById(R.id.tv_start_pause_order);
        mLlAuditStatus = this.findViewById(R.id.ll_audit_status);
        mLinearIsTask = this.findViewById(R.id.linear_is_task);

        mLinearTaskReward = this.findViewById(R.id.linear_task_reward);
        mLinearTaskCount = this.findViewById(R.id.linear_task_count);
        mLinearTotalRewardMoney = this.findViewById(R.id.linear_total_reward_money);
        mLinearPayTime = this.findViewById(R.id.linear_pay_time);
        mLinearStartTime = this.findViewById(R.id.linear_start_time);
        mLinearAuditTime = this.findViewById(R.id.linear_audit_time);
        mLinearFinishTime = this.findViewById(R.id.linear_finish_time);
        mLinearCancelTime = this.findViewById(R.id.linear_cancel_time);

        mLlDetail = this.findViewById(R.id.ll_detail);
        mLinearTotalPrice = this.findViewById(R.id.linear_total_price);
        mLinearAd = this.findViewById(R.id.linear_ad);
        mTvAdHitCount = this.findViewById(R.id.tv_ad_hit_count);
        mTvRepublish = this.findViewById(R.id.tv_republish);
        mTvShareCount = this.findViewById(R.id.tv_share_count);
        mTvJoinUsCount = this.findViewById(R.id.tv_join_us_count);
        mTvJoinNoFlagCount = this.findViewById(R.id.tv_join_no_flag_count);

        mLlDetailInfo = this.findViewById(R.id.ll_detail_info);
        mLinearTask = this.findViewById(R.id.linear_task);
        mLinearInfo = this.findViewById(R.id.linear_info);

        mTvOrderContextInfo = this.findViewById(R.id.tv_order_context_info);
        mIvOrderImageInfo = this.findViewById(R.id.iv_order_image_info);
        mTvForwardCount = this.findViewById(R.id.tv_forward_count);
        mTvClickNum = this.findViewById(R.id.tv_click_num);
        mTvReadNum = this.findViewById(R.id.tv_read_num);

        // 2: task order, 1: info sharing order
        if (mIsTask == 2) {
            setTitle("任务接单订单详情");
        } else if (mIsTask == 1) {
            setTitle("信息分享订单详情");
            // Info orders hide the witness list from the start; loadData's status cases also check
            // mIsTask, so it stays hidden there too.
            mLinearWitnessList.setVisibility(View.GONE);
        }

        // All clickable rows and buttons share onClick, which tells them apart by view id.
        mLinearWitnessList.setOnClickListener(this);
        mLinearShareList.setOnClickListener(this);
        mLinearJoinUsList.setOnClickListener(this);
        mLinearRewardMoneyRequestList.setOnClickListener(this);
        mLinearArbitrationList.setOnClickListener(this);
        mLinearReceiveOrderList.setOnClickListener(this);
        mLinearAd.setOnClickListener(this);
        mTvPreview.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        mTvSpeedReview.setOnClickListener(this);
        mTvPay.setOnClickListener(this);
        mTvTestify.setOnClickListener(this);
        mTvStartPauseOrder.setOnClickListener(this);
        mTvModify.setOnClickListener(this);
        mLlDetail.setOnClickListener(this);
        mTvRepublish.setOnClickListener(this);

        mLlDetailInfo.setOnClickListener(this);

        // The first load; loadData also runs from onResume and onActivityResult, so the screen is
        // refilled from the server whenever it returns to the front.
        loadData();
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not anything on the order changed.
        this.setResult(RESULT_OK);
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen is resumed, so changes made on other screens show up here.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen opened from here, such as PublishActivity, returning RESULT_OK means the order
        // may have changed, so it is reloaded.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        // Each click builds a fresh dialog, even when the branch taken never shows one.
        mCommonDialog = new CommonDialog(mActivity);
        switch (v.getId()) {
            case R.id.linear_share_list:
                // The list screens receive the order code from the intent and mRiId from the last
                // load.
                starter().with(ShareListActivity.EXTRA_ORDERS_CODE, mOrdersCode).with(ShareListActivity.EXTRA_RI_ID, mRiId).go(ShareListActivity.class);
                break;
            case R.id.linear_join_us_list:
                JoinUsDetailActivity.startThisActivity(mActivity, mRiId);
                break;
            case R.id.linear_ad:
                starter().with("EXTRA_ORDERS_CODE", mOrdersCode).with("EXTRA_RI_ID", mRiId).go(AdHitListActivity.class);
                break;
            case R.id.linear_witness_list:
            // The witness row and the testify button open the same screen, which is also given the
            // cached info_status.
            case R.id.tv_testify:
                starter().with(ORDERS_CODE, mOrdersCode).with("ri_id", mRiId)
                        .with("EXTRA_IS_PASS", mInfoStatus).go(WitnessInfoActivity.class);
                break;
            case R.id.linear_reward_money_request_list:
                starter().with(ORDERS_CODE, mOrdersCode).with("ri_id", mRiId).go(RewardMoneyRequestActivity.class);
                break;
            case R.id.linear_arbitration_list:
                starter().with(ORDERS_CODE, mOrdersCode).with("ri_id", mRiId).go(ArbitrationListActivity.class);
                break;
            case R.id.linear_receive_order_list:
                // Concatenating with "" turns a still-null mRiId into the text "null" for this
                // screen only.
                starter().with(ORDERS_CODE, mOrdersCode).with("ri_id", "" + mRiId).go(ReceiveOrderRequestActivity.class);
                break;
            case R.id.tv_preview:
            case R.id.ll_detail:
            case R.id.ll_detail_info:
                starter().with("ri_id", mRiId).with(ORDERS_CODE, mOrdersCode).go(InfoDetailActivity.class);
                break;
            case R.id.tv_cancel:
                // Chooses the confirmation text. A bounty order past payment (for example
                // info_status 5 with bounty 1) gets a warning that the remaining money goes back
                // to the account balance. An unpaid order (status 1) or a plain order gets the
                // short message. Both lead to operation 2.
                if (mBounty_status == 1 && !"1".equals(mInfoStatus)) {
                    showDialog(2, "提示", "确认取消订单吗？取消后不可恢复，\n订单剩余金额将退回账户余额？");
                } else {
                    showDialog(2, "提示", " 确认取消信息吗？");
                }
                break;
            case R.id.tv_pay:
                // The code string given to the dialog is the same one onMyEvent matches, so
                // success reported through this callback or through a payment event reloads the
                // order. A failure leaves the screen unchanged.
                new PayDialog3(mActivity, "1918").setCallback(new PayDialog3.Callback() {
                    @Override
                    public void onPaySuccess(Result<PayEntity> result) {
                        loadData();
                    }

                    @Override
                    public void onFailure(Result<PayEntity> result) {
                    }
                }).show(mOrdersCode);
                break;
            case R.id.tv_speed_review:
                showDialog(3, "提示", "确定催促审核？");
                break;
            case R.id.tv_delete:
                showDialog(1, "提示", "确定删除该订单？");
                break;
            case R.id.tv_modify:
                // Modify picks the publish type from the cached info_type: "1" always sends
                // bounty_status 1, while "2" to "4" send the cached bounty status. Any other
                // info_type, including null before a load, does nothing.
                if ("1".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", 1)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION).go(PublishActivity.class);
                } else if ("2".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_TASK).go(PublishActivity.class);
                } else if ("3".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_PUBLIC_WELFARE).go(PublishActivity.class);
                } else if ("4".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_FOR_HELP).go(PublishActivity.class);
                }
                break;
            case R.id.tv_start_pause_order:
                // The prompt follows the cached pause flag: 0 asks to pause and 1 asks to start.
                // Any other value shows no dialog.
                if (mIs_pause == 0) {
                    showDialog(5, "提示", "确定暂停接单？");
                } else if (mIs_pause == 1) {
                    showDialog(5, "提示", "确定开始接单？");
                }
                break;
            case R.id.tv_republish:
                // Same mapping as modify plus extra_republish. The difference is that an
                // unrecognised info_type still opens the publish screen, as an information order
                // with the cached bounty status.
                if ("1".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", 1)
                            .with("extra_republish", true).with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION).go(PublishActivity.class);
                } else if ("2".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).with("bounty_status", mBounty_status).
                            with("extra_republish", true).with("otype", PublishTypeBean.PUBLISH_TYPE_TASK).go(PublishActivity.class);
                } else if ("3".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).
                            with("extra_republish", true).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_PUBLIC_WELFARE).go(PublishActivity.class);
                } else if ("4".equals(mInfo_type)) {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).
                            with("extra_republish", true).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_FOR_HELP).go(PublishActivity.class);
                } else {
                    starter().with("id", mRiId).with(EXTRA_FROM, mFrom).
                            with("extra_republish", true).with("bounty_status", mBounty_status)
                            .with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION).go(PublishActivity.class);
                }
                break;
            default:
                break;
        }
    }


    /**
     * oprate selects the request httpOprate sends after confirmation: 1 delete, 2 cancel, 3 urge
     * review, 5 pause or resume.
     */
    private void showDialog(final int oprate, String title, String hint) {
        // Cancelling a task order is refused, without opening the dialog, while any unhandled
        // complaint, order request or bounty request is counted. The checks run in that order and
        // only the first non-zero count is reported: complaints 0, order requests 2, bounty
        // requests 1 gives the order-request message.
        if (mIsTask == 2 && oprate == 2) {
            if (mComplaintNum != 0) {
                QToast.showToast("还有未处理的仲裁投诉，无法取消该订单");
                return;
            }

            if (mOrdersInquireNum != 0) {
                QToast.showToast("还有未处理的接单请求，无法取消该订单");
                return;
            }

            if (mBountyInquireNum != 0) {
                QToast.showToast("还有未处理的赏金请求，无法取消该订单");
                return;
            }
        }
        mCommonDialog.setTitle(title).setMessage(hint).
                setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {

                    @Override
                    public void onPositiveClick() {
                        // The request is only enqueued here, so the dialog closes before the
                        // server answers.
                        httpOprate(oprate);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Every request carries the stored token and the order code. Only success is handled here,
     * where each branch either finishes the screen or reloads.
     */
    private void httpOprate(final int oprate) {
        if (oprate == 1) {
            HttpHelper.getApi()
                    .ordersReleaseDel(PreferencesUtils.getToken(mActivity), mOrdersCode)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("删除成功");
                            // After deletion there is nothing to show, so the screen closes with
                            // RESULT_OK instead of reloading.
                            setResult(RESULT_OK);
                            MyAdvOrderDetailActivity.this.finish();
                        }
                    });
        } else if (oprate == 2) {
            // Cancel uses the status from the last completed loadData. Only an in-progress (status 5) bounty
            // order uses the missionout endpoint. Every other order, including an in-progress
            // non-bounty one, uses ordersReleaseCanl.
            if ("5".equals(mInfoStatus)) {
                if (mBounty_status == 1) {
                    HttpHelper.getApi()
                            .OrdersReleaseMissionout(PreferencesUtils.getToken(mActivity), mOrdersCode)
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("取消成功");
                                    loadData();
                                }
                            });
                } else {
                    HttpHelper.getApi()
                            .ordersReleaseCanl(PreferencesUtils.getToken(mActivity), mOrdersCode)
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("取消成功");
                                    loadData();
                                }
                            });
                }
            } else {
                HttpHelper.getApi()
                        .ordersReleaseCanl(PreferencesUtils.getToken(mActivity), mOrdersCode)
                        .enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                QToast.showToast("取消成功");
                                loadData();
                            }
                        });
            }
        } else if (oprate == 3) {
            // The urge button is made visible only in loadData's status 2 case; on success the
            // order is reloaded so the cached fields stay current.
            HttpHelper.getApi()
                    .commonUrge(PreferencesUtils.getToken(mActivity), mOrdersCode)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            QToast.showToast("催促成功");
                            loadData();
                        }
                    });
        } else if (oprate == 5) {
            // The same request is sent for pausing and resuming; this code sends no direction, and
            // the reload reads the new flag back.
            HttpHelper.getApi()
                    .OrdersReleasePauseOrder(PreferencesUtils.getToken(mActivity), mOrdersCode)
                    .enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            // loadData only enqueues, so the label below is set from the pause
                            // flag as it was before the request. The reload's status 5 case writes
                            // the label again once the new flag arrives.
                            loadData();
                            mTvStartPauseOrder.setText(mIs_pause == 0 ? "暂停接单" : "开始接单");
                            // Sent from onSuccess, once the server has accepted the request.
                            ActivityStackUtil.getInstance().sendEvent(3, "", (byte) 2);
                        }
                    });
        }
    }

    /**
     * Assigned in initBasic; mAuditDefaultColors restores the audit label colour for check_status
     * 0 and 1.
     */
    private TextView mTvOrderAuditTime;
    private TextView mTvIsBackMoney;
    private ColorStateList mAuditDefaultColors;

    /**
     * Visibility that depends only on the layout type is set at once, before the request, so the
     * right sections show even if the request fails. Everything taken from the response is applied
     * in onSuccess, and a null data object leaves all views as they were.
     */
    public void loadData() {
        if (mIsTask == 2) {
            mLinearTask.setVisibility(View.VISIBLE);
            mLinearInfo.setVisibility(View.GONE);
            mLinearReceiveOrderList.setVisibility(View.VISIBLE);
            mTvStartPauseOrder.setVisibility(View.VISIBLE);
            mLinearRewardMoneyRequestList.setVisibility(View.VISIBLE);
            mLinearArbitrationList.setVisibility(View.VISIBLE);

            mLinearTaskReward.setVisibility(View.VISIBLE);
            mLinearTaskCount.setVisibility(View.VISIBLE);
            mLinearTotalRewardMoney.setVisibility(View.VISIBLE);
        } else if (mIsTask == 1) {
            mLinearInfo.setVisibility(View.VISIBLE);
            mLinearTask.setVisibility(View.GONE);
            mTvStartPauseOrder.setVisibility(View.GONE);
            mLinearReceiveOrderList.setVisibility(View.GONE);
            mLinearRewardMoneyRequestList.setVisibility(View.GONE);
            mLinearArbitrationList.setVisibility(View.GONE);

            mLinearTaskReward.setVisibility(View.GONE);
            mLinearTaskCount.setVisibility(View.GONE);
            mLinearTotalRewardMoney.setVisibility(View.GONE);
        }

        HttpHelper.getApi()
                .ordersReleaseDetail(PreferencesUtils.getToken(mActivity), mOrdersCode)
                .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyPublishDetailBean> result) {
                        mData = result.getData();
                        if (mData != null) {
                            // The join-us row appears only when collect_user is "2". Its badge
                            // stays hidden for an empty or "0" join count; otherwise the badge
                            // shows the separate no-flag count.
                            if (TextUtils.equals(mData.getCollect_user(), "2")) {
                                mLinearJoinUsList.setVisibility(View.VISIBLE);
                                mTvJoinUsCount.setText(mData.getJoinCount());
                                if (TextUtils.isEmpty(mData.getJoinCount()) || TextUtils.equals(mData.getJoinCount(), "0")) {
                                    mTvJoinNoFlagCount.setVisibility(View.GONE);
                                } else {
                                    mTvJoinNoFlagCount.setVisibility(View.VISIBLE);
                                    mTvJoinNoFlagCount.setText(mData.getJoinNoFlagCount());
                                }
                            } else {
                                mLinearJoinUsList.setVisibility(View.GONE);
                            }
                            // Cached as strings for the comparisons in onClick and httpOprate;
                            // info_status 5 becomes "5".
                            mInfoStatus = mData.getInfo_status() + "";
                            mRiId = mData.getId() + "";
                            mBounty_status = mData.getBounty_status();
                            mIs_pause = mData.getIs_pause();
                            // bounty_status 0 fills the info-order section and 1 fills the
                            // task-order section; any other value fills neither.
                            if (mBounty_status == 0) {
                                ImageHelper.loadImage(mIvOrderImageInfo, mData.getDomain() + mData.getImg());
                                mTvOrderContextInfo.setText(mData.getTitle());
                                mTvForwardCount.setText(mData.getForward_num() + "");
                                mTvClickNum.setText(mData.getClick_num());
                                mTvReadNum.setText(mData.getRead_num());
                            } else if (mBounty_status == 1) {
                                ImageHelper.loadImage(mIvOrderImage, mData.getDomain() + mData.getImg());
                                mTvOrderContext.setText(mData.getTitle());

                                // The refund label appears only for statuses 6 and 7. It reads as
                                // no refund when is_refund is empty or null.
                                if (mData.getInfo_status() == 6
                                        || mData.getInfo_status() == 7) {
                                    mTvIsBackMoney.setVisibility(View.VISIBLE);
                                    if (TextUtils.isEmpty(mData.getIs_refund())) {
                                        mTvIsBackMoney.setText("无退款");

                                    } else {
                                        mTvIsBackMoney.setText("有退款");
                                    }
                                } else {
                                    mTvIsBackMoney.setVisibility(View.GONE);
                                }
                            }

                            mInfo_type = mData.getInfo_type();

                            // is_ad 1 hides the ad row; any other value shows it with the hit
                            // count.
                            if (mData.getIs_ad() == 1) {
                                mLinearAd.setVisibility(View.GONE);
                            } else {
                                mLinearAd.setVisibility(View.VISIBLE);
                                mTvAdHitCount.setText(mData.getAd_hit());
                            }

                            // The price rows need both a positive parsed total and a bounty order:
                            // "12.50" with bounty 1 shows them, while "0" or bounty 0 hides them.
                            if (Numbers.stringToDouble(mData.getTotal_price()) > 0 && mBounty_status == 1) {
                                mLinearTotalPrice.setVisibility(View.VISIBLE);
                                mTvOrderPrice.setVisibility(View.VISIBLE);
                            } else {
                                mLinearTotalPrice.setVisibility(View.GONE);
                                mTvOrderPrice.setVisibility(View.GONE);
                            }
                            if (mBounty_status == 0) {
                                mLinearIsTask.setVisibility(View.GONE);
                            } else {
                                mLinearIsTask.setVisibility(View.VISIBLE);
                            }

                            // Sets the status text and which action buttons show. Statuses 1 to 7
                            // are handled; any other value leaves the buttons as the previous load
                            // or the layout left them.
                            switch (mData.getInfo_status()) {
                                case 1:
                                    // Only statuses 1 and 6 write the spend-time text, from etime
                                    // and timediff respectively.
                                    mTvOrderSpendTime.setText(mData.getEtime());
                                    mTvOrderStatus.setText("待付款");
                                    mTvModify.setVisibility(View.VISIBLE);
                                    mLinearWitnessList.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.VISIBLE);
                                    mTvPay.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    mTvOrderStatus.setText("待审核");
                                    mTvModify.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mLinearWitnessList.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.VISIBLE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.VISIBLE);
                                    mTvPay.setVisibility(View.GONE);

                                    break;
                                case 3:
                                    mTvOrderStatus.setText("审核不通过");
                                    mLinearWitnessList.setVisibility(View.GONE);
                                    mTvModify.setVisibility(View.VISIBLE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.VISIBLE);
                                    mTvPay.setVisibility(View.GONE);
                                    break;
                                case 4:
                                    mTvOrderStatus.setText("待证明");
                                    // Info orders keep the witness list hidden even while awaiting
                                    // proof.
                                    mLinearWitnessList.setVisibility(mIsTask == 1 ? View.GONE : View.VISIBLE);
                                    mTvModify.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.VISIBLE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.VISIBLE);
                                    mTvPay.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    mTvOrderStatus.setText("进行中");
                                    // Info orders never get the pause button; task orders and
                                    // orders with no type extra do.
                                    if (mIsTask == 1) {
                                        mTvStartPauseOrder.setVisibility(View.GONE);
                                    } else {
                                        mTvStartPauseOrder.setVisibility(View.VISIBLE);
                                    }

                                    mTvStartPauseOrder.setText(mIs_pause == 0 ? "暂停接单" : "开始接单");
                                    mTvModify.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    if (mIsTask == 2) {
                                        mTvCancel.setVisibility(View.VISIBLE);
                                    } else if (mIsTask == 1) {
                                        mTvCancel.setVisibility(View.VISIBLE);
                                    }
                                    mTvPay.setVisibility(View.GONE);
                                    break;
                                case 6:
                                    mTvOrderSpendTime.setText(mData.getTimediff());
                                    mTvOrderStatus.setText("已完成");
                                    mTvModify.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.GONE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.GONE);
                                    mTvPay.setVisibility(View.GONE);
                                    break;
                                case 7:
                                    mTvOrderStatus.setText("已取消");
                                    mTvModify.setVisibility(View.GONE);
                                    mTvDelete.setVisibility(View.VISIBLE);
                                    mTvSpeedReview.setVisibility(View.GONE);
                                    mTvTestify.setVisibility(View.GONE);
                                    mTvStartPauseOrder.setVisibility(View.GONE);
                                    mTvPreview.setVisibility(View.VISIBLE);
                                    mTvCancel.setVisibility(View.GONE);
                                    mTvPay.setVisibility(View.GONE);
                                    mTvWitnessDifferenceCount.setVisibility(View.GONE);
                                    break;
                            }
                            // Runs after the status switch, so auth_type 3 hides the witness list
                            // even where a status case just showed it.
                            if (mData.getAuth_type() == 3) {
                                mLinearWitnessList.setVisibility(View.GONE);
                            }

                            // Money values are shown as the server sends them, with only the
                            // currency sign added.
                            mTvOrderPrice.setText("￥" + mData.getTotal_price());
                            mTvRewardMoneyTotalValues.setText("￥" + mData.getBounty_total_price());

                            mTvReceiveOrderCount.setText(mData.getOrders_inquire_total() + "");

                            mTvSentRewardMonneyTotalValues.setText("￥" + mData.getSent_bounty_num());
                            mTvRewardLeftBalance.setText("￥" + mData.getUnsent_bounty_total());

                            mTvRewardMoneyRequestCount.setText(mData.getBounty_inquire_total());
                            mTvShareCount.setText(mData.getShare_count());

                            // Red is applied only for rejection. Codes 0 and 1 put back the
                            // captured default colours, since a view turned red on an earlier load
                            // would otherwise stay red.
                            switch (mData.getCheck_status()) {
                                case 0:
                                    mTvIsPassAudit.setText("未审核");
                                    mTvIsPassAudit.setTextColor(mAuditDefaultColors);
                                    mTvFailReason.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    mTvIsPassAudit.setText("通过");
                                    mTvIsPassAudit.setTextColor(mAuditDefaultColors);
                                    mTvFailReason.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    mTvIsPassAudit.setText("不通过");
                                    mTvFailReason.setVisibility(View.VISIBLE);
                                    mTvFailReason.setText(mData.getCheck_remark());
                                    mTvIsPassAudit.setTextColor(getResources().getColor(R.color.color_red));
                                    break;
                            }

                            mTvWitnessCount.setText(mData.getHad_witness() + "");
                            // Witness target minus witnesses had: 10 and 7 gives "3", which is
                            // shown, while 10 and 10 gives "0", which hides the count. A cancelled
                            // order (status 7) also hides any non-zero difference.
                            witnessDiff = mData.getWitness() - mData.getHad_witness() + "";
                            if ("0".equals(witnessDiff)) {
                                mTvWitnessDifferenceCount.setVisibility(View.GONE);
                            } else {
                                mTvWitnessDifferenceCount.setText(witnessDiff);
                                mTvWitnessDifferenceCount.setVisibility(mData.getInfo_status() == 7 ? View.GONE : View.VISIBLE);
                            }
                            // The three unhandled counts are shown as badges that hide at zero,
                            // and are also cached for the cancel guard in showDialog.
                            mOrdersInquireNum = mData.getOrders_inquire_num();
                            if (mOrdersInquireNum == 0) {
                                mTvReceiveOrderRequestUndealCount.setVisibility(View.GONE);
                            } else {
                                mTvReceiveOrderRequestUndealCount.setText(mOrdersInquireNum + "");
                                mTvReceiveOrderRequestUndealCount.setVisibility(View.VISIBLE);
                            }

                            mTvReceiveOrderRequestCount.setText(mData.getOrders_inquire_total() + "");

                            mBountyInquireNum = mData.getBounty_inquire_num();
                            if (mBountyInquireNum == 0) {
                                mTvRewardMoneyRequestUndealCount.setVisibility(View.GONE);
                            } else {
                                mTvRewardMoneyRequestUndealCount.setText(mBountyInquireNum + "");
                                mTvRewardMoneyRequestUndealCount.setVisibility(View.VISIBLE);
                            }
                            mTvRewardMoneyRequestUndealCount.setText(mBountyInquireNum + "");

                            mComplaintNum = mData.getComplaint_num();
                            if (mComplaintNum == 0) {
                                mTvArbitrationRequestUndealCount.setVisibility(View.GONE);
                            } else {
                                mTvArbitrationRequestUndealCount.setText(mComplaintNum + "");
                                mTvArbitrationRequestUndealCount.setVisibility(View.VISIBLE);
                            }
                            mTvArbitrationCount.setText(mData.getComplaint_total() + "");
                            // Task-section values are written for every order type, even when
                            // their rows are hidden.
                            mTvOrderNumber.setText(mData.getOrders_code());
                            mTvTaskReward.setText("￥" + mData.getBounty_unit());
                            mTvTaskCount.setText(mData.getBounty_num() + "");
                            mTvTotalRewardMoney.setText("￥" + mData.getBounty_total_price());
                            mTvTotalPrice.setText("￥" + mData.getTotal_price());

                            // Each time row shows only for a non-null, non-empty string; the pay
                            // time row is also hidden for info orders. The texts are set either
                            // way.
                            mLinearAuditTime.setVisibility((mData.getCheck_time() != null && !mData.getCheck_time().isEmpty()) ? View.VISIBLE : View.GONE);
                            mLinearStartTime.setVisibility((mData.getStart_time() != null && !mData.getStart_time().isEmpty()) ? View.VISIBLE : View.GONE);
                            mLinearFinishTime.setVisibility((mData.getEnd_time() != null && !mData.getEnd_time().isEmpty()) ? View.VISIBLE : View.GONE);
                            mLinearCancelTime.setVisibility((mData.getCancel_time() != null && !mData.getCancel_time().isEmpty()) ? View.VISIBLE : View.GONE);
                            mLinearPayTime.setVisibility((mData.getPay_time() != null && !mData.getPay_time().isEmpty() && mIsTask != 1) ? View.VISIBLE : View.GONE);
                            mTvOrderPayTime.setText(mData.getPay_time());
                            mTvOrderAuditTime.setText(mData.getCheck_time());
                            mTvOrderStartTime.setText(mData.getStart_time());
                            mTvOrderCancelTime.setText(mData.getCancel_time());
                            mTvOrderFinishTime.setText(mData.getEnd_time());
                        }
                    }
                });
    }

    private TextView mTvClickCount;
    /**
     * Assigned in initBasic and filled by loadData.
     */
    private TextView mTvReceiveOrderCount;
    private TextView mTvSentRewardMonneyTotalValues;
    private TextView mTvOrderContext;

    /**
     * Reacts only to a payment event whose own code is 0 and whose event code is 1918, the same
     * string the pay dialog was given; all other events are ignored.
     */
    @Override
    public void onMyEvent(int code, Object data) {
        if (data instanceof EventPayWechat) {
            EventPayWechat eventPayWechat = (EventPayWechat) data;
            if (eventPayWechat.getCode() == 0) {
                if (((code + "").equals("1918"))) {
                    loadData();
                }
            }
        }
    }
}
