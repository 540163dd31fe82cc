/*
 * Wires InfoDetailActivity to its layout. The constructor looks up each view by resource id under
 * a root view, checks its type and stores it in a field of the activity. For the views the
 * activity handles clicks on, it also installs a debouncing listener that forwards to one of the
 * activity's handler methods. This object keeps its own reference to each clickable view, because
 * unbind first empties the activity's view fields and then needs those references to detach the
 * listeners. The expected order is: construct once the layout is inflated, let the activity use
 * its fields, then call unbind exactly once when the views are no longer needed.
 */
package com.quaviRo.bingo.view.publish;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.dujc.widget.fake.DuGridView;
import cn.dujc.widget.fake.DuListView;

import com.quaviRo.bingo.common.x5.X5WebView;
import com.quaviRo.bingo.util.CountdownTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;
import com.youth.banner.Banner;

/**
 * Implements the library's Unbinder so the activity can hold one object whose unbind call releases
 * everything bound here. The binding holds the activity through target, and each listener holds it
 * through the captured constructor argument.
 */
public class InfoDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null, and a null value is what marks
     * this binding as already released.
     */
    private InfoDetailActivity target;

    /**
     * Each of these holds a view that got a click listener in the constructor. It is kept only so
     * unbind can call setOnClickListener(null) on the view after the matching activity field has
     * already been cleared.
     */
    private View ivCallClick;
    private View btnConsultClick;
    private View btnToJoinUsClick;
    private View btnShowQrCodeClick;
    private View btnPayInfoClick;
    private View llToPublishClick;
    private View gridviewWitnessListClick;
    private View linearWitnessListClick;
    private View tvPublishCommitmentClick;
    private View tvTipOffClick;
    private View linearShareTopClick;
    private View ivOwnHeadImageClick;
    private View ivCollectClick;
    private View ivShareClick;
    private View btnActionRuleClick;
    private View linearReceiveOrderClick;
    private View tvReceiveOrderRewardClick;
    private View tvPayClick;
    private View tvAuditingClick;
    private View tvAskForHelpClick;
    private View tvHelpToConfirmClick;
    private View tvHelpedConfirmClick;
    private View tvSoldOutClick;
    private View tvFinishClick;
    private View tvHelpConfirmClick;
    private View linearBefore10sClick;
    private View linearAfter10sClick;
    private View linearShareCountClick;
    private View linearReceiveOrderCountClick;
    private View tvNoRedShareClick;
    private View linearCallClick;
    private View ivShareThroughImgClick;
    private View btnGoToPayClick;
    private View linearCommentClick;
    private View llToCommentClick;
    private View rlForwardWechatClick;
    private View rlShareClick;

    /**
     * Binds against the activity's whole window, for use from the activity itself.
     */
    public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
        // Searches under the window's decor view, so it must run after the content view has been
        // set. Before that, the first required lookup finds nothing and throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root under which every id is searched. target is declared final so the
     * anonymous listeners below can capture it directly, which means they keep a reference to the
     * activity independent of this.target.
     */
    public InfoDetailActivity_ViewBinding(final InfoDetailActivity target, View source) {
        // Stored first so unbind can find the activity. If a later lookup throws, the constructor
        // ends with the fields assigned up to that point left on the activity and no binding
        // handed back.
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast together. It throws an
        // IllegalStateException naming the quoted field when the id is absent or the view is of
        // another class, so a missing view is never bound as null.
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mIvAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'mIvAddress'", ImageView.class);
        target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
        // Views that are both stored and clickable are fetched untyped first, because the same
        // View object is used three times: cast into the field, kept for unbind and given the
        // listener. The quoted text names both the field and the method, so a failure message
        // points at either.
        View view = Utils.findRequiredView(source, R.id.iv_call, "field 'mIvCall' and method 'onViewClicked'");
        // castView checks the type separately from the lookup. A layout that declares another
        // widget under this id fails here rather than at first use.
        target.mIvCall = Utils.castView(view, R.id.iv_call, "field 'mIvCall'", ImageView.class);
        // Keeps the untyped reference for unbind, which clears mIvCall before it reaches the
        // listeners.
        ivCallClick = view;
        // The library's DebouncingOnClickListener drops a click that arrives while an earlier
        // click from any debounced view is still being handled in the same main-thread pass, so a
        // fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view through, so onViewClicked must tell its many callers
                // apart by the view, typically by its id. Every view bound to onViewClicked(View)
                // below shares this one entry point.
                target.onViewClicked(p0);
            }
        });
        // Plain display views get no listener and no entry in the click fields; unbind only nulls
        // their activity fields.
        target.mTvBuylist = Utils.findRequiredViewAsType(source, R.id.tv_buylist, "field 'mTvBuylist'", TextView.class);
        target.mTvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'mTvSpec'", TextView.class);
        target.mLinearHelpInfo = Utils.findRequiredViewAsType(source, R.id.linear_help_info, "field 'mLinearHelpInfo'", LinearLayout.class);
        target.mIvInfoDone = Utils.findRequiredViewAsType(source, R.id.iv_info_done, "field 'mIvInfoDone'", ImageView.class);
        // Banner comes from the banner widget library. The field type must match the layout's
        // declared class or the cast check throws.
        target.mBannerAd = Utils.findRequiredViewAsType(source, R.id.banner_ad, "field 'mBannerAd'", Banner.class);
        target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        // The local variable view is reused for every clickable lookup. Each listener captures
        // target, not view, so reassigning view does not change which view a listener reports; the
        // clicked view arrives as p0.
        view = Utils.findRequiredView(source, R.id.btn_consult, "field 'mBtnConsult' and method 'onJoinClick'");
        target.mBtnConsult = Utils.castView(view, R.id.btn_consult, "field 'mBtnConsult'", ImageButton.class);
        btnConsultClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The consult, join-us and QR-code buttons all route to onJoinClick with the
                // clicked view, so that method has to distinguish the three by its argument.
                target.onJoinClick(p0);
            }
        });
        // Bound with findRequiredView and no cast, so mVLineConsult is typed as plain View and any
        // widget class is accepted for this id.
        target.mVLineConsult = Utils.findRequiredView(source, R.id.v_line_consult, "field 'mVLineConsult'");
        view = Utils.findRequiredView(source, R.id.btn_to_join_us, "field 'mBtnToJoinUs' and method 'onJoinClick'");
        target.mBtnToJoinUs = Utils.castView(view, R.id.btn_to_join_us, "field 'mBtnToJoinUs'", ImageButton.class);
        btnToJoinUsClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinClick(p0);
            }
        });
        target.mVLineJoinUs = Utils.findRequiredView(source, R.id.v_line_join_us, "field 'mVLineJoinUs'");
        view = Utils.findRequiredView(source, R.id.btn_show_qr_code, "field 'mBtnShowQrCode' and method 'onJoinClick'");
        target.mBtnShowQrCode = Utils.castView(view, R.id.btn_show_qr_code, "field 'mBtnShowQrCode'", ImageButton.class);
        btnShowQrCodeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onJoinClick(p0);
            }
        });
        target.mLinearUnpaidContent = Utils.findRequiredViewAsType(source, R.id.linear_unpaid_content, "field 'mLinearUnpaidContent'", LinearLayout.class);
        target.mTvUploadUrl = Utils.findRequiredViewAsType(source, R.id.tv_upload_url, "field 'mTvUploadUrl'", TextView.class);
        // The copy buttons, and further down the read-all and refund buttons, are stored with no
        // listener here, so any click handling for them has to be attached by the activity itself.
        target.mBtnCopyUrl = Utils.findRequiredViewAsType(source, R.id.btn_copy_url, "field 'mBtnCopyUrl'", QMUIRoundButton.class);
        target.mLinearDownloadUrl = Utils.findRequiredViewAsType(source, R.id.linear_download_url, "field 'mLinearDownloadUrl'", LinearLayout.class);
        target.mTvDownloadPassword = Utils.findRequiredViewAsType(source, R.id.tv_download_password, "field 'mTvDownloadPassword'", TextView.class);
        target.mBtnCopyPassword = Utils.findRequiredViewAsType(source, R.id.btn_copy_password, "field 'mBtnCopyPassword'", QMUIRoundButton.class);
        target.mLinearDownloadPassword = Utils.findRequiredViewAsType(source, R.id.linear_download_password, "field 'mLinearDownloadPassword'", LinearLayout.class);
        // Both RecyclerViews are only located here; adapters and layout managers are left to the
        // activity.
        target.mRvPayInfoImage = Utils.findRequiredViewAsType(source, R.id.rv_pay_info_image, "field 'mRvPayInfoImage'", RecyclerView.class);
        target.mRvPayInfoFile = Utils.findRequiredViewAsType(source, R.id.rv_pay_info_file, "field 'mRvPayInfoFile'", RecyclerView.class);
        target.mTvPaidInfoContent = Utils.findRequiredViewAsType(source, R.id.tv_paid_info_content, "field 'mTvPaidInfoContent'", TextView.class);
        target.mLinearPaidContent = Utils.findRequiredViewAsType(source, R.id.linear_paid_content, "field 'mLinearPaidContent'", LinearLayout.class);
        target.mBtnReadAll = Utils.findRequiredViewAsType(source, R.id.btn_read_all, "field 'mBtnReadAll'", QMUIRoundButton.class);
        target.mBtnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'mBtnRefund'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_info, "field 'mBtnPayInfo' and method 'onViewClicked'");
        target.mBtnPayInfo = Utils.castView(view, R.id.btn_pay_info, "field 'mBtnPayInfo'", QMUIRoundButton.class);
        btnPayInfoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the no-argument onViewClicked, a different overload from the one the other
                // views use. This handler receives no view and cannot inspect which one was
                // tapped.
                target.onViewClicked();
            }
        });
        target.mLinearInfoPay = Utils.findRequiredViewAsType(source, R.id.linear_info_pay, "field 'mLinearInfoPay'", LinearLayout.class);
        target.mTvPaidInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_paid_info_tip, "field 'mTvPaidInfoTip'", TextView.class);
        target.mLlJoinUsBtn = Utils.findRequiredViewAsType(source, R.id.ll_join_us_btn, "field 'mLlJoinUsBtn'", LinearLayout.class);
        target.mTvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'mTvLeftTime'", TextView.class);
        target.mTvShareReward = Utils.findRequiredViewAsType(source, R.id.tv_share_reward, "field 'mTvShareReward'", TextView.class);
        target.mTvShareRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_reward_title, "field 'mTvShareRewardTitle'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // ll_to_publish gets the shared handler. The cast to LinearLayout means the layout must
        // keep that container type for this id.
        view = Utils.findRequiredView(source, R.id.ll_to_publish, "field 'mLlToPublish' and method 'onViewClicked'");
        target.mLlToPublish = Utils.castView(view, R.id.ll_to_publish, "field 'mLlToPublish'", LinearLayout.class);
        llToPublishClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Declared as a DuListView despite the gridview prefix in the id, so the layout must use
        // that class here. The witness and share-top lists below are cast to DuGridView instead.
        target.mGridviewInfoImageList = Utils.findRequiredViewAsType(source, R.id.gridview_info_image_list, "field 'mGridviewInfoImageList'", DuListView.class);
        // The witness grid gets a listener on the whole grid view, separate from any per-item
        // handling, and feeds the same onViewClicked(View) as linear_witness_list bound right
        // after it.
        view = Utils.findRequiredView(source, R.id.gridview_witness_list, "field 'mGridviewWitnessList' and method 'onViewClicked'");
        target.mGridviewWitnessList = Utils.castView(view, R.id.gridview_witness_list, "field 'mGridviewWitnessList'", DuGridView.class);
        gridviewWitnessListClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_witness_list, "field 'mLinearWitnessList' and method 'onViewClicked'");
        target.mLinearWitnessList = Utils.castView(view, R.id.linear_witness_list, "field 'mLinearWitnessList'", LinearLayout.class);
        linearWitnessListClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout must declare QMUIRadiusImageView, or a subclass, for the witness head image;
        // the own head image below uses the same class.
        target.mIvWitnessHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_witness_head_image, "field 'mIvWitnessHeadImage'", QMUIRadiusImageView.class);
        target.mTvWitnessUsername = Utils.findRequiredViewAsType(source, R.id.tv_witness_username, "field 'mTvWitnessUsername'", TextView.class);
        target.mIvIsVerified = Utils.findRequiredViewAsType(source, R.id.iv_is_verified, "field 'mIvIsVerified'", ImageView.class);
        target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'mTvRelation'", TextView.class);
        target.mTvWitnessContext = Utils.findRequiredViewAsType(source, R.id.tv_witness_context, "field 'mTvWitnessContext'", TextView.class);
        // The publish-commitment and tip-off texts are clickable TextViews, both forwarding to
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.tv_publish_commitment, "field 'mTvPublishCommitment' and method 'onViewClicked'");
        target.mTvPublishCommitment = Utils.castView(view, R.id.tv_publish_commitment, "field 'mTvPublishCommitment'", TextView.class);
        tvPublishCommitmentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tip_off, "field 'mTvTipOff' and method 'onViewClicked'");
        target.mTvTipOff = Utils.castView(view, R.id.tv_tip_off, "field 'mTvTipOff'", TextView.class);
        tvTipOffClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The share-count text and share-top grid are display only; the clickable view for this
        // group is linear_share_top, bound next.
        target.mTvShareAccount = Utils.findRequiredViewAsType(source, R.id.tv_share_account, "field 'mTvShareAccount'", TextView.class);
        target.mGridviewShareTop = Utils.findRequiredViewAsType(source, R.id.gridview_share_top, "field 'mGridviewShareTop'", DuGridView.class);
        view = Utils.findRequiredView(source, R.id.linear_share_top, "field 'mLinearShareTop' and method 'onViewClicked'");
        target.mLinearShareTop = Utils.castView(view, R.id.linear_share_top, "field 'mLinearShareTop'", LinearLayout.class);
        linearShareTopClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_own_head_image, "field 'mIvOwnHeadImage' and method 'onViewClicked'");
        target.mIvOwnHeadImage = Utils.castView(view, R.id.iv_own_head_image, "field 'mIvOwnHeadImage'", QMUIRadiusImageView.class);
        ivOwnHeadImageClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
        target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        ivCollectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        ivShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mBtnActionRule is a QMUIRoundButton that, unlike btn_read_all and btn_refund, gets a
        // listener here.
        view = Utils.findRequiredView(source, R.id.btn_action_rule, "field 'mBtnActionRule' and method 'onViewClicked'");
        target.mBtnActionRule = Utils.castView(view, R.id.btn_action_rule, "field 'mBtnActionRule'", QMUIRoundButton.class);
        btnActionRuleClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_get_red_packet is cast to CountdownTextView, so the layout must declare that class;
        // the same holds for tv_count_down further down.
        target.mTvGetRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_get_red_packet, "field 'mTvGetRedPacket'", CountdownTextView.class);
        target.mTvGetRedPacketCount = Utils.findRequiredViewAsType(source, R.id.tv_get_red_packet_count, "field 'mTvGetRedPacketCount'", TextView.class);
        target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        target.mLinearWitnessInfo = Utils.findRequiredViewAsType(source, R.id.linear_witness_info, "field 'mLinearWitnessInfo'", LinearLayout.class);
        target.mTvReceiveOrderAccount = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_account, "field 'mTvReceiveOrderAccount'", TextView.class);
        target.mGridviewReceiveOrder = Utils.findRequiredViewAsType(source, R.id.gridview_receive_order, "field 'mGridviewReceiveOrder'", DuGridView.class);
        view = Utils.findRequiredView(source, R.id.linear_receive_order, "field 'mLinearReceiveOrder' and method 'onViewClicked'");
        target.mLinearReceiveOrder = Utils.castView(view, R.id.linear_receive_order, "field 'mLinearReceiveOrder'", LinearLayout.class);
        linearReceiveOrderClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_receive_order_reward, "field 'mTvReceiveOrderReward' and method 'onViewClicked'");
        target.mTvReceiveOrderReward = Utils.castView(view, R.id.tv_receive_order_reward, "field 'mTvReceiveOrderReward'", TextView.class);
        tvReceiveOrderRewardClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From tv_pay through tv_finish, each status label forwards to onViewClicked(View), and
        // the handler decides from the view which status was tapped.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
        target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        tvPayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_auditing, "field 'mTvAuditing' and method 'onViewClicked'");
        target.mTvAuditing = Utils.castView(view, R.id.tv_auditing, "field 'mTvAuditing'", TextView.class);
        tvAuditingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ask_for_help, "field 'mTvAskForHelp' and method 'onViewClicked'");
        target.mTvAskForHelp = Utils.castView(view, R.id.tv_ask_for_help, "field 'mTvAskForHelp'", TextView.class);
        tvAskForHelpClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_to_confirm, "field 'mTvHelpToConfirm' and method 'onViewClicked'");
        target.mTvHelpToConfirm = Utils.castView(view, R.id.tv_help_to_confirm, "field 'mTvHelpToConfirm'", TextView.class);
        tvHelpToConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_helped_confirm, "field 'mTvHelpedConfirm' and method 'onViewClicked'");
        target.mTvHelpedConfirm = Utils.castView(view, R.id.tv_helped_confirm, "field 'mTvHelpedConfirm'", TextView.class);
        tvHelpedConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'mTvSoldOut' and method 'onViewClicked'");
        target.mTvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'mTvSoldOut'", TextView.class);
        tvSoldOutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'mTvFinish' and method 'onViewClicked'");
        target.mTvFinish = Utils.castView(view, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
        tvFinishClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mTvCommandReward and its container are display only; the tv_help_confirm label right
        // after them is clickable.
        target.mTvCommandReward = Utils.findRequiredViewAsType(source, R.id.tv_command_reward, "field 'mTvCommandReward'", TextView.class);
        target.mLinearCommandReward = Utils.findRequiredViewAsType(source, R.id.linear_command_reward, "field 'mLinearCommandReward'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_help_confirm, "field 'mTvHelpConfirm' and method 'onViewClicked'");
        target.mTvHelpConfirm = Utils.castView(view, R.id.tv_help_confirm, "field 'mTvHelpConfirm'", TextView.class);
        tvHelpConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvWitnessCount = Utils.findRequiredViewAsType(source, R.id.tv_witness_count, "field 'mTvWitnessCount'", TextView.class);
        // linear_before_10s and linear_after_10s are both clickable and share onViewClicked(View);
        // the countdown views bound between them get no listener.
        view = Utils.findRequiredView(source, R.id.linear_before_10s, "field 'mLinearBefore10s' and method 'onViewClicked'");
        target.mLinearBefore10s = Utils.castView(view, R.id.linear_before_10s, "field 'mLinearBefore10s'", LinearLayout.class);
        linearBefore10sClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_count_down and tv_count_down keep their snake_case field names on the activity, and
        // the quoted names in the failure text match them exactly.
        target.ll_count_down = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'll_count_down'", LinearLayout.class);
        target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", CountdownTextView.class);
        view = Utils.findRequiredView(source, R.id.linear_after_10s, "field 'mLinearAfter10s' and method 'onViewClicked'");
        target.mLinearAfter10s = Utils.castView(view, R.id.linear_after_10s, "field 'mLinearAfter10s'", LinearLayout.class);
        linearAfter10sClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'mTvRecommendTitle'", TextView.class);
        target.mLinearWitnessCount = Utils.findRequiredViewAsType(source, R.id.linear_witness_count, "field 'mLinearWitnessCount'", LinearLayout.class);
        // The share-count and receive-order-count rows each get a listener separate from the
        // linear_share_top and linear_receive_order rows bound earlier. Each of them reaches
        // onViewClicked(View) with a distinct view.
        view = Utils.findRequiredView(source, R.id.linear_share_count, "field 'mLinearShareCount' and method 'onViewClicked'");
        target.mLinearShareCount = Utils.castView(view, R.id.linear_share_count, "field 'mLinearShareCount'", LinearLayout.class);
        linearShareCountClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_receive_order_count, "field 'mLinearReceiveOrderCount' and method 'onViewClicked'");
        target.mLinearReceiveOrderCount = Utils.castView(view, R.id.linear_receive_order_count, "field 'mLinearReceiveOrderCount'", LinearLayout.class);
        linearReceiveOrderCountClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This run of views is display only, and the lookups are independent of each other.
        // Reordering them changes which missing view is reported first and which fields are left
        // set when one fails.
        target.mTvInfoDone = Utils.findRequiredViewAsType(source, R.id.tv_info_done, "field 'mTvInfoDone'", TextView.class);
        target.mTvOwnIsVertify = Utils.findRequiredViewAsType(source, R.id.tv_own_is_vertify, "field 'mTvOwnIsVertify'", TextView.class);
        target.mLinearInfoDone = Utils.findRequiredViewAsType(source, R.id.linear_info_done, "field 'mLinearInfoDone'", LinearLayout.class);
        target.mLinearCollect = Utils.findRequiredViewAsType(source, R.id.linear_collect, "field 'mLinearCollect'", LinearLayout.class);
        target.mLinearShare = Utils.findRequiredViewAsType(source, R.id.linear_share, "field 'mLinearShare'", LinearLayout.class);
        target.mTvAuditingFail = Utils.findRequiredViewAsType(source, R.id.tv_auditing_fail, "field 'mTvAuditingFail'", TextView.class);
        // tv_no_red_share is the only clickable view in this run; the views just above it are
        // display only.
        view = Utils.findRequiredView(source, R.id.tv_no_red_share, "field 'mTvNoRedShare' and method 'onViewClicked'");
        target.mTvNoRedShare = Utils.castView(view, R.id.tv_no_red_share, "field 'mTvNoRedShare'", TextView.class);
        tvNoRedShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLinearCopyUrl is located but gets no listener here.
        target.mLinearCopyUrl = Utils.findRequiredViewAsType(source, R.id.linear_copy_url, "field 'mLinearCopyUrl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_call, "field 'mLinearCall' and method 'onViewClicked'");
        target.mLinearCall = Utils.castView(view, R.id.linear_call, "field 'mLinearCall'", LinearLayout.class);
        linearCallClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLlAdContent is typed as ConstraintLayout, unlike the LinearLayout containers elsewhere,
        // so changing the root of this block in the layout needs a matching field type change.
        target.mLlAdContent = Utils.findRequiredViewAsType(source, R.id.ll_ad_content, "field 'mLlAdContent'", ConstraintLayout.class);
        // X5WebView is the app's own web view class from its common.x5 package; only the lookup
        // happens here, and any loading is left to the activity.
        target.mWvAdContent = Utils.findRequiredViewAsType(source, R.id.wv_ad_content, "field 'mWvAdContent'", X5WebView.class);
        // The share-through image also forwards to onViewClicked(View), so that handler has to
        // recognise it alongside iv_share and rl_share.
        view = Utils.findRequiredView(source, R.id.iv_share_through_img, "field 'mIvShareThroughImg' and method 'onViewClicked'");
        target.mIvShareThroughImg = Utils.castView(view, R.id.iv_share_through_img, "field 'mIvShareThroughImg'", ImageView.class);
        ivShareThroughImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_go_to_pay routes to onGotoPayClicked with no argument, separate from btn_pay_info
        // above, which uses onViewClicked().
        view = Utils.findRequiredView(source, R.id.btn_go_to_pay, "field 'mBtnGoToPay' and method 'onGotoPayClicked'");
        target.mBtnGoToPay = Utils.castView(view, R.id.btn_go_to_pay, "field 'mBtnGoToPay'", QMUIRoundButton.class);
        btnGoToPayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not forwarded, so this handler serves this button only.
                target.onGotoPayClicked();
            }
        });
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        // The two comment entries use different handlers: linear_comment calls onCommonClick()
        // without the view, and ll_to_comment below calls onCommentClick(View).
        view = Utils.findRequiredView(source, R.id.linear_comment, "field 'mLinearComment' and method 'onCommonClick'");
        target.mLinearComment = Utils.castView(view, R.id.linear_comment, "field 'mLinearComment'", LinearLayout.class);
        linearCommentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommonClick();
            }
        });
        // The failure text gives both field and method, so a missing ll_to_comment id names the
        // field ll_to_comment and the handler onCommentClick.
        view = Utils.findRequiredView(source, R.id.ll_to_comment, "field 'll_to_comment' and method 'onCommentClick'");
        target.ll_to_comment = Utils.castView(view, R.id.ll_to_comment, "field 'll_to_comment'", LinearLayout.class);
        llToCommentClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommentClick(p0);
            }
        });
        // rl_forward_wechat is a RelativeLayout whose click goes to onWeChatShareClick() without
        // the view.
        view = Utils.findRequiredView(source, R.id.rl_forward_wechat, "field 'rl_forward_wechat' and method 'onWeChatShareClick'");
        target.rl_forward_wechat = Utils.castView(view, R.id.rl_forward_wechat, "field 'rl_forward_wechat'", RelativeLayout.class);
        rlForwardWechatClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeChatShareClick();
            }
        });
        // btn_forward_wechat is typed as ImageView and gets no listener of its own, despite the
        // btn prefix.
        target.btn_forward_wechat = Utils.findRequiredViewAsType(source, R.id.btn_forward_wechat, "field 'btn_forward_wechat'", ImageView.class);
        target.tv_share_num = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tv_share_num'", TextView.class);
        // rl_share goes back to the shared onViewClicked(View), unlike rl_forward_wechat just
        // above.
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rl_share' and method 'onViewClicked'");
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        rlShareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup. Once it returns, every field listed in unbind is set and the binding is
        // complete.
        target.iv_share_num = Utils.findRequiredViewAsType(source, R.id.iv_share_num, "field 'iv_share_num'", ImageView.class);
    }

    /**
     * Releases the activity's view references and detaches every listener installed by the
     * constructor; it may be called once only.
     */
    @Override
    public void unbind() {
        // Reads the field into a local so the activity fields can still be cleared after
        // this.target is set to null.
        InfoDetailActivity target = this.target;
        // A second call finds target already null and throws rather than doing nothing, so the
        // caller must make sure it unbinds only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even if a later step throws, the binding already counts
        // as released.
        this.target = null;

        // Nulls every view field the constructor assigned, in the same order, so the activity
        // stops pointing at the views. Code in the activity that runs after this sees null for
        // each of them.
        target.mTvAddress = null;
        target.mIvAddress = null;
        target.mTvContact = null;
        target.mIvCall = null;
        target.mTvBuylist = null;
        target.mTvSpec = null;
        target.mLinearHelpInfo = null;
        target.mIvInfoDone = null;
        target.mBannerAd = null;
        target.mTvAdTitle = null;
        target.mBtnConsult = null;
        target.mVLineConsult = null;
        target.mBtnToJoinUs = null;
        target.mVLineJoinUs = null;
        target.mBtnShowQrCode = null;
        target.mLinearUnpaidContent = null;
        target.mTvUploadUrl = null;
        target.mBtnCopyUrl = null;
        target.mLinearDownloadUrl = null;
        target.mTvDownloadPassword = null;
        target.mBtnCopyPassword = null;
        target.mLinearDownloadPassword = null;
        target.mRvPayInfoImage = null;
        target.mRvPayInfoFile = null;
        target.mTvPaidInfoContent = null;
        target.mLinearPaidContent = null;
        target.mBtnReadAll = null;
        target.mBtnRefund = null;
        target.mBtnPayInfo = null;
        target.mLinearInfoPay = null;
        target.mTvPaidInfoTip = null;
        target.mLlJoinUsBtn = null;
        target.mTvLeftTime = null;
        target.mTvShareReward = null;
        target.mTvShareRewardTitle = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mLlToPublish = null;
        target.mGridviewInfoImageList = null;
        target.mGridviewWitnessList = null;
        target.mLinearWitnessList = null;
        target.mIvWitnessHeadImage = null;
        target.mTvWitnessUsername = null;
        target.mIvIsVerified = null;
        target.mTvRelation = null;
        target.mTvWitnessContext = null;
        target.mTvPublishCommitment = null;
        target.mTvTipOff = null;
        target.mTvShareAccount = null;
        target.mGridviewShareTop = null;
        target.mLinearShareTop = null;
        target.mIvOwnHeadImage = null;
        target.mIvCollect = null;
        target.mIvShare = null;
        target.mBtnActionRule = null;
        target.mTvGetRedPacket = null;
        target.mTvGetRedPacketCount = null;
        target.mTvCollect = null;
        target.mTvShare = null;
        target.mLinearWitnessInfo = null;
        target.mTvReceiveOrderAccount = null;
        target.mGridviewReceiveOrder = null;
        target.mLinearReceiveOrder = null;
        target.mTvReceiveOrderReward = null;
        target.mTvPay = null;
        target.mTvAuditing = null;
        target.mTvAskForHelp = null;
        target.mTvHelpToConfirm = null;
        target.mTvHelpedConfirm = null;
        target.mTvSoldOut = null;
        target.mTvFinish = null;
        target.mTvCommandReward = null;
        target.mLinearCommandReward = null;
        target.mTvHelpConfirm = null;
        target.mTvWitnessCount = null;
        target.mLinearBefore10s = null;
        target.ll_count_down = null;
        target.tv_count_down = null;
        target.mLinearAfter10s = null;
        target.mTvRecommendTitle = null;
        target.mLinearWitnessCount = null;
        target.mLinearShareCount = null;
        target.mLinearReceiveOrderCount = null;
        target.mTvInfoDone = null;
        target.mTvOwnIsVertify = null;
        target.mLinearInfoDone = null;
        target.mLinearCollect = null;
        target.mLinearShare = null;
        target.mTvAuditingFail = null;
        target.mTvNoRedShare = null;
        target.mLinearCopyUrl = null;
        target.mLinearCall = null;
        target.mLlAdContent = null;
        target.mWvAdContent = null;
        target.mIvShareThroughImg = null;
        target.mBtnGoToPay = null;
        target.mIvComment = null;
        target.mTvComment = null;
        target.mLinearComment = null;
        target.ll_to_comment = null;
        target.rl_forward_wechat = null;
        target.btn_forward_wechat = null;
        target.tv_share_num = null;
        target.rl_share = null;
        target.iv_share_num = null;

        // Listeners are removed through the references held in this object, because the activity
        // fields were nulled above. Each anonymous listener captured the activity, so leaving one
        // attached would keep the activity reachable from its view.
        ivCallClick.setOnClickListener(null);
        // Dropping the view reference after detaching leaves this binding holding nothing once
        // unbind returns.
        ivCallClick = null;
        btnConsultClick.setOnClickListener(null);
        btnConsultClick = null;
        btnToJoinUsClick.setOnClickListener(null);
        btnToJoinUsClick = null;
        btnShowQrCodeClick.setOnClickListener(null);
        btnShowQrCodeClick = null;
        btnPayInfoClick.setOnClickListener(null);
        btnPayInfoClick = null;
        llToPublishClick.setOnClickListener(null);
        llToPublishClick = null;
        gridviewWitnessListClick.setOnClickListener(null);
        gridviewWitnessListClick = null;
        linearWitnessListClick.setOnClickListener(null);
        linearWitnessListClick = null;
        tvPublishCommitmentClick.setOnClickListener(null);
        tvPublishCommitmentClick = null;
        tvTipOffClick.setOnClickListener(null);
        tvTipOffClick = null;
        linearShareTopClick.setOnClickListener(null);
        linearShareTopClick = null;
        ivOwnHeadImageClick.setOnClickListener(null);
        ivOwnHeadImageClick = null;
        ivCollectClick.setOnClickListener(null);
        ivCollectClick = null;
        ivShareClick.setOnClickListener(null);
        ivShareClick = null;
        btnActionRuleClick.setOnClickListener(null);
        btnActionRuleClick = null;
        linearReceiveOrderClick.setOnClickListener(null);
        linearReceiveOrderClick = null;
        tvReceiveOrderRewardClick.setOnClickListener(null);
        tvReceiveOrderRewardClick = null;
        tvPayClick.setOnClickListener(null);
        tvPayClick = null;
        tvAuditingClick.setOnClickListener(null);
        tvAuditingClick = null;
        tvAskForHelpClick.setOnClickListener(null);
        tvAskForHelpClick = null;
        tvHelpToConfirmClick.setOnClickListener(null);
        tvHelpToConfirmClick = null;
        tvHelpedConfirmClick.setOnClickListener(null);
        tvHelpedConfirmClick = null;
        tvSoldOutClick.setOnClickListener(null);
        tvSoldOutClick = null;
        tvFinishClick.setOnClickListener(null);
        tvFinishClick = null;
        tvHelpConfirmClick.setOnClickListener(null);
        tvHelpConfirmClick = null;
        linearBefore10sClick.setOnClickListener(null);
        linearBefore10sClick = null;
        linearAfter10sClick.setOnClickListener(null);
        linearAfter10sClick = null;
        linearShareCountClick.setOnClickListener(null);
        linearShareCountClick = null;
        linearReceiveOrderCountClick.setOnClickListener(null);
        linearReceiveOrderCountClick = null;
        tvNoRedShareClick.setOnClickListener(null);
        tvNoRedShareClick = null;
        linearCallClick.setOnClickListener(null);
        linearCallClick = null;
        ivShareThroughImgClick.setOnClickListener(null);
        ivShareThroughImgClick = null;
        btnGoToPayClick.setOnClickListener(null);
        btnGoToPayClick = null;
        linearCommentClick.setOnClickListener(null);
        linearCommentClick = null;
        llToCommentClick.setOnClickListener(null);
        llToCommentClick = null;
        rlForwardWechatClick.setOnClickListener(null);
        rlForwardWechatClick = null;
        // rl_share is the last clickable view bound. Any view given a listener in the constructor
        // must also appear in this list, or it keeps its listener, and with it the activity, after
        // unbind.
        rlShareClick.setOnClickListener(null);
        rlShareClick = null;
    }
}
