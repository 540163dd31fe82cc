/*
 * Shows one coupon's detail page: it fetches the coupon from voucherPreview, fills the views, and
 * works out which action buttons to show. initBasic reads the type, v_id, vr_id and status extras,
 * attaches the adapters and then calls loadData. The loadData callback writes mDetailBean,
 * mStatus, mCouponStatus, mIsCollect, mPrice and mUID, which the click handlers read later. Until
 * the first response arrives, those handlers see the initial values ("" or null). Collecting,
 * claiming, paying, commenting and a WeChat share event each call loadData again, so the page
 * redraws from server state. Using a code instead returns RESULT_OK and closes the page.
 */
package com.quaviRo.bingo.view.publish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;
import cn.dujc.widget.fake.DuListView;
import cn.dujc.widget.fake.OnItemClickListener;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.CouponDetailBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.global.pop.GetCouponErrorDialog;
import com.quaviRo.bingo.ui.global.pop.GetCouponReviewDialog;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.global.pop.PersonalInformationWindow;
import com.quaviRo.bingo.ui.index.dialog.FloatingAdDialog;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.quaviRo.bingo.view.myticket.MyTicketActivity;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailRoundImageAdapter;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.quaviRo.bingo.view.publish.evaluate2.EvaluateNewActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.widget.ClickSpanView;
import com.quaviRo.bingo.widget.WrapContentGridView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements IEvent so that onMyEvent receives share and payment events and can reload the page.
 */
public class TicketScanDetailActivity extends BaseUpdateActivity implements IEvent {

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    /**
     * Id of the coupon's publisher, copied from getU_id in loadData and passed to the personal
     * page on avatar click; empty before the first load.
     */
    private  String mUID = "";

    @BindView(R.id.tv_is_gift)
    TextView mTvIsGift;

    @BindView(R.id.edit_code)
    EditText mEditCode;

    @BindView(R.id.rl_forward_wechat)
    RelativeLayout rl_forward_wechat;

    @BindView(R.id.tv_coupon_business_name)
    TextView mTvCouponBusinessName;

    @BindView(R.id.tv_is_verified)
    TextView mTvIsVerified;

    @BindView(R.id.tv_coupon_action_time)
    TextView mTvCouponActionTime;

    @BindView(R.id.tv_coupon_use_time)
    TextView mTvCouponUseTime;

    @BindView(R.id.tv_contract_name)
    TextView mTvContractName;

    @BindView(R.id.tv_contract_phone)
    TextView mTvContractPhone;

    @BindView(R.id.tv_use_rule)
    TextView mTvUseRule;

    private FloatingAdDialog mAdDialog = null;

