/*
 * Shows a user's profile page: a header with avatar, counts and follow buttons sits above a paged
 * list whose contents depend on the selected tab. On creation the page reads the profile user id
 * from the extras and calls loadUserData. Each successful profile response fills the header
 * through updateView and then calls reload. reload restarts the list at page 1 for the current tab
 * code in type, sending "3" to getCommentList and anything else to loadPublishData. Header taps
 * change that tab code or open the follow dialog, whose success reloads the profile, so header and
 * list stay in step with the server.
 */
package com.quaviRo.bingo.view.usercenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.ui.impl.BaseListActivity;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.CommentItemBean;
import com.quaviRo.bingo.entity.Information;
import com.quaviRo.bingo.entity.PersonHomepageBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.adapter.InformationAdapter;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPageActivity extends BaseListActivity {

    public static final String EXTRA_UID = "EXTRA_UID";

    QMUIRadiusImageView mIvAvatar;
    AdjustIconTextView mTvNickname;
    ImageView mIvIsVerified;
    QMUIRoundButton mBtnBindPhone;
    QMUIRoundButton mBtnUnbindPhone;
    TextView mTvUserContent;
    LinearLayout mLinearCollect;
    TextView mTvCollect;
    LinearLayout mLinearFans;
    TextView mTvFans;
    LinearLayout mLinearFocus;
    TextView mTvFocus;
    TextView mTvMyInfo;
    TextView mTvMyTicket;
    TextView mTvComment;
    TextView mTvInfoCount;
    View mViewSelectInfo;
    View mViewSelectTicket;
    View mViewSelectComment;
    LinearLayout mLinearInfo;
    LinearLayout mLinearTicket;
    LinearLayout mLinearComment;
    QMUIRoundButton mBtnFollow;
    QMUIRoundButton mBtnFollowed;
    TextView mTvVipMsg;
    RadioButton mRbMyInfoAll;
    RadioButton mRbMyInfoInfo;
    RadioButton mRbMyInfoTask;
    RadioButton mRbMyInfoSupply;
    RadioGroup mRgMyInfoSelect;

    InformationAdapter mInformationAdapter;
    /**
     * Backing list handed to the adapter; loadPublishData clears it on a first-page response and
     * appends to it on later pages.
     */
    List<Information> mInformation = new ArrayList<>();
    CommonDialog mCommonDialog;
    private VipMessageDialog mVipMessageDialog;
    /**
     * Current tab code: "1" publications, "2" coupons, "3" comments; loadMore and reload branch on
     * it.
     */
    private String type = "1";
    /**
     * Page to request next; reload resets it to 1 and loadPublishData advances it after each
     * successful response.
     */
    private int mPage = 1;
    /**
     * Id of the profile owner, empty until read from the extras; compared with the stored user id
     * to tell one's own page from another user's.
     */
    private String mUid = "";
    /**
     * Pronoun used in the title and tab labels, chosen in updateView; also passed on to the fans
     * and focus screens.
     */
    private String mWho;
    /**
     * Latest profile from the server, null until the first successful loadUserData; the VIP dialog
     * and the count text read it.
     */
    private PersonHomepageBean mPersonHomepageBean;
    /**
     * Lets onResume skip its reload on the first resume, since initBasic has already started one.
     */
    private boolean isFirst = true;
    private View mHeaderView;

    @Override
    public BaseQuickAdapter initAdapter() {
        // The adapter wraps mInformation directly, so later changes to that list are what the
        // adapter shows.
        mInformationAdapter = new InformationAdapter(mInformation);
        mInformationAdapter.setSetItemEnable(R.id.ll_info_layer);
        mInformationAdapter.setHeaderView(initHeaderView());
        return mInformationAdapter;
    }

    /**
     * Left empty because the first list load is started by loadUserData's success, which calls
     * reload.
     */
    @Override
    public void loadAtFirst() {

    }

    @Override
    public void initBasic(Bundle savedInstance) {
        // The profile id is taken from the extras, keeping the empty default when absent, before
        // the base setup runs.
        mUid = extras().get(EXTRA_UID, mUid);
        super.initBasic(savedInstance);

        mCommonDialog = new CommonDialog(mActivity);
        loadUserData();
    }

    @Override
    protected void onResume() {
        // Runs on every resume after the first, for example when coming back from the fans, focus
        // or collection screens.
        if (!isFirst) {
            loadUserData();
        }
        isFirst = false;
        super.onResume();
    }

    @Override
    public void loadMore() {
        // Comments use their own request; every other tab code goes through loadPublishData with
        // type as the filter.
        if (TextUtils.equals(type, "3")) {
            getCommentList();
        } else {
            loadPublishData();
        }
    }

    @Override
    public void reload() {
        // Page 1 makes loadPublishData clear the old items before adding the new ones, so
        // switching tabs does not mix lists.
        mPage = 1;
        if (TextUtils.equals(type, "3")) {
            getCommentList();
        } else {
            loadPublishData();
        }
    }

    @Override
    public void onItemClick(int pos) {

    }

    /**
     * Inflates the header once and caches it in mHeaderView, so repeated calls return the same
     * view and bind the fields only once; updateView writes to these fields, so they must be bound
     * before a profile response arrives.
     */
    private View initHeaderView() {
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.head_personal_main_page, null);
            mIvAvatar = mHeaderView.findViewById(R.id.iv_avatar);
            mTvNickname = mHeaderView.findViewById(R.id.tv_nickname);
            mIvIsVerified = mHeaderView.findViewById(R.id.iv_is_verified);
            mBtnBindPhone = mHeaderView.findViewById(R.id.btn_bind_phone);
            mBtnUnbindPhone = mHeaderView.findViewById(R.id.btn_unbind_phone);
            mTvUserContent = mHeaderView.findViewById(R.id.tv_user_content);
            mLinearCollect = mHeaderView.findViewById(R.id.linear_collect);
            mTvCollect = mHeaderView.findViewById(R.id.tv_collect);
            mLinearFocus = mHeaderView.findViewById(R.id.linear_focus);
            mTvFocus = mHeaderView.findViewById(R.id.tv_focus);
            mLinearFans = mHeaderView.findViewById(R.id.linear_fans);
            mTvFans = mHeaderView.findViewById(R.id.tv_fans);
            mTvMyInfo = mHeaderView.findViewById(R.id.tv_my_info);
            mTvMyTicket = mHeaderView.findViewById(R.id.tv_my_ticket);
            mTvComment = mHeaderView.findViewById(R.id.tv_comment);
            mTvInfoCount = mHeaderView.findViewById(R.id.tv_info_count);
            mViewSelectInfo = mHeaderView.findViewById(R.id.view_select_info);
            mViewSelectTicket = mHeaderView.findViewById(R.id.view_select_ticket);
            mViewSelectComment = mHeaderView.findViewById(R.id.view_select_comment);
            mLinearInfo = mHeaderView.findViewById(R.id.linear_info);
            mLinearTicket = mHeaderView.findViewById(R.id.linear_ticket);
            mLinearComment = mHeaderView.findViewById(R.id.linear_comment);
            mBtnFollow = mHeaderView.findViewById(R.id.btn_follow);
            mBtnFollowed = mHeaderView.findViewById(R.id.btn_followed);
            mTvVipMsg = mHeaderView.findViewById(R.id.tv_vip_msg);
            mRbMyInfoAll = mHeaderView.findViewById(R.id.rb_my_info_all);
            mRbMyInfoInfo = mHeaderView.findViewById(R.id.rb_my_info_info);
            mRbMyInfoTask = mHeaderView.findViewById(R.id.rb_my_info_task);
            mRbMyInfoSupply = mHeaderView.findViewById(R.id.rb_my_info_supply);
            mRgMyInfoSelect = mHeaderView.findViewById(R.id.rg_my_info_select);

            // The publications tab starts selected, matching the initial type of "1".
            mTvMyInfo.setSelected(true);
            mTvMyTicket.setSelected(false);
            mTvComment.setSelected(false);
            mRgMyInfoSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only shows the checked radio button id as a toast; the radio group does not
                    // change type or the list.
                    QToast.showToast(checkedId + "");
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // One listener handles every clickable header view and dispatches on the view
                    // id.
                    switch (v.getId()) {
                        case R.id.btn_follow:
                            // The last argument is the follow action sent to the server: 1 to
                            // follow, 2 to unfollow.
                            showFollowDialog("提示", "是否关注该用户", 1);
                            break;
                        case R.id.btn_followed:
                            showFollowDialog("提示", "是否取消关注", 2);
                            break;
                        case R.id.linear_collect:
                            starter().with("EXTRA_U_ID", mUid).with("PERSON_HOMEPAGE_BEAN", mPersonHomepageBean).go(CollectionInfoActivity.class);
                            break;
                        case R.id.linear_comment:
                            // Each tab case shows only its own indicator, marks only its own label
                            // selected, sets the tab code and restarts the list from page 1.
                            mViewSelectTicket.setVisibility(View.INVISIBLE);
                            mViewSelectInfo.setVisibility(View.INVISIBLE);
                            mViewSelectComment.setVisibility(View.VISIBLE);
                            mTvMyInfo.setSelected(false);
                            mTvMyTicket.setSelected(false);
                            mTvComment.setSelected(true);
                            type = "3";
                            reload();
                            break;
                        case R.id.linear_fans:
                            starter().with("EXTRA_U_ID", mUid).with("EXTRA_WHO", mWho).go(FansActivity.class);
                            break;
                        case R.id.linear_focus:
                            starter().with("EXTRA_U_ID", mUid).with("EXTRA_WHO", mWho).go(FocusActivity.class);
                            break;
                        case R.id.linear_info:
                            mViewSelectInfo.setVisibility(View.VISIBLE);
                            mViewSelectTicket.setVisibility(View.INVISIBLE);
                            mViewSelectComment.setVisibility(View.INVISIBLE);
                            mTvMyInfo.setSelected(true);
                            mTvMyTicket.setSelected(false);
                            mTvComment.setSelected(false);
                            type = "1";
                            reload();
                            break;
                        case R.id.linear_ticket:
                            mViewSelectTicket.setVisibility(View.VISIBLE);
                            mViewSelectInfo.setVisibility(View.INVISIBLE);
                            mViewSelectComment.setVisibility(View.INVISIBLE);
                            mTvMyInfo.setSelected(false);
                            mTvMyTicket.setSelected(true);
                            mTvComment.setSelected(false);
                            type = "2";
                            reload();
                            break;
                        case R.id.tv_vip_msg:
                            // The VIP dialog opens only on one's own page, and only after a
                            // profile has loaded.
                            if (TextUtils.equals(PreferencesUtils.getUserId(mActivity), mUid)) {
                                if (mPersonHomepageBean == null) {
                                    return;
                                }
                                if (mVipMessageDialog == null) {
                                    // Created lazily and reused; the setters run after show, each
                                    // time with the latest profile values.
                                    mVipMessageDialog = new VipMessageDialog(mActivity);
                                }
                                mVipMessageDialog.setCanceledOnTouchOutside(true);
                                mVipMessageDialog.show();
                                mVipMessageDialog.setNickName(mPersonHomepageBean.getNickname());
                                mVipMessageDialog.setAvatarImg(mPersonHomepageBean.getAvatar());
                                mVipMessageDialog.setETime(TextUtils.isEmpty(mPersonHomepageBean.getMember_etime()) ? "" : "有效期至 " + mPersonHomepageBean.getMember_etime());
                            }
                            break;
                    }
                }
            };
            mLinearFocus.setOnClickListener(listener);
            mLinearCollect.setOnClickListener(listener);
            mLinearComment.setOnClickListener(listener);
            mLinearFans.setOnClickListener(listener);
            mLinearInfo.setOnClickListener(listener);
            mLinearTicket.setOnClickListener(listener);
            mBtnFollowed.setOnClickListener(listener);
            mBtnFollow.setOnClickListener(listener);
            mTvVipMsg.setOnClickListener(listener);
        }
        return mHeaderView;
    }

    private void updateView() {
        // Picks the pronoun: "我" for one's own page, otherwise by the sex field, "他" for "男", "她"
        // for "女", and "Ta" for any other value.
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
        mTvVipMsg.setVisibility(mPersonHomepageBean.IsVip() ? View.VISIBLE : View.GONE);
        ImageHelper.loadAvatar(mIvAvatar, mPersonHomepageBean.getAvatar());
        mTvNickname.setText(mPersonHomepageBean.getNickname());

        String auth_type = mPersonHomepageBean.getAuth_type();
        // Auth type "1" gives the not-verified icon, "2" the personal-verified icon, and any other
        // value, including null, the enterprise icon.
        mIvIsVerified.setImageResource("1".equals(auth_type) ? R.mipmap.icon_persional_none_verified :
                "2".equals(auth_type) ? R.mipmap.icon_personal_verified : R.mipmap.icon_enterprice_verified);

        // An empty phone shows the unbind button and hides the bind button; a non-empty phone does
        // the opposite.
        if (mPersonHomepageBean == null || mPersonHomepageBean.getPhone().isEmpty()) {
            mBtnBindPhone.setVisibility(View.GONE);
            mBtnUnbindPhone.setVisibility(View.VISIBLE);
        } else {
            mBtnBindPhone.setVisibility(View.VISIBLE);
            mBtnUnbindPhone.setVisibility(View.GONE);
        }
        mTvUserContent.setText(mPersonHomepageBean.getProfile());
        mTvCollect.setText(mPersonHomepageBean.getCollect_num());
        mTvFans.setText(mPersonHomepageBean.getFans_num());
        mTvFocus.setText(mPersonHomepageBean.getFollow_num());
        // Tab labels join the pronoun and the count, for example "他的发布 12" when viewing a male
        // user with release_num 12.
        mTvMyInfo.setText(mWho + "的发布 " + mPersonHomepageBean.getRelease_num());
        mTvMyTicket.setText(mWho + "的券 " + mPersonHomepageBean.getCoupon_num());
        mTvComment.setText(String.format("%s的评论 %s", mWho, mPersonHomepageBean.getComment_num()));

        // The follow buttons are hidden on one's own page; elsewhere an is_follow of "1" shows the
        // followed button and any other value shows the follow button.
        if (PreferencesUtils.getUserId(mActivity).equals(mPersonHomepageBean.getId())) {
            mBtnFollow.setVisibility(View.GONE);
            mBtnFollowed.setVisibility(View.GONE);
        } else {
            if ("1".equals(mPersonHomepageBean.getIs_follow())) {
                mBtnFollowed.setVisibility(View.VISIBLE);
                mBtnFollow.setVisibility(View.GONE);
            } else {
                mBtnFollow.setVisibility(View.VISIBLE);
                mBtnFollowed.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The int parameter type shadows the String field of the same name, so inside this method type
     * is the follow action (1 or 2), not the tab code.
     */
    private void showFollowDialog(String title, String message, final int type) {
        mCommonDialog.setTitle(title).setMessage(message).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Only the confirm button sends the request; cancel just closes the dialog.
                HttpHelper.getApi().PersonalFollow(PreferencesUtils.getToken(mActivity), mUid, type).enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> stringResult) {
                        if (type == 1) {
                            QToast.showToast("关注成功");
                        } else if (type == 2) {
                            QToast.showToast("取消关注成功");
                        }
                        mCommonDialog.dismiss();
                        // Reloading the profile refreshes the follow button and counts, and
                        // through reload the current tab's list too.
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
     * 获取用户相关信息
     */
    private void loadUserData() {
        // The profile is requested with the stored token and mUid; failures get only
        // SingleCallback's default handling.
        HttpHelper.getApi().PersonalHomepage(PreferencesUtils.getToken(mActivity), mUid).enqueue(new SingleCallback<Result<PersonHomepageBean>>() {
            @Override
            public void onSuccess(Result<PersonHomepageBean> personHomepageBeanResult) {
                mPersonHomepageBean = personHomepageBeanResult.getData();
                // A response without data changes nothing, so the header keeps its previous values
                // and the list is not reloaded.
                if (mPersonHomepageBean != null) {
                    updateView();
                    reload();
                }

            }
        });
    }

    /**
     * 获取发布列表
     */
    private void loadPublishData() {
        // The tab code in type is sent as the list filter together with the current page and the
        // profile id.
        HttpHelper.getApi().PersonalPublishLists(PreferencesUtils.getToken(mActivity), type, mPage, mUid).enqueue(new SingleCallback<Result<List<Information>>>() {
            @Override
            public void onSuccess(Result<List<Information>> result) {
                // Post-increment: a response for page 1 clears the list and sets mPage to 2, so
                // the next loadMore asks for page 2, appends, and moves mPage to 3.
                if (mPage++ == 1) {
                    mInformation.clear();
                }
                boolean isEmpty = true;
                if (result.getData() != null && !result.getData().isEmpty()) {
                    for (Information information : result.getData()) {
                        // Each item is tagged with the tab code it was loaded under.
                        information.module = type;
                        mInformation.add(information);
                    }
                    isEmpty = false;
                }
                // The total comes from this response, while the in-progress figure comes from the
                // cached profile, e.g. "累计发布30条信息，进行中5条" for a count of 30 and release_num 5; type
                // "3" never reaches here, so only codes 1 and 2 set the text.
                String count = result.getCount();
                if (mPersonHomepageBean != null) {
                    if ("1".equals(type)) {
                        mTvInfoCount.setText("累计发布" + count + "条信息，进行中" + mPersonHomepageBean.getRelease_num() + "条");
                    } else if ("2".equals(type)) {
                        mTvInfoCount.setText("累计发布" + count + "条券，进行中" + mPersonHomepageBean.getCoupon_num() + "条");
                    }

                }


                // isEmpty is true when this page brought no items, even if earlier pages did.
                notifyDataSetChanged(isEmpty, false);
            }
        });
    }

    /**
     * 评论列表
     */
    private void getCommentList() {
        // Comments are requested with a parameter map of token, page number as text and the
        // profile id, not with separate arguments.
        Map<String, String> map = new HashMap<>();
        map.put("token", PreferencesUtils.getToken(mActivity));
        map.put("page", "" + mPage);
        map.put("u_id", mUid);
        HttpHelper.getApi().commentList(map).enqueue(new SingleCallback<Result<List<CommentItemBean>>>() {
            @Override
            public void onFailure(String code, String message, Result<List<CommentItemBean>> result) {
                super.onFailure(code, message, result);
                // After the default failure handling, the list is told that no data came back.
                notifyDataSetChanged(true);
            }

            @Override
            public void onSuccess(Result<List<CommentItemBean>> result) {
            }
        });
    }

}
