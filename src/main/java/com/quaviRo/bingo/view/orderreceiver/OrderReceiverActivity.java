/*
 * Shows a paged list of people who reported an order, plus a header with the total count, the
 * user's own entry and an action button. loadData fills the list and caches the release info, and
 * it sets mReceiveOrdersStatus (1 to 4), which onViewClicked reads later. Depending on that value,
 * a click does nothing, opens chat with the publisher, or asks for confirmation to take the order.
 * shownDialog handles both the bind-phone prompt and that confirmation. A successful take reloads
 * from page 1 and opens chat with the returned uid. Pressing back sets a result so the caller can
 * refresh.
 */
package com.quaviRo.bingo.view.orderreceiver;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.BeTakerEntity;
import com.quaviRo.bingo.entity.OrderReceiverBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class OrderReceiverActivity extends BaseListActivity {

    /**
     * These intent keys are read with String casts in initBasic. The ri_id, share_code and
     * orders_code values are sent with every list request.
     */
    public static final String EXTRA_RI_ID = "ri_id";
    public static final String EXTRA_SHARE_CODE = "share_code";
    public static final String EXTRA_ORDERS_CODE = "orders_code";
    public static final String EXTRA_IS_AUTHOR = "is_author";
    public static final String EXTRA_PFID = "pfid";
    @BindView(R.id.tv_recevier_count)
    TextView mTvRecevierCount;
    @BindView(R.id.iv_own_head_image)
    QMUIRadiusImageView mIvOwnHeadImage;
    @BindView(R.id.tv_own_user_name)
    TextView mTvOwnUserName;
    @BindView(R.id.iv_own_is_verified)
    ImageView mIvOwnIsVerified;
    @BindView(R.id.tv_receive_order_time)
    TextView mTvReceiveOrderTime;
    @BindView(R.id.linear_own_is_receive_order)
    LinearLayout mLinearOwnIsReceiveOrder;
    @BindView(R.id.tv_order_reward)
    TextView mTvOrderReward;

    /**
     * This list is shared with the adapter through initAdapter, and loadData changes it in place.
     */
    private List<OrderReceiverBean.ListdataBean> mOrderReceiverBeans = new ArrayList<>();
    private int mPage = 1;
    /**
     * This stays 0 until a response with release info arrives. With 0, a click that passes the
     * phone and author checks does nothing. 1 means taken then cancelled, 2 means taken, 3 means
     * paused and 4 means open for taking.
     */
    private int mReceiveOrdersStatus;

    /**
     * This is null until loaded. onViewClicked reads it only in states 2 and 4, which are set only
     * after it has been assigned.
     */
    private OrderReceiverBean.ReleaseInfoBean mRelease_info;
    private String mRiId;
    private String mShareCode;
    private String mOrdersCode;
    private String mIsAuthor;
    private String mPfid;

    private CommonDialog mCommonDialog;

    @Override
    public BaseQuickAdapter initAdapter() {
        return new OrderReceiverAdapter(mOrderReceiverBeans);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // One dialog is created here and reused. Each shownDialog call sets a new title, message
        // and click listener on it before showing it.
        mCommonDialog = new CommonDialog(mActivity);
        mRiId = (String) extras().get(EXTRA_RI_ID);
        mShareCode = (String) extras().get(EXTRA_SHARE_CODE);
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);
        mIsAuthor = (String) extras().get(EXTRA_IS_AUTHOR);
        mPfid = (String) extras().get(EXTRA_PFID);
        // The extras are read before super.initBasic runs, so they are set for anything that base
        // setup starts.
        super.initBasic(savedInstanceState);
        setTitle("报单人列表");
    }

    @Override
    public void onItemClick(int position) {

    }

    @OnClick(R.id.tv_order_reward)
    public void onViewClicked() {
        // The phone check comes first, so a user with no bound phone sees the bind prompt before
        // the author check or any status check.
        if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
            //没有绑定手机,去绑定
            shownDialog(1, "提示", "请先绑定手机号");
            return;
        }
        // An author value of "1" blocks taking the order whatever the button state is.
        if ("1".equals(mIsAuthor)) {
            //发布者
            QToast.showToast("发布者不能接单");
            return;
        }

        // The action follows the status set by the last loadData. States 1 and 3, and 0 before any
        // data, return without doing anything. State 2 opens chat with the publisher's uid. State
        // 4 asks for confirmation.
        if (mReceiveOrdersStatus == 1) {
            //不可以点击
            return;
        } else if (mReceiveOrdersStatus == 2) {
            //聊天
            ChatActivity.start(mActivity, mRelease_info.getSsl_uid(), null, null, null);
        } else if (mReceiveOrdersStatus == 3) {
            //不能点击
            return;
        } else if (mReceiveOrdersStatus == 4) {
            //弹窗，跳到聊天
            shownDialog(2, "提示", "完成任务将获得" + mRelease_info.getBounty_unit() + "元赏金,\n确认接单吗?");
        }
    }

    @Override
    public void onBackPressed() {
        //关闭界面的时候，通知之前页面刷新
        setResult(-1);
        super.onBackPressed();
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public void reload() {
        // Going back to page 1 makes the next successful load replace the list and refresh the
        // button state.
        mPage = 1;
        loadData();
    }

    /**
     * operateType 1 opens the phone binding screen, and 2 sends the take-order request. Any other
     * value only dismisses the dialog. The listener captures operateType, which is why every call
     * installs a new one.
     */
    private void shownDialog(int operateType, String title, String message) {

        mCommonDialog
                .setTitle(title)
                .setMessage(message)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (operateType == 1) {
                            //去绑定手机
                            starter().go(BindPhoneActivity.class);
                        } else if (operateType == 2) {
                            //接单
                            HttpHelper.getApi().publicpageBeTaker(mOrdersCode, mRiId, PreferencesUtils.getToken(mActivity), mPfid, mShareCode).enqueue(new SingleCallback<Result<BeTakerEntity>>() {
                                @Override
                                public void onSuccess(Result<BeTakerEntity> result) {
                                    // This assumes the success result always has data. A null
                                    // result would throw here.
                                    String ssl_uid = result.getData().getSsl_uid();
                                    reload();
                                    ChatActivity.start(mActivity, ssl_uid, null, null, null);
                                }
                            });
                        }
                        // The dialog closes right after the request is queued. It does not wait
                        // for the response.
                        mCommonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                })
                .show();
    }

    public void loadData() {
        String token = PreferencesUtils.getToken(mActivity);
        HttpHelper.getApi().publicPageListOrderinq(token, mRiId, mShareCode, mOrdersCode, mPage).enqueue(new SingleCallback<Result<OrderReceiverBean>>() {
            @Override
            public void onSuccess(Result<OrderReceiverBean> result) {
                // This uses the same paging rule as the other lists. A page 1 response clears the
                // old rows, and each success moves mPage forward by one.
                if (mPage++ == 1) {
                    mOrderReceiverBeans.clear();
                }
                //获取数据
                OrderReceiverBean data = result.getData();
                // When data is null, nothing on screen changes, but mPage has already moved
                // forward.
                if (data != null) {

                    mTvRecevierCount.setText(data.getTotal());
                    if (data.getRelease_info() != null) {
                        //is_took为1是已接单，is_pause为1是暂停
                        mRelease_info = data.getRelease_info();
                        // is_took is checked before is_pause, so a taken order never shows as
                        // paused. took_cancel then chooses between the disabled cancelled state 1
                        // and the chat state 2.
                        if ("1".equals(mRelease_info.getIs_took())) {
                            if ("1".equals(mRelease_info.getTook_cancel())) {
                                //点击不能点击(有接单，而且被取消了)
                                mReceiveOrdersStatus = 1;
                                mTvOrderReward.setText("您已接单，已取消");
                                mTvOrderReward.setBackgroundColor(getResources().getColor(R.color.color_gray_999));
                                // Only the cancelled state disables the button. Paused state 3
                                // stays enabled, and onViewClicked ignores its clicks.
                                mTvOrderReward.setEnabled(false);
                            } else {
                                //点击跳到聊天
                                mReceiveOrdersStatus = 2;
                                mTvOrderReward.setText("您已接单，发私信");
                            }
                        } else if ("1".equals(mRelease_info.getIs_pause())) {
                            //不能点击（被暂停了）
                            mReceiveOrdersStatus = 3;
                            mTvOrderReward.setText("挤爆了，还有机会");
                            mTvOrderReward.setBackgroundColor(getResources().getColor(R.color.color_gray_999));
                        } else {
                            //可接单，点击弹窗确认
                            mReceiveOrdersStatus = 4;
                            mTvOrderReward.setText("接单赏￥" + mRelease_info.getBounty_unit());
                            mTvOrderReward.setBackgroundColor(getResources().getColor(R.color.color_red));
                        }
                    }

                    // Your own row is shown only when selfdata is present. The verification icon
                    // is set for auth types 1, 2 and 3, and any other value leaves the image
                    // unchanged.
                    if (data.getSelfdata() != null) {
                        mLinearOwnIsReceiveOrder.setVisibility(View.VISIBLE);
                        ImageHelper.loadAvatar(mIvOwnHeadImage, data.getSelfdata().getAvatar());
                        String auth_type = data.getSelfdata().getAuth_type();
                        if ("1".equals(auth_type)) {
                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
                        } else if ("2".equals(auth_type)) {
                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_personal_verified);
                        } else if ("3".equals(auth_type)) {
                            mIvOwnIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
                        }
                        mTvOwnUserName.setText(data.getSelfdata().getNickname());
                    } else {
                        mLinearOwnIsReceiveOrder.setVisibility(View.GONE);
                    }

                    // The response counts as empty when listdata is null or has no items. Rows are
                    // added only when it is false, and the flag then goes to the base list.
                    boolean isEmpty = (data.getListdata() == null || data.getListdata().isEmpty());
                    if (!isEmpty) mOrderReceiverBeans.addAll(data.getListdata());
                    notifyDataSetChanged(isEmpty, false);
                }
            }
        });
    }


    @Override
    public int getViewId() {
        // This layout must contain every view id that the bindings look up.
        return R.layout.activity_order_receiver_detail;
    }
}
