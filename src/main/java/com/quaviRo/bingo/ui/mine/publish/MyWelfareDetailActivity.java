/*
 * Shows the detail of one published welfare-activity order, identified by an order code passed in
 * the launch extras, and lets the user cancel it. initBasic stores the code in mOrdersCode and
 * calls loadData. loadData fetches the detail with the saved token and that code, then fills the
 * bound views and decides which action buttons and time rows are shown. A successful cancel
 * request sends the same code and then calls loadData again, so the screen is rebuilt from the
 * server's record. The view fields are filled by the generated binding class, and both network
 * callbacks write to them.
 */
package com.quaviRo.bingo.ui.mine.publish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

/**
 * Keeps no state of its own except the order code; the status label, buttons and time rows all
 * come from the most recent server response.
 */
public class MyWelfareDetailActivity extends BaseUpdateActivity {


    @BindView(R.id.tv_order_spend_time)
    TextView mTvOrderSpendTime;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_order_title)
    TextView mTvOrderTitle;
    @BindView(R.id.iv_order_image)
    ImageView mIvOrderImage;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.tv_is_pass_audit)
    TextView mTvIsPassAudit;
    @BindView(R.id.ll_audit_status)
    LinearLayout mLlAuditStatus;
    @BindView(R.id.tv_fail_reason)
    TextView mTvFailReason;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_order_commit_time)
    TextView mTvOrderCommitTime;
    @BindView(R.id.linear_commit_time)
    LinearLayout mLinearCommitTime;
    @BindView(R.id.tv_order_audit_time)
    TextView mTvOrderAuditTime;
    @BindView(R.id.linear_audit_time)
    LinearLayout mLinearAuditTime;
    @BindView(R.id.tv_order_start_time)
    TextView mTvOrderStartTime;
    @BindView(R.id.linear_start_time)
    LinearLayout mLinearStartTime;
    @BindView(R.id.tv_order_cancel_time)
    TextView mTvOrderCancelTime;
    @BindView(R.id.linear_cancel_time)
    LinearLayout mLinearCancelTime;
    @BindView(R.id.tv_order_finish_time)
    TextView mTvOrderFinishTime;
    @BindView(R.id.linear_finish_time)
    LinearLayout mLinearFinishTime;
    @BindView(R.id.tv_preview)
    QMUIRoundButton mTvPreview;
    @BindView(R.id.tv_cancel)
    QMUIRoundButton mTvCancel;
    @BindView(R.id.tv_testify)
    QMUIRoundButton mTvTestify;
    @BindView(R.id.tv_modify)
    QMUIRoundButton mTvModify;
    @BindView(R.id.tv_delete)
    QMUIRoundButton mTvDelete;
    @BindView(R.id.tv_speed_review)
    QMUIRoundButton mTvSpeedReview;
    @BindView(R.id.tv_order_content)
    TextView mTvOrderContent;

    //获取到参数
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    /**
     * Extras key for the order code; initBasic casts the stored value to String, so a caller that
     * puts any other type there causes a ClassCastException.
     */
    public static final String ORDERS_CODE = "orders_code";//  订单号
    /**
     * Set once in initBasic and reused by every detail load and by cancel; it is null when the
     * extra was never supplied.
     */
    private String mOrdersCode;//订单编号

    @Override
    public int getViewId() {
        // The layout must contain every id the binding class looks up, because those lookups are
        // required and fail on a missing view.
        return R.layout.activity_welfare_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("公益活动详情页");
        // Must be read before loadData, because the detail request is built from this code.
        mOrdersCode = (String) extras().get(ORDERS_CODE);
        loadData();
    }

    //点击事件
    @OnClick({R.id.tv_speed_review, R.id.tv_cancel, R.id.tv_testify, R.id.tv_modify, R.id.tv_delete, R.id.tv_preview})
    public void onViewClicked(View view) {
        // All six buttons are routed to this method by the generated binding, and the branch is
        // chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_cancel://取消
                // Cancels with the saved token and the same order code used for loading; the
                // String payload of the result is not read.
                HttpHelper.getApi().canl(PreferencesUtils.getToken(mActivity), mOrdersCode).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        // The views are not patched locally after cancelling; reloading makes the
                        // status label, buttons and time rows follow the server's updated record.
                        QToast.showToast("取消成功");
                        loadData();
                    }
                });
                break;

            default:
                break;
        }
    }

    //加载详情数据
    private void loadData() {
        // The request is asynchronous, so the views are written only inside the success callback,
        // after initBasic has already returned.
        HttpHelper.getApi().ordersReleaseDetail(PreferencesUtils.getToken(mActivity), mOrdersCode).enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
            @Override
            public void onSuccess(Result<MyPublishDetailBean> result) {
                MyPublishDetailBean data = result.getData();
                // A null payload leaves every view as it was, including whatever an earlier load
                // had written.
                if (data != null) {
                    // The image URL is the domain string followed directly by the relative image
                    // path, with no separator added, e.g. domain "D/" and img "x.png" give
                    // "D/x.png".
                    ImageHelper.loadImage(mIvOrderImage, data.getDomain() + data.getImg());//图片
                    mTvOrderTitle.setText(data.getTitle());
                    mTvOrderContent.setText(data.getContent());
                    mTvOrderNumber.setText(data.getOrders_code());
                    // The status sets the label text and the visibility of the action buttons; a
                    // status outside 1 to 7 changes none of them, so the label and buttons keep
                    // their layout defaults or the values from a prior load.
                    switch (data.getInfo_status()) {//订单状态 1待付款 2待审核 3审核不通过 4待证明 5进行中 6已完成 7已取消
                        case 1:
                            // Only status 1 writes the spend-time text; every other status leaves
                            // that view untouched.
                            mTvOrderSpendTime.setText(data.getEtime());
                            mTvOrderStatus.setText("待付款");
                            // For status 1, modify, preview and cancel are shown while delete,
                            // speed review and testify are hidden.
                            mTvModify.setVisibility(View.VISIBLE);
                            mTvDelete.setVisibility(View.GONE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            mTvOrderStatus.setText("待审核");
                            mTvModify.setVisibility(View.GONE);
                            mTvDelete.setVisibility(View.GONE);
                            // While awaiting review, speed review and preview are the only action
                            // buttons this case makes visible.
                            mTvSpeedReview.setVisibility(View.VISIBLE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            break;
                        case 3:
                            mTvOrderStatus.setText("审核不通过");
                            mTvModify.setVisibility(View.VISIBLE);
                            mTvDelete.setVisibility(View.GONE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mTvOrderStatus.setText("待证明");
                            mTvModify.setVisibility(View.GONE);
                            mTvDelete.setVisibility(View.GONE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            // In status 4 the testify button appears alongside preview and cancel.
                            mTvTestify.setVisibility(View.VISIBLE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.VISIBLE);
                            break;
                        case 5:
                            mTvOrderStatus.setText("进行中");
                            mTvModify.setVisibility(View.GONE);
                            mTvDelete.setVisibility(View.GONE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            break;
                        case 6:
                            mTvOrderStatus.setText("已完成");
                            mTvModify.setVisibility(View.GONE);
                            mTvDelete.setVisibility(View.GONE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            break;
                        case 7:
                            mTvOrderStatus.setText("已取消");
                            mTvModify.setVisibility(View.GONE);
                            // Delete is made visible only for status 7, the cancelled state.
                            mTvDelete.setVisibility(View.VISIBLE);
                            mTvSpeedReview.setVisibility(View.GONE);
                            mTvTestify.setVisibility(View.GONE);
                            mTvPreview.setVisibility(View.VISIBLE);
                            mTvCancel.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }

                    //   审核状态0:未审核	1:审核通过	2:审核不通过

                    switch (data.getCheck_status()) {
                        // The review status fills the audit text; the failure-reason view is shown
                        // only when the review was rejected.
                        case 0:
                            mTvIsPassAudit.setText("未审核");
                            mTvFailReason.setVisibility(View.GONE);
                            break;
                        case 1:
                            mTvIsPassAudit.setText("通过");
                            mTvFailReason.setVisibility(View.GONE);
                            break;
                        case 2:
                            mTvIsPassAudit.setText("不通过");
                            mTvFailReason.setVisibility(View.VISIBLE);
                            // The rejection remark comes from the server and is displayed as is.
                            mTvFailReason.setText(data.getCheck_remark());
                            mTvIsPassAudit.setTextColor(getResources().getColor(R.color.color_red));
                            break;
                    }


                    // Each time row is visible only when its timestamp is non-null and non-empty,
                    // e.g. a check_time of "" hides the audit row, while any real value shows it.
                    mLinearAuditTime.setVisibility((data.getCheck_time() == null || data.getCheck_time().isEmpty()) ? View.GONE : View.VISIBLE);
                    mLinearStartTime.setVisibility((data.getStart_time() == null || data.getStart_time().isEmpty()) ? View.GONE : View.VISIBLE);
                    mLinearFinishTime.setVisibility((data.getEnd_time() == null || data.getEnd_time().isEmpty()) ? View.GONE : View.VISIBLE);
                    mLinearCancelTime.setVisibility((data.getCancel_time() == null || data.getCancel_time().isEmpty()) ? View.GONE : View.VISIBLE);
                    mLinearCommitTime.setVisibility((data.getPay_time() == null || data.getPay_time().isEmpty()) ? View.GONE : View.VISIBLE);
                    // Texts are written even for rows that were just hidden; passing null to
                    // setText shows empty text.
                    mTvOrderCommitTime.setText(data.getPay_time());
                    mTvOrderAuditTime.setText(data.getCheck_time());
                    mTvOrderStartTime.setText(data.getStart_time());
                    mTvOrderCancelTime.setText(data.getCancel_time());
                    mTvOrderFinishTime.setText(data.getEnd_time());
                }
            }
        });
    }
}
