/*
 * Shows the refund and after-sales detail of one order and lets the viewer act on it.
 * startThisActivity passes the order code and an id as extras, initBasic reads them, and
 * getRefundList fetches the order. initView then fills the header, amounts, timeline, buttons and
 * message list from that order, while an empty reply or a failed request closes the screen. Each
 * action button opens a confirmation through applyRefundDialog, sends the matching request and
 * reloads the detail on success. A message runs through LeaveMsgDialog, the permission callback,
 * image picking in onActivityResult, then uploadImages and uploadRefundMsg.
 */
package com.quaviRo.bingo.ui.mine.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.Loading;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.ConsultItemBean;
import com.quaviRo.bingo.entity.OrderBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.mine.order.adapter.ConsultItemAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderRefundDetailActivity extends BaseListActivity {

    /**
     * Extra keys shared by startThisActivity, which writes them, and initBasic, which reads them
     * back with an empty-string default.
     */
    private static final String KEY_ORDERS_CODE = "key_orders_code";
    private static final String KEY_AS_ID = "key_as_id";

    private String orders_code;
    private String as_id;
    /**
     * Latest order detail from getRefundList; it stays null until the first successful load, so
     * every action click handler returns early before then.
     */
    private OrderBean mOrderBean;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.iv_verified)
    ImageView mIvVerified;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.ll_header)
    LinearLayout mLlHeader;
    @BindView(cn.dujc.zxing.R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_real_money)
    TextView mTvRealMoney;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.tv_auto_deal_complete_time)
    TextView mTvAutoDealCompleteTime;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout mLlBottomBtn;

    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;

    @BindView(cn.dujc.zxing.R.id.core_list_view_id)
    RecyclerView mCoreListViewId;
    @BindView(cn.dujc.zxing.R.id.core_list_refresh_id)
    SwipeRefreshLayout mCoreListRefreshId;
    @BindView(R.id.btn_cancel_to_refund)
    QMUIRoundButton mBtnCancelToRefund;
    @BindView(R.id.tv_deal_num)
    TextView mTvDealNum;
    @BindView(R.id.btn_apply_for_arbitration)
    QMUIRoundButton mBtnApplyForArbitration;
    @BindView(R.id.btn_agree_to_refund)
    QMUIRoundButton btn_agree_to_refund;
    @BindView(R.id.btn_refuse_to_refund)
    QMUIRoundButton btn_refuse_to_refund;
    @BindView(R.id.btn_leave_msg)
    QMUIRoundButton mBtnLeaveMsg;

    /**
     * 留言弹窗
     */
    private LeaveMsgDialog mLeaveMsgDialog;

    @Override
    public int getViewId() {
        return R.layout.activity_my_order_refund_detail;
    }

    @Override
    public void initBasic(Bundle bundle) {
        // The order code is read before anything else because getRefundList, called at the end of
        // this method, sends it in its request.
        orders_code = extras().get(KEY_ORDERS_CODE, "");
        as_id = extras().get(KEY_AS_ID, "");
        super.initBasic(bundle);
        refreshEnable(false);
        setTitle("退款/售后详情");
        // The first detail load happens here; every successful action later calls getRefundList
        // again, so the screen is always redrawn from server data rather than patched locally.
        getRefundList();
    }

    /**
     * Static launcher that stores both values under the extra keys read back in initBasic.
     */
    public static void startThisActivity(Context mActivity, String orders_code, String as_id) {
        Intent mIntent = new Intent(mActivity, MyOrderRefundDetailActivity.class);
        mIntent.putExtra(KEY_ORDERS_CODE, orders_code);
        mIntent.putExtra(KEY_AS_ID, as_id);
        mActivity.startActivity(mIntent);
    }

    @OnClick(R.id.btn_cancel_to_refund)
    public void onCancelRefundClick() {
        // Guard against clicks before the detail has loaded, since the order code comes from
        // mOrderBean.
        if (mOrderBean == null) return;
        applyRefundDialog(mOrderBean.getOrders_code(), "确认取消退款吗？", R.id.btn_cancel_to_refund);

    }
    @OnClick(R.id.btn_apply_for_arbitration)
    public void onApplyArbitration() {
        if (mOrderBean == null) return;
        applyRefundDialog(mOrderBean.getOrders_code(), "是否发起仲裁投诉，发起后，系统将要介入退款处理？", R.id.btn_apply_for_arbitration);
    }

    /**
     * 留言
     */
    @OnClick(R.id.btn_leave_msg)
    public void onLeaveMsgClick() {
        // Each click builds a new dialog and replaces the reference, so onGranted,
        // onActivityResult and uploadImages always work on the most recently opened dialog.
        mLeaveMsgDialog = new LeaveMsgDialog(mActivity);
        mLeaveMsgDialog.setOnImageClickListener(new LeaveMsgDialog.OnImageClickListener() {
            @Override
            public void onClick(List<String> imageList) {
                // Tapping the image area only asks for camera and storage permissions; picking
                // continues in onGranted once they are granted.
                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
            }
        });
        mLeaveMsgDialog.setOnSubmitClickListener(new LeaveMsgDialog.OnSubmitClickListener() {
            @Override
            public void onClick(String content) {
                // The submitted text is passed on, and the images are read from the dialog inside
                // uploadImages.
                uploadImages(content);
            }
        });
        mLeaveMsgDialog.show();
    }
    /**
     * One handler serves both the refuse and agree buttons: the clicked view id picks the
     * confirmation text and is passed on so the dialog can route to the right request.
     */
    @OnClick({R.id.btn_refuse_to_refund,R.id.btn_agree_to_refund})
    // type   refuse   like   agree
    public void refuseToRefund(View v){
        if (mOrderBean == null) return;

        applyRefundDialog(mOrderBean.getOrders_code(), v.getId()==R.id.btn_refuse_to_refund?"用户可能会发起仲裁投诉，确认拒绝给用户退款吗？":"确认后，交易金额将原路退还给用户，确认退款吗？",  v.getId());

    }
    /**
     * 上传图片
     *
     * @param content 留言内容
     */
    public void uploadImages(String content) {
        // The loading indicator shown here is hidden either in the upload failure branch below or
        // in the callbacks of uploadRefundMsg.
        Loading.show(mActivity, "上传中...", false);
        List<String> imageList = mLeaveMsgDialog.getImageList();
        if (imageList != null && imageList.size() > 0) {
            HttpHelper.uploadImages(PreferencesUtils.getToken(mActivity), imageList, new HttpHelper.OnUploadFilesCallback() {
                @Override
                public void onUploaded(List<String> resultList) {
                    if (resultList != null) {
                        // Empty entries are skipped and the rest are joined with commas, so a
                        // result of "a", "", "b" gives "a,b"; a list whose entries are all empty
                        // still submits, with "".
                        if (resultList != null && resultList.size() > 0) {
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String image : resultList) {
                                if (!TextUtils.isEmpty(image)) {
                                    if (!TextUtils.isEmpty(stringBuilder)) {
                                        stringBuilder.append(',');
                                    }
                                    stringBuilder.append(image);
                                }
                            }
                            String stringImages = stringBuilder.toString();
                            uploadRefundMsg(content, stringImages);
                            return;
                        }
                    }
                    // Reached only when the upload result is null or empty: the message is not
                    // sent and the dialog stays open.
                    Loading.hide(mActivity);
                    QToast.showToast("图片上传失败");
                }
            });
        } else {
            // Without images the message is sent straight away with an empty image string.
            uploadRefundMsg(content, "");
        }
    }

    /**
     * 提交留言
     *
     * @param content 评论
     * @param img     图片们
     */
    private void uploadRefundMsg(String content, String img) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("content", content);
        // Uses the order code from the launch extras, not the one in mOrderBean.
        map.put("orders_code", orders_code);
        map.put("img", img);
        HttpHelper.getApi().publishRefundLeaveMsg(HttpHelper.buildBody(map)).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("留言提交成功");
                Loading.hide(mActivity);
                getRefundList();
                // The dialog is dismissed only on success; on failure it stays open, so the user
                // keeps the text and images.
                mLeaveMsgDialog.dismiss();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<String> result) {
                super.onFailure(errorCode, errorMessage, result);
                Loading.hide(mActivity);
            }
        });
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        // Only the permission request made from the message dialog starts the picker, and only
        // while that dialog and its image list exist.
        if (requestCode == Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE) {
            if (mLeaveMsgDialog != null && mLeaveMsgDialog.getImageList() != null) {
                // The count passed to the picker is 5 minus the current list size plus 1, so a
                // list holding 2 entries gives 5 - 2 + 1 = 4.
                PickerHelper.pickImage(this, 5 - mLeaveMsgDialog.getImageList().size() + 1, true, requestCode);
            }
        }
    }

    /**
     * Shows a confirm/cancel dialog; the button id given by the caller decides which request the
     * positive button sends.
     */
    private void applyRefundDialog(String ordersCode, String message, int id) {
        CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setMessage(message)
                .setNegtive("取消")
                .setPositive("确认")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        switch (id){
                            case R.id.btn_cancel_to_refund:
                                myOrderCancelRefund(ordersCode);
                                break;
                            case R.id.btn_apply_for_arbitration:
                                myOrderApplyArbitration(ordersCode);
                                break;
                            case R.id.btn_agree_to_refund:
                            case R.id.btn_refuse_to_refund:
                                // Agree and refuse share one request, told apart by whether the id
                                // is the refuse button.
                                refuseToRefund(ordersCode, id ==R.id.btn_refuse_to_refund );
                                break;
                        }
                        // The request is asynchronous, so the dialog closes at once without
                        // waiting for the server's answer.
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                });
        commonDialog.show();


    }
    /**
     * Overload of the click handler above: this one sends the request, with the action string
     * "refuse" or "agree" chosen from the flag.
     */
    private void refuseToRefund(String ordersCode, boolean isRefuse) {

        HttpHelper.getApi().publishRefundAction(PreferencesUtils.getToken(mActivity), ordersCode, isRefuse? "refuse":"agree").enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if(isRefuse){
                    QToast.showToast("拒绝退款成功");
                }else{
                    QToast.showToast("退款成功");
                }

                // Reloading the detail redraws the buttons, so the one just used can disappear
                // once the server records its time.
                getRefundList();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<String> result) {
                super.onFailure(errorCode, errorMessage, result);
            }
        });
    }

    private void myOrderApplyArbitration(String ordersCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);

        // Sends the token and order code as a plain map, unlike uploadRefundMsg, which wraps its
        // map with buildBody.
        HttpHelper.getApi().myOrderApplyArbitration(map).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("申请仲裁成功");
                getRefundList();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<String> result) {
                super.onFailure(errorCode, errorMessage, result);
            }
        });
    }

    private void myOrderCancelRefund(String ordersCode) {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", ordersCode);

        // On success the toast is shown and the detail reloaded; failures go only to the
        // SingleCallback base handling.
        HttpHelper.getApi().myOrderCancelRefund(map).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                QToast.showToast("取消退款成功");
                getRefundList();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<String> result) {
                super.onFailure(errorCode, errorMessage, result);
            }
        });
    }

    /**
     * 售后详情
     */
    private void getRefundList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("orders_code", orders_code);
        // The "refund" action asks the detail endpoint for the refund view of the order, which
        // supplies the refund times and message list that initView reads.
        map.put("action", "refund");

        HttpHelper.getApi().myOrderDetail(map).enqueue(new SingleCallback<Result<OrderBean>>() {
            @Override
            public void onSuccess(Result<OrderBean> result) {
                mOrderBean = result.getData();
                // A reply with no data closes the screen instead of leaving it half filled, and a
                // failed request does the same below.
                if(mOrderBean==null){
                    finish();
                    return;
                }
                initView();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<OrderBean> result) {
                super.onFailure(errorCode, errorMessage, result);
                finish();
            }
        });
    }

    private void initView() {
        // True when the order's u_id matches the logged-in user id; this splits the bottom buttons
        // into one set for this user and another set for everyone else.
        boolean isOrderOwner = TextUtils.equals(mOrderBean.getU_id(),PreferencesUtils.getUserId(mActivity));

        ImageHelper.loadAvatar(mIvAvatar, mOrderBean.getAvatar());
        // auth_type values 1, 2 and 3 each select a badge image, and any other value hides the
        // badge.
        if (2 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if (3 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        }else if (1 == mOrderBean.getAuth_type()) {
            mIvVerified.setVisibility(View.VISIBLE);
            mIvVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else {
            mIvVerified.setVisibility(View.GONE);
        }

        mTvUsername.setText(mOrderBean.getNickname());

        mTvStatus.setText(mOrderBean.getOrderStatus());
        ImageHelper.loadImage(mIvImage, mOrderBean.getImg());

        mTvMoney.setText(String.format("￥%s", mOrderBean.getOrders_price()));

        StringBuilder builder = new StringBuilder();
        // Built as HTML so the amounts can be coloured, e.g. price "100" and refund "50" give the
        // paid text with ￥100, a tab, then the refund text with ￥50; the refund part is left out
        // when its amount is empty.
        builder.append(String.format("实付款 <font color=\"#FF791B\">￥%s</font>",mOrderBean.getOrders_price()));
        if(!TextUtils.isEmpty(mOrderBean.getRefund_price())){
            builder.append("\t");
            builder.append(String.format("申请退款金额 <font color=\"#FF791B\">￥%s</font>",mOrderBean.getRefund_price()));
        }
        mTvRealMoney.setText(Html.fromHtml(builder.toString()));

        mTvTitle.setText(mOrderBean.getTitle());
        initTime();


        // INVISIBLE rather than GONE keeps the row's space when there is no countdown text, so the
        // layout does not shift.
        mTvAutoDealCompleteTime.setVisibility(TextUtils.isEmpty(mOrderBean.getCount_down())?View.INVISIBLE:View.VISIBLE);
        mTvAutoDealCompleteTime.setText(mOrderBean.getCount_down());



        // Every bottom button, and the bar holding them, appears only while orders_status is 3;
        // any other status hides them all.
        mLlBottomBtn.setVisibility(mOrderBean.getOrders_status()==3?View.VISIBLE:View.GONE);
        // For a user who is not the order's u_id, cancel always shows, and arbitration shows only
        // until an arbitration time exists.
        mBtnCancelToRefund.setVisibility(!isOrderOwner&& mOrderBean.getOrders_status()==3?View.VISIBLE:View.GONE);
        mBtnApplyForArbitration.setVisibility(!isOrderOwner && TextUtils.isEmpty(mOrderBean.getArbitration_refund_time()) && mOrderBean.getOrders_status()==3?View.VISIBLE:View.GONE);
        // For the order's u_id, agree shows until an agree time exists, and refuse shows until
        // either the refuse time or the seller refuse time is set.
        btn_agree_to_refund.setVisibility(isOrderOwner && mOrderBean.getOrders_status()==3 && TextUtils.isEmpty(mOrderBean.getAgree_refund_time())?View.VISIBLE:View.GONE);
        btn_refuse_to_refund.setVisibility(isOrderOwner && mOrderBean.getOrders_status()==3 && TextUtils.isEmpty(mOrderBean.getRefuse_refund_time()) &&TextUtils.isEmpty(mOrderBean.getSeller_refuse_refund_time())?View.VISIBLE:View.GONE);
        mBtnLeaveMsg.setVisibility(mOrderBean.getOrders_status()==3?View.VISIBLE:View.GONE);

        // The list is replaced only when the reply has items, so an empty or null data list leaves
        // the previously shown messages on screen.
        if (mOrderBean.getData() != null && mOrderBean.getData().size() > 0) {
            mConsultItemBeans.clear();
            mConsultItemBeans.addAll(mOrderBean.getData());
            notifyDataSetChanged(true);
        }
    }

    private void initTime() {
        StringBuilder builder = new StringBuilder();
        // The creation line always appears; each later line is appended, after a "<br>", only when
        // its time is non-empty, in the order pay, apply, refuse, agree.
        builder.append(formatTime("创建时间", mOrderBean.getOrders_ctime()));
        if(!TextUtils.isEmpty(mOrderBean.getPay_time())) {
            builder.append("<br>");
            builder.append(formatTime("付款时间", mOrderBean.getPay_time()));
        }
        if(!TextUtils.isEmpty(mOrderBean.getApply_refund_time())) {
            builder.append("<br>");
            builder.append(formatTime("申请退款", mOrderBean.getApply_refund_time()));
        }
        if(!TextUtils.isEmpty(mOrderBean.getRefuse_refund_time())) {
            builder.append("<br>");
            builder.append(formatTime("拒绝退款", mOrderBean.getRefuse_refund_time()));
        }

        if(!TextUtils.isEmpty(mOrderBean.getAgree_refund_time())) {
            builder.append("<br>");
            builder.append(formatTime("退款时间", mOrderBean.getAgree_refund_time()));
        }
        tv_deal_time.setText(Html.fromHtml(builder.toString()));
    }

    /**
     * 格式化时间
     * @param type 类型
     * @param time 时间
     * @return 格式化后的时间
     */
    private String formatTime(String type, String time) {
        // Wraps the label in a black span and the time in a grey span, separated by three tab
        // characters.
        return String.format("<font color=\"black\">%s</font>\t\t\t<font color=\"#666666\">%s</font>", type, time);
    }

    private ConsultItemAdapter mConsultItemAdapter;
    /**
     * Backing list made in initAdapter; initView clears and refills it before calling
     * notifyDataSetChanged.
     */
    private List<ConsultItemBean> mConsultItemBeans;

    @Override
    public BaseQuickAdapter initAdapter() {
        // The list is created here, so initView must not run before initAdapter; the adapter is
        // built on this same list instance.
        mConsultItemBeans = new ArrayList<>();
        mConsultItemAdapter = new ConsultItemAdapter(mConsultItemBeans);
        return mConsultItemAdapter;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void loadMore() {
        // Paging and reload only refresh the view from the current list; new data comes only from
        // getRefundList.
        notifyDataSetChanged(true);
    }

    @Override
    public void reload() {
        notifyDataSetChanged(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with request code 10002 is handled; any other result is passed to
        // the superclass and ignored here.
        if (requestCode == 10002
                && resultCode == Activity.RESULT_OK) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> resultFileList) {
                    // The picker result comes back after the dialog may have been replaced or
                    // never built; without a dialog the files are dropped.
                    if(mLeaveMsgDialog==null){
                        return;
                    }
                    if (resultFileList != null) {
                        for (File file : resultFileList) {
                            Loading.show(mActivity);
                            // Each compressed file is handed to the dialog by absolute path, and
                            // the loading indicator is hidden once after the loop.
                            mLeaveMsgDialog.setImage(file.getAbsolutePath());
                        }
                        Loading.hide(mActivity);
                    }
                }
            });
        }
    }
}
