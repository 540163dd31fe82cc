/*
 * Shows a user's profile page for the uid passed in EXTRA_UID, and compares that uid with the
 * stored user id to decide whether the viewer owns the page. loadUserData fetches the homepage
 * record, and for the owner also the full user record. Its success path fills the header through
 * updateView and initVerify, then calls reload, which pages through the user's posts or coupons
 * via loadPublishData into mInformation, the list the adapter displays. The fields type and
 * info_type carry the chosen section and sub-filter into every list request, and mPage carries the
 * next page number from reload to loadMore. Comments are shown by an embedded CommentFragment
 * instead of the list. A VIP purchase chains PayVipDialog, an order request and PayDialog3, and
 * onMyEvent handles a payment result that arrives later as an event.
 */
package com.quaviRo.bingo.view.usercenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.CommentItemBean;
import com.quaviRo.bingo.entity.EventPayWechat;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.PayEntity;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.global.pop.BeVipDialog;
import com.quaviRo.bingo.ui.global.pop.PayDialog3;
import com.quaviRo.bingo.ui.global.pop.PayVipDialog;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.ui.mine.ChangeAvatarActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.view.AlterNicknameActivity;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.EditMyInfomationActivity;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Overrides the list hooks of BaseListActivity (initAdapter, reload, loadMore, loadAtFirst) and
 * implements IEvent so that onMyEvent receives posted events such as payment results.
 */
