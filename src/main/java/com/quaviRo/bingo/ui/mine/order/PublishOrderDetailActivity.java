/*
 * Shows one paid-information order the user published: it loads the order by its code from the
 * server, then fills in the header counts, charge details, review result and a time list, and
 * picks which action buttons appear from the info status. startThisActivity puts the order code in
 * the intent, and initBasic reads it back and calls getPublishOrderDetail. That request's success
 * callback stores the result in mData and renders everything. The click handlers in onLinearClick
 * and the confirm dialog from showDialog all read mData, so they do nothing until a load succeeds.
 * Taking the item down posts an event and reloads the same detail to refresh the screen.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.MyPublishDetailBean;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.publish.ShareListActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.TimeUtil;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.view.publish.PublishActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 发布订单详情
 */
public class PublishOrderDetailActivity extends BaseUpdateActivity {
    /**
     * Event code posted through ActivityStackUtil after a successful take-down; it is public so
     * other classes can refer to the same value.
     */
    public static final int FLAG = 0x604;

    /**
     * Intent extra key shared by startThisActivity, which writes the order code, and initBasic,
     * which reads it back.
     */
    private static final String KEY_ORDERS_CODE = "key_orders_code";

    /**
     * Launches the screen for one order; ordersId is stored under KEY_ORDERS_CODE and becomes the
     * order code sent with every detail request.
     */
    public static void startThisActivity(Context context, String ordersId) {
        Intent intent = new Intent(context, PublishOrderDetailActivity.class);
        intent.putExtra(KEY_ORDERS_CODE, ordersId);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(R.id.ll_order_record)
    LinearLayout mLlOrderRecord;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_auth_title)
    LinearLayout mLlAuthTitle;
    @BindView(R.id.tv_auth_status)
    TextView mTvAuthStatus;
    @BindView(R.id.tv_auth_result_content)
    TextView mTvAuthResultContent;
    @BindView(R.id.ll_to_pay_title)
    LinearLayout mLlToPayTitle;
    @BindView(R.id.tv_to_pay_num)
    TextView mTvToPayNum;
    @BindView(R.id.ll_payed_title)
    LinearLayout mLlPayedTitle;
    @BindView(R.id.tv_payed_num)
    TextView mTvPayedNum;
    @BindView(R.id.ll_success_title)
    LinearLayout mLlSuccessTitle;
    @BindView(R.id.tv_success_num)
    TextView mTvSuccessNum;
    @BindView(R.id.ll_refund_title)
    LinearLayout mLlRefundTitle;
    @BindView(R.id.tv_refund_consult_num)
    TextView mTvRefundConsultNum;
    @BindView(R.id.btn_to_refund_num)
    QMUIRoundButton mBtnToRefundNum;
    @BindView(R.id.ll_cancel_title)
    LinearLayout mLlCancelTitle;
    @BindView(R.id.tv_cancel_num)
    TextView mTvCancelNum;
    @BindView(R.id.ll_share_title)
    LinearLayout mLlShareTitle;
    @BindView(R.id.tv_share_num)
    TextView mTvShareNum;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_copy)
    TextView mTvCopy;
    @BindView(R.id.tv_time_list)
    TextView mTvTimeList;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_inventory_num)
    TextView mTvInventoryNum;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_sale_num)
    TextView mTvSaleNum;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout mLlBottomBtn;
    @BindView(R.id.btn_to_refund)
    QMUIRoundButton mBtnToRefund;
    @BindView(R.id.btn_edit)
    QMUIRoundButton mBtnEdit;
    @BindView(R.id.btn_sold_out)
    QMUIRoundButton mBtnSoldOut;
    @BindView(R.id.btn_to_detail)
    QMUIRoundButton mBtnToDetail;
    @BindView(R.id.btn_one_more)
    QMUIRoundButton mBtnOneMore;
    @BindView(R.id.rl_refund)
    RelativeLayout mRlRefund;
    @BindView(R.id.btn_urge_review)
    QMUIRoundButton mBtnUrgeReview;
    /**
     * Labels for creation, review and take-down times; index i labels times[i] in initTime, so the
     * two arrays must keep the same order.
     */
    private static final String[] TIME_TYPE_NAME = new String[]{"创建时间", "审核时间", "下架时间"};
    /**
     * Order code from the launching intent, used as the key for every detail reload.
     */
    private String ordersCode;
    /**
     * Latest detail from the server; null until a load succeeds, and replaced by the data of each
     * later successful response, including the reload after a take-down.
     */
    private MyPublishDetailBean mData;

    @Override
    public int getViewId() {
        return R.layout.activity_publish_order_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("信息收费订单详情");
        // Must be read before the request below, since getPublishOrderDetail sends ordersCode as
        // the order to fetch.
        ordersCode = extras().get(KEY_ORDERS_CODE, "");
        getPublishOrderDetail();
    }

    /**
     * One handler for the header rows, the detail card, the copy link and the bottom buttons; each
     * id maps to a screen or action that takes the order code and/or the numeric id turned into a
     * string, both from mData.
     */
    @OnClick({R.id.ll_success_title, R.id.ll_to_pay_title, R.id.ll_detail, R.id.ll_payed_title, R.id.ll_cancel_title, R.id.ll_refund_title,
            R.id.ll_share_title, R.id.tv_copy,
            R.id.btn_to_refund, R.id.btn_urge_review, R.id.btn_sold_out, R.id.btn_to_detail, R.id.btn_edit, R.id.btn_one_more})
    public void onLinearClick(View view) {
        // Clicks before the first successful load, or after a load that returned no data, are
        // ignored, because every branch below dereferences mData.
        if (mData == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_success_title:
                // The four status rows open the same list screen and differ only in the type tag
                // and the list name string passed along.
                PublishOrderSuccessActivity.startThisActivity(mActivity, "type_success", mData.getOrders_code(), "order_son_succ_list");
                break;
            case R.id.ll_to_pay_title:
                PublishOrderSuccessActivity.startThisActivity(mActivity, "type_to_pay", mData.getOrders_code(), "order_son_wait_list");
                break;
            case R.id.ll_payed_title:
                PublishOrderSuccessActivity.startThisActivity(mActivity, "type_payed", mData.getOrders_code(), "order_son_pay_list");
                break;
            case R.id.ll_cancel_title:
                PublishOrderSuccessActivity.startThisActivity(mActivity, "type_canceled", mData.getOrders_code(), "order_son_cancel_list");
                break;
            // The refund row and the bottom refund button lead to the same refund screen, keyed by
            // order code and id.
            case R.id.ll_refund_title:
            case R.id.btn_to_refund:
                PublishOrderRefundActivity.startThisActivity(mActivity,mData.getOrders_code(),mData.getId()+"");
                break;
            case R.id.btn_sold_out:
                // Operate code 2 selects the take-down branch in showDialog; the dialog title is
                // left empty.
                showDialog(2, "", "确认下架吗？");
                break;
            case R.id.btn_one_more:
                // Republish opens the publish screen in pay-info mode with the republish flag,
                // seeded from this order's id.
                starter().with("id", mData.getId() + "").with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO).with("extra_republish", true).go(PublishActivity.class);
                break;
            case R.id.ll_share_title:
                starter().with(ShareListActivity.EXTRA_ORDERS_CODE,mData.getOrders_code()).with(ShareListActivity.EXTRA_RI_ID,mData.getId()+"").go(ShareListActivity.class);
                break;
            case R.id.btn_edit:
                // Unlike republish, edit also passes the current info status as EXTRA_FROM, plus
                // the pay-info flag.
                starter().with("id", mData.getId() + "").with("EXTRA_FROM", mData.getInfo_status()).with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO).with("EXTRA_PAY_INFO", true).go(PublishActivity.class);
                break;
            case R.id.btn_to_detail:
            case R.id.ll_detail:
                starter().with("ri_id", mData.getId() + "").with("orders_code", mData.getOrders_code()).go(InfoDetailActivity.class);
                break;
            case R.id.btn_urge_review:
                // Operate code 1 selects the urge-review branch in showDialog.
                showDialog(1, "提示", "确定催促审核？");
                break;
            case R.id.tv_copy:
                // Copies only the order code, as plain text with no label, then confirms with a
                // toast.
                ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, mData.getOrders_code());
                clipboard.setPrimaryClip(clip);
                QToast.showToast("复制成功");
                break;
        }
    }

    /**
     * Shows a confirm dialog whose positive button runs the action chosen by operate: 1 sends an
     * urge-review request and 2 a take-down request, while any other value only closes the dialog.
     * Both requests use the saved token and mData's order code; the negative button just
     * dismisses.
     */
    private void showDialog(int operate,String title, String msg) {
        CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setTitle(title).setMessage(msg).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (operate==1){
                    //催促
                    HttpHelper.getApi()
                            .commonUrge(PreferencesUtils.getToken(mActivity),mData.getOrders_code())
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("催促成功");
                                }
                            });
                }else if (operate==2){//下架
                    HttpHelper.getApi()
                            .ordersReleaseCanl(PreferencesUtils.getToken(mActivity),mData.getOrders_code())
                            .enqueue(new SingleCallback<Result<String>>() {
                                @Override
                                public void onSuccess(Result<String> result) {
                                    QToast.showToast("下架成功");
                                    // After a take-down succeeds, posts event FLAG with byte 2
                                    // through ActivityStackUtil, then reloads the detail so the
                                    // status text and buttons reflect the new state.
                                    ActivityStackUtil.getInstance().sendEvent(FLAG,null,(byte)2);
                                    getPublishOrderDetail();
                                }
                            });
                }
                // Runs right after the request is enqueued, so the dialog closes before the server
                // answers; the success toasts come later from the callbacks.
                commonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        }).show();
    }

    /**
     * Builds an HTML fragment of a black label and a grey value separated by three tab characters;
     * it is used both for the time list and for the order-number line, and the caller passes the
     * result through Html.fromHtml.
     */
    private String formatTime(String type, String time) {
        return String.format("<font color=\"black\">%s</font>\t\t\t<font color=\"#666666\">%s</font>", type, time);
    }

    private void initTime() {
        // The third slot shows the completion time when it is present and the cancel time
        // otherwise, so at most one of the two appears.
        String lastTime = TextUtils.isEmpty(mData.getComplete_time()) ? mData.getCancel_time() : mData.getComplete_time();
        String[] times = new String[]{mData.getCtime(), mData.getCheck_time(), lastTime};
        // Entries are visited in the order of the indices returned by TimeUtil.getTimeSortIndex,
        // and each index also picks the matching label from TIME_TYPE_NAME.
        int[] indexs = TimeUtil.getTimeSortIndex(times);
        StringBuilder stringBuilder = new StringBuilder();
        for (int index : indexs) {
            String time = times[index];
            // Empty times are skipped and "<br>" goes only between entries: with creation and
            // take-down times set and the review time empty, the result is two lines with no blank
            // line between them.
            if (!TextUtils.isEmpty(time)) {
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("<br>");
                }
                stringBuilder.append(formatTime(TIME_TYPE_NAME[index], time));
            }
        }
        mTvTimeList.setText(Html.fromHtml(stringBuilder.toString()));
    }

    /**
     * Requests the order detail by token and ordersCode and renders it in the success callback;
     * nothing is redrawn when the response carries no data.
     */
    private void getPublishOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);
        HttpHelper.getApi()
                .ordersReleaseDetail(PreferencesUtils.getToken(mActivity),ordersCode)
                .enqueue(new SingleCallback<Result<MyPublishDetailBean>>() {
                    @Override
                    public void onSuccess(Result<MyPublishDetailBean> result) {
                        mData = result.getData();
                        if (mData!=null){
                            mTvStatus.setText(mData.getInfo_status_name());
                            // The image URL is the domain and the image path joined directly, with
                            // no separator added.
                            ImageHelper.loadImage(mIvImage,mData.getDomain()+mData.getImg());
                            mTvTitle.setText(mData.getTitle());
                            MyPublishDetailBean.ChargeInfoBean chargeInfo = mData.getCharge_info();
                            if (chargeInfo!=null){
                                // Remaining stock is the total count minus the paid count, both
                                // parsed from strings: "10" and "3" give "库存 7". Both must be
                                // numeric strings, or Integer.valueOf throws
                                // NumberFormatException.
                                mTvInventoryNum.setText("库存 "+(Integer.valueOf(chargeInfo.getNumX())-Integer.valueOf(chargeInfo.getPaid_numX())));
                                mTvMoney.setText("￥"+chargeInfo.getPriceX());
                                mTvSaleNum.setText("已售 "+chargeInfo.getPaid_numX());
                            }

                            // Only check status 2 shows the rejection remark and turns the status
                            // text red; values other than 0, 1 and 2 leave the previous text as it
                            // was.
                            switch (mData.getCheck_status()) {
                                case 0:
                                    mTvAuthStatus.setText("未审核");
                                    mTvAuthResultContent.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    mTvAuthStatus.setText("通过");
                                    mTvAuthResultContent.setVisibility(View.GONE);
                                    break;
                                case 2:
                                    mTvAuthStatus.setText("不通过");
                                    mTvAuthResultContent.setVisibility(View.VISIBLE);
                                    mTvAuthResultContent.setText(mData.getCheck_remark());
                                    mTvAuthStatus.setTextColor(getResources().getColor(R.color.color_red));
                                    break;
                            }
                            // Buttons by info status: 2 offers urge review, 3 allows edit, 5 and 7
                            // allow edit only when is_edit is "1" (and keep the previous state if
                            // it is neither "0" nor "1"), and 6 and 7 hide take-down. Other
                            // statuses keep whatever visibility the views already had.
                            switch (mData.getInfo_status()) {
                                case 2:
                                    mBtnOneMore.setVisibility(View.VISIBLE);
                                    mBtnToDetail.setVisibility(View.VISIBLE);
                                    mBtnSoldOut.setVisibility(View.VISIBLE);
                                    mBtnEdit.setVisibility(View.GONE);
                                    mBtnUrgeReview.setVisibility(View.VISIBLE);
                                    // The refund block visibility set in these cases is overridden
                                    // further down by the pending-refund count check.
                                    mRlRefund.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    mBtnOneMore.setVisibility(View.VISIBLE);
                                    mBtnToDetail.setVisibility(View.VISIBLE);
                                    mBtnSoldOut.setVisibility(View.VISIBLE);
                                    mBtnEdit.setVisibility(View.VISIBLE);
                                    mBtnUrgeReview.setVisibility(View.GONE);
                                    mRlRefund.setVisibility(View.GONE);
                                    break;
                                case 5:
                                    mBtnOneMore.setVisibility(View.VISIBLE);
                                    mBtnToDetail.setVisibility(View.VISIBLE);
                                    mBtnSoldOut.setVisibility(View.VISIBLE);
                                    if ("0".equals(mData.getIs_edit())){
                                        mBtnEdit.setVisibility(View.GONE);
                                    }else if ("1".equals(mData.getIs_edit())){
                                        mBtnEdit.setVisibility(View.VISIBLE);
                                    }
                                    mBtnUrgeReview.setVisibility(View.GONE);
                                    break;
                                case 6:
                                    mBtnToDetail.setVisibility(View.VISIBLE);
                                    mBtnSoldOut.setVisibility(View.GONE);
                                    mBtnEdit.setVisibility(View.GONE);
                                    mBtnUrgeReview.setVisibility(View.GONE);
                                    mRlRefund.setVisibility(View.GONE);
                                    mBtnOneMore.setVisibility(View.VISIBLE);
                                    break;
                                case 7:
                                    mBtnOneMore.setVisibility(View.VISIBLE);
                                    mBtnToDetail.setVisibility(View.VISIBLE);
                                    mBtnSoldOut.setVisibility(View.GONE);
                                    if ("0".equals(mData.getIs_edit())){
                                        mBtnEdit.setVisibility(View.GONE);
                                    }else if ("1".equals(mData.getIs_edit())){
                                        mBtnEdit.setVisibility(View.VISIBLE);
                                    }
                                    mBtnUrgeReview.setVisibility(View.GONE);
                                    break;
                            }

                            // The counts are server strings shown as they are: 01 to pay, 02 paid,
                            // 04 success, 03 refund consult and 06 cancelled; forward_num is
                            // turned into text by string concatenation.
                            mTvShareNum.setText(""+mData.getForward_num());
                            mTvToPayNum.setText(mData.getOrders_status01());
                            mTvPayedNum.setText(mData.getOrders_status02());
                            mTvSuccessNum.setText(mData.getOrders_status04());
                            mTvRefundConsultNum.setText(mData.getOrders_status03());
                            // The refund total adds statuses 03 and 05, so "2" and "1" show 3;
                            // both must parse as integers.
                            mTvRefundNum.setText(""+(Integer.valueOf(mData.getOrders_status03())+Integer.valueOf(mData.getOrders_status05())));
                            mTvCancelNum.setText(mData.getOrders_status06());
                            mTvOrderNumber.setText(Html.fromHtml(formatTime("订单编号", mData.getOrders_code())));
                            // The refund block, its badge button and the consult count show only
                            // when status 03 is not exactly "0". This runs after the status
                            // switch, so it decides mRlRefund for every info status.
                            if ("0".equals(mData.getOrders_status03())) {
                                mBtnToRefundNum.setVisibility(View.GONE);
                                mRlRefund.setVisibility(View.GONE);
                                mTvRefundConsultNum.setVisibility(View.GONE);
                            }else {
                                mBtnToRefundNum.setText(mData.getOrders_status03());
                                mBtnToRefundNum.setVisibility(View.VISIBLE);
                                mRlRefund.setVisibility(View.VISIBLE);
                                mTvRefundConsultNum.setVisibility(View.VISIBLE);
                            }
                            // The time list is built last; it reads mData, which is already set
                            // and non-null here.
                            initTime();
                        }
                    }
                });
    }

    /**
     * Bound by ButterKnife like the other views even though it is declared last; it shows the
     * combined refund count set in the detail callback.
     */
    @BindView(R.id.tv_refund_num)
    TextView mTvRefundNum;

}
