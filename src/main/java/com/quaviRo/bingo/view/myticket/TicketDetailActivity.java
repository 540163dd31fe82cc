/*
 * Shows the details of one published coupon and lets its owner act on it, using the id, order code
 * and origin passed in the launching intent. initBasic reads those extras and calls loadData,
 * which fetches the coupon by id; updateUI then fills the labels and picks which action buttons
 * appear from the coupon's status and review state. Button taps either open other screens with the
 * coupon id or, after a confirm dialog, send delete, cancel or urge-review requests keyed by the
 * order code. A successful cancel, urge, payment, or a matching payment event reloads the data,
 * while a successful delete closes the screen.
 */
package com.quaviRo.bingo.view.myticket;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.TicketDetailBean;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.RechargeActivity;
import com.quaviRo.bingo.view.publish.PublishTicketActivity;
import com.quaviRo.bingo.view.publish.TicketScanDetailActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Receives app events through IEvent so that a reported payment result can trigger a reload of the
 * coupon.
 */
public class TicketDetailActivity extends BaseUpdateActivity implements IEvent {

    /**
     * Coupon id taken from the intent; loadData and every screen opened from here are keyed by it.
     */
    private String mVid = "";
    /**
     * Order code taken from the intent; delete, cancel, urge and the payment dialog are keyed by
     * it, not by mVid.
     */
    private String mOrdersCode = "";
    /**
     * Origin value from the intent, passed on unchanged when a new coupon is published from this
     * one.
     */
    private String mFrom = "";

    /**
     * Extra keys that callers must use when starting this screen; EXTRA_VID is also reused as the
     * key when opening the receiver list and scan detail screens.
     */
    public static final String EXTRA_VID = "v_id";
    public static final String EXTRA_FROM = "FROM";
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    /**
     * Created once in initBasic and reused by every confirm prompt, so each showDialog call resets
     * its text and listener.
     */
    private CommonDialog mCommonDialog;
    private PayDialog mPayDialog;