    @BindView(R.id.iv_share_num)
    ImageView iv_share_num;
    @BindView(R.id.ll_to_publish)
    LinearLayout llToPublish;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.gridview_coupon_image)
    DuListView mGridviewCouponImage;
    @BindView(R.id.gridview_get_coupon)
    WrapContentGridView mGridviewGetCoupon;
    @BindView(R.id.tv_business_name)
    TextView mTvBusinessName;
    @BindView(R.id.tv_business_address)
    TextView mTvBusinessAddress;


    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.linear_collect)
    LinearLayout mLinearCollect;

    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.linear_comment)
    LinearLayout mLinearComment;

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.iv_own_head_image)
    QMUIRadiusImageView mIvOwnHeadImage;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.linear_share)
    LinearLayout mLinearShare;

    @BindView(R.id.tv_get_coupon)
    TextView mTvGetCoupon;
    @BindView(R.id.tv_get_next_coupon)
    TextView mTvGetNextCoupon;

    @BindView(R.id.tv_coupon_title)
    TextView mTvCouponTitle;
    @BindView(R.id.tv_coupon_price)
    TextView mTvCouponPrice;
    @BindView(R.id.tv_coupon_condition)
    TextView mTvCouponCondition;

    @BindView(R.id.iv_coupon_out)
    ImageView mIvCouponOut;

    /**每人限领数量*/
    @BindView(R.id.tv_limit_get_count)
    TextView mTvLimitGetCount;

    @BindView(R.id.linear_get_coupon)
    LinearLayout mLinearGetCoupon;
    @BindView(R.id.tv_get_coupon_count)
    TextView mTvGetCouponCount;

    @BindView(R.id.tv_no_retreat)
    TextView mTvNoRetreat;

    /**领取进度条*/
    @BindView(R.id.pgb_get_account)
    QMUIProgressBar mPGBGetAccount;


    /**
     * Null until voucherPreview returns data. The share handlers guard on mPrice, which is only
     * assigned inside the non-null branch of the load callback.
     */
    private CouponDetailBean mDetailBean;

    /**
     * The adapters hold these two list instances, so loadData must clear and refill them in place
     * and then notify, rather than replace them.
     */
    private List<CouponDetailBean.GetCouponUserBean> mGetCouponAvatarList = new ArrayList<>();
    private List<String> mImageList = new ArrayList<>();
    private InfoDetailImageAdapter mCouponDetailImageAdapter;
    private InfoDetailRoundImageAdapter mInfoDetailRoundImageAdapter;

    private PersonalInformationWindow mInformationWindow;


    /**
     * Server status of the coupon. The toasts in onViewClicked treat "1" as awaiting payment and
     * "2" as awaiting review, and loadData shows collecting only for "4".
     */
    private String mStatus;
    private GetCouponReviewDialog mReviewDialog;

    /**
     * v_id identifies the coupon for preview, collect, claim and comments; vr_id is sent to
     * preview and to voucherUseVoucher.
     */
    private String mVId = "";
    private String mVrId = "";

    private String mPrice;

    private GetCouponErrorDialog mErrorDialog;
    /**
     * Taken from the status extra and read only when mType is "2", to choose between the use
     * controls and the used or expired label.
     */
    private String mStatus2;
    /**
     * Holds getIs_collect: "0" means not collected and "1" means collected; the collect click
     * toggles between these two values.
     */
    private String mIsCollect = "";//是否被收藏
    /**
     * Holds the same getStatus value as mStatus, but it is assigned earlier in the callback and is
     * the only status the collect click checks.
     */
    private String mCouponStatus = "";

    /**
     * "1" allows the claim button and the limit label to appear; "2" turns on the use, used and
     * expired block.
     */
    private String mType = "";

    private ResponseDialog mResponseDialog;

    @BindView(R.id.ll_to_comment)
    LinearLayout ll_to_comment;

    @BindView(R.id.linear_use)
    LinearLayout mLinearUse;
    @BindView(R.id.tv_use)
    TextView mTvUse;

    @BindView(R.id.tv_what_the_hell)
    TextView mTvWhatTheHell;
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    @BindView(R.id.tv_limit_out)
    TextView mTvLimitOut;
    @BindView(R.id.tv_limit_get)
    TextView mTvLimitGet;

    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Intent keys that callers must fill; initBasic reads all four as Strings.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_VID = "v_id";
    public static final String EXTRA_VRID = "vr_id";
    public static final String EXTRA_STATUS = "status";

    @Override
    public int getViewId() {
        return R.layout.activity_ticket_scan_detail;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("领券");
        // An absent extra leaves the field null; the later comparisons put the literal first, as
        // in "1".equals(mType), so a null field just fails the test.
        mType = (String) extras().get(EXTRA_TYPE);
        mVId = (String) extras().get(EXTRA_VID);
        mVrId = (String) extras().get(EXTRA_VRID);
        mStatus2 = (String) extras().get(EXTRA_STATUS);
        if (mPGBGetAccount != null) {
            // The label uses only the raw value plus a percent sign, and maxValue is ignored; for
            // example, a value of 35 renders as 已领35%.
            mPGBGetAccount.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
                @Override
                public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                    return "已领" + value + "%";
                }
            });
        }

        // Adapters and listeners must be set up before loadData, because its callback notifies the
        // adapters.
        initAdapter();
        initListener();

        loadData();
    }

    @Override
    protected void onResume(){
        super.onResume();

    }



    /**
     * The annotation binds the listed raw ids, while the switch matches R.id constants; any
     * clicked id without a case falls through to default and does nothing.
     */
    @OnClick({2131231201, 2131232384, 2131232022, 2131231261, 2131230818, 2131231278, 2131231222, 2131232027,
            2131231523, 2131231697})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action_rule: {
                AgreementListActivity.loadDetail(mActivity, "领券规则", "7");//7领券规则
            }
            break;

            case R.id.iv_own_head_image: {
                PersonalPageNewActivity.startThisActivity(mActivity, mUID);
            }
            break;

            case R.id.iv_share:
            case R.id.rl_share: {
                // mPrice is only set by a successful load, so an empty value means there is
                // nothing to share yet.
                if (TextUtils.isEmpty(mPrice)) {
                    QToast.showToast("数据加载未成功，请稍候再试");
                    return;
                }
                if ("1".equals(mStatus)) {
                    QToast.showToast("待付款状态下不能分享");
                    return;
                }

                if ("2".equals(mStatus)) {
                    QToast.showToast("待审核状态下不能分享");
                    return;
                }

                shareSuccess();
            }
            break;
            case R.id.iv_collect: {
                // mCouponStatus starts as "" and is refreshed on each load; "1" blocks collecting,
                // matching the pending-payment wording.
                if (mCouponStatus.equals("1")) {
                    QToast.showToast("待付款状态下不能收藏");
                    return;
                }
                // The request sends "1" to collect and "2" to cancel. If mIsCollect is neither "0"
                // nor "1", for example before loading, nothing is sent.
                if ("0".equals(mIsCollect)) {
                    collectClick("1");
                } else if ("1".equals(mIsCollect)) {
                    collectClick("2");
                }
            }
            break;
            case R.id.ll_to_publish: {
                starter().go(new Intent(mActivity, PublishTicketActivity.class));
            }
            break;
            case R.id.tv_use: {
                // Only an empty field is rejected; the code is not trimmed, so whitespace-only
                // input is sent to the server.
                if (mEditCode.getText().toString().isEmpty()) {
                    QToast.showToast("核销码不能为空");
                    return;
                }

                // On success the result is set to OK and the page finishes instead of reloading,
                // leaving the caller to refresh.
                HttpHelper.getApi().voucherUseVoucher(PreferencesUtils.getToken(mActivity), mVrId,mEditCode.getText().toString()).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("成功使用优惠券");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
            }
            break;
            case R.id.tv_get_coupon: {
                // Claiming today's coupon needs confirmation first; the positive button calls
                // receiveCoupon("1").
                final CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setTitle("提示").setMessage("确定领取这张券吗").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        receiveCoupon("1");
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
            }
            break;

            case R.id.tv_get_next_coupon:
                // The next-day claim goes through the review dialog, which leads on to
                // receiveCoupon("2").
                showReViewDialog();
                break;
            default:
                break;
        }
    }

    @OnClick(2131231335)
    public void onCommonClick(){
        // Opens the evaluation list for this coupon; the extra keys are spelled exactly as the
        // target activity expects them here.
        starter().with("EXREA_RI_ID", mVId)
                .with("EXREA_TYPE", "2")
                .go(EvaluateNewActivity.class);
    }

    @OnClick(R.id.rl_forward_wechat)
    public void onWeChatShareClick(){
        // Without loaded data there is no title, price or id to share.
        if (mDetailBean == null) {
            QToast.showToast("数据加载未成功，请稍候再试");
            return;
        }
        String url = null;
        // The first coupon image, if any, serves as the share picture; with no images, url stays
        // null.
        if (mDetailBean.getImg() != null && !mDetailBean.getImg().isEmpty()) {
            url = mDetailBean.getImg().get(0);
        }
        ShareTools.shareVoucherWeChat(mActivity, mDetailBean.getId(), mDetailBean.getTitle(), mDetailBean.getPrice(),
                mDetailBean.getConditon(), mDetailBean.getBusiness_name(),url);
    }

    /**
     * 评论
     *
     */
    @OnClick(2131231520)
    public void onCommentClick(View view) {
        // The click overload only forwards to the private no-argument method.
        onCommentClick();
    }

    /**
     * 评论
     */
    private void onCommentClick(){
        // A new dialog is built on each click and stored in the field, so the callback dismisses
        // the dialog that was just shown.
        mResponseDialog = new ResponseDialog(mActivity);
        mResponseDialog.setCallback(new ResponseDialog.Callback() {
            @Override
            public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean dataBean) {
                mResponseDialog.dismiss();
                loadData();
                QToast.showToast("发布评论成功");
            }

            @Override
            public void onFailure() {

            }
        });
        // The "2" matches the EXREA_TYPE value that onCommonClick passes for this coupon's
        // comments.
        mResponseDialog.show(mVId, "2", "0");
    }

    /**
     * 收藏
     */
    private void collectClick(final String hand) {

        // hand is "1" to collect or "2" to cancel; the same value picks the toast on success.
        HttpHelper.getApi().voucherCollect(PreferencesUtils.getToken(mActivity), "2", hand,
                mVId).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if ("1".equals(hand)) {
                    QToast.showToast("收藏成功");
                } else {
                    QToast.showToast("取消收藏成功");
                }
                // Reloads so that the collect count and the collect icon come from the server
                // rather than being toggled locally.
                loadData();

            }
        });

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        mCouponDetailImageAdapter = new InfoDetailImageAdapter(mImageList);
        mGridviewCouponImage.setAdapter(mCouponDetailImageAdapter);

        mInfoDetailRoundImageAdapter = new InfoDetailRoundImageAdapter(mGetCouponAvatarList);
        mGridviewGetCoupon.setAdapter(mInfoDetailRoundImageAdapter);

    }

    private void initListener() {
        mGridviewCouponImage.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, int position, View view) {
                // The cast works because mImageList is created as an ArrayList and is only cleared
                // and refilled, never replaced.
                ShowImageActivity.start(mActivity, (ArrayList<String>) mImageList, position);
            }
        });
    }

    /**
     * Callers reach this only after the mPrice check, which implies that a bean has been loaded.
     * It passes the same fields as onWeChatShareClick, but to the H5 share.
     */
    private void shareSuccess() {
        String url = null;
        if (mDetailBean.getImg() != null && !mDetailBean.getImg().isEmpty()) {
            url = mDetailBean.getImg().get(0);
        }
        ShareTools.shareVoucherH5(mActivity, mDetailBean.getId(), mDetailBean.getTitle(), mDetailBean.getPrice(),
                mDetailBean.getConditon(), mDetailBean.getBusiness_name(),url);
}

    /**
     * 领取失败的tip
     *
     * @param data
     */
    private void showErrorDialog(Object data) {
        // Only a Map payload produces a dialog; any other shape of error data is dropped silently.
        if (data instanceof Map) {
            Map arrayMap = (Map) data;

            // The dialog is created once and reused, and a second error is ignored while one is
            // already on screen.
            if (mErrorDialog == null) {
                mErrorDialog = new GetCouponErrorDialog(mActivity);
            }
            if (mErrorDialog.isShowing()) {
                return;
            }
            mErrorDialog.show(arrayMap);
        }
    }

    private void showReViewDialog() {
        // Created lazily once, so its button listener is attached only a single time. The button
        // closes the review dialog, asks for confirmation, and then claims with "2".
        if (mReviewDialog == null) {
            mReviewDialog = new GetCouponReviewDialog(mActivity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mReviewDialog.dismiss();

                    final CommonDialog commonDialog = new CommonDialog(mActivity);
                    commonDialog.setTitle("提示").setMessage("确定领取这张券吗").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            receiveCoupon("2");
                            commonDialog.dismiss();
                        }

                        @Override
                        public void onNegtiveClick() {
                            commonDialog.dismiss();
                        }
                    }).show();

                }
            });
        }
        if (mReviewDialog.isShowing()) {
            return;
        }
        // Passes the bean from the latest load, so the dialog reflects the most recent server
        // data.
        mReviewDialog.show(mDetailBean);
    }

    private void loadData() {
        // The central refresh: every field and view below is rebuilt from this response, and a
        // null data payload leaves the page unchanged.
        HttpHelper.getApi().voucherPreview(PreferencesUtils.getToken(mActivity), mType, mVId,mVrId).enqueue(new SingleCallback<Result<CouponDetailBean>>() {
            @Override
            public void onSuccess(Result<CouponDetailBean> result) {
                mDetailBean = result.getData();
                if (mDetailBean != null) {


                    // The comment count and both comment entry points are shown only when the
                    // server marks the coupon as commentable.
                    if(mDetailBean.isComment()){
                        mTvComment.setText(mDetailBean.getComment_num());
                        mLinearComment.setVisibility(View.VISIBLE);
                        ll_to_comment.setVisibility(View.VISIBLE);
                    }else{
                        mLinearComment.setVisibility(View.GONE);
                        ll_to_comment.setVisibility(View.GONE);
                    }

                    //SpannableString
                    SpannableString s1 = new SpannableString("个人中心-我的券-我领取的券");
                    // Each link needs its own SpannableString and span object, because one span
                    // object can cover only one range in the combined TextView text.
                    SpannableString s2 = new SpannableString("个人中心-我的券-我领取的券");

                    s1.setSpan(new ClickSpanView(getResources().getColor(R.color.color_blue_38f), true) {
                        @Override
                        public void onClick(View view) {
                            super.onClick(view);
                            starter().with("otype", "1").go(MyTicketActivity.class);
                        }
                    }, 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    s2.setSpan(new ClickSpanView(getResources().getColor(R.color.color_blue_38f), true) {
                        @Override
                        public void onClick(View view) {
                            super.onClick(view);
                            starter().with("otype", "1").go(MyTicketActivity.class);
                        }
                    }, 0, s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mTvUseRule.setText("1.二维码核销：前往");
                    mTvUseRule.append(s1);
                    mTvUseRule.append("，找到商家的券，点击立即使用，弹出二维码给商家扫描核销，若是一次性使用多张，可点击批量使用；\n2.核销码核销：前往");
                    mTvUseRule.append(s2);
                    mTvUseRule.append("，找到商家的券，点击立即使用，向商家询问核销码，输入二维码进行核销。（仅限小程序，不支持批量核销）");
                    // Without LinkMovementMethod, the ClickSpanView links inside the appended text
                    // would not react to taps.
                    mTvUseRule.setMovementMethod(LinkMovementMethod.getInstance());

                    mCouponStatus = mDetailBean.getStatus();

                    //转发数量
                    mTvShare.setText(mDetailBean.getForward_num());
                    // The badge shows "0" for a missing count, whereas mTvShare receives the raw
                    // value.
                    tv_share_num.setText(mDetailBean.getForward_num()==null ? "0" : mDetailBean.getForward_num());
                    // Type "1" is a regular coupon. For example, an exceed value of 3 and a day
                    // value of 7 give 超过3张券未使用者7天内. Any other type is treated as pre-sale and
                    // shows the deposit notes.
                    if ("1".equals(mDetailBean.getType())) {
                        mTvTip.setText("领取后请尽快使用，超过" + mDetailBean.getSinglestore_coupon_exceed() + "张券未使用者" + mDetailBean.getUnreceive_coupon_day() + "天内不能再领取该店铺的优惠券");
                        mTvNoRetreat.setVisibility(View.GONE);
                    } else {//预收
                        mTvTip.setText("此券为预售券，需要购买支付，使用核销后支付金额将退回到领取者账户，若不使用或过期，支付金额将作为补偿金转入商家账户");
                        mTvNoRetreat.setVisibility(View.VISIBLE);
                        mTvNoRetreat.setText("保证金核销退款，券过期不退");
                    }

                    //商家或是项目赠券
                    if(mDetailBean.getIs_gift()==null){
                        mTvIsGift.setVisibility(View.GONE);
                    }else{
                        mTvIsGift.setVisibility(View.VISIBLE);
                        mTvIsGift.setText(StringUtil.concat("商家参与",mDetailBean.getIs_gift().getTitle()));
                        mTvIsGift.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mAdDialog == null) {
                                    mAdDialog = new FloatingAdDialog(mActivity);
                                }
                                if (mAdDialog.isShowing()){
                                     return;
                                }
                                // The gift is read at click time, so the dialog uses whichever
                                // bean the latest load stored.
                                mAdDialog.show(mDetailBean.getIs_gift().getImg()
                                 );

                            }
                        });
                    }

                    mUID = mDetailBean.getU_id();
                    //入册数量
                    mTvGetCouponCount.setText(TextUtils.isEmpty(mDetailBean.getCount()) ? "0" : mDetailBean.getCount() + "/" + mDetailBean.getDaily_issue());
                    //券标题
                    mTvCouponTitle.setText(mDetailBean.getTitle());
                    //券优惠价格
                    mPrice = mDetailBean.getPrice();
                    mTvCouponPrice.setText(mPrice);
                    //券使用条件
                    mTvCouponCondition.setText("满" + mDetailBean.getConditon() + "元可用");
                    //每人限领
                    mTvLimitGetCount.setText("每人每日限领" + mDetailBean.getReceive_limit() + "张");




                    // A percent of "100" shows the sold-out stamp and also hides the claim button
                    // further down.
                    String p = mDetailBean.getPersent();
                    if ("100".equals(p)) {
                        mIvCouponOut.setVisibility(View.VISIBLE);
                    } else {
                        mIvCouponOut.setVisibility(View.GONE);
                    }
                    // Progress is only set above zero, so a reload that returns 0 leaves the bar
                    // at its previous value.
                    if (Numbers.stringToInt(p) > 0) {
                        mPGBGetAccount.setProgress(Numbers.stringToInt(p), true);
                    }


                    // If the user list is empty, only the container is hidden; the old avatars
                    // stay in the list.
                    if (mDetailBean.getUser() != null && !mDetailBean.getUser().isEmpty()) {
                        mGetCouponAvatarList.clear();
                        mGetCouponAvatarList.addAll(mDetailBean.getUser());
                        mLinearGetCoupon.setVisibility(View.VISIBLE);
                        mInfoDetailRoundImageAdapter.notifyDataSetChanged();
                    } else {
                        mLinearGetCoupon.setVisibility(View.GONE);
                    }

                    // The list is cleared before refilling so that images from an earlier load do
                    // not remain.
                    mImageList.clear();
                    if (mDetailBean.getImg() != null && !mDetailBean.getImg().isEmpty()) {
                        mImageList.addAll(mDetailBean.getImg());
                    }
                    mCouponDetailImageAdapter.notifyDataSetChanged();
                    //商家名称
                    mTvBusinessName.setText(mDetailBean.getBusiness_name());
                    mTvCouponBusinessName.setText(mDetailBean.getBusiness_name());
                    //商家地址
                    mTvBusinessAddress.setText(mDetailBean.getAddress());
                    //活动时间
                    mTvCouponActionTime.setText(mDetailBean.getStart_time()+"(当天)");
                    //使用时间
                    mTvCouponUseTime.setText(mDetailBean.getUse_start_setion()+"-"+mDetailBean.getUse_end_setion());
                    //联系人
                    mTvContractName.setText(mDetailBean.getContacts());
                    mTvContractPhone.setText(mDetailBean.getPhone());
                    //用户头像
                    ImageHelper.loadAvatar(mIvOwnHeadImage,mDetailBean.getPublish_avatar());
                    // The verified badge depends on an exact text match with the server's auth
                    // type label.
                    if ("已实名".equals(mDetailBean.getPublish_auth_type())) {
                        mTvIsVerified.setVisibility(View.VISIBLE);
                    } else {
                        mTvIsVerified.setVisibility(View.GONE);
                    }


                    //收藏
                    mTvCollect.setText(mDetailBean.getCollect());
                    mIsCollect = mDetailBean.getIs_collect();

                    String showBtn = mDetailBean.getShow_btn();
                    // The publisher never sees the claim button on their own coupon.
                    String myId = PreferencesUtils.getUserId(mActivity);

                    //是不是自己发表的
                    if (myId.equals(mDetailBean.getU_id())) {
                        mTvGetCoupon.setVisibility(View.GONE);
                    } else {
                        // For other users the claim button needs type "1", a show_btn other than
                        // "2", and a percent other than "100". For example, type "1", show_btn "1"
                        // and 40 percent show it.
                        mTvGetCoupon.setVisibility("1".equals(mType) && !"2".equals(showBtn) && !"100".equals(p) ? View.VISIBLE : View.GONE);
                    }

                    // show_btn "4" or "2" hides both claim buttons, overriding the decision above.
                    if ("4".equals(showBtn) || "2".equals(showBtn)) {
                        mTvGetCoupon.setVisibility(View.GONE);
                        mTvGetNextCoupon.setVisibility(View.GONE);
                    } else {
                        if ("3".equals(showBtn)) {
                            // The text of end_time before its first space is compared with
                            // start_time. If they are equal, the limit-out label replaces both
                            // buttons; otherwise both buttons show, with today's label.
                            String str1 = mDetailBean.getEnd_time().split(" ")[0];
                            if (mDetailBean.getStart_time().equals(str1)) {
                                //截止日期与开始日期为同一天
                                mTvLimitOut.setVisibility(View.VISIBLE);
                                mTvGetCoupon.setVisibility(View.GONE);
                                mTvGetNextCoupon.setVisibility(View.GONE);
                            } else {
                                mTvLimitOut.setVisibility(View.GONE);
                                mTvGetCoupon.setVisibility(View.VISIBLE); //领取当天券
                                mTvGetCoupon.setText("领取当天券");
                                mTvGetNextCoupon.setVisibility(View.VISIBLE);
                            }



                        } else {
                            //是否预领优惠券
                            if ("1".equals(mDetailBean.getPre_btn()) && !myId.equals(mDetailBean.getU_id())) {
                                // With pre-claim enabled, and for users other than the publisher,
                                // the next-day button appears and the main button is relabelled.
                                // Otherwise the main button keeps the visibility decided earlier
                                // and gets the default label.
                                mTvGetNextCoupon.setVisibility(View.VISIBLE);
                                mTvGetCoupon.setText("领取当天券");
                            } else {
                                mTvGetNextCoupon.setVisibility(View.GONE);
                                mTvGetCoupon.setText("我要领取");
                            }
                        }
                    }

                    // Stored for the share and collect guards; it is the same server value as
                    // mCouponStatus.
                    mStatus = mDetailBean.getStatus();
                    mLinearShare.setVisibility("4".equals(mStatus) ? View.GONE : View.GONE);
                    // The collect area is shown only when the status is "4".
                    mLinearCollect.setVisibility("4".equals(mStatus) ? View.VISIBLE : View.GONE);

                    //状态为待支付时，显示“支付”按钮
                    mTvPay.setVisibility("1".equals(mStatus) ? View.VISIBLE : View.GONE);
                    //限领则显示
                    mTvLimitGet.setVisibility("1".equals(mType) && "2".equals(showBtn) ? View.VISIBLE : View.GONE);

                    // Only type "2" pages show the use block. A status of "1" or an empty one
                    // offers the code field. "2" and "3" show the used or expired label. Any other
                    // status hides the use block and leaves the label as it was.
                    if("2".equals(mType)){
                        if("1".equals(mStatus2)||TextUtils.isEmpty(mStatus2)){
                            mLinearUse.setVisibility(View.VISIBLE);
                            mTvWhatTheHell.setVisibility(View.GONE);
                        }else if("2".equals(mStatus2)){
                            mLinearUse.setVisibility(View.GONE);
                            mTvWhatTheHell.setVisibility(View.VISIBLE);
                            mTvWhatTheHell.setText("已使用");
                        }else if("3".equals(mStatus2)){
                            mLinearUse.setVisibility(View.GONE);
                            mTvWhatTheHell.setVisibility(View.VISIBLE);
                            mTvWhatTheHell.setText("已过期");
                        }else{
                            mLinearUse.setVisibility(View.GONE);
                        }

                    }


                    // Only "1" and "0" change the icon; any other value keeps the current image.
                    if ("1".equals(mIsCollect)) {
                        mIvCollect.setImageResource(R.mipmap.detail_collected);
                    } else if ("0".equals(mIsCollect)) {
                        mIvCollect.setImageResource(R.mipmap.detail_collect);
                    }

                    // Must run after every button visibility above has been set, because
                    // viewIsVisibility reads the current state of the views.
                    ll_btn.setVisibility(viewIsVisibility()?View.VISIBLE:View.GONE);

                }
            }
        });
    }


    //判断按钮栏是否有显示的按钮，有的话按钮栏显示，没有的话按钮栏隐藏
    private  boolean viewIsVisibility(){
        // True if any of the seven action views is visible; the bar is hidden only when all seven
        // are hidden.
        return    mTvGetNextCoupon.getVisibility()==View.VISIBLE
                ||mTvGetCoupon.getVisibility()==View.VISIBLE
                ||mTvPay.getVisibility()==View.VISIBLE
                ||mTvLimitGet.getVisibility()==View.VISIBLE
                ||mTvWhatTheHell.getVisibility()==View.VISIBLE
                ||mTvLimitOut.getVisibility()==View.VISIBLE
                ||mLinearUse.getVisibility()==View.VISIBLE;
    }


    /**
     *
     * @param from 1 领取今天 2领取明天
     */
    private void receiveCoupon(final String from) {
        // A claim before the data has loaded is ignored, because the coupon type is still unknown.
        if (mDetailBean == null) {
            return;
        }
        // A regular coupon is claimed directly. A pre-sale coupon first creates an order, and the
        // deposit is then paid through PayDialog3.
        if ("1".equals(mDetailBean.getType())) {
            //常规
            HttpHelper.getApi().voucherReceiveVoucher(PreferencesUtils.getToken(mActivity), mVId,
                    from).enqueue(new SingleCallback<Result<Object>>() {
                @Override
                public void onSuccess(Result<Object> result) {
                    QToast.showToast(result.getMsg());
                    loadData();
                }

                @Override
                public void onFailure(String code, String message, Result<Object> errorResult) {
                    // Error code "10" carries details that are shown in the error dialog; every
                    // other failure uses the default handling.
                    if ("10".equals(code)) {
                        showErrorDialog(errorResult.getData());
                    } else {
                        super.onFailure(code, message, errorResult);
                    }
                }
            });
        } else {
            // 预售
            HttpHelper.getApi().voucherUserReceiveVoucherCreateOrder(PreferencesUtils.getToken(mActivity), mVId)
                    .enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onSuccess(Result<String> result) {
                    // The order data from the response goes to the payment dialog, together with
                    // the coupon id and the today or next-day choice. The "1929" literal is the
                    // same one that onMyEvent compares.
                    new PayDialog3(mActivity, "1929")
                            .setTitle("支付保证金")
                            .setHint("券使用后退保证金，券过期不退保证金")
                            .setCallback(new PayDialog3.Callback() {
                                @Override
                                public void onPaySuccess(Result<PayEntity> result) {
                                    // Reloads after payment so that counts and buttons show the
                                    // claimed state.
                                    QToast.showToast("领取成功");
                                    loadData();
                                }

                                @Override
                                public void onFailure(Result<PayEntity> result) {
                                }
                            }).show(result.getData(), mVId, from);
                }
            });
        }
    }

    @Override
    public void onMyEvent(int code, Object message){
        // Any WeChat share event reloads the page, whatever its code.
        if( message instanceof  EventShareWechat){
            loadData();
        }
        if( message instanceof  EventPayWechat){
            // A payment event reloads only when the event code is 0 and the event's code, turned
            // into a string, equals "1929"; for example, code 1929 becomes "1929".
            if(((EventPayWechat) message).getCode() == 0 && (code+"").equals("1929")){
                loadData();
            }
        }
    }

}