public class PersonalPageNewActivity extends BaseListActivity implements IEvent {
    /**
     * Intent extra key for the uid of the profile owner; startThisActivity writes it and initBasic
     * reads it back.
     */
    public static final String EXTRA_UID = "EXTRA_UID";
    /**
     * Starting labels of the five filter tabs. The zero counts are replaced by setTabNum once the
     * homepage record arrives, so this order must match the index-to-info_type mapping in initTab.
     */
    private static final String[] TABs1 = {"全部", "信息分享(0)", "信息付费(0)", "任务接单(0)", "需求供应(0)"};
    @BindView(R.id.btn_to_bind_phone)
    QMUIRoundButton btn_to_bind_phone;
    @BindView(R.id.btn_to_verify)
    QMUIRoundButton btn_to_verify;
    @BindView(R.id.btn_verify_status)
    QMUIRoundButton btn_verify_status;
    @BindView(R.id.fl_comment_list)
    FrameLayout fl_comment_list;
    @BindView(R.id.iv_me_edit_nickname)
    ImageView iv_me_edit_nickname;
    @BindView(R.id.iv_me_is_verified)
    ImageView iv_me_is_verified;
    @BindView(R.id.ll_me_content)
    LinearLayout ll_me_content;
    @BindView(R.id.ll_me_verified)
    LinearLayout ll_me_verified;
    @BindView(R.id.ll_personal_verified_fail_reason)
    LinearLayout ll_personal_verified_fail_reason;
    private BeVipDialog mBeVipDialog;
    @BindView(R.id.btn_bind_phone)
    QMUIRoundButton mBtnBindPhone;
    @BindView(R.id.btn_follow)
    QMUIRoundButton mBtnFollow;
    @BindView(R.id.btn_followed)
    QMUIRoundButton mBtnFollowed;
    @BindView(R.id.btn_unbind_phone)
    QMUIRoundButton mBtnUnbindPhone;
    CommonDialog mCommonDialog;
    InformationAdapter mInformationAdapter;
    /**
     * Order code returned by the recharge request and handed to PayDialog3.show.
     */
    private String mIsPayOrders_code;
    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.iv_is_verified)
    ImageView mIvIsVerified;
    @BindView(R.id.iv_me_vip)
    ImageView mIvMeVip;
    @BindView(R.id.linear_collect)
    LinearLayout mLinearCollect;
    @BindView(R.id.linear_comment)
    LinearLayout mLinearComment;
    @BindView(R.id.linear_fans)
    LinearLayout mLinearFans;
    @BindView(R.id.linear_focus)
    LinearLayout mLinearFocus;
    @BindView(R.id.linear_info)
    LinearLayout mLinearInfo;
    @BindView(R.id.linear_ticket)
    LinearLayout mLinearTicket;
    @BindView(R.id.ll_me_vip)
    LinearLayout mLlMeVip;
    /**
     * Amount of the VIP option last chosen. It is kept in a field because onMyEvent reports a
     * payment after the callback that received the amount has returned, and parses it as a float
     * there.
     */
    private String mMoney;
    private PayVipDialog mPayVipDialog;
    private PersonHomepageBean mPersonHomepageBean;
    @BindView(R.id.rb_my_info_all)
    RadioButton mRbMyInfoAll;
    @BindView(R.id.rb_my_info_info)
    RadioButton mRbMyInfoInfo;
    @BindView(R.id.rb_my_info_supply)
    RadioButton mRbMyInfoSupply;
    @BindView(R.id.rb_my_info_task)
    RadioButton mRbMyInfoTask;
    @BindView(R.id.rg_my_info_select)
    RadioGroup mRgMyInfoSelect;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_focus)
    TextView mTvFocus;
    @BindView(R.id.tv_info_count)
    TextView mTvInfoCount;
    @BindView(R.id.tv_me_vip_msg)
    TextView mTvMeVipMsg;
    @BindView(R.id.tv_my_info)
    TextView mTvMyInfo;
    @BindView(R.id.tv_my_ticket)
    TextView mTvMyTicket;
    @BindView(R.id.tv_nickname)
    AdjustIconTextView mTvNickname;
    @BindView(R.id.tv_user_content)
    TextView mTvUserContent;
    @BindView(R.id.tv_vip_msg)
    TextView mTvVipMsg;
    private UserBean mUserBean;
    @BindView(R.id.view_select_comment)
    View mViewSelectComment;
    @BindView(R.id.view_select_info)
    View mViewSelectInfo;
    @BindView(R.id.view_select_ticket)
    View mViewSelectTicket;
    private VipMessageDialog mVipMessageDialog;
    /**
     * Pronoun used in the title and section labels, set by updateView and also passed to
     * FansActivity and FocusActivity; it stays null until the first homepage record arrives.
     */
    private String mWho;
    private PayDialog3 payDialog3;
    @BindView(R.id.tab_my_info_select)
    QMUITabSegment tab_my_info_select;
    @BindView(R.id.tv_personal_verified_fail_reason)
    AdjustIconTextView tv_personal_verified_fail_reason;
    @BindView(R.id.tv_phone)
    AdjustIconTextView tv_phone;
    @BindView(R.id.ll_list)
    LinearLayout view_list;

    /**
     * Backing list shared with the adapter: loadPublishData clears it for page 1 and appends every
     * later page.
     */
    List<Information> mInformation = new ArrayList<>();
    /**
     * Selected section, sent as the "module" parameter: "1" posts, "2" coupons, "3" comments.
     * While it is "3", reload and loadMore do nothing because mCommentFragment shows the comments.
     */
    private String type = "1";
    /**
     * Page number of the next loadPublishData request; reload resets it to 1 and each successful
     * response advances it by one.
     */
    private int mPage = 1;
    private String mUid = "";
    /**
     * Lets onResume skip the first resume, right after initBasic has already started loadUserData.
     */
    private boolean isFirst = true;
    private CommentFragment mCommentFragment = new CommentFragment();
    /**
     * Sub-filter sent as "info_type"; an empty string asks for every kind.
     */
    private String info_type = "";
    /**
     * True when the page uid equals the logged-in user id; it gates editing, the verification
     * block and other owner-only views.
     */
    private boolean isMe = false;
    /**
     * Makes the tab listener ignore the first selection callback it receives.
     */
    private boolean isTabFirst = true;

    /**
     * Opens this page for the given uid, for example startThisActivity(ctx, "42") shows the
     * profile of user "42".
     */
    public static void startThisActivity(Context mActivity, String uid) {
        Intent intent = new Intent(mActivity, PersonalPageNewActivity.class);
        intent.putExtra(EXTRA_UID, uid);
        mActivity.startActivity(intent);
    }

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps mInformation itself, so every change loadPublishData makes to that
        // list is what the list shows after the next notify.
        mInformationAdapter = new InformationAdapter(mInformation, 1);
        return mInformationAdapter;
    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * Sets up the filter tab bar. The listener maps tab index to info_type as 1 to "1", 2 to "4",
     * 3 to "2", 4 to "3", and 0 or any other index to "". The setTabNum calls in updateView follow
     * the same order, so tab 2 shows release_num4.
     */
    private void initTab() {
        QMUIUtils.initTabLeft(mActivity, tab_my_info_select, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // After the ignored first callback, any selection sets the filter and reloads from
                // page 1; picking tab 3, for example, sets info_type "2" and reloads.
                if (!isTabFirst) {
                    switch (index) {
                        case 1:
                            info_type = "1";
                            break;
                        case 2:
                            info_type = "4";
                            break;
                        case 3:
                            info_type = "2";
                            break;
                        case 4:
                            info_type = "3";
                            break;
                        default:
                            info_type = "";
                            break;
                    }
                    reload();
                }
                isTabFirst = false;
            }
        }, cn.dujc.b720.R.dimen.b28, TABs1);

        tab_my_info_select.setHasIndicator(false);
        tab_my_info_select.setBackgroundColor(getResources().getColor(R.color.color_gray_f9));
        // Starts on the unfiltered first tab, which matches the initial empty info_type.
        tab_my_info_select.selectTab(0);
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // The uid must be read and isMe computed before the rest, since the fragment arguments,
        // loadUserData and the owner branch all use them; without the extra, mUid keeps its
        // default "".
        mUid = extras().get(EXTRA_UID, mUid);
        isMe = TextUtils.equals(PreferencesUtils.getUserId(mActivity), mUid);
        super.initBasic(savedInstanceState);
        // The comment fragment gets the same uid through its arguments; commitAllowingStateLoss
        // lets the transaction proceed even if the activity state was already saved.
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_UID, mUid);
        mCommentFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_comment_list, mCommentFragment)
                .commitAllowingStateLoss();
        mCommonDialog = new CommonDialog(mActivity);
        // Listeners are installed before loadUserData starts the requests whose results fill these
        // views.
        initHeaderView();
        loadUserData();
        // Owner-only setup: a title menu to edit the profile, which acts only once mUserBean has
        // loaded, the nickname edit icon, and the verification and content blocks. The
        // visitor-side verified icon is hidden because the owner sees iv_me_is_verified instead.
        if (isMe) {
            setTitleMenuText("编辑资料", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mUserBean != null)
                        starter().with("age_label_arr", mUserBean).go(EditMyInfomationActivity.class);
                }
            });
            iv_me_edit_nickname.setVisibility(View.VISIBLE);
            mIvIsVerified.setVisibility(View.GONE);
            ll_me_verified.setVisibility(View.VISIBLE);
            ll_me_content.setVisibility(View.VISIBLE);
        } else {
            ll_me_verified.setVisibility(View.GONE);
            ll_me_content.setVisibility(View.GONE);
        }
        initTab();
    }

    @OnClick({R.id.iv_me_edit_nickname, R.id.tv_nickname})
    public void onEditNickNameClick() {
        // mUserBean is fetched only for the owner, so a null value also covers a user-info request
        // that has not returned yet.
        if (mUserBean == null || !isMe) return;
        starter().with("nickname", mUserBean.getNickname()).with("times", mUserBean.getTimes())
                .with("EXTRA_NICKNAME_STATUS",mUserBean.getNickname_status())
                .go(AlterNicknameActivity.class);
    }

    @OnClick(R.id.btn_to_bind_phone)
    public void toBindPhone() {
        // Opens phone binding only when no phone is stored locally; otherwise the tap does
        // nothing.
        if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
            starter().go(BindPhoneActivity.class);
        }
    }

    @OnClick(R.id.btn_to_verify)
    public void toVerifyClick() {
        // A bus_auth of 1 is the state initVerify labels as business verification under review, so
        // the button does nothing then.
        if (mUserBean == null) return;
        if (mUserBean.getBus_auth() == 1) return;
        // The third argument is true when the user record holds a non-empty phone.
        CertificateActivity.startThisActivity(mActivity, mUserBean.getAuth_type(), !TextUtils.isEmpty(mUserBean.getPhone()),mUserBean.getPersonal_auth());
    }

    @OnClick({R.id.iv_me_is_verified, R.id.btn_verify_status})
    public void toVerifyDetailClick(View view) {
        // Only auth_type "2" and "3" lead to a detail page; any other value, "1" included, leaves
        // the tap without effect.
        if (!isMe || mPersonHomepageBean == null) return;
        if ("2".equals(mPersonHomepageBean.getAuth_type())) {
            CertificateDetailNewActivity.startThisActivity(mActivity, 2);
        } else if ("3".equals(mPersonHomepageBean.getAuth_type())) {
            CertificateDetailNewActivity.startThisActivity(mActivity, 3);
        }
    }

    @OnClick(R.id.iv_avatar)
    public void toAvatarChange() {
        // Only the owner can change the avatar, and the current avatar is passed on as
        // EXTRA_IMAGE.
        if (isMe && mUserBean != null)
            starter().with("EXTRA_IMAGE", mUserBean.getAvatar())
                    .go(ChangeAvatarActivity.class);
    }

    /**
     * Bound through a literal view id rather than an R constant; it opens the VIP purchase dialog.
     */
    @OnClick(2131230898)
    public void toRenewal() {
        showVipDialog();
    }

    private void showVipDialog() {
        // The dialog is built lazily and reused. The success paths set the field to null, so the
        // next call builds a fresh dialog.
        if (mPayVipDialog == null) {
            mPayVipDialog = new PayVipDialog(mActivity);
            mPayVipDialog.setCloseCallBack(new PayVipDialog.CloseCallback() {
                @Override
                public void onClose() {

                }
            });
            mPayVipDialog.setCallback(new PayVipDialog.Callback() {
                @Override
                public void onClickPay(String id, String money, String payType) {
                    // Stored before the request so that onMyEvent can report the amount when the
                    // result arrives as an event.
                    mMoney = money;
                    vipPay(id, money, payType);
                }
            });
        }
        mPayVipDialog.show();
    }

    private void vipPay(String id, String money, String payType) {
        HttpHelper.getApi().memberRechargeMemberOrder(PreferencesUtils.getToken(mActivity), id, money, "1", payType)
                .enqueue(new SingleCallback<Result<PayEntity>>() {
                    @Override
                    public void onSuccess(Result<PayEntity> result) {
                        // With a null data payload there is no order code, so no payment dialog
                        // appears and the tap has no visible result.
                        if (result.getData() != null) {
                            // The same literal is checked as the event id in onMyEvent, which ties
                            // asynchronous payment events to this dialog.
                            payDialog3 = new PayDialog3(mActivity, "1527");
                            payDialog3.goneTime(true);
                            // Whenever the payment dialog closes, the option dialog comes back if
                            // it still exists and is hidden. The success paths null it first, so
                            // it does not reappear after a payment.
                            payDialog3.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                        mPayVipDialog.show();
                                    }
                                }
                            });
                            mIsPayOrders_code = result.getData().getOrders_code();
                            payDialog3.setCallback(new PayDialog3.Callback() {
                                @Override
                                public void onPaySuccess(Result<PayEntity> result) {
                                    // The amount is parsed as a float and cast to int, so "19.9"
                                    // is reported as 19.
                                    RangersAppUtils.rangerPay(mActivity, "开通会员", "开通会员", "1", payDialog3.getPayType(), true, (int) Float.parseFloat(money),true);
                                    // Dismissing and nulling the option dialog stops payDialog3's
                                    // dismiss listener from reopening it; loadUserData then
                                    // refreshes the VIP state shown in the header.
                                    if (mPayVipDialog != null) {
                                        if (mPayVipDialog.isShowing())
                                            mPayVipDialog.dismiss();
                                        mPayVipDialog = null;
                                    }
                                    loadUserData();
                                    mBeVipDialog = new BeVipDialog(mActivity);
                                    mBeVipDialog.show();
                                }

                                @Override
                                public void onFailure(Result<PayEntity> result) {
                                    // After a failed payment the option dialog is shown again so
                                    // the user can retry.
                                    RangersAppUtils.rangerPay(mActivity, "开通会员", "开通会员", "1", payDialog3.getPayType(), false, (int) Float.parseFloat(money),true);
                                    if (mPayVipDialog != null && !mPayVipDialog.isShowing()) {
                                        mPayVipDialog.show();
                                    }
                                }
                            }).show(mIsPayOrders_code);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        // Refreshes the header when the user returns from screens such as profile edit, nickname,
        // avatar or phone binding, but not on the first resume.
        if (!isFirst) loadUserData();
        isFirst = false;
        super.onResume();
    }

    @Override
    public void loadMore() {
        // In the comments section, paging belongs to the fragment, so no list request is made.
        if (!TextUtils.equals(type, "3"))
            loadPublishData();
    }

    @Override
    public void reload() {
        // Resetting first makes the next successful response clear the list and leaves mPage at 2
        // for the following loadMore.
        mPage = 1;
        if (!TextUtils.equals(type, "3"))
            loadPublishData();
    }

    /**
     * Nothing happens here; the first list load is the reload at the end of loadUserData's success
     * path.
     */
    @Override
    public void loadAtFirst() {

    }

    /**
     * Marks the posts section as selected, installs the radio filter listener, and routes every
     * header tap through one shared click listener.
     */
    private void initHeaderView() {
        mTvMyInfo.setSelected(true);
        mTvMyTicket.setSelected(false);
        mTvComment.setSelected(false);
        mRgMyInfoSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to info_type: all to "", info to "1", task to "2",
                // and anything else to "3", then reloads from page 1.
                info_type = mRbMyInfoAll.isChecked() ? "" : mRbMyInfoInfo.isChecked() ? "1" : mRbMyInfoTask.isChecked() ? "2" : "3";
                reload();
            }
        });
        View.OnClickListener viewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_follow:
                        // The last argument is the follow action sent to the server: 1 follows, 2
                        // unfollows.
                        showFollowDialog("提示", "是否关注该用户", 1);
                        break;
                    case R.id.btn_followed:
                        showFollowDialog("提示", "是否取消关注", 2);
                        break;
                    case R.id.linear_collect:
                        // The collection page receives the uid and the homepage record, which is
                        // still null if the record has not loaded.
                        starter().with("EXTRA_U_ID", mUid).with("PERSON_HOMEPAGE_BEAN", mPersonHomepageBean).go(CollectionInfoActivity.class);
                        break;
                    case R.id.linear_comment:
                        // Comments section: the list and tab bar are hidden and the fragment is
                        // shown. type "3" turns list reloads into no-ops, and the fragment is
                        // asked to reload itself.
                        mViewSelectTicket.setVisibility(View.INVISIBLE);
                        mViewSelectInfo.setVisibility(View.INVISIBLE);
                        mViewSelectComment.setVisibility(View.VISIBLE);

                        tab_my_info_select.setVisibility(View.GONE);

                        mTvMyInfo.setSelected(false);
                        mTvMyTicket.setSelected(false);
                        mTvComment.setSelected(true);
                        type = "3";

                        view_list.setVisibility(View.GONE);
                        fl_comment_list.setVisibility(View.VISIBLE);
                        mCommentFragment.reload();
                        break;
                    case R.id.linear_fans:
                        starter().with("EXTRA_U_ID", mUid).with("EXTRA_WHO", mWho).go(FansActivity.class);
                        break;
                    case R.id.linear_focus:
                        starter().with("EXTRA_U_ID", mUid).with("EXTRA_WHO", mWho).go(FocusActivity.class);
                        break;
                    case R.id.linear_info:
                        // Back to posts: type "1" and a reload. info_type is left as it was, so
                        // the last tab filter still applies.
                        mViewSelectInfo.setVisibility(View.VISIBLE);
                        mViewSelectTicket.setVisibility(View.INVISIBLE);
                        mViewSelectComment.setVisibility(View.INVISIBLE);

                        mTvMyInfo.setSelected(true);
                        mTvMyTicket.setSelected(false);
                        mTvComment.setSelected(false);
                        type = "1";
                        reload();

                        tab_my_info_select.setVisibility(View.VISIBLE);
                        view_list.setVisibility(View.VISIBLE);
                        fl_comment_list.setVisibility(View.GONE);
                        break;
                    case R.id.linear_ticket:
                    {
                        // The filter is cleared because the tab bar is hidden in the coupons
                        // section; type "2" then reloads coupons from page 1.
                        info_type = "";

                        mViewSelectTicket.setVisibility(View.VISIBLE);
                        mViewSelectInfo.setVisibility(View.INVISIBLE);
                        mViewSelectComment.setVisibility(View.INVISIBLE);

                        tab_my_info_select.setVisibility(View.GONE);

                        mTvMyInfo.setSelected(false);
                        mTvMyTicket.setSelected(true);
                        mTvComment.setSelected(false);
                        type = "2";
                        reload();
                        view_list.setVisibility(View.VISIBLE);
                        fl_comment_list.setVisibility(View.GONE);
                    }
                    break;

                    case R.id.tv_vip_msg:
                    case R.id.ll_me_vip:
                        // The VIP detail dialog opens only on the owner's own page and only once
                        // the homepage record has loaded; the return leaves the listener.
                        if (TextUtils.equals(PreferencesUtils.getUserId(mActivity), mUid)) {
                            if (mPersonHomepageBean == null) return;
                            if (mVipMessageDialog == null) {
                                mVipMessageDialog = new VipMessageDialog(mActivity);
                            }
                            mVipMessageDialog.setCanceledOnTouchOutside(true);
                            mVipMessageDialog.show();
                            mVipMessageDialog.setNickName(mPersonHomepageBean.getNickname());
                            mVipMessageDialog.setAvatarImg(mPersonHomepageBean.getAvatar());
                            // The expiry line is empty when member_etime is empty; otherwise the
                            // date follows a fixed prefix.
                            mVipMessageDialog.setETime(TextUtils.isEmpty(mPersonHomepageBean.getMember_etime()) ? "" : "有效期至 " + mPersonHomepageBean.getMember_etime());
                        }
                        break;
                }
            }
        };
        mLinearFocus.setOnClickListener(viewOnClickListener);
        mLinearCollect.setOnClickListener(viewOnClickListener);
        mLinearComment.setOnClickListener(viewOnClickListener);
        mLinearFans.setOnClickListener(viewOnClickListener);
        mLinearInfo.setOnClickListener(viewOnClickListener);
        mLinearTicket.setOnClickListener(viewOnClickListener);
        mBtnFollowed.setOnClickListener(viewOnClickListener);
        mBtnFollow.setOnClickListener(viewOnClickListener);
        mTvVipMsg.setOnClickListener(viewOnClickListener);
        mLlMeVip.setOnClickListener(viewOnClickListener);
    }

    /**
     * Fills the header from mPersonHomepageBean; its only caller, loadUserData, invokes it only
     * after a non-null record arrives.
     */
    private void updateView() {


        // Picks the pronoun: "我" for one's own page, "他" for sex "男", "她" for "女", and "Ta"
        // otherwise. For a male visitor target the title becomes "他的主页".
        if (PreferencesUtils.getUserId(mActivity).equals(mPersonHomepageBean.getId())) {
            mWho = "我";
        } else if ("男".equals(mPersonHomepageBean.getSex())) {
            mWho = "他";
        } else if ("女".equals(mPersonHomepageBean.getSex())) {
            mWho = "她";
        } else {
            mWho = "Ta";
        }
        setTitle(mWho + "的主页");

        // VIP display: the owner sees ll_me_vip with the expiry date, a visitor sees tv_vip_msg,
        // and for a non-VIP user both stay hidden.
        mLlMeVip.setVisibility(mPersonHomepageBean.IsVip()&&isMe?View.VISIBLE:View.GONE);
        if (mPersonHomepageBean.IsVip()&&isMe){
            mTvMeVipMsg.setText(String.format("%s到期", mPersonHomepageBean.getMember_etime()));
        }
        mTvVipMsg.setVisibility(mPersonHomepageBean.IsVip()&&!isMe?View.VISIBLE:View.GONE);
        ImageHelper.loadAvatar(mIvAvatar, mPersonHomepageBean.getAvatar());
        mTvNickname.setText(mPersonHomepageBean.getNickname());
        String auth_type = mPersonHomepageBean.getAuth_type();
        // Icon choice: "1" gives the not-verified personal icon, "2" the verified personal icon,
        // and any other value, null included, the company icon.
        int resId = "1".equals(auth_type) ? R.mipmap.icon_personal_none_verified2 : ("2".equals(auth_type) ? R.mipmap.icon_personal_verified2 : R.mipmap.icon_company_certify);
        mIvIsVerified.setImageResource(resId);

        // Without a phone, the owner sees the bind button and a visitor sees mBtnUnbindPhone. With
        // a phone, the owner sees the masked number and a visitor sees mBtnBindPhone.
        if (mPersonHomepageBean == null || mPersonHomepageBean.getPhone().isEmpty()) {
            mBtnBindPhone.setVisibility(View.GONE);
            mBtnUnbindPhone.setVisibility(isMe ? View.GONE : View.VISIBLE);
            btn_to_bind_phone.setVisibility(isMe ? View.VISIBLE : View.GONE);
            tv_phone.setVisibility(View.GONE);
        } else {
            mBtnBindPhone.setVisibility(isMe ? View.GONE : View.VISIBLE);
            tv_phone.setText(FieldTextUtils.phoneEncrypt(mPersonHomepageBean.getPhone()));
            tv_phone.setVisibility(isMe ? View.VISIBLE : View.GONE);
            btn_to_bind_phone.setVisibility(View.GONE);
            mBtnUnbindPhone.setVisibility(View.GONE);
        }
        mTvUserContent.setText(mPersonHomepageBean.getProfile());
        mTvCollect.setText(mPersonHomepageBean.getCollect_num());
        mTvFans.setText(mPersonHomepageBean.getFans_num());
        mTvFocus.setText(mPersonHomepageBean.getFollow_num());

        // Section labels combine the pronoun and a count, for example "我的发布 3".
        mTvMyInfo.setText(String.format("%s的发布 %s", mWho, mPersonHomepageBean.getRelease_num()));
        mTvMyTicket.setText(String.format("%s的券 %s", mWho, mPersonHomepageBean.getCoupon_num()));

        // Writes the per-kind counts into tabs 1 to 4, then notifyDataChanged redraws the bar with
        // the new labels.
        setTabNum(1, "信息分享", mPersonHomepageBean.getRelease_num1());
        setTabNum(2, "信息付费", mPersonHomepageBean.getRelease_num4());
        setTabNum(3, "任务接单", mPersonHomepageBean.getRelease_num2());
        setTabNum(4, "需求供应", mPersonHomepageBean.getRelease_num3());
        tab_my_info_select.notifyDataChanged();

        mTvComment.setText(String.format("%s的评论 %s", mWho, mPersonHomepageBean.getComment_num()));
        // Own page: both follow buttons hidden. Otherwise is_follow "1" shows the followed button,
        // and any other value shows the follow button.
        if (PreferencesUtils.getUserId(mActivity).equals(mPersonHomepageBean.getId())) {
            mBtnFollow.setVisibility(View.GONE);
            mBtnFollowed.setVisibility(View.GONE);
        } else if ("1".equals(mPersonHomepageBean.getIs_follow())) {
            mBtnFollowed.setVisibility(View.VISIBLE);
            mBtnFollow.setVisibility(View.GONE);
        } else {
            mBtnFollow.setVisibility(View.VISIBLE);
            mBtnFollowed.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a label such as "信息付费(5)" from index 2, "信息付费" and "5"; a null or empty count gives
     * "(0)". Indexes 1 to 4 are the ones updateView uses.
     */
    private void setTabNum(int index, String s, String nums) {
        QMUITabSegment.Tab tab = tab_my_info_select.getTab(index);
        tab.setText(String.format("%s(%s)", s, TextUtils.isEmpty(nums) ? "0" : nums));
    }

    /**
     * Confirm dialog for follow (type 1) or unfollow (type 2) of mUid. This code dismisses the
     * dialog only in onSuccess, then reloads the user data so is_follow and the counts refresh.
     * Other type values show no toast.
     */
    private void showFollowDialog(String title, String msg, final int type) {
        mCommonDialog.setTitle(title)
                .setMessage(msg)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        HttpHelper.getApi().PersonalFollow(PreferencesUtils.getToken(mActivity), mUid, type).enqueue(new SingleCallback<Result<String>>() {
                            @Override
                            public void onSuccess(Result<String> result) {
                                if (type == 1) {
                                    QToast.showToast("关注成功");
                                } else if (type == 2) {
                                    QToast.showToast("取消关注成功");
                                }
                                mCommonDialog.dismiss();
                                loadUserData();
                            }
                        });
                    }

                    @Override
                    public void onNegtiveClick() {
                        mCommonDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Starts two independent requests with no order between them. The homepage record, fetched for
     * any viewer, drives updateView and then reload for page 1. The user record, fetched only for
     * the owner, drives initVerify. A null homepage payload leaves the old record and views
     * untouched.
     */
    private void loadUserData() {
        HttpHelper.getApi().PersonalHomepage(PreferencesUtils.getToken(mActivity), mUid)
                .enqueue(new SingleCallback<Result<PersonHomepageBean>>() {
                    @Override
                    public void onSuccess(Result<PersonHomepageBean> result) {
                        mPersonHomepageBean = result.getData();
                        if (mPersonHomepageBean != null) {
                            updateView();
                            reload();
                        }
                    }
                });

        if (isMe) {
            HttpHelper.getApi().newGetUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
                @Override
                public void onSuccess(Result<UserBean> result) {
                    mUserBean = result.getData();
                    initVerify();
                }
            });
        }
    }

    /**
     * Owner only. It first collects the personal and business rejection remarks; with both
     * present, say "a" and "b", the text is two prefixed lines joined by "\n". It then sets the
     * icon and buttons by auth_type, and the bus_auth check at the end overrides them.
     */
    private void initVerify() {
        if (isMe) {
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(mUserBean.getPersonal_remark())) {
                builder.append(String.format("个人实名认证审核不通过:%s", mUserBean.getPersonal_remark()));
            }
            if (!TextUtils.isEmpty(mUserBean.getBus_remark())) {
                if (!TextUtils.isEmpty(builder.toString())) builder.append("\n");
                builder.append(String.format("企业/商家实名认证审核不通过:%s", mUserBean.getBus_remark()));
            }
            if (!TextUtils.isEmpty(builder.toString())) {
                ll_personal_verified_fail_reason.setVisibility(View.VISIBLE);
                tv_personal_verified_fail_reason.setText(builder.toString());
                tv_personal_verified_fail_reason.setVisibility(View.VISIBLE);
                tv_personal_verified_fail_reason.setSelected(true);
            } else {
                ll_personal_verified_fail_reason.setVisibility(View.GONE);
                tv_personal_verified_fail_reason.setVisibility(View.GONE);
            }
            // Same three-way icon choice as updateView, but on the numeric auth_type of the user
            // record.
            int resId = mUserBean.getAuth_type() == 1 ? R.mipmap.icon_personal_none_verified2 : (mUserBean.getAuth_type() == 2 ? R.mipmap.icon_personal_verified2 : R.mipmap.icon_company_certify);
            iv_me_is_verified.setImageResource(resId);
            // auth_type 1 shows the verify button. personal_auth 1 adds an "under review" status,
            // relabels the button as the upgrade action and hides the reasons; personal_auth 3
            // forces the reason views visible.
            if (mUserBean.getAuth_type() == 1) {
                iv_me_is_verified.setVisibility(View.GONE);
                btn_to_verify.setVisibility(View.VISIBLE);
                btn_verify_status.setVisibility(View.GONE);
                if (mUserBean.getPersonal_auth() == 1) {
                    btn_verify_status.setVisibility(View.VISIBLE);
                    btn_verify_status.setText("个人认证审核中");
                    btn_to_verify.setVisibility(View.VISIBLE);
                    btn_to_verify.setText("升级为企业认证");
                    ll_personal_verified_fail_reason.setVisibility(View.GONE);
                    tv_personal_verified_fail_reason.setVisibility(View.GONE);
                }else if (mUserBean.getPersonal_auth() == 3) {
                    ll_personal_verified_fail_reason.setVisibility(View.VISIBLE);
                    tv_personal_verified_fail_reason.setVisibility(View.VISIBLE);
                }
            } else if (mUserBean.getAuth_type() == 2) {
                iv_me_is_verified.setVisibility(View.VISIBLE);
                btn_to_verify.setVisibility(View.VISIBLE);
                btn_to_verify.setText("升级为企业认证");
                btn_verify_status.setVisibility(View.GONE);
                ll_personal_verified_fail_reason.setVisibility(View.GONE);
                tv_personal_verified_fail_reason.setVisibility(View.GONE);
            } else {
                iv_me_is_verified.setVisibility(View.VISIBLE);
                btn_to_verify.setVisibility(View.GONE);
                btn_verify_status.setVisibility(View.VISIBLE);
                btn_verify_status.setText("企业已认证");
                ll_personal_verified_fail_reason.setVisibility(View.GONE);
                tv_personal_verified_fail_reason.setVisibility(View.GONE);
            }
            // Checked last, so a business review in progress (1) overrides the button text set by
            // any branch above and hides the reasons, while a value of 3 shows the reason views.
            if (mUserBean.getBus_auth() == 1) {
                btn_to_verify.setText("企业认证审核中");
                btn_to_verify.setVisibility(View.VISIBLE);
                ll_personal_verified_fail_reason.setVisibility(View.GONE);
                tv_personal_verified_fail_reason.setVisibility(View.GONE);
            }else if (mUserBean.getBus_auth() == 3) {
                ll_personal_verified_fail_reason.setVisibility(View.VISIBLE);
                tv_personal_verified_fail_reason.setVisibility(View.VISIBLE);
            }
        }else {
            ll_personal_verified_fail_reason.setVisibility(View.GONE);
            tv_personal_verified_fail_reason.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of the user's items for the current section (type) and filter (info_type)
     * at mPage, and feeds the result into mInformation.
     */
    private void loadPublishData() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("module", type);
        map.put("page", mPage + "");
        map.put("u_id", mUid);
        map.put("info_type", info_type);
        HttpHelper.getApi().PersonalPublishLists(map).enqueue(new SingleCallback<Result<List<Information>>>() {
            @Override
            public void onSuccess(Result<List<Information>> result) {
                // Post-increment compares the old page and then advances it. After reload, page 1
                // clears the list and leaves mPage at 2, so the next loadMore asks for page 2 and
                // appends.
                if (mPage++ == 1) {
                    mInformation.clear();
                }
                boolean isEmptyData = true;
                if (result.getData() != null && !result.getData().isEmpty()) {
                    for (Information information : result.getData()) {
                        // Each item records, in its module field, the section it was loaded under.
                        information.module = type;
                        mInformation.add(information);
                    }
                    isEmptyData = false;
                }

                // The summary uses the response count as the total and the homepage record's count
                // as the number in progress, for example "累计发布12条信息，进行中3条" for posts. It is
                // skipped while the record is null and in any section other than "1" and "2".
                String data_count = result.getCount();
                if (mPersonHomepageBean != null) {
                    if ("1".equals(type)) {
                        mTvInfoCount.setText("累计发布" + data_count + "条信息，进行中" + mPersonHomepageBean.getRelease_num() + "条");
                    } else if ("2".equals(type)) {
                        mTvInfoCount.setText("累计发布" + data_count + "条券，进行中" + mPersonHomepageBean.getCoupon_num() + "条");
                    }
                }
                // isEmptyData is true when this page returned no items.
                notifyDataSetChanged(isEmptyData,false);
            }

            @Override
            public void onFailure(String code, String msg, Result<List<Information>> result) {
                super.onFailure(code, msg, result);
                // On failure mPage is not advanced, so a retry asks for the same page again.
                notifyDataSetChanged(true);
            }
        });
    }

    private void getCommentList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("page", mPage + "");
        map.put("u_id", mUid);
        HttpHelper.getApi().commentList(map).enqueue(new SingleCallback<Result<List<CommentItemBean>>>() {
            @Override
            public void onSuccess(Result<List<CommentItemBean>> result) {
            }

            @Override
            public void onFailure(String code, String msg, Result<List<CommentItemBean>> result) {
                super.onFailure(code, msg, result);
                notifyDataSetChanged(true);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick methods to this activity after super.onCreate.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onMyEvent(int eventId, Object event) {
        // Only EventPayWechat events with id 1527, the literal given to PayDialog3 in vipPay, are
        // handled here; code 0 counts as a successful payment.
        if (event instanceof EventPayWechat) {
            if (("" + eventId).equals("1527")) {
                EventPayWechat eventPayWeChat = (EventPayWechat) event;
                if (eventPayWeChat.getCode() == 0) {
                    QToast.showToast("会员支付成功");
                    // payDialog3 exists only after an order was created, and mMoney holds the
                    // amount from the last onClickPay.
                    if (payDialog3 != null) {
                        RangersAppUtils.rangerPay(mActivity, "开通会员", "开通会员", "1", payDialog3.getPayType(), true, (int) Float.parseFloat(mMoney),true);
                    }
                    // The option dialog is stopped, dismissed and nulled only if it is currently
                    // showing.
                    if (mPayVipDialog != null) {
                        if (mPayVipDialog.isShowing()) {
                            mPayVipDialog.stopTime();
                            mPayVipDialog.dismiss();
                            mPayVipDialog = null;
                        }
                    }
                    mBeVipDialog = new BeVipDialog(mActivity);
                    mBeVipDialog.show();
                    loadUserData();
                } else {
                    // Any non-zero code brings the option dialog back so the user can choose
                    // again.
                    if (mPayVipDialog != null) {
                        if (!mPayVipDialog.isShowing()) {
                            mPayVipDialog.show();
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getViewId() {
        // Layout inflated for this activity; it has to contain every view id bound above.
        return R.layout.activity_personal_page;
    }
}
