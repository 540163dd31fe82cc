/*
 * Shows the detail page of one published item, identified by an ri_id and an orders code that are
 * read from the launching intent. loadData fetches the item, and its success callback copies the
 * response into the m-prefixed fields. The same callback then sets the visibility of nearly every
 * bound view by bounty_status, info_type and info_status. It runs from initBasic, on every resume,
 * and after collecting, commenting, paying, taking an order or a share or payment event. Several
 * click handlers check mData or mTdTotalPrice first and show a toast if no load has arrived yet. A
 * countdown can hold back sharing, onPause reports a first visit's read time, and ad, web and
 * paid-content sections appear only when the response carries them.
 */
package com.quaviRo.bingo.view.publish;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.RichTextBuilder;
import cn.dujc.core.util.StringUtil;
import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.DuListView;
import cn.dujc.widget.fake.OnItemClickListener;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.common.x5.X5WebView;
import com.quaviRo.bingo.entity.BeTakerEntity;
import com.quaviRo.bingo.entity.ContentListBean;
import com.quaviRo.bingo.entity.EvaluateBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.EventShareWechat;
import com.quaviRo.bingo.entity.InfoDetailBean;
import com.quaviRo.bingo.entity.InfoPayBean;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PublishTypeBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.global.pop.PersonalInformationWindow;
import com.quaviRo.bingo.ui.mine.publish.MyPublishActivity;
import com.quaviRo.bingo.ui.mine.publish.WebActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.ShareTools;
import com.quaviRo.bingo.util.UrlPatternUtil;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.PayDialog;
import com.quaviRo.bingo.view.TipOff.TipOffActivity;
import com.quaviRo.bingo.view.orderreceiver.OrderReceiverActivity;
import com.quaviRo.bingo.view.publish.adapter.AdBannerAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.FileNameAdapter;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailImageAdapter;
import com.quaviRo.bingo.view.publish.adapter.InfoDetailRoundImageAdapter;
import com.quaviRo.bingo.view.publish.dialog.JoinUsDialog;
import com.quaviRo.bingo.view.publish.dialog.QRCodeDialog;
import com.quaviRo.bingo.view.publish.evaluate.ResponseDialog;
import com.quaviRo.bingo.view.publish.evaluate2.EvaluateNewActivity;
import com.quaviRo.bingo.view.sharetop.ShareTopActivity;
import com.quaviRo.bingo.view.usercenter.PersonalPageNewActivity;
import com.quaviRo.bingo.view.verify.HelpOthersConfirmActivity;
import com.quaviRo.bingo.view.verify.WitnessInfoActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.TbsVideo;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoDetailActivity extends BaseUpdateActivity implements IEvent {

    /**
     * Extra keys read back in initBasic. loadData and most server calls send both values, so a
     * launch should supply both.
     */
    public static final String EXTRA_RIID = "ri_id";
    public static final String EXTRA_ORDERS_CODE = "orders_code";

    /**
     * Both values are stored as String extras, and initBasic casts them back with (String), so
     * callers must not put another type under these keys. If a caller passes null, mRiId or
     * mOrdersCode becomes null in place of its "" default, and every request then carries that
     * null.
     */
    public static void start(Context context, String riId, String ordersCode) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra(EXTRA_RIID, riId);
        intent.putExtra(EXTRA_ORDERS_CODE, ordersCode);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_own_is_vertify)
    TextView mTvOwnIsVertify;
    @BindView(R.id.iv_own_head_image)
    QMUIRadiusImageView mIvOwnHeadImage;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.gridview_info_image_list)
    DuListView mGridviewInfoImageList;
    @BindView(R.id.iv_call)
    ImageView mIvCall;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_recommend_title)
    TextView mTvRecommendTitle;
    @BindView(R.id.tv_get_red_packet_count)
    TextView mTvGetRedPacketCount;
    /**
     * Listed among the ids handled by onViewClicked, where its case does nothing.
     */
    @BindView(R.id.tv_get_red_packet)
    CountdownTextView mTvGetRedPacket;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.tv_buylist)
    TextView mTvBuylist;
    @BindView(R.id.tv_spec)
    TextView mTvSpec;
    @BindView(R.id.tv_share_reward)
    TextView mTvShareReward;
    @BindView(R.id.tv_share_reward_title)
    TextView mTvShareRewardTitle;
    @BindView(R.id.tv_left_time)
    TextView mTvLeftTime;
    @BindView(R.id.tv_share_account)
    TextView mTvShareAccount;
    @BindView(R.id.tv_witness_count)
    TextView mTvWitnessCount;
    @BindView(R.id.gridview_witness_list)
    DuGridView mGridviewWitnessList;
    @BindView(R.id.gridview_share_top)
    DuGridView mGridviewShareTop;
    @BindView(R.id.tv_ask_for_help)
    TextView mTvAskForHelp;
    @BindView(R.id.tv_help_confirm)
    TextView mTvHelpConfirm;
    @BindView(R.id.tv_auditing)
    TextView mTvAuditing;
    @BindView(R.id.tv_auditing_fail)
    TextView mTvAuditingFail;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.linear_collect)
    LinearLayout mLinearCollect;
    @BindView(R.id.tv_receive_order_reward)
    TextView mTvReceiveOrderReward;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_receive_order_account)
    TextView mTvReceiveOrderAccount;
    @BindView(R.id.gridview_receive_order)
    DuGridView mGridviewReceiveOrder;
    @BindView(R.id.linear_witness_count)
    LinearLayout mLinearWitnessCount;
    @BindView(R.id.linear_witness_info)
    LinearLayout mLinearWitnessInfo;
    @BindView(R.id.iv_witness_head_image)
    QMUIRadiusImageView mIvWitnessHeadImage;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.tv_witness_username)
    TextView mTvWitnessUsername;
    @BindView(R.id.tv_relation)
    TextView mTvRelation;
    @BindView(R.id.tv_witness_context)
    TextView mTvWitnessContext;
    @BindView(R.id.iv_share_through_img)
    ImageView mIvShareThroughImg;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    /**
     * Main share entry. The countdown disables it until onCountingDone, and loadData hides it for
     * info_status 1, 2, 3 and 4.
     */
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    /**
     * Forward icon that is enabled and disabled together with rl_forward_wechat while a countdown
     * runs.
     */
    @BindView(R.id.btn_forward_wechat)
    ImageView btn_forward_wechat;

    /**
     * Forward row bound to onWeChatShareClick. It is disabled during the countdown rather than
     * checked inside the click handler.
     */
    @BindView(R.id.rl_forward_wechat)
    RelativeLayout rl_forward_wechat;
    @BindView(R.id.linear_share_count)
    LinearLayout mLinearShareCount;
    @BindView(R.id.linear_witness_list)
    LinearLayout mLinearWitnessList;
    @BindView(R.id.linear_share_top)
    LinearLayout mLinearShareTop;
    @BindView(R.id.linear_receive_order)
    LinearLayout mLinearReceiveOrder;
    @BindView(R.id.linear_receive_order_count)
    LinearLayout mLinearReceiveOrderCount;
    @BindView(R.id.iv_info_done)
    ImageView mIvInfoDone;
    @BindView(R.id.tv_info_done)
    TextView mTvInfoDone;
    @BindView(R.id.linear_info_done)
    LinearLayout mLinearInfoDone;
    @BindView(R.id.tv_help_to_confirm)
    TextView mTvHelpToConfirm;
    @BindView(R.id.tv_helped_confirm)
    TextView mTvHelpedConfirm;
    /**
     * Advertising banner filled by initBanner. Its adapter is attached once, and later loads only
     * replace the adapter's data.
     */
    @BindView(R.id.banner_ad)
    Banner mBannerAd;
    @BindView(R.id.tv_ad_title)
    TextView mTvAdTitle;
    @BindView(R.id.ll_ad_content)
    ConstraintLayout mLlAdContent;

    /**
     * Loads the ad's store link after a banner click. While it is visible it covers the page, and
     * onBackPressed hides it instead of finishing.
     */
    @BindView(R.id.wv_ad_content)
    X5WebView mWvAdContent;
    @BindView(R.id.linear_command_reward)
    LinearLayout mLinearCommandReward;
    @BindView(R.id.tv_command_reward)
    TextView mTvCommandReward;
    @BindView(R.id.linear_info_pay)
    LinearLayout mLinearInfoPay;
    @BindView(R.id.btn_refund)
    QMUIRoundButton mBtnRefund;

    @BindView(R.id.btn_go_to_pay)
    QMUIRoundButton mBtnGoToPay;

    @BindView(R.id.btn_read_all)
    QMUIRoundButton mBtnReadAll;


    @BindView(R.id.btn_pay_info)
    QMUIRoundButton mBtnPayInfo;

    @BindView(R.id.btn_to_join_us)
    ImageButton mBtnToJoinUs;

    @BindView(R.id.btn_consult)
    ImageButton mBtnConsult;
    @BindView(R.id.btn_show_qr_code)
    ImageButton mBtnShowQrCode;

    @BindView(R.id.v_line_join_us)
    View mVLineJoinUs;

    @BindView(R.id.v_line_consult)
    View mVLineConsult;

    @BindView(R.id.ll_join_us_btn)
    LinearLayout mLlJoinUsBtn;
    @BindView(R.id.linear_help_info)
    LinearLayout mLinearHelpInfo;

    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.tv_paid_info_tip)
    TextView mTvPaidInfoTip;
    @BindView(R.id.tv_paid_info_content)
    TextView mTvPaidInfoContent;
    @BindView(R.id.linear_paid_content)
    LinearLayout mLinearPaidContent;
    @BindView(R.id.tv_tip_off)
    TextView mTvTipOff;
    @BindView(R.id.linear_unpaid_content)
    LinearLayout mLinearUnpaidContent;
    @BindView(R.id.rv_pay_info_image)
    RecyclerView mRvPayInfoImage;
    @BindView(R.id.linear_download_password)
    LinearLayout mLinearDownloadPassword;
    @BindView(R.id.linear_download_url)
    LinearLayout mLinearDownloadUrl;
    @BindView(R.id.tv_download_password)
    TextView mTvDownloadPassword;
    @BindView(R.id.btn_copy_password)
    QMUIRoundButton mBtnCopyPassword;

    @BindView(R.id.tv_upload_url)
    TextView mTvUploadUrl;
    @BindView(R.id.btn_copy_url)
    QMUIRoundButton mBtnCopyUrl;
    @BindView(R.id.rv_pay_info_file)
    RecyclerView mRvPayInfoFile;
    @BindView(R.id.btn_action_rule)
    QMUIRoundButton mBtnActionRule;
    @BindView(R.id.tv_sold_out)
    TextView mTvSoldOut;
    @BindView(R.id.tv_publish_commitment)
    TextView mTvPublishCommitment;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.linear_comment)
    LinearLayout mLinearComment;
    @BindView(R.id.ll_to_comment)
    LinearLayout ll_to_comment;
    @BindView(R.id.linear_share)
    LinearLayout mLinearShare;
    @BindView(R.id.ll_to_publish)
    LinearLayout mLlToPublish;
    @BindView(R.id.tv_share_num)
    TextView tv_share_num;
    @BindView(R.id.iv_share_num)
    ImageView iv_share_num;
    @BindView(R.id.tv_no_red_share)
    TextView mTvNoRedShare;
    @BindView(R.id.linear_call)
    LinearLayout mLinearCall;
    @BindView(R.id.linear_copy_url)
    LinearLayout mLinearCopyUrl;
    @BindView(R.id.linear_before_10s)
    LinearLayout mLinearBefore10s;
    @BindView(R.id.linear_after_10s)
    LinearLayout mLinearAfter10s;
    /**
     * Countdown shown for items whose is_countdown is "0". While isProcessing is true, the share
     * views are disabled and the share cases in onViewClicked refuse with a toast.
     */
    @BindView(R.id.tv_count_down)
    CountdownTextView tv_count_down;

    /**
     * Container of the countdown. Its visibility follows the countdown state set in loadData and
     * onCountingDone.
     */
    @BindView(R.id.ll_count_down)
    LinearLayout ll_count_down;

    private PersonalInformationWindow mInformationWindow;

    //我的宣传图数据
    private final List<String> mPhotoList = new ArrayList<>();
    //我的证明区数据
    private final List<InfoDetailBean.DataWitBean> mWitnessRoundAvatarList = new ArrayList<>();
    //分享排行榜数据
    private final List<InfoDetailBean.DataRankBean> mShareRoundAvatarList = new ArrayList<>();
    //专属接单区数据
    private final List<InfoDetailBean.DataInqBean> mReceiveOrderAvatarList = new ArrayList<>();

    /**
     * These adapters are created once in initAdapter over the final lists above. loadData
     * refreshes them by clearing and refilling those same list objects, so replacing a list would
     * leave its adapter showing old data.
     */
    private InfoDetailImageAdapter mInfoDetailImageAdapter;
    private InfoDetailRoundImageAdapter mInfoDetailWitnessRoundImageAdapter;
    private InfoDetailRoundImageAdapter mInfoDetailShareRoundImageAdapter;
    private InfoDetailRoundImageAdapter mInfoDetailReceiveOrderRoundImageAdapter;
    /**
     * Created lazily by the first initBanner call that has images, then reused for every later
     * load.
     */
    private AdBannerAdapter mBannerAdapter;
    /**
     * Recreated at the start of each onViewClicked call. shownDialog configures and shows whatever
     * instance is stored here, so it relies on onViewClicked having set it first.
     */
    private CommonDialog mCommonDialog = null;
    /**
     * Held so the success callback can dismiss the same dialog it was created with.
     */
    private ResponseDialog mResponseDialog;
    /**
     * Both ids start as "" and are overwritten in initBasic from the intent extras before the
     * first request.
     */
    private String mRiId = "";
    private String mOrdersCode = "";
    private String mTitle;
    /**
     * Set on every load but not read anywhere else on this screen.
     */
    private String mShareBountyTitle;
    /**
     * Chat peer id. loadData sets it, and shownDialog replaces it with the id returned when an
     * order is taken. It is passed to ChatActivity.
     */
    private String mSsl_uid;
    /**
     * Server bounty flag as text, where "1" selects the rewarded layout and "0" the plain share
     * layout. The tv_pay case parses it with Integer.valueOf and adds one to build the pay otype,
     * so "0" gives "1" and "1" gives "2".
     */
    private String mBounty_status;
    /**
     * Latest response from loadData. It stays null until the first fetch succeeds, which is why
     * several click handlers check it before use.
     */
    private InfoDetailBean mData;
    /**
     * Store link of the current ad. It is refreshed on each initBanner call, so the banner
     * listener, registered only once, reads the newest link.
     */
    private String mAdUrl1;
    private PayDialog mPayDialog;
    /**
     * These start as "" so that the equals and isEmpty checks before the first load see a
     * not-loaded value rather than null. loadData then overwrites them with whatever the response
     * getters return.
     */
    private String mShareCode = "";
    private String mInfoStatus = "";
    private String mIsAuthor = "";
    private String mIsCollect = "";
    private String mUID = "";
    private String mMessage = "";
    private String mShareTitle = "";

    /**
     * mBountyTotalPrice holds bounty_unit, shown on the take-order button and the reward label.
     * mTdTotalPrice holds ad_total_price and also acts as a loaded flag: share clicks stop while
     * it is empty, and "0" makes the share carry "0" instead of mRecommender_income.
     */
    private String mBountyTotalPrice = "";
    private String mTdTotalPrice = "";
    private String mRecommender_income;
    private String mPfId = "";
    /**
     * Set only when info_status is "5" and bounty_status is "1": 1 means taken then cancelled, 2
     * taken, 3 paused, 4 open. The receive-order click acts on 2 and 4. The field keeps its
     * previous value when a later load skips that branch.
     */
    private int mReceiveOrdersStatus;

    //阅读时长统计
    private long mStartTime;
    /**
     * loadData sets mStartTime to the response time when visitor_first is "1", and to 0 otherwise.
     * onPause reports only when it is non-zero, storing the end time and the elapsed whole seconds
     * here.
     */
    private long mEndTime;
    private long mDiffTime;

    /**
     * Contact and purchase details from the last load. The call dialog, onGranted and the type-4
     * share read it directly.
     */
    private ContentListBean mContent_list;
    /**
     * Backing lists and adapters for the paid file section, wired in initBasic. loadData clears
     * and refills the lists when file_type is not "1".
     */
    private List<InfoPayBean.ImgArrBean> mFileImages = new ArrayList<>();
    private List<InfoPayBean.FileArrBean> mFileNames = new ArrayList<>();
    private FileImageAdapter mFileImageAdapter = null;
    private FileNameAdapter mFileNameAdapter = null;

    //收费信息订单号
    private String mChargeinfo_orders_code;

    /**
     * Runs once at setup. It reads the two extras, attaches the paid-file recycler views, builds
     * the other adapters and the listeners that use them, then starts the first loadData. The
     * toolbar publish icon forwards to mLlToPublish.performClick, so both routes share the
     * info_type routing in onViewClicked.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
        TextView core_toolbar_title_id = findViewById(R.id.core_toolbar_title_id);
        core_toolbar_title_id.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Read before loadData, because its request sends both ids.
        mRiId = (String) extras().get(EXTRA_RIID);
        mOrdersCode = (String) extras().get(EXTRA_ORDERS_CODE);

        // The adapters must exist before initListener, which registers item click listeners on
        // them.
        mFileImageAdapter = new FileImageAdapter(mFileImages);
        mFileNameAdapter = new FileNameAdapter(mFileNames);
        mRvPayInfoFile.setAdapter(mFileNameAdapter);
        mRvPayInfoImage.setAdapter(mFileImageAdapter);
        // Images scroll horizontally. The file list set below uses the default vertical
        // orientation.
        mRvPayInfoImage.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        //文件集合
        mRvPayInfoFile.setLayoutManager(new LinearLayoutManager(mActivity));


        // initAdapter and initListener run before loadData, so the adapters and the countdown
        // listener exist when the load callback refills the lists and may start the countdown.
        initAdapter();
        initListener();
        loadData();

        setTitleMenuIcon(R.mipmap.index_publish, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLlToPublish.performClick();
            }
        });
    }

    /**
     * Pauses the countdown. For a first-time visitor it also reports how long the page was open
     * since the most recent load response. Because onResume reloads and resets mStartTime, each
     * report covers the span from that response to this pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (tv_count_down != null) {
            tv_count_down.pause();
        }
        //首次浏览时上报阅读时长
        if (mData != null && !TextUtils.isEmpty(mData.getVisitor_first()) && "1".equals(mData.getVisitor_first()) && mStartTime != 0L) {
            mEndTime = System.currentTimeMillis();
            // Integer division drops the fraction. For example, a start of 1000 ms and a pause at
            // 43900 ms give 42900 ms, reported as 42 seconds.
            mDiffTime = (mEndTime - mStartTime) / 1000L;
            // The seconds are sent as a string built by concatenation. Both callbacks are empty,
            // so neither success nor failure changes anything on screen.
            HttpHelper.getApi().addReadTime(PreferencesUtils.getToken(mActivity), mRiId, mOrdersCode, "" + mDiffTime).enqueue(new SingleCallback<Result<String>>() {
                @Override
                public void onFailure(String code, String msg, Result<String> error) {

                }

                @Override
                public void onSuccess(Result<String> result) {

                }
            });
        }
    }

    /**
     * While the ad web view is visible, Back only hides it and keeps this page, and a second Back
     * finishes. The web view's own history is not consulted, so pages visited inside it are
     * dismissed together.
     */
    @Override
    public void onBackPressed() {
        if (mWvAdContent.getVisibility() == View.GONE) {
            finish();
        } else {
            //先关闭广告页面
            mWvAdContent.setVisibility(View.GONE);
        }
    }

    /**
     * A countdown that was still running is reset and started again rather than resumed from
     * onPause's pause. loadData then refreshes every section, which also restarts the first-visit
     * read timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tv_count_down != null && tv_count_down.isProcessing()) {
            tv_count_down.reset();
            tv_count_down.start();
        }
        loadData();
    }

    //非http链接交给系统处理
    private void initWebView() {
        // Called from initBanner on each load that shows the banner, so the clients and settings
        // are applied again every time, with the same values.
        mWvAdContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL not starting with http or ftp is handed to another app; https is already
                // covered by the http prefix. It is parsed as an intent URI and launched outside
                // the web view, and returning true stops the web view from loading it itself.
                if (!url.startsWith("http") && !url.startsWith("https") && !url.startsWith("ftp")) {
                    Intent intent;
                    try {
                        // URI_INTENT_SCHEME accepts intent: URIs as well as ordinary scheme URIs.
                        // On a parse error the link is logged and consumed, and nothing opens.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException e) {
                        Log.e("TAG", "URISyntaxException: " + e.getLocalizedMessage());
                        return true;
                    }
                    // Adding CATEGORY_BROWSABLE and clearing the component and selector limits the
                    // launch to activities that accept browsable links. Any explicit target
                    // written inside the URI is ignored.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        mActivity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException e) {
                        // When no installed app handles the link, a fixed store page is opened in
                        // the system browser instead.
                        String uri = "http://app.mi.com/detail/163525?ref=search";
                        openLinkBySystem(uri);
                        return true;
                    }
                }
                // http, https and ftp URLs return false, so the web view loads them in place.
                return false;
            }

            // ACTION_VIEW with a web URI is resolved by the system to a browser activity. An
            // ActivityNotFoundException thrown here is not caught.
            private void openLinkBySystem(String uri) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                InfoDetailActivity.this.startActivity(intent);//启动系统浏览器
            }

            @Override

            public void onPageFinished(WebView view, String url) {

                super.onPageFinished(view, url);

            }

        });
        // Chrome client for JavaScript dialogs and full-screen video. JavaScript alert and confirm
        // calls are forwarded to the superclass.
        mWvAdContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }

            View myVideoView;
            View myNormalView;
            IX5WebChromeClient.CustomViewCallback callback;

            /**
             * 视频播放相关的方法
             */

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            }

            // Notifies the player that the custom view is gone and clears the callback so it is
            // not notified twice. If a video view was recorded, the normal view is put back into
            // that view's parent.
            @Override
            public void onHideCustomView() {
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;

                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

        });


        // JavaScript, DOM storage, zoom and a wide viewport are enabled so that mobile web pages
        // render. NARROW_COLUMNS fits text columns to the screen width.
        WebSettings webSetting = mWvAdContent.getSettings();

        //缩放操作

        webSetting.setSupportZoom(true);

        webSetting.setBuiltInZoomControls(true); //true表示支持缩放操作
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportMultipleWindows(false);

        //其他细节操作

        webSetting.setAllowFileAccess(true); //设置可以访问文件
        webSetting.setAppCacheEnabled(false); //是否支持离线存储

        webSetting.setDomStorageEnabled(true);

        webSetting.setJavaScriptEnabled(true);

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        //本地存储API
        String appCachePath = getDir("appcache", 0).getPath();
        webSetting.setAppCachePath(appCachePath);

        // getDir creates a private app directory on first use, and mode 0 equals
        // Context.MODE_PRIVATE. The database and geolocation paths each get their own directory.
        String databasePath = getDir("databases", 0).getPath();
        webSetting.setDatabasePath(databasePath);

        String geolocationDatabasePath = getDir("geolocation", 0).getPath();
        webSetting.setGeolocationDatabasePath(geolocationDatabasePath);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        long time = System.currentTimeMillis();

        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // CookieSyncManager has to be created with a context before getInstance is used, so
        // createInstance comes first. sync then writes the current cookies to storage.
        CookieSyncManager.createInstance(mActivity); //Create a singleton CookieSyncManager within a context


        //同步cookie
        CookieSyncManager.getInstance().sync();
    }


    /**
     * Forward button. It needs mData, then passes the content_list text when content_list exists,
     * else the plain content, and the first gallery image or "". It does not check status or the
     * countdown itself; the countdown blocks it by disabling rl_forward_wechat.
     */
    @OnClick({R.id.rl_forward_wechat})
    public void onWeChatShareClick() {
        if (mData == null) {
            QToast.showToast("数据未加载");
            return;
        }
        ShareTools.shareInfoOperatorToWeChat(mActivity, "", "", mData.getNo_share_view(),
                mData.getTitle(), mData.getContent_list() != null ? mData.getContent_list().getContent() : mData.getContent(), mOrdersCode, mRiId, mData.getShare_code(), mData.getPfid(), mPhotoList.isEmpty() ? "" : mPhotoList.get(0));
    }

    /**
     * Opens the evaluation list with type "1", the same type that onCommentClick passes to
     * ResponseDialog. It sends only mRiId, so it also works before the first load.
     */
    @OnClick({R.id.linear_comment})
    public void onCommonClick() {
        starter().with("EXREA_RI_ID", mRiId).with("EXREA_TYPE", "1").go(EvaluateNewActivity.class);
    }

    /**
     * Shared click handler for most section and bottom-bar views. Each click first creates a new
     * CommonDialog for shownDialog, then branches on the view id. Most branches read state cached
     * by the last loadData, and ids without a case do nothing.
     */
    @OnClick({R.id.gridview_witness_list, R.id.iv_own_head_image, R.id.iv_share, R.id.rl_share,
            R.id.btn_action_rule, R.id.tv_publish_commitment, R.id.tv_ask_for_help, R.id.tv_help_confirm,
            R.id.tv_help_to_confirm, R.id.tv_tip_off, R.id.tv_pay, R.id.iv_share_through_img, R.id.iv_call,
            R.id.linear_call, R.id.linear_witness_list, R.id.linear_share_count, R.id.linear_share_top,
            R.id.linear_receive_order_count, R.id.linear_receive_order, R.id.linear_after_10s,
            R.id.iv_collect, R.id.tv_receive_order_reward, R.id.tv_no_red_share, R.id.ll_to_publish,
            R.id.linear_collect, R.id.tv_auditing_fail, R.id.tv_get_red_packet, R.id.tv_helped_confirm,
            R.id.tv_share})
    public void onViewClicked(View view) {
        mCommonDialog = new CommonDialog(mActivity);
        switch (view.getId()) {
            // Fetches the item again instead of reading mData, so the is_share_chart flag is
            // current. A value of 1 opens the share chart page built from SHARE_CHART_IMAGE with
            // token, orders code and ri_id. Any other value, or an empty response, shows a toast
            // saying nobody has shared yet.
            case R.id.iv_share_through_img:
                HttpHelper.getApi().publicpageReleaseinfo(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId).enqueue(new SingleCallback<Result<InfoDetailBean>>() {
                    @Override
                    public void onSuccess(Result<InfoDetailBean> result) {
                        if (result != null && result.getData() != null) {
                            if (result.getData().getIs_share_chart() == 1) {
                                //点击分享排行榜
                                String url = String.format(HttpHelper.SHARE_CHART_IMAGE, PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId);
                                WebActivity.startThisActivity(mActivity, url, mOrdersCode, mRiId);
                            } else {
                                QToast.showToast("还没有人分享，快去分享抢占头排！");
                            }
                        } else {
                            QToast.showToast("还没有人分享，快去分享抢占头排！");
                        }
                    }
                });
                break;
            case R.id.btn_action_rule:
                AgreementListActivity.loadDetail(mActivity, "悬赏信息分享和接单规则", "10");
                break;
            // Opens the publish screen for the same kind of item: info_type "7", "2" and "1" map
            // to the pay-info, task and information publish types. Any other type does nothing.
            case R.id.ll_to_publish:
                if (mData == null) {
                    QToast.showToast("数据未加载");
                } else if ("7".equals(mData.getInfo_type())) {
                    starter().with("otype", PublishTypeBean.PUBLISH_TYPE_PAY_INFO).go(PublishActivity.class);
                } else if ("2".equals(mData.getInfo_type())) {
                    starter().with("otype", PublishTypeBean.PUBLISH_TYPE_TASK).go(PublishActivity.class);
                } else if ("1".equals(mData.getInfo_type())) {
                    starter().with("otype", PublishTypeBean.PUBLISH_TYPE_INFORMATION).go(PublishActivity.class);
                }
                break;
            case R.id.tv_publish_commitment:
                AgreementListActivity.loadDetail(mActivity, "发起人承诺书", "4");
                break;
            // Both the count row and the avatar row open the receiver list. share_code, is_author
            // and pfid come from the last load.
            case R.id.linear_receive_order:
            case R.id.linear_receive_order_count:
                if (mData != null) {
                    starter()
                            .with("orders_code", mOrdersCode)
                            .with("ri_id", mRiId)
                            .with("share_code", mShareCode)
                            .with("is_author", mIsAuthor)
                            .with("pfid", mPfId)
                            .go(OrderReceiverActivity.class);
                } else {
                    QToast.showToast("数据未加载");
                }
                break;
            //跳转到分享排行榜
            case R.id.linear_share_top:
            // price is "0" when the ad total is empty or "0", otherwise the recommender income.
            // For example, ad_total_price "50" with recommender_income "2.5" sends "2.5".
            case R.id.linear_share_count:
                if (mData != null) {
                    starter()
                            .with("orders_code", mOrdersCode)
                            .with("ri_id", mRiId)
                            .with("price", TextUtils.isEmpty(mTdTotalPrice) || "0".equals(mTdTotalPrice) ? "0" : mRecommender_income)
                            .with("bounty_status", mBounty_status)
                            .with("pf_id", mPfId)
                            .with("title", mTitle)
                            .with("img", !mPhotoList.isEmpty() ? mPhotoList.get(0) : "")
                            .with("no_share_view", mData.getNo_share_view())
                            .with("EXTRA_CONTENT", mData.getContent())
                            .with("no_share_view", mData.getNo_share_view())
                            .go(ShareTopActivity.class);
                } else {
                    QToast.showToast("数据未加载");
                }
                break;
            // Needs only the two ids, so it works before the first load.
            case R.id.linear_witness_list:
            case R.id.gridview_witness_list:
                starter()
                        .with("orders_code", mOrdersCode)
                        .with("ri_id", mRiId)
                        .go(WitnessInfoActivity.class);
                break;
            // Collect toggle. It is refused while info_status is "1" or "2". Otherwise is_collect
            // "0" calls collectClick("1") and is_collect "1" calls collectClick("2"); any other
            // is_collect value does nothing.
            case R.id.iv_collect:
                if (mInfoStatus.equals("1")) {
                    QToast.showToast("待付款状态下不能收藏");
                } else {
                    if ("2".equals(mInfoStatus)) {
                        QToast.showToast("待审核状态下不能收藏");
                        return;
                    }
                    if ("0".equals(mIsCollect)) {
                        collectClick("1");

                    } else if ("1".equals(mIsCollect)) {
                        collectClick("2");
                    }
                }
                break;
            case R.id.tv_get_red_packet:
                break;
            // mUID stays "" until the first load fills it.
            case R.id.iv_own_head_image:
                PersonalPageNewActivity.startThisActivity(mActivity, mUID);
                break;
            // Share flow. An empty mTdTotalPrice means nothing has loaded yet, then info_status
            // "1" or "2" or a running countdown each stop it with a toast. info_type "4" shares a
            // help request built from content_list. Other types share with the recommender income,
            // or "0" when the ad total is empty or "0".
            case R.id.rl_share:
            case R.id.tv_no_red_share:
                if (TextUtils.isEmpty(mTdTotalPrice)) {
                    QToast.showToast("数据加载未成功，请稍候再试");
                    return;
                }
                if (mInfoStatus.equals("1")) {
                    QToast.showToast("待付款状态下不能分享");
                    return;
                } else {
                    if ("2".equals(mInfoStatus)) {
                        QToast.showToast("待审核状态下不能分享");
                        return;
                    }
                    if (tv_count_down.isProcessing()) {
                        QToast.showToast("请在倒计时完成后再分享");
                        return;
                    }

                    if ("4".equals(mData.getInfo_type())) {
                        ShareTools.shareHelp(mActivity, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "", mTitle, mContent_list.getBuy_list(), mOrdersCode, mRiId);
                    } else {
                        if (!TextUtils.isEmpty(mTdTotalPrice) && !"0".equals(mTdTotalPrice)) {
                            ShareTools.shareInfo(mActivity, mRecommender_income, mBounty_status, mData.getNo_share_view(), mTitle, mData.getContent(), mOrdersCode, mRiId, mShareCode, mPfId, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "");
                        } else {
                            ShareTools.shareInfo(mActivity, "0", mBounty_status, mData.getNo_share_view(), mTitle, mData.getContent(), mOrdersCode, mRiId, mShareCode, mPfId, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "");
                        }
                    }
                }
                break;
            // Runs the same checks and share calls as the rl_share case, reached from the share
            // icon and the row shown after the countdown.
            case R.id.iv_share:
            case R.id.linear_after_10s:
                if (TextUtils.isEmpty(mTdTotalPrice)) {
                    QToast.showToast("数据加载未成功，请稍候再试");
                    return;
                }
                if (mInfoStatus.equals("1")) {
                    QToast.showToast("待付款状态下不能分享");
                    return;
                } else {
                    if ("2".equals(mInfoStatus)) {
                        QToast.showToast("待审核状态下不能分享");
                        return;
                    }
                    if (tv_count_down.isProcessing()) {
                        QToast.showToast("请在倒计时完成后再分享");
                        return;
                    }

                    if ("4".equals(mData.getInfo_type())) {
                        ShareTools.shareHelp(mActivity, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "", mTitle, mContent_list.getBuy_list(), mOrdersCode, mRiId);
                    } else {
                        if (!TextUtils.isEmpty(mTdTotalPrice) && !"0".equals(mTdTotalPrice)) {
                            ShareTools.shareInfo(mActivity, mRecommender_income, mBounty_status, mData.getNo_share_view(), mTitle, mData.getContent(), mOrdersCode, mRiId, mShareCode, mPfId, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "");
                        } else {
                            ShareTools.shareInfo(mActivity, "0", mBounty_status, mData.getNo_share_view(), mTitle, mData.getContent(), mOrdersCode, mRiId, mShareCode, mPfId, !mPhotoList.isEmpty() ? mPhotoList.get(0) : "");
                        }
                    }
                }
                break;
            // Shows the content_list phone in a confirm dialog. Pressing call only requests
            // CALL_PHONE; the dialling happens in onGranted under REQUEST_PERMISSION_CALL_PHONE.
            case R.id.iv_call:
            case R.id.linear_call:
                CommonDialog commonDialog = new CommonDialog(mActivity);
                commonDialog.setMessage(mContent_list.getPhone()).setPositive("呼叫").setNegtive("取消").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE, Manifest.permission.CALL_PHONE);

                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();

                break;
            // Asks other users to witness the item, using the share title from the last load.
            case R.id.tv_ask_for_help:
                ShareTools.shareWitness(mActivity, mShareTitle, mOrdersCode, mRiId);
                break;
            // Witness confirmation needs a loaded item and a bound phone. Without a phone,
            // shownDialog type 1 offers to open BindPhoneActivity.
            case R.id.tv_help_confirm:
            case R.id.tv_help_to_confirm:
                if (mData != null) {
                    if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                        shownDialog(1, "提示", "请先绑定手机号");
                    } else {
                        starter().with("orders_code", mOrdersCode).with("ri_id", mRiId).go(HelpOthersConfirmActivity.class);
                    }
                } else {
                    QToast.showToast("数据未加载");
                }
                break;
            // Pays for an item awaiting payment. otype is bounty_status plus one, so "0" becomes
            // "1" and "1" becomes "2", and showPayDialog uses it to choose which MyPublishActivity
            // extra to open with after success.
            case R.id.tv_pay:

                showPayDialog(mOrdersCode, ((Integer.valueOf(mBounty_status) + 1)) + "");
                break;
            // Reporting is blocked for the author, and like witness confirmation it needs a loaded
            // item and a bound phone.
            case R.id.tv_tip_off:
                if (mData != null) {
                    if ("1".equals(mIsAuthor)) {
                        QToast.showToast("不能对自己发布的信息进行举报");
                    } else {
                        if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                            shownDialog(1, "提示", "请先绑定手机号");
                        } else {
                            starter().with("ri_id", mRiId).go(TipOffActivity.class);
                        }
                    }
                } else {
                    QToast.showToast("数据未加载");
                }
                break;
            // Taking an order needs a bound phone and a user who is not the author. Then
            // mReceiveOrdersStatus picks the action: 2 opens the chat, 4 asks for confirmation
            // quoting mBountyTotalPrice ("10" gives a prompt about a 10 yuan reward), and 1 or 3
            // do nothing.
            case R.id.tv_receive_order_reward:
                if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                    shownDialog(1, "提示", "请先绑定手机号");
                    return;
                }
                if ("1".equals(mIsAuthor)) {
                    QToast.showToast("发布者不能接单");
                    return;
                }

                if (mReceiveOrdersStatus == 1) {

                } else if (mReceiveOrdersStatus == 2) {
                    ChatActivity.start(mActivity, mSsl_uid, null, null, null);
                } else if (mReceiveOrdersStatus == 3) {

                } else if (mReceiveOrdersStatus == 4) {
                    shownDialog(2, "提示", "完成任务将获得" + mBountyTotalPrice + "元赏金,\n确认接单吗?");
                }


                break;
        }
    }

    /**
     * A share event always reloads, so counts update after sharing. A payment event reloads only
     * when its own code is 0 and the event code is 1926, the same value every PayDialog3 on this
     * screen is created with.
     */
    @Override
    public void onMyEvent(int code, Object event) {
        if (event instanceof EventShareWechat) {
            loadData();
        } else if (event instanceof EventPayWechat) {
            EventPayWechat payWechat = (EventPayWechat) event;
            if (payWechat.getCode() == 0) {
                if (("" + code).equals("1926")) {
                    loadData();
                }
            }
        }
    }

    /**
     * Two request codes run the same dial flow with different numbers.
     * REQUEST_PERMISSION_CALL_PHONE dials the content_list phone, and
     * REQUEST_PERMISSION_CALL_PHONE_CONSULT dials the item's contact_phone. ACTION_CALL places the
     * call directly without a dialer confirmation.
     */
    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE) {
            //拨号
            if (Build.VERSION.SDK_INT >= 23) {
                // Runtime permissions exist from API 23, so the grant is checked again there
                // before dialling. Below API 23 the install-time grant is enough.
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mContent_list.getPhone()));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mContent_list.getPhone()));
                startActivity(intent);
            }
        } else if (requestCode == Constants.REQUEST_PERMISSION_CALL_PHONE_CONSULT) {
            //拨号
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mData.getContact_phone()));
                startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mData.getContact_phone()));
                startActivity(intent);
            }
        }
    }

    /**
     * One generic toast covers both call request codes.
     */
    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        QToast.showToast(mActivity, getString(R.string.core_permission_denied));
    }

    /**
     * Binds each of the four lists to its view. The witness, share-rank and receive-order grids
     * all use the same round-avatar adapter class over different bean lists.
     */
    private void initAdapter() {
        mInfoDetailImageAdapter = new InfoDetailImageAdapter(mPhotoList);
        mGridviewInfoImageList.setAdapter(mInfoDetailImageAdapter);

        mInfoDetailWitnessRoundImageAdapter = new InfoDetailRoundImageAdapter(mWitnessRoundAvatarList);
        mGridviewWitnessList.setAdapter(mInfoDetailWitnessRoundImageAdapter);

        mInfoDetailShareRoundImageAdapter = new InfoDetailRoundImageAdapter(mShareRoundAvatarList);
        mGridviewShareTop.setAdapter(mInfoDetailShareRoundImageAdapter);

        mInfoDetailReceiveOrderRoundImageAdapter = new InfoDetailRoundImageAdapter(mReceiveOrderAvatarList);
        mGridviewReceiveOrder.setAdapter(mInfoDetailReceiveOrderRoundImageAdapter);
    }

    private void initListener() {
        // Copies exactly the text on screen, which is the password loadData last set on
        // mTvDownloadPassword. The label passed to ClipData is null.
        mBtnCopyPassword.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                //第一个参数只是一个标记，随便传入。
                //第二个参数是要复制到剪贴板的文本。
                ClipData clipData = ClipData.newPlainText(null, mTvDownloadPassword.getText().toString());

                //传入clipData对象.
                clipboardManager.setPrimaryClip(clipData);

                QToast.showToast("复制成功");
            }
        });

        // Copies the download URL shown in mTvUploadUrl, in the same way as the password button.
        mBtnCopyUrl.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                //第一个参数只是一个标记，随便传入。
                //第二个参数是要复制到剪贴板的文本。
                ClipData clipData = ClipData.newPlainText(null, mTvUploadUrl.getText().toString());

                //传入clipData对象.
                clipboardManager.setPrimaryClip(clipData);
                QToast.showToast("复制成功");
            }
        });


        // Builds the URL list from mFileImages at click time, so the viewer opens on the current
        // list and position indexes that same list.
        mFileImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ArrayList<String> imgs = new ArrayList<>();
                for (InfoPayBean.ImgArrBean file : mFileImages) {
                    imgs.add(file.getUrl());
                }


                ShowImageActivity.start(mActivity, imgs, position);
            }
        });

        // Files whose ext_info is exactly "mp4" play in the library's video player. Any other file
        // goes to DownloadFileActivity, named with the orders code, an underscore and the file
        // name, so code A1 and file doc.pdf give A1_doc.pdf.
        mFileNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InfoPayBean.FileArrBean fileName = mFileNameAdapter.getItem(position);
                if ("mp4".equals(fileName.getExt_info())) {
                    TbsVideo.openVideo(mActivity, fileName.getUrl());
                } else {
                    DownloadFileActivity.startThisActivity(mActivity, fileName.getUrl(), mOrdersCode + "_" + fileName.getName());
                }
            }
        });


        // When the countdown ends and the item's info_status is not "6" or "7", this re-enables
        // the share and forward views, hides both countdown rows and calls receive to notify the
        // server. If mData is null at that moment, nothing happens.
        tv_count_down.setOnCountdownListener(new CountdownTextView.OnCountdownListenerImpl() {
            @Override
            public void onCountingDone() {
                if (mData != null && !"6".equals(mData.getInfo_status()) && !"7".equals(mData.getInfo_status())) {
                    mLinearAfter10s.setEnabled(true);
                    rl_share.setEnabled(true);
                    iv_share_num.setEnabled(true);
                    rl_forward_wechat.setEnabled(true);
                    btn_forward_wechat.setEnabled(true);
                    mLinearBefore10s.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    receive();
                }


            }
        });


        // The cast holds because mPhotoList is created as an ArrayList and is never reassigned.
        mGridviewInfoImageList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, int position, View view) {
                ShowImageActivity.start(mActivity, (ArrayList<String>) mPhotoList, position);
            }
        });

        // Tapping a witness avatar shows that witness's details in the single info panel.
        mGridviewWitnessList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, int position, View view) {
                selectWitness(position);
            }
        });
    }

    /**
     * Fills the witness panel from one entry. position must be a valid index, which loadData keeps
     * by calling it with 0 only when the list is non-empty. auth_type "1", "2" and "3" pick the
     * three badge images, and any other value hides the badge.
     */
    private void selectWitness(int position) {
        mLinearWitnessInfo.setVisibility(View.VISIBLE);
        InfoDetailBean.DataWitBean item = mWitnessRoundAvatarList.get(position);

        ImageHelper.loadAvatar(mIvWitnessHeadImage, item.getAvatar());
        mTvWitnessUsername.setText(item.getNickname());
        mIvIsVerified.setVisibility(View.VISIBLE);

        if ("1".equals(item.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_persional_none_verified);
        } else if ("2".equals(item.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_personal_verified);
        } else if ("3".equals(item.getAuth_type())) {
            mIvIsVerified.setImageResource(R.mipmap.icon_enterprice_verified);
        } else {
            mIvIsVerified.setVisibility(View.GONE);
        }

        mTvRelation.setText(item.getRelated_status());
        mTvWitnessContext.setText(item.getContent());
    }

    /**
     * Any child screen that returns RESULT_OK causes a reload, whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_info_scan_detail;
    }

    /**
     * Shows the ad block when isShow is true and imgs has at least one entry, otherwise hides it;
     * loadData passes is_ad != 1 as isShow. Empty strings are removed from a copy, so ["a", "",
     * "b"] shows two slides and the caller's list is left unchanged.
     */
    public void initBanner(boolean isShow, String tvTitle, List<String> imgs, String storeLink) {
        // Assigned on every call, before the visibility check, so the click listener always reads
        // the newest store link.
        mAdUrl1 = storeLink;
        if (isShow && imgs != null && imgs.size() > 0) {
            // The adapter is created once. Later calls only replace its data through setDatas.
            if (mBannerAdapter == null) {
                mBannerAdapter = new AdBannerAdapter(mActivity, new ArrayList<String>());
            }
            initWebView();
            List<String> imgsNew = new ArrayList<>(imgs);
            imgsNew.removeAll(Collections.singleton(""));
            mBannerAdapter.setDatas(imgsNew);
            mTvAdTitle.setText(tvTitle);
            mLlAdContent.setVisibility(View.VISIBLE);
            // a reload (onResume) keeps the banner set up: setting the same adapter again throws
            if (mBannerAd.getAdapter() == mBannerAdapter) return;

            // Configured, started and given its listener only on the first call that gets past the
            // same-adapter check above.
            mBannerAd.setAdapter(mBannerAdapter)
                    .setOrientation(Banner.HORIZONTAL)
                    .setIndicator(new CircleIndicator(mActivity))
                    .setIndicatorNormalColorRes(R.color.color_gray_666)
                    .setIndicatorSelectedColorRes(R.color.color_orange_main)
                    .isAutoLoop(true)
                    .setIndicatorGravity(2)
                    .setUserInputEnabled(true);
            mBannerAd.start();
            // Each click first records an ad hit on the server, and the link opens only inside
            // onSuccess. If the hit request does not succeed, the page is not opened.
            mBannerAd.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    HttpHelper.getApi().publicpageAdHit(PreferencesUtils.getToken(mActivity), mRiId).enqueue(new SingleCallback<Result<String>>() {
                        @Override
                        public void onSuccess(Result<String> result) {
                            if (!TextUtils.isEmpty(mAdUrl1)) {
                                mWvAdContent.setVisibility(View.VISIBLE);
                                String url = UrlPatternUtil.patternUrl(mAdUrl1);
                                //做判断逻辑
                                if (TextUtils.isEmpty(url))
                                    return;
                                if (!url.startsWith("http")) {
                                    url = "http://" + url;
                                }
                                mWvAdContent.loadUrl(url);
                            }
                        }
                    });


                }

                public void onBannerChanged(int position) {
                }
            });
        } else {
            mLlAdContent.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the CommonDialog created by onViewClicked. Type 1 opens phone binding. Type 2 takes the
     * order on the server, then stores the returned chat id, reloads and opens the chat. The
     * dialog is dismissed right after the positive click, without waiting for the request.
     */
    private void shownDialog(int operateType, String title, String message) {
        mCommonDialog.setTitle(title).setMessage(message).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                if (operateType == 1) {
                    starter().go(BindPhoneActivity.class);
                } else if (operateType == 2) {
                    //接单
                    HttpHelper.getApi().publicpageBeTaker(mOrdersCode, mRiId, PreferencesUtils.getToken(mActivity), mPfId, mShareCode).enqueue(new SingleCallback<Result<BeTakerEntity>>() {
                        @Override
                        public void onSuccess(Result<BeTakerEntity> result) {
                            //上报任务
                            RangersAppUtils.orderEvent(mActivity);
                            QToast.showToast("接单成功");
                            // The chat id from the response replaces mSsl_uid before the reload,
                            // so the chat opens with it even before loadData's own value arrives.
                            mSsl_uid = result.getData().getSsl_uid();
                            loadData();
                            ChatActivity.start(mActivity, mSsl_uid, null, null, null);
                        }
                    });
                }
                mCommonDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                mCommonDialog.dismiss();
            }
        }).show();
    }

    /**
     * hand "1" collects and "2" uncollects, and the second argument is fixed at "1". On success a
     * matching toast is shown and the page reloads, so the icon and the count both come from the
     * server.
     */
    private void collectClick(String hand) {
        HttpHelper.getApi().voucherCollect(PreferencesUtils.getToken(mActivity), "1", hand, mRiId).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> result) {
                if ("1".equals(hand)) {
                    QToast.showToast("收藏成功");
                } else {
                    QToast.showToast("取消收藏成功");
                }
                loadData();
            }
        });
    }

    /**
     * Pays the pending publish order. On success, otype "1" opens MyPublishActivity with
     * EXTRA_OTYPE "4" and "2" with "3". The detail page finishes in every success case, and
     * onFailure does nothing.
     */
    private void showPayDialog(String orderCode, String otype) {
        PayDialog3 payDialog = new PayDialog3(mActivity, "1926");
        payDialog.setCallback(new PayDialog3.Callback() {
            @Override
            public void onPaySuccess(Result<PayEntity> data) {
                QToast.showToast("发布成功");
                if ("1".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "4").go(MyPublishActivity.class);
                } else if ("2".equals(otype)) {
                    starter().with(MyPublishActivity.EXTRA_OTYPE, "3").go(MyPublishActivity.class);
                }
                finish();
            }

            @Override
            public void onFailure(Result<PayEntity> error) {

            }
        });
        payDialog.show(orderCode);
    }

    /**
     * Kept in a field so the submit callback can dismiss it. It is set to null after a successful
     * submit.
     */
    private JoinUsDialog joinUsDialog;

    /**
     * The consult and QR buttons read mData directly. loadData makes them visible only when
     * contact_phone or wechat_qrcode is non-empty.
     */
    @OnClick({R.id.btn_to_join_us, R.id.btn_consult, R.id.btn_show_qr_code})
    public void onJoinClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_join_us:
                toJoin();
                break;
            case R.id.btn_consult:
                consult(mData.getContact_phone());
                break;
            case R.id.btn_show_qr_code:
                showQrCode();
                break;
        }
    }

    /**
     * Shows the QR code image value from the last load in a dialog.
     */
    private void showQrCode() {
        new QRCodeDialog(mActivity, mData.getWechat_qrcode()).show();
    }

    //点击参与我们
    private void toJoin() {
        // A new dialog is created on each tap, replacing any earlier instance held in the field.
        joinUsDialog = new JoinUsDialog(mActivity);
        joinUsDialog.setOnSubmitListener(new JoinUsDialog.OnSubmitListener() {
            @Override
            public void onSubmit(String name, String phone, String leave) {
                submitJoinUs(name, phone, leave);
            }
        });

        joinUsDialog.show();
    }

    /**
     * Sends the form as one request body built from a map. On success it shows a toast and
     * dismisses the dialog. On failure only the base handler runs, and the dialog stays open.
     */
    private void submitJoinUs(String name, String phone, String leave) {
        Map<String, String> map = new HashMap<>();

        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("ri_id", mRiId);
        map.put("name", name);
        map.put("phone", phone);
        map.put("leave", leave);

        HttpHelper.getApi().addReleaseJoin(HttpHelper.buildBody(map)).enqueue(new SingleCallback<Result>() {
            @Override
            public void onSuccess(Result data) {
                QToast.showToast("提交成功");
                joinUsDialog.dismiss();
                joinUsDialog = null;
            }

            @Override
            public void onFailure(String code, String msg, Result error) {
                super.onFailure(code, msg, error);
            }
        });
    }

    //拨打电话
    private void consult(String phone) {
        // Same confirm-then-request flow as the call case in onViewClicked, but with
        // REQUEST_PERMISSION_CALL_PHONE_CONSULT, so onGranted dials mData's contact_phone and not
        // the phone string passed here.
        CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setMessage(phone).setPositive("呼叫").setNegtive("取消").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CALL_PHONE_CONSULT, Manifest.permission.CALL_PHONE);

            }

            @Override
            public void onNegtiveClick() {
                commonDialog.dismiss();
            }
        }).show();

    }

    /**
     * Fetches the item and rebuilds the page in one success callback, in order: ad banner, read
     * timer, comments, contact buttons, cached fields, bounty layout, type title, content, counts,
     * status layout, the four lists and the paid block. Later steps overwrite visibilities set by
     * earlier ones, so moving a block can change what appears.
     */
    private void loadData() {
        HttpHelper.getApi().publicpageReleaseinfo(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId).enqueue(new SingleCallback<Result<InfoDetailBean>>() {
            @Override
            public void onSuccess(Result<InfoDetailBean> result) {
                // Replaces the cached item. From here on, click handlers read this new value.
                mData = result.getData();
                if (mData.getRelease_ad() != null) {
                    // is_ad equal to 1 hides the banner. Any other value shows it when there are
                    // images.
                    initBanner(mData.getIs_ad() != 1, mData.getRelease_ad().getTitle(), mData.getRelease_ad().getImg(), mData.getRelease_ad().getStore_link());
                } else {
                    mLlAdContent.setVisibility(View.GONE);
                }

                // Restarting the timer on every load means onPause measures from the most recent
                // response.
                if (!TextUtils.isEmpty(mData.getVisitor_first()) && "1".equals(mData.getVisitor_first())) {
                    mStartTime = System.currentTimeMillis();
                } else {
                    mStartTime = 0L;
                }


                // When comments are enabled, the count and both comment entries are shown;
                // otherwise both entries are hidden.
                if (mData.isComment()) {
                    mTvComment.setText(mData.getComment_num());
                    mLinearComment.setVisibility(View.VISIBLE);
                    ll_to_comment.setVisibility(View.VISIBLE);
                } else {
                    mLinearComment.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                }


                // The contact row starts visible and is hidden only when none of its three buttons
                // applies. The join button needs collect_user to be exactly "2".
                mLlJoinUsBtn.setVisibility(View.VISIBLE);
                boolean isPhoneAvailable = !TextUtils.isEmpty(mData.getContact_phone());
                boolean isQrCodeAvailable = !TextUtils.isEmpty(mData.getWechat_qrcode());
                //collect_user 为2时显示参与按钮
                boolean isJoinAvailable = !TextUtils.isEmpty(mData.getCollect_user()) && TextUtils.equals(mData.getCollect_user(), "2");
                //判断是否显示按钮
                mBtnConsult.setVisibility(isPhoneAvailable ? View.VISIBLE : View.GONE);
                mBtnShowQrCode.setVisibility(isQrCodeAvailable ? View.VISIBLE : View.GONE);
                mBtnToJoinUs.setVisibility(isJoinAvailable ? View.VISIBLE : View.GONE);
                if (!isPhoneAvailable && !isQrCodeAvailable && (!isJoinAvailable)) {
                    mLlJoinUsBtn.setVisibility(View.GONE);
                }

                // These fields cache the response for the click handlers and are refreshed on
                // every load.
                mTitle = mData.getTitle();
                mShareBountyTitle = mData.getShare_bounty_title();
                mShareCode = mData.getShare_code();
                mRecommender_income = mData.getRecommender_income();
                mBountyTotalPrice = mData.getBounty_unit();
                mUID = mData.getU_id();
                mPfId = mData.getPfid();
                mIsAuthor = mData.getIs_author();
                mSsl_uid = mData.getSsl_uid();
                mBounty_status = mData.getBounty_status();
                mShareTitle = mData.getShare_title();
                mMessage = mData.getContent();
                mTdTotalPrice = mData.getAd_total_price();

                // Authors never see the help-confirm or report entries. For other users, btn_type
                // "2" hides help-confirm. An is_author value other than "0" or "1" leaves both
                // views as they were.
                if ("1".equals(mIsAuthor)) {
                    mTvHelpConfirm.setVisibility(View.GONE);
                    mTvTipOff.setVisibility(View.GONE);
                } else if ("0".equals(mIsAuthor)) {
                    if ("2".equals(mData.getBtn_type())) {
                        mTvHelpConfirm.setVisibility(View.GONE);
                    } else {
                        mTvHelpConfirm.setVisibility(View.VISIBLE);
                    }
                    mTvTipOff.setVisibility(View.VISIBLE);
                }

                // bounty_status "1" selects the rewarded layout. For non-authors, help-confirm is
                // hidden when auth_type is "3". The reward shows "0" when income is empty, and the
                // red-packet count shows "0" when null. A reward icon sized to the title text
                // follows the title.
                if ("1".equals(mBounty_status)) {
                    if (!"1".equals(mIsAuthor)) {
                        mTvHelpConfirm.setVisibility("3".equals(mData.getAuth_type()) ? View.GONE : View.VISIBLE);
                    }


                    String recommender_income = mData.getRecommender_income();
                    if (TextUtils.isEmpty(recommender_income)) {
                        recommender_income = "0";
                    }
                    mTvShareReward.setText("￥" + recommender_income);
                    mTvShareRewardTitle.setText("推荐得");
                    mTvRecommendTitle.setText("我要推荐");
                    mTvGetRedPacketCount.setText(StringUtil.concat("已有", mData.getCount_redpack() == null ? "0" : mData.getCount_redpack(), "人成功推荐"));
                    RichTextBuilder mBuilderTitle = new RichTextBuilder()
                            .addTextPart(mData.getTitle());
                    setTitle("接单有赏");
                    // Adding 0.5 before the int cast rounds to the nearest pixel, so 15.6 gives 16
                    // and 15.4 gives 15.
                    int size = (int) (mTvTitle.getTextSize() + 0.5f);
                    mBuilderTitle
                            .addTextPart(' ')
                            .addImage(ContextCompat.getDrawable(mActivity, R.mipmap.icon_reward), size, size, 1);
                    mTvTitle.setText(mBuilderTitle.build());
                } else if ("0".equals(mBounty_status)) {
                    rl_forward_wechat.setVisibility(View.VISIBLE);
                    rl_share.setVisibility(View.VISIBLE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mTvShareReward.setVisibility(View.GONE);
                    mTvShareRewardTitle.setVisibility(View.GONE);
                    mTvRecommendTitle.setText("分享给好友");
                    mTvGetRedPacketCount.setVisibility(View.GONE);
                    RichTextBuilder mBuilderTitle = new RichTextBuilder()
                            .addTextPart(mData.getTitle());
                    mTvHelpConfirm.setVisibility(View.GONE);
                    setTitle("信息分享");
                    mTvTitle.setText(mBuilderTitle.build());
                }
                // info_type "3" and "4" override the toolbar title set above and hide the reward
                // views. Type "4" also replaces the plain content with the help-info block.
                String info_type = mData.getInfo_type();
                if ("3".equals(info_type)) {
                    setTitle("公益活动");
                    mTvShareReward.setVisibility(View.GONE);
                    mTvShareRewardTitle.setVisibility(View.GONE);
                    mLinearCommandReward.setVisibility(View.GONE);

                } else if ("4".equals(info_type)) {
                    setTitle("求购求助");
                    mTvContent.setVisibility(View.GONE);
                    mLinearHelpInfo.setVisibility(View.VISIBLE);
                    mTvShareReward.setVisibility(View.GONE);
                    mTvShareRewardTitle.setVisibility(View.GONE);
                    mLinearCommandReward.setVisibility(View.GONE);
                }


                // Address, buy list, spec and contacts are filled only when content_list exists.
                // Otherwise these views keep their previous text.
                mContent_list = mData.getContent_list();
                if (mContent_list != null) {
                    mTvAddress.setText(mContent_list.getAddress());
                    mTvBuylist.setText(mContent_list.getBuy_list());
                    mTvSpec.setText(mContent_list.getSpec());
                    mTvContact.setText(mContent_list.getContacts());
                }

                mTvContent.setText(mData.getContent());

                // A null share count shows nothing, while a null witness count shows "0".
                mTvShareAccount.setText(mData.getCount_share() == null ? "" : "(" + mData.getCount_share() + ")");
                mTvWitnessCount.setText(mData.getHad_witness() == null ? "0" : mData.getHad_witness());

                InfoDetailBean.OwnerInfoBean owner_info = mData.getOwner_info();
                if (owner_info != null) {
                    // The avatar falls back to the other head-image field when avatar is empty.
                    // The verified label shows for any auth_type except empty or "1".
                    ImageHelper.loadAvatar(mIvOwnHeadImage, TextUtils.isEmpty(owner_info.getAvatar()) ? owner_info.getWechat_headimgurl() : owner_info.getAvatar());
                    mTvOwnIsVertify.setVisibility(!TextUtils.isEmpty(owner_info.getAuth_type()) && !"1".equals(owner_info.getAuth_type()) ? View.VISIBLE : View.GONE);
                } else {
                    mTvOwnIsVertify.setVisibility(View.GONE);
                }

                // is_collect "0" and "1" choose the empty or filled icon. Any other value keeps
                // the current icon.
                mIsCollect = mData.getIs_collect();
                if ("0".equals(mData.getIs_collect())) {
                    mIvCollect.setImageResource(R.mipmap.detail_collect);
                } else if ("1".equals(mData.getIs_collect())) {
                    mIvCollect.setImageResource(R.mipmap.detail_collected);
                }
                mTvReceiveOrderAccount.setText(mData.getCount_inq() == null ? "0" : mData.getCount_inq());
                mTvCollect.setText(mData.getCollect_num() == null ? "0" : mData.getCollect_num());
                // Both counts default to 0 when not parsed. With bounty, the progress shows
                // remaining over total, so 3 of 10 shows "3/10". It is hidden when bounty_status
                // is "0" or the total is 0.
                int bound_num = Numbers.stringToInt(mData.getBounty_num(), 0);
                int bound_num_remain = Numbers.stringToInt(mData.getBounty_num_remain(), 0);
                if ("0".equals(mBounty_status) || bound_num == 0) {
                    mLinearInfoDone.setVisibility(View.GONE);
                } else if ("1".equals(mBounty_status)) {
                    mLinearInfoDone.setVisibility(View.VISIBLE);
                    mTvInfoDone.setText(bound_num_remain + "/" + bound_num);

                }

                // The forward count badge is hidden when the count is empty or "0". mTvShare shows
                // the same number, with "0" for null.
                tv_share_num.setText(mData.getForward_num() == null ? "0" : mData.getForward_num());
                if (TextUtils.isEmpty(mData.getForward_num()) || "0".equals(mData.getForward_num())) {
                    tv_share_num.setVisibility(View.GONE);
                } else {
                    tv_share_num.setVisibility(View.VISIBLE);
                }

                mTvShare.setText(mData.getForward_num() == null ? "0" : mData.getForward_num());

                // The order reward label and take-order button appear only for rewarded items, and
                // the label shows mBountyTotalPrice.
                if ("0".equals(mBounty_status)) {
                    mLinearCommandReward.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                } else if ("1".equals(mBounty_status)) {
                    mLinearCommandReward.setVisibility(View.VISIBLE);
                    mTvCommandReward.setText("￥" + mBountyTotalPrice);
                    mTvReceiveOrderReward.setVisibility(View.VISIBLE);
                }

                // info_status selects the action area. "1" shows the pay button, "2" mTvAuditing,
                // "3" mTvAuditingFail, "4" the witness buttons, "5" the live share, collect and
                // order views, "6" finished or sold out, and "7" sold out. Any other value leaves
                // the views as set above.
                String info_status = mData.getInfo_status();
                mInfoStatus = info_status;
                if ("1".equals(info_status)) {
                    mTvShare.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.VISIBLE);
                    mLinearCollect.setVisibility(View.GONE);
                    mLinearInfoDone.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    rl_share.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    mLinearBefore10s.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    rl_forward_wechat.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.GONE);
                    mTvFinish.setVisibility(View.GONE);
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);

                } else if ("2".equals(info_status)) {
                    rl_forward_wechat.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    mLinearBefore10s.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.VISIBLE);
                    mLinearCollect.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    rl_share.setVisibility(View.GONE);
                    mLinearInfoDone.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.GONE);
                    mTvFinish.setVisibility(View.GONE);
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);

                } else if ("3".equals(info_status)) {
                    rl_forward_wechat.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    mLinearBefore10s.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.VISIBLE);
                    mLinearCollect.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    rl_share.setVisibility(View.GONE);
                    mLinearInfoDone.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.GONE);
                    mTvFinish.setVisibility(View.GONE);
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);

                } else if ("4".equals(info_status)) {
                    rl_forward_wechat.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                    mLinearCollect.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    rl_share.setVisibility(View.GONE);
                    mLinearInfoDone.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.GONE);

                    // btn_type picks one witness button. Type "1" also shows the witnessed and
                    // still-needed counts, so witness "5" and had_witness "2" read 2 done and 3
                    // needed.
                    if ("1".equals(mData.getBtn_type())) {
                        mTvAskForHelp.setVisibility(View.VISIBLE);
                        int witness = Numbers.stringToInt(mData.getWitness(), 0);
                        int had_witness = Numbers.stringToInt(mData.getHad_witness(), 0);
                        mTvAskForHelp.setText("已有" + had_witness + "人证明，还需" + (witness - had_witness) + "人，证明后才能上线");
                    } else if ("2".equals(mData.getBtn_type())) {
                        mTvHelpedConfirm.setVisibility(View.VISIBLE);
                    } else if ("3".equals(mData.getBtn_type())) {
                        mTvHelpToConfirm.setVisibility(View.VISIBLE);
                    }
                    mTvPay.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.GONE);
                    mTvFinish.setVisibility(View.GONE);
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);

                } else if ("5".equals(info_status)) {
                    // Live state. Type "3" shows the no-reward share, and type "4" shows the call
                    // and copy rows. Rewarded items also get their take-order state here.
                    rl_forward_wechat.setVisibility(View.VISIBLE);
                    ll_to_comment.setVisibility(View.VISIBLE);
                    mLinearCollect.setVisibility(View.VISIBLE);
                    mTvAuditingFail.setVisibility(View.GONE);
                    rl_share.setVisibility(View.VISIBLE);
                    mLinearShare.setVisibility(View.GONE);
                    if ("3".equals(info_type))  {
                        mTvNoRedShare.setVisibility(View.VISIBLE);
                        mLinearCopyUrl.setVisibility(View.GONE);
                        mLinearCall.setVisibility(View.GONE);
                    } else if ("4".equals(info_type)) {
                        mTvNoRedShare.setVisibility(View.GONE);
                        mLinearCopyUrl.setVisibility(View.VISIBLE);
                        mLinearCall.setVisibility(View.VISIBLE);
                    }

                    // is_took, took_cancel and is_pause set mReceiveOrdersStatus and the button
                    // text. The cancelled state also disables the button.
                    if ("1".equals(mBounty_status)) {
                        if ("1".equals(mData.getIs_took())) {
                            if ("1".equals(mData.getTook_cancel())) {
                                mReceiveOrdersStatus = 1;
                                mTvReceiveOrderReward.setText("您已接单，已取消");
                                mTvReceiveOrderReward.setBackgroundColor(getResources().getColor(R.color.color_gray_999));
                                mTvReceiveOrderReward.setEnabled(false);
                            } else {
                                mReceiveOrdersStatus = 2;
                                mTvReceiveOrderReward.setText("您已接单，发私信");
                            }

                        } else {

                            if ("1".equals(mData.getIs_pause())) {
                                mReceiveOrdersStatus = 3;
                                mTvReceiveOrderReward.setText("挤爆了，还有机会");
                                mTvReceiveOrderReward.setBackgroundColor(getResources().getColor(R.color.color_gray_999));
                            } else {
                                mReceiveOrdersStatus = 4;
                                mTvReceiveOrderReward.setText("接单赏 ￥" + mBountyTotalPrice);
                                mTvReceiveOrderReward.setBackgroundColor(getResources().getColor(R.color.color_red));
                            }

                        }
                    }
                    mTvPay.setVisibility(View.GONE);
                    // Types "3" and "4" never show the countdown. Other types show it and start it
                    // when is_countdown is "0", keep it shown while a previous run is still going,
                    // and otherwise enable sharing.
                    if ("3".equals(info_type)||"4".equals(info_type)) {
                        ll_count_down.setVisibility(View.GONE);
                        mLinearAfter10s.setVisibility(View.GONE);
                    } else {
                        if ("0".equals(mData.getIs_countdown())) {
                            ll_count_down.setVisibility(View.VISIBLE);
                            mLinearAfter10s.setEnabled(false);
                            rl_share.setEnabled(false);
                            iv_share_num.setEnabled(false);
                            rl_forward_wechat.setEnabled(false);
                            btn_forward_wechat.setEnabled(false);
                            tv_count_down.start();

                        } else if (tv_count_down.isProcessing()) {
                            ll_count_down.setVisibility(View.VISIBLE);
                            mLinearAfter10s.setEnabled(false);
                            rl_share.setEnabled(false);
                            iv_share_num.setEnabled(false);
                            rl_forward_wechat.setEnabled(false);
                            btn_forward_wechat.setEnabled(false);
                        } else {
                            ll_count_down.setVisibility(View.GONE);
                            mLinearAfter10s.setEnabled(true);
                            rl_share.setEnabled(true);
                            iv_share_num.setEnabled(true);
                            rl_forward_wechat.setEnabled(true);
                            btn_forward_wechat.setEnabled(true);
                        }
                    }

                    mTvAuditing.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.GONE);
                    mTvFinish.setVisibility(View.GONE);

                } else if ("6".equals(info_status)) {
                    rl_forward_wechat.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    mLinearCollect.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mLinearBefore10s.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    if ("7".equals(mData.getInfo_type())) {
                        mTvFinish.setVisibility(View.GONE);
                        mTvSoldOut.setVisibility(View.VISIBLE);
                    } else {
                        mTvFinish.setVisibility(View.VISIBLE);
                        mTvSoldOut.setVisibility(View.GONE);
                    }
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);
                } else if ("7".equals(info_status)) {
                    rl_forward_wechat.setVisibility(View.GONE);
                    ll_to_comment.setVisibility(View.GONE);
                    mTvPay.setVisibility(View.GONE);
                    mTvReceiveOrderReward.setVisibility(View.GONE);
                    mLinearBefore10s.setVisibility(View.GONE);
                    ll_count_down.setVisibility(View.GONE);
                    mTvAuditingFail.setVisibility(View.GONE);
                    mLinearAfter10s.setVisibility(View.GONE);
                    mLinearShare.setVisibility(View.GONE);
                    mLinearCollect.setVisibility(View.GONE);
                    mTvAuditing.setVisibility(View.GONE);
                    mTvAskForHelp.setVisibility(View.GONE);
                    mTvHelpToConfirm.setVisibility(View.GONE);
                    mTvHelpedConfirm.setVisibility(View.GONE);
                    mTvSoldOut.setVisibility(View.VISIBLE);
                    mTvFinish.setVisibility(View.GONE);
                    mTvNoRedShare.setVisibility(View.GONE);
                    mLinearCall.setVisibility(View.GONE);
                    mLinearCopyUrl.setVisibility(View.GONE);
                }
                // The lists are cleared and refilled in place, so each adapter keeps the reference
                // it was built with.
                mPhotoList.clear();
                if (mData.getImg_path() != null && !mData.getImg_path().isEmpty()) {
                    mPhotoList.addAll(mData.getImg_path());
                }
                mInfoDetailImageAdapter.notifyDataSetChanged();

                mWitnessRoundAvatarList.clear();
                if (mData.getData_wit() != null && !mData.getData_wit().isEmpty()) {
                    mLinearWitnessCount.setVisibility(View.VISIBLE);
                    mLinearWitnessList.setVisibility(View.VISIBLE);
                    mWitnessRoundAvatarList.addAll(mData.getData_wit());
                    // Calling selectWitness(0) only when the list is non-empty keeps it in range.
                    // After each load the panel shows the first witness.
                    selectWitness(0);
                } else {
                    mLinearWitnessCount.setVisibility(View.GONE);
                    mLinearWitnessList.setVisibility(View.GONE);
                }
                mInfoDetailWitnessRoundImageAdapter.notifyDataSetChanged();

                mShareRoundAvatarList.clear();
                if (mData.getData_rank() != null && !mData.getData_rank().isEmpty()) {
                    mLinearShareCount.setVisibility(View.VISIBLE);
                    mLinearShareTop.setVisibility(View.VISIBLE);
                    mShareRoundAvatarList.addAll(mData.getData_rank());
                } else {
                    mLinearShareCount.setVisibility(View.GONE);
                    mLinearShareTop.setVisibility(View.GONE);
                }
                mInfoDetailShareRoundImageAdapter.notifyDataSetChanged();

                mReceiveOrderAvatarList.clear();
                if (mData.getData_inq() != null && !mData.getData_inq().isEmpty()) {
                    mLinearReceiveOrder.setVisibility(View.VISIBLE);
                    mLinearReceiveOrderCount.setVisibility(View.VISIBLE);
                    mReceiveOrderAvatarList.addAll(mData.getData_inq());
                } else {
                    mLinearReceiveOrderCount.setVisibility(View.GONE);
                    mLinearReceiveOrder.setVisibility(View.GONE);
                }
                mInfoDetailReceiveOrderRoundImageAdapter.notifyDataSetChanged();

                // Paid-info block for info_type "7". is_pay "1" shows the paid content, with a
                // different tip for the author. Otherwise it shows go-to-pay when a charge order
                // code exists, else the create-order button. is_refund "1" and status "6" or "7"
                // then override the buttons, so the order matters.
                if ("7".equals(info_type)) {
                    setTitle("信息收费");
                    mChargeinfo_orders_code = mData.getChargeinfo_orders_code();
                    //收费信息是否显示
                    mLinearInfoPay.setVisibility(View.VISIBLE);
                    if ("1".equals(mData.getIs_pay())) {
                        if ("1".equals(mIsAuthor)) {
                            //是发布者
                            mBtnRefund.setVisibility(View.GONE);
                            mBtnReadAll.setVisibility(View.GONE);
                            mBtnPayInfo.setVisibility(View.GONE);
                            mBtnGoToPay.setVisibility(View.GONE);
                            mTvPaidInfoTip.setText("以下为收费内容，您是发布者可见");
                            mLinearPaidContent.setVisibility(View.VISIBLE);
                            mLinearUnpaidContent.setVisibility(View.GONE);
                        } else {
                            //可查看
                            mBtnReadAll.setVisibility(View.VISIBLE);
                            mBtnPayInfo.setVisibility(View.GONE);
                            mBtnRefund.setVisibility(View.GONE);
                            mBtnGoToPay.setVisibility(View.GONE);
                            mTvPaidInfoTip.setText("以下为付费内容，您已付费");
                            mLinearPaidContent.setVisibility(View.VISIBLE);
                            mLinearUnpaidContent.setVisibility(View.GONE);
                        }

                        if (mData.getRelease_chargeinfo() != null) {
                            //发布文件信息
                            mTvPaidInfoContent.setText(mData.getRelease_chargeinfo().getCharge_content());
                            // file_type "1" shows a download URL and password, each hidden when
                            // empty. Any other value shows the file and image lists instead.
                            if ("1".equals(mData.getRelease_chargeinfo().getFile_type())) {
                                //显示下载地址和密码
                                mLinearDownloadPassword.setVisibility(View.VISIBLE);
                                mLinearDownloadUrl.setVisibility(View.VISIBLE);
                                mRvPayInfoFile.setVisibility(View.GONE);
                                mRvPayInfoImage.setVisibility(View.GONE);
                                String file_url = null;
                                if (mData.getRelease_chargeinfo().getAttachment() != null) {
                                    file_url = mData.getRelease_chargeinfo().getAttachment().getFile_url();
                                    if (TextUtils.isEmpty(file_url)) {
                                        mLinearDownloadUrl.setVisibility(View.GONE);
                                    } else {
                                        mLinearDownloadUrl.setVisibility(View.VISIBLE);
                                        mTvUploadUrl.setText(file_url);
                                    }
                                    String file_password = mData.getRelease_chargeinfo().getAttachment().getFile_password();
                                    if (TextUtils.isEmpty(file_password)) {
                                        mLinearDownloadPassword.setVisibility(View.GONE);
                                    } else {
                                        mLinearDownloadPassword.setVisibility(View.VISIBLE);
                                    }
                                    mTvDownloadPassword.setText(file_password);

                                }


                            } else {
                                mLinearDownloadPassword.setVisibility(View.GONE);
                                mLinearDownloadUrl.setVisibility(View.GONE);
                                mRvPayInfoFile.setVisibility(View.VISIBLE);
                                mRvPayInfoImage.setVisibility(View.VISIBLE);
                                //显示文件列表
                                mFileImages.clear();
                                // Both lists are rebuilt from the attachment on each load. They
                                // stay empty when the attachment or its arrays are missing.
                                mFileNames.clear();
                                //填充数据
                                if (mData.getRelease_chargeinfo().getAttachment() != null) {
                                    List<InfoPayBean.FileArrBean> file_arr = mData.getRelease_chargeinfo().getAttachment().getFile_arr();
                                    List<InfoPayBean.ImgArrBean> img_arr = mData.getRelease_chargeinfo().getAttachment().getImg_arr();
                                    if (file_arr != null && file_arr.size() > 0) {
                                        mFileNames.addAll(file_arr);
                                    }
                                    if (img_arr != null && img_arr.size() > 0) {
                                        mFileImages.addAll(img_arr);
                                    }
                                }

                                mFileImageAdapter.notifyDataSetChanged();
                                mFileNameAdapter.notifyDataSetChanged();
                            }
                        }

                    } else {
                        // A non-empty charge order code with is_pay not "1" means an order exists
                        // but is unpaid. In that case onGotoPayClicked reuses it instead of
                        // creating a new order.
                        if (!TextUtils.isEmpty(mChargeinfo_orders_code)) {
                            mBtnGoToPay.setVisibility(View.VISIBLE);
                            mBtnPayInfo.setVisibility(View.GONE);
                        } else {
                            mBtnPayInfo.setVisibility(View.VISIBLE);
                            mBtnGoToPay.setVisibility(View.GONE);
                        }
                        mBtnReadAll.setVisibility(View.GONE);
                        mBtnRefund.setVisibility(View.GONE);
                        //不可查看
                        mLinearUnpaidContent.setVisibility(View.VISIBLE);
                        mLinearPaidContent.setVisibility(View.GONE);
                    }


                    //申请退款

                    if ("1".equals(mData.getIs_refund())) {
                        mBtnPayInfo.setVisibility(View.GONE);
                        mBtnReadAll.setVisibility(View.GONE);
                        mBtnRefund.setVisibility(View.VISIBLE);
                        mBtnGoToPay.setVisibility(View.GONE);
                        mLinearUnpaidContent.setVisibility(View.GONE);
                        mLinearPaidContent.setVisibility(View.GONE);
                    }

                    if ("6".equals(mData.getInfo_status()) || "7".equals(mData.getInfo_status())) {
                        mBtnPayInfo.setVisibility(View.GONE);
                        mBtnReadAll.setVisibility(View.GONE);
                        mBtnRefund.setVisibility(View.GONE);
                        mBtnGoToPay.setVisibility(View.GONE);
                    }

                } else {
                    mLinearInfoPay.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Delegates to the private overload, so both comment entries share the same dialog setup.
     */
    @OnClick(R.id.ll_to_comment)
    public void onCommentClick(View view) {
        onCommentClick();
    }

    //发表评论
    private void onCommentClick() {
        // A new ResponseDialog is created per tap. On success it is dismissed and the page
        // reloaded, so the comment count updates; onFailure does nothing here.
        mResponseDialog = new ResponseDialog(mActivity);
        mResponseDialog.setCallback(new ResponseDialog.Callback() {
            @Override
            public void onSuccess(EvaluateBean.DataBeanX.SonBean.DataBean data) {
                mResponseDialog.dismiss();
                loadData();
                QToast.showToast("发布评论成功");
            }

            @Override
            public void onFailure() {

            }
        });
        // Posts a top-level comment for this item with the same type "1" that onCommonClick uses.
        mResponseDialog.show(mRiId, "1", "0");
    }

    /**
     * 立即支付
     */
    @OnClick({R.id.btn_go_to_pay})
    public void onGotoPayClicked() {
        // Pays the existing charge order stored by loadData or by the create-order flow below.
        // Success reloads, so the paid block appears.
        PayDialog3 payDialog3 = new PayDialog3(mActivity, "1926");
        payDialog3.setCallback(new PayDialog3.Callback() {
            @Override
            public void onPaySuccess(Result<PayEntity> data) {
                loadData();
            }

            @Override
            public void onFailure(Result<PayEntity> error) {

            }
        });
        payDialog3.show(mChargeinfo_orders_code);
    }

    /**
     * 立即付款
     */

    @OnClick(R.id.btn_pay_info)
    public void onViewClicked() {


        // Creates a charge order first, then pays it. The new code is stored in
        // mChargeinfo_orders_code, so a later go-to-pay reuses it. loadData starts before the
        // dialog opens and runs again after payment succeeds. A response without data does
        // nothing.
        HttpHelper.getApi().createOrder(PreferencesUtils.getToken(mActivity), mRiId, mOrdersCode, "1")
                .enqueue(new SingleCallback<Result<InfoDetailBean>>() {
                    @Override
                    public void onSuccess(Result<InfoDetailBean> result) {

                        if (result.getData() != null) {
                            loadData();
                            mChargeinfo_orders_code = result.getData().getOrders_code();
                            PayDialog3 payDialog3 = new PayDialog3(mActivity, "1926");
                            payDialog3.setCallback(new PayDialog3.Callback() {
                                @Override
                                public void onPaySuccess(Result<PayEntity> data) {
                                    loadData();
                                }

                                @Override
                                public void onFailure(Result<PayEntity> error) {

                                }
                            });
                            payDialog3.show(mChargeinfo_orders_code);

                        }
                    }
                });
    }

    /**
     * Notifies the server, including the share code, once the countdown completes. Both callbacks
     * are empty, so the outcome is not shown to the user.
     */
    private void receive() {
        HttpHelper.getApi().publicpageReceive(PreferencesUtils.getToken(mActivity), mOrdersCode, mRiId, mShareCode).enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onFailure(String code, String msg, Result<String> error) {

            }

            @Override
            public void onSuccess(Result<String> result) {

            }
        });
    }
}