    @BindView(R.id.tv_ticket_title)
    TextView mTvTicketTitle;
    @BindView(R.id.tv_used_people_count)
    TextView mTvUsedPeopleCount;
    @BindView(R.id.tv_publish_count)
    TextView mTvPublishCount;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_money_back)
    TextView mTvMoneyBack;

    @BindView(R.id.tv_got)
    TextView mTvGot;
    @BindView(R.id.tv_used)
    TextView mTvUsed;
    @BindView(R.id.tv_full_reduction)
    TextView mTvFullReduction;

    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_validity_date)
    TextView mTvValidityDate;
    @BindView(R.id.tv_usable_time)
    TextView mTvUsableTime;
    @BindView(R.id.tv_cancel_after_verification)
    TextView mTvCancelAfterVerification;
    @BindView(R.id.tv_discount_coupon_total_count)
    TextView mTvDiscountCouponTotalCount;
    @BindView(R.id.tv_ticket_money)
    TextView mTvTicketMoney;
    @BindView(R.id.tv_is_audit_success)
    TextView mTvIsAuditSuccess;
    @BindView(R.id.tv_time_tip)
    TextView mTvTimeTip;

    @BindView(R.id.btn_hurry_check)
    QMUIRoundButton mBtnHurryCheck;
    @BindView(R.id.btn_edit_ticket)
    QMUIRoundButton mBtnEditTicket;
    @BindView(R.id.btn_delete_ticket)
    QMUIRoundButton mBtnDeleteTicket;
    @BindView(R.id.btn_cancel_ticket)
    QMUIRoundButton mBtnCancelTicket;
    @BindView(R.id.btn_pay_ticket)
    QMUIRoundButton mBtnPayTicket;
    @BindView(R.id.btn_scan)
    QMUIRoundButton mBtnScan;
    @BindView(R.id.tv_get_people_count)
    TextView mTvGetPeopleCount;
    @BindView(R.id.tv_limit_get_count)
    TextView mTvLimitGetCount;
    @BindView(R.id.tv_ticket_money2)
    TextView mTvTicketMoney2;
    @BindView(R.id.tv_compensation_count)
    TextView mTvCompensationCount;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_audit_time)
    TextView mTvAuditTime;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_finish_time)
    TextView mTvFinishTime;
    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.linear_pay_time)
    LinearLayout mLinearPayTime;
    @BindView(R.id.linear_audit_time)
    LinearLayout mLinearAuditTime;
    @BindView(R.id.linear_start_time)
    LinearLayout mLinearStartTime;
    @BindView(R.id.linear_finish_time)
    LinearLayout mLinearFinishTime;
    @BindView(R.id.linear_cancle_time)
    LinearLayout mLinearCancleTime;
    @BindView(R.id.linear_get_people_count)
    LinearLayout mLinearGetPeopleCount;
    @BindView(R.id.linear_used_people_count)
    LinearLayout mLinearUsedPeopleCount;
    @BindView(R.id.btn_republish)
    QMUIRoundButton mBtnRepublish;

    @BindView(R.id.tv_unused)
    TextView mTvUnused;
    @BindView(R.id.tv_outdated)
    TextView mTvOutdated;
    @BindView(R.id.tv_reason_audit)
    TextView mTvReasonAudit;
    @BindView(R.id.linear_go_to_preview)
    LinearLayout mLinearGoToPreview;
    @BindView(R.id.btn_more)
    QMUIRoundButton mBtnMore;
    /**
     * Built lazily on the first tap of the more button and kept for later taps.
     */
    private ListPopup mListPopup;
    @BindView(R.id.rl_audit_status)
    RelativeLayout rlAuditStatus;
    @BindView(R.id.tv_is_audit_success2)
    TextView mTvIsAuditSuccess2;
    @BindView(R.id.tv_get_gift_count)
    TextView mTvGetGiftCount;
    @BindView(R.id.ll_get_gift_count)
    LinearLayout mLlGetGiftCount;
    @BindView(R.id.ll_compensation_count)
    LinearLayout mLlCompensationCount;
    @BindView(R.id.v_get_gift_count)
    View mVGetGiftCount;
    @BindView(R.id.v_compensation_count)
    View mVCompensationCount;

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_detail;
    }

    /**
     * The three extras are cast straight to String, so each must be absent or stored as a String;
     * an absent key leaves the field null rather than the empty default.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("券详情");
        mVid = (String) extras().get(EXTRA_VID);
        mFrom = (String) extras().get(EXTRA_FROM);
        mCommonDialog = new CommonDialog(mActivity);
        // The committed view binding wires no click to the delete button, so it is set here.
        mBtnDeleteTicket.setOnClickListener(this::onViewClicked);
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        // Runs after all three extras are read, because the request needs mVid and the later
        // actions need mOrdersCode.
        loadData();
    }

    /**
     * Routes every bound tap: list and preview entries open another screen with the coupon id,
     * payment opens a pay dialog, destructive actions first ask for confirmation, and the more
     * button opens a small menu.
     */
    @OnClick({R.id.btn_hurry_check, R.id.btn_edit_ticket, R.id.btn_delete_ticket,
            R.id.btn_cancel_ticket, R.id.btn_pay_ticket, R.id.btn_scan, R.id.linear_get_people_count,
            R.id.linear_used_people_count, R.id.btn_republish, R.id.linear_go_to_preview, R.id.btn_more,
            R.id.ll_get_gift_count, R.id.ll_compensation_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_get_people_count:
                starter().with(EXTRA_VID, mVid).go(TicketReceiverListActivity.class);
                break;
            case R.id.linear_used_people_count:
                starter().with(TicketUserListActivity.EXTRA_VID, mVid).go(TicketUserListActivity.class);
                break;
            case R.id.btn_scan:
            case R.id.linear_go_to_preview:
                // The scan button and the preview row lead to the same screen, with the type extra
                // fixed at "3".
                starter().with(EXTRA_VID, mVid).with("type", "3").go(TicketScanDetailActivity.class);
                break;
            case R.id.ll_get_gift_count:
                starter().with(TicketGetGiftListActivity.EXTRA_VID, mVid).go(TicketGetGiftListActivity.class);
                break;
            case R.id.ll_compensation_count:
                starter().with(TicketCompensationListActivity.EXTRA_VID, mVid).go(TicketCompensationListActivity.class);
                break;
            case R.id.btn_edit_ticket:
                starter().with("id", mVid).go(PublishTicketActivity.class);
                break;
            case R.id.btn_pay_ticket:
                // onMyEvent reloads only for the tag 1924, the same literal given to this dialog;
                // a successful pay callback also reloads, while a failure leaves the screen as it
                // is.
                PayDialog3 dialog3 = new PayDialog3(mActivity, "1924");
                dialog3.setCallback(new PayDialog3.Callback() {
                    @Override
                    public void onPaySuccess(Result<PayEntity> tResult) {
                        loadData();
                    }

                    @Override
                    public void onFailure(Result<PayEntity> tResult) {
                    }
                });
                // The dialog is keyed by both the order code and the coupon id.
                dialog3.show(mOrdersCode, mVid, "1");
                break;
            case R.id.btn_delete_ticket:
                // The number given to showDialog picks the request in httpOprate: 1 deletes, 2
                // cancels and 3 urges review.
                showDialog(1, "提示", "是否删除该券？");
                break;
            case R.id.btn_cancel_ticket:
                showDialog(2, "提示", "是否取消该券？");
                break;
            case R.id.btn_republish:
                // Opens the publish screen in republish mode, prefilled from this coupon's id and
                // carrying the origin on.
                starter().with("id", mVid).with("EXTRA_FROM", mFrom)
                        .with("is_republish", true)
                        .go(PublishTicketActivity.class);
                break;
            case R.id.btn_hurry_check:
                showDialog(3, "提示", "是否催促审核？");
                break;
            case R.id.btn_more:
                // Position settings are applied again on each tap, before show anchors the popup
                // to the tapped button.
                initListPopupIfNeed(mVid, mFrom);
                mListPopup.setAnimStyle(3);
                mListPopup.setPreferredDirection(0);
                mListPopup.setPositionOffsetYWhenTop(0);
                mListPopup.show(view);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the two-item menu once; the ids captured here come from the first call, which is fine
     * as long as mVid and mFrom stay as initBasic set them.
     */
    private void initListPopupIfNeed(String vId, String status) {
        if (mListPopup == null) {
            String[] listItems = new String[]{"预览", "再发一条"};
            ArrayList<String> data = new ArrayList<>();
            Collections.addAll(data, listItems);
            ArrayAdapter adapter = new ArrayAdapter<>(mActivity, R.layout.item_ticket_operate, data);
            mListPopup = new ListPopup(mActivity, 2, adapter);
            // The width comes from a dimension resource, and -2 is the Android WRAP_CONTENT
            // constant, so the height fits the two rows.
            mListPopup.create(getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b200), -2, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow the item array: 0 opens the same preview as the scan
                    // button, 1 republishes like btn_republish, and any other position only
                    // dismisses.
                    if (position == 0) {
                        starter().with("v_id", vId).with("type", "3").go(TicketScanDetailActivity.class);
                    } else if (position == 1) {
                        starter().with("id", vId).with("EXTRA_FROM", status)
                                .with("is_republish", true)
                                .go(PublishTicketActivity.class);
                    }
                    mListPopup.dismiss();
                }
            });
            mListPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    /**
     * Fetches the coupon by the stored token and mVid; only the success callback is handled here,
     * and it redraws the whole screen.
     */
    public void loadData() {
        HttpHelper.getApi().voucherOrderView(PreferencesUtils.getToken(mActivity), mVid).enqueue(new SingleCallback<Result<TicketDetailBean>>() {
            @Override
            public void onSuccess(Result<TicketDetailBean> tResult) {
                TicketDetailBean data = tResult.getData();
                updateUI(data);
            }
        });
    }

    /**
     * Does nothing when data is null; otherwise it sets status-specific buttons first, then the
     * fields common to every status, and finally shows or hides the optional rows.
     */
    private void updateUI(TicketDetailBean data) {
        if (data != null) {
            TicketDetailBean.LastTimeBean time = data.getLast_time();
            int type = data.getStatus();
            // The status decides which action buttons show, and each case sets them explicitly, so
            // an unknown status leaves them as they were before this call.
            switch (type) {
                case 1://待付款
                    mTvIsAuditSuccess.setText("待付款");
                    mTvTimeTip.setVisibility(View.VISIBLE);
                    // Builds a countdown from the last_time parts, e.g. day 0, hour 2, min 5, sec
                    // 9 gives 0天2时5分9秒 followed by the auto-close text; this is also the only case
                    // that reveals the more button.
                    mTvTimeTip.setText(time.getDay() + "天" + time.getHour() + "时"
                            + time.getMin() + "分" + time.getSec() + "秒后自动关闭");
                    mBtnHurryCheck.setVisibility(View.GONE);
                    mBtnMore.setVisibility(View.VISIBLE);
                    mBtnEditTicket.setVisibility(View.VISIBLE);
                    mBtnDeleteTicket.setVisibility(View.GONE);
                    mBtnCancelTicket.setVisibility(View.VISIBLE);
                    mBtnPayTicket.setVisibility(View.VISIBLE);
                    mBtnRepublish.setVisibility(View.GONE);
                    mBtnScan.setVisibility(View.GONE);
                    break;
                case 2://待审核
                    mTvTimeTip.setVisibility(View.GONE);
                    int check_status = data.getCheck_status();
                    // Only review states 1 and 3 change anything here; a status 2 coupon with
                    // review state 2 keeps its previous label and buttons.
                    if (check_status == 1) { //(1:待审核 2:审核通过 3:审核未通过)
                        mTvIsAuditSuccess.setText("待审核");
                        mBtnHurryCheck.setVisibility(View.VISIBLE);
                        mBtnEditTicket.setVisibility(View.GONE);
                        mBtnDeleteTicket.setVisibility(View.GONE);
                        mBtnCancelTicket.setVisibility(View.GONE);
                        mBtnPayTicket.setVisibility(View.GONE);
                        mBtnScan.setVisibility(View.VISIBLE);
                    } else if (check_status == 3) {
                        mTvIsAuditSuccess.setText("审核不通过");
                        mBtnHurryCheck.setVisibility(View.GONE);
                        mBtnEditTicket.setVisibility(View.VISIBLE);
                        mBtnDeleteTicket.setVisibility(View.GONE);
                        mBtnCancelTicket.setVisibility(View.VISIBLE);
                        mBtnPayTicket.setVisibility(View.GONE);
                        mBtnScan.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3://未开始
                    mTvTimeTip.setVisibility(View.GONE);
                    mTvIsAuditSuccess.setText("未开始");
                    mBtnHurryCheck.setVisibility(View.GONE);
                    mBtnEditTicket.setVisibility(View.GONE);
                    mBtnDeleteTicket.setVisibility(View.GONE);
                    mBtnCancelTicket.setVisibility(View.VISIBLE);
                    mBtnPayTicket.setVisibility(View.GONE);
                    mBtnScan.setVisibility(View.VISIBLE);
                    break;
                case 4://进行中
                    mTvTimeTip.setVisibility(View.VISIBLE);
                    // For a coupon in progress the tip shows elapsed time without seconds, e.g.
                    // day 3, hour 4, min 10 gives 历时3天4时10分.
                    mTvTimeTip.setText("历时" + time.getDay() + "天" +
                            time.getHour() + "时"
                            + time.getMin() + "分");
                    mTvIsAuditSuccess.setText("进行中");
                    mBtnHurryCheck.setVisibility(View.GONE);
                    mBtnEditTicket.setVisibility(View.GONE);
                    mBtnDeleteTicket.setVisibility(View.GONE);
                    mBtnCancelTicket.setVisibility(View.GONE);
                    mBtnPayTicket.setVisibility(View.GONE);
                    mBtnScan.setVisibility(View.VISIBLE);
                    break;
                case 5://已结束
                    mTvTimeTip.setVisibility(View.GONE);

                    mTvIsAuditSuccess.setText("已结束");
                    mBtnHurryCheck.setVisibility(View.GONE);
                    mBtnEditTicket.setVisibility(View.GONE);
                    mBtnDeleteTicket.setVisibility(View.GONE);
                    mBtnCancelTicket.setVisibility(View.GONE);
                    mBtnPayTicket.setVisibility(View.GONE);
                    mBtnScan.setVisibility(View.VISIBLE);
                    break;
                case 6://已取消
                    mTvTimeTip.setVisibility(View.GONE);
                    mTvIsAuditSuccess.setText("已取消");
                    mBtnHurryCheck.setVisibility(View.GONE);
                    mBtnEditTicket.setVisibility(View.GONE);
                    mBtnDeleteTicket.setVisibility(View.VISIBLE);
                    mBtnCancelTicket.setVisibility(View.GONE);
                    mBtnPayTicket.setVisibility(View.GONE);
                    mBtnScan.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            mTvTicketMoney.setText(data.getPrice());
            mTvFullReduction.setText("满" + data.getConditon() + "元可用");
            mTvShopName.setText(data.getBusiness_name());
            mTvTicketTitle.setText(data.getTitle());
            mTvValidityDate.setText("有效期:" + data.getActivite_start_time() + "至" +
                    data.getActivite_end_time() + "(" + data.getDay() + "天)");
            mTvUsableTime.setText("使用时段:" + data.getUse_start_setion()
                    + "至" + data.getUse_end_setion());
            mTvCancelAfterVerification.setText(data.getCode());
            // The total issue count is the daily issue times the number of days, e.g. 10 per day
            // over 7 days shows 70; the same product is written again to mTvPublishCount.
            mTvDiscountCouponTotalCount.setText(data.getDaily_issue() * data.getDay() + "");
            mTvGot.setText(data.getReceive_num() + "");
            mTvUsed.setText(data.getUse_num() + "");
            /** checkstatus 1 待审核 2 通过  3 不通过*/
            switch (data.getCheck_status()) {
                // This second review switch drives the separate audit-status block, and only the
                // rejected state shows the reviewer's remark.
                case 1:
                    rlAuditStatus.setVisibility(View.VISIBLE);
                    mTvIsAuditSuccess2.setText("待审核");
                    mTvReasonAudit.setVisibility(View.GONE);
                    break;
                case 2:
                    rlAuditStatus.setVisibility(View.VISIBLE);
                    mTvIsAuditSuccess2.setText("审核通过");
                    mTvReasonAudit.setVisibility(View.GONE);
                    break;
                case 3:
                    rlAuditStatus.setVisibility(View.VISIBLE);
                    mTvIsAuditSuccess2.setText("审核不通过");
                    mTvReasonAudit.setVisibility(View.VISIBLE);
                    mTvReasonAudit.setText(data.getCheck_remark());
                    break;
                default:
                    break;
            }
            mTvGetPeopleCount.setText("" + data.getReceive_num());
            // An empty or null receive limit is shown as 1; any other value is shown as it is.
            mTvLimitGetCount.setText((TextUtils.isEmpty(data.getReceive_limit()) ? "1" : data.getReceive_limit()) + "");
            mTvUsedPeopleCount.setText(data.getUse_num() + "");
            mTvTicketMoney2.setText("￥" + data.getPrice());
            mTvPublishCount.setText(data.getDaily_issue() * data.getDay() + "");
            mTvTotalPrice.setText("￥" + data.getOrders_price());
            mTvMoneyBack.setText(data.getRefund_price());

            mTvGetGiftCount.setText(data.getVrg_count());
            // A gift count of exactly "-1" hides the gift row and its divider; the block further
            // down later sets the row visibility again.
            mVGetGiftCount.setVisibility(TextUtils.equals("-1", data.getVrg_count()) ? View.GONE : View.VISIBLE);
            mLlGetGiftCount.setVisibility(TextUtils.equals("-1", data.getVrg_count()) ? View.GONE : View.VISIBLE);

            mTvCompensationCount.setText(data.getCompens_count());
            // The compensation row and its divider appear only when the coupon type is the string
            // "2".
            mVCompensationCount.setVisibility(TextUtils.equals("2", data.getType()) ? View.VISIBLE : View.GONE);
            mLlCompensationCount.setVisibility(TextUtils.equals("2", data.getType()) ? View.VISIBLE : View.GONE);
            String payTime = data.getPay_time();
            // Each optional time row is shown only when the server sent a value; a null hides the
            // whole row, while an empty string still shows it blank.
            if (payTime != null) {
                mLinearPayTime.setVisibility(View.VISIBLE);
                mTvPayTime.setText(payTime);
            } else {
                mLinearPayTime.setVisibility(View.GONE);
            }

            String checkTime = data.getCheck_time();
            if (checkTime != null) {
                mLinearAuditTime.setVisibility(View.VISIBLE);
                mTvAuditTime.setText(checkTime);
            } else {
                mLinearAuditTime.setVisibility(View.GONE);
            }

            String startTime = data.getStart_time();
            if (startTime != null) {
                mLinearStartTime.setVisibility(View.VISIBLE);
                mTvStartTime.setText(startTime);
            } else {
                mLinearStartTime.setVisibility(View.GONE);
            }

            String endTime = data.getEnd_time();
            if (endTime != null) {
                mLinearFinishTime.setVisibility(View.VISIBLE);
                mTvFinishTime.setText(endTime);
            } else {
                mLinearFinishTime.setVisibility(View.GONE);
            }

            String cancelTime = data.getCancel_time();
            if (cancelTime != null) {
                mLinearCancleTime.setVisibility(View.VISIBLE);
                mTvCancelTime.setText(cancelTime);
            } else {
                mLinearCancleTime.setVisibility(View.GONE);
            }
            // Runs after the earlier gift-count lines, so its result decides the row's final
            // visibility: hidden when the count is null, empty or "-1", and shown with the count
            // otherwise.
            String vrgCount = data.getVrg_count();
            if (!TextUtils.isEmpty(vrgCount) && !"-1".equals(vrgCount)) {
                mLlGetGiftCount.setVisibility(View.VISIBLE);
                mTvGetGiftCount.setText(vrgCount);
            } else {
                mLlGetGiftCount.setVisibility(View.GONE);
            }

            mTvUnused.setText(data.getUnused_count());
            String compensCount = data.getCompens_count();
            mTvOutdated.setText(compensCount);
            // Repeats the type "2" test, so the compensation row ends up matching its divider.
            if ("2".equals(data.getType())) {
                mLlCompensationCount.setVisibility(View.VISIBLE);
                mTvCompensationCount.setText(compensCount);
            } else {
                mLlCompensationCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The operate number is kept in the listener and used only if the user confirms; the dialog
     * closes after the request has been started, not after it ends.
     */
    private void showDialog(int oprate, String title, String message) {
        mCommonDialog
                .setTitle(title)
                .setMessage(message)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        httpOprate(oprate);
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    private void httpOprate(int operate) {
        // Each of the three requests uses the order code from the intent, so the screen must have
        // been started with EXTRA_ORDERS_CODE for them to target the coupon.
        String ordersCode = mOrdersCode;
        if (operate == 1) { //删除
            HttpHelper.getApi().deleteTicket(PreferencesUtils.getToken(mActivity), ordersCode).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> tResult) {
                    QToast.showToast("删除成功");
                    // A deleted coupon has nothing left to show, so the screen closes instead of
                    // reloading.
                    finish();
                }
            });
        } else if (operate == 2) {//取消
            HttpHelper.getApi().cancelTicket(PreferencesUtils.getToken(mActivity), ordersCode).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> tResult) {
                    QToast.showToast("取消成功");
                    // Cancel and urge both reload afterwards so that the new status and buttons
                    // are drawn.
                    loadData();
                }
            });
        } else if (operate == 3) {//催促审核
            HttpHelper.getApi().commonUrge(PreferencesUtils.getToken(mActivity), ordersCode).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> tResult) {
                    QToast.showToast("催促成功");
                    loadData();
                }
            });
        }
    }

    /**
     * Asks the server for the payment details of an order and hands them to showPayDialog.
     */
    private void payCheck(String ordersCode) {
        HttpHelper.getApi().publicpageNewCheckpay(ordersCode,
                PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> tResult) {
                        // Maps the response as orders price to price, money to balance and type to
                        // the dialog position; it reads tResult.getData() three times, so the data
                        // is expected to be present on success.
                        showPayDialog(ordersCode,
                                tResult.getData().getOrders_price(),
                                tResult.getData().getMoney(),
                                tResult.getData().getType());
                    }
                });
    }

    /**
     * A new PayDialog is made on each call and kept in mPayDialog so that the close button can
     * dismiss it.
     */
    private void showPayDialog(final String ordersCode, String price, String balance, int position) {
        mPayDialog = new PayDialog(mActivity);
        mPayDialog.setBalance(balance)
                .setPrice(price)
                .setPosition(position)
                .setOnClickBottomListener(new PayDialog.OnClickBottomListener() {
                    @Override
                    public void onRechargeClick() {
                        starter().go(RechargeActivity.class);
                    }

                    @Override
                    public void onCloseClick() {
                        mPayDialog.dismiss();
                    }

                    @Override
                    public void onPayClick() {
                        // Pressing pay sends the payment request for this order; recharging
                        // instead opens the recharge screen.
                        pay(ordersCode);
                    }
                }).show();
    }

    /**
     * 支付
     */
    private void pay(String ordersCode) {
        // Sends the payment for the order with the fixed value "1" as its last argument; on
        // success the coupon is reloaded so that its new status shows.
        HttpHelper.getApi().publicpageDopay(ordersCode,
                PreferencesUtils.getToken(mActivity),
                null,
                "1").enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> tResult) {
                loadData();
            }
        });
    }

    /**
     * Reloads only when a WeChat payment event reports code 0 and arrives under tag 1924; any
     * other event, code or tag is ignored.
     */
    @Override
    public void onMyEvent(int tag, Object event) {
        if (event instanceof EventPayWechat) {
            if (((EventPayWechat) event).getCode() == 0) {
                // Turning the int tag into a string and comparing it with "1924" has the same
                // result as checking tag == 1924.
                if (("" + tag).equals("1924")) {
                    loadData();
                }
            }
        }
    }
}
