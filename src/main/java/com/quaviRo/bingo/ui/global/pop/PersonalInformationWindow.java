/*
 * Bottom popup that shows another user's profile. show first resets every view to a blank state,
 * then starts a request for the user's details and displays the window at once. When the response
 * arrives, updateUI fills the same views. Tags are joined from age label, industry, company and
 * profession. Each verification row switches between a bound and an unbound icon. The chat button
 * appears only for a user other than the logged-in one, and it opens a chat with that user's chat
 * key, nickname and avatar.
 */
package com.quaviRo.bingo.ui.global.pop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.dujc.core.impls.OnTagClickListener;
import cn.dujc.core.ui.BasePopupWindow;

import com.quaviRo.bingo.common.chat.ChatActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.OtherUserBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.pelvovio.bingo.R;

/**
 * 个人信息弹窗
 */
public class PersonalInformationWindow extends BasePopupWindow {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_chat)
    TextView mTvChat;
    @BindView(R.id.iv_sex_badge)
    ImageView mIvSexBadge;
    @BindView(R.id.tv_join_duration)
    TextView mTvJoinDuration;
    @BindView(R.id.tv_tags)
    TextView mTvTags;

    @BindView(R.id.tv_phone_binded)
    AdjustIconTextView mTvPhoneBinded;
    @BindView(R.id.tv_personal_verified)
    AdjustIconTextView mTvPersonalVerified;
    @BindView(R.id.tv_enterprise_verified)
    AdjustIconTextView mTvEnterpriseVerified;

    @BindView(R.id.tv_publish_count)
    TextView mTvPublishCount;
    @BindView(R.id.tv_share_count)
    TextView mTvShareCount;
    @BindView(R.id.tv_accept_count)
    TextView mTvAcceptCount;
    @BindView(R.id.tv_reward_money)
    TextView mTvRewardMoney;

    @BindView(R.id.tv_collect_count)
    TextView mTvCollectCount;
    @BindView(R.id.tv_coupon_count)
    TextView mTvCouponCount;
    @BindView(R.id.tv_help_verify_count)
    TextView mTvHelpVerifyCount;
    @BindView(R.id.tv_reported_count)
    TextView mTvReportedCount;

    public PersonalInformationWindow(Context context) {
        super(context);
    }

    /**
     * An empty id returns without requesting or showing anything.
     */
    public void show(View parent, String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // 先重置界面的显示，然后再请求数据
        updateUI(null);
        loadDetail(userId);
        // The window appears before the data; the views are filled when the response arrives.
        showAtLocation(parent, Gravity.BOTTOM);
    }

    private void updateUI(OtherUserBean info) {
        // Every value is first resolved into a local so that one block of view updates below
        // serves both the loaded case and the reset case.
        String avatar, sex, nickname, register, tags, phone, personalAuth, businessAuth , releaseCount, forwardCount, receiptCount, amount, collectCount, couponCount, witnessCount, tipCount,chatAccount,userId;

        if (info != null) {
            avatar = info.getAvatar();
            sex = info.getSex();

            nickname = info.getNickname();
            register = info.getRegister();

            // Skips each part that is empty or still the "请选择" placeholder, and adds " - " only
            // after an earlier part, so age "A", a placeholder industry and company "C" give "A -
            // C".
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(info.getAge_label_name())&&!"请选择".equals(info.getAge_label_name())) {
                stringBuilder.append(info.getAge_label_name());
            }
            if (!TextUtils.isEmpty(info.getIndustry_name())&&!"请选择".equals(info.getIndustry_name())) {
                if (!TextUtils.isEmpty(stringBuilder)){
                    stringBuilder.append(" - ");
                }
                stringBuilder.append(info.getIndustry_name());
            }
            if (!TextUtils.isEmpty(info.getCompany())&&!"请选择".equals(info.getCompany())) {
                if (!TextUtils.isEmpty(stringBuilder)){
                    stringBuilder.append(" - ");
                }
                stringBuilder.append(info.getCompany());
            }
            if (!TextUtils.isEmpty(info.getProfession())&&!"请选择".equals(info.getProfession())) {
                if (!TextUtils.isEmpty(stringBuilder)){
                    stringBuilder.append(" - ");
                }
                stringBuilder.append(info.getProfession());
            }
            tags = stringBuilder.toString();

            phone = info.getPhone();
            personalAuth = info.getPersonal_auth();

            // The value checked later for the personal verification row is auth_type.
            personalAuth=info.getAuth_type();
            businessAuth = info.getBus_auth();

            releaseCount = info.getRelease_num();
            forwardCount = info.getForward_num();
            receiptCount = info.getReceipt_num();
            amount = info.getGet_money();

            collectCount = info.getCollect_num();
            couponCount = info.getCoupon_num();
            witnessCount = info.getWitness_num();
            tipCount = info.getTip_num();

            chatAccount = info.getUser_key();
            userId=info.getId();

        } else {
            // Reset case: text values are null and counts read "0"; the null userId also hides the
            // chat button below.
            avatar = null;
            sex = null;

            userId=nickname = register = tags = phone = personalAuth = businessAuth = null;
            chatAccount = releaseCount = forwardCount = receiptCount = amount = collectCount = couponCount = witnessCount = tipCount = "0";
        }

        ImageHelper.loadAvatar(mIvAvatar, avatar);
        // An empty sex hides the badge but keeps its space; "男" picks the male icon and any other
        // value the female one.
        if (TextUtils.isEmpty(sex)) {
            mIvSexBadge.setVisibility(View.INVISIBLE);
        } else {
            mIvSexBadge.setVisibility(View.VISIBLE);
            mIvSexBadge.setImageResource("男".equals(sex) ? R.mipmap.icon_sex_male : R.mipmap.icon_sex_female);
        }

        //如果打开的是自己的就没有私聊按钮
        LoginBean loginUser;
        // The login user is looked up only when userId is non-empty, and the button shows only if
        // a stored login user exists with a different id.
        if (!TextUtils.isEmpty(userId) && (loginUser = PreferencesUtils.getLoginUser(mContext)) != null
                && !userId.equals(loginUser.getId())) {
            mTvChat.setVisibility(View.VISIBLE);
        }else{
            mTvChat.setVisibility(View.INVISIBLE);
        }
        mTvName.setText(nickname);
        mTvJoinDuration.setText(register);
        mTvTags.setText(tags);

        // The same two drawables serve all three verification rows.
        Drawable drawableBinded = ContextCompat.getDrawable(mContext, R.mipmap.person_information_binded);
        Drawable drawableUnbind = ContextCompat.getDrawable(mContext, R.mipmap.person_information_unbind);

        if (TextUtils.isEmpty(phone)) {
            mTvPhoneBinded.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnbind, null, null, null);
            mTvPhoneBinded.setText("手机号未绑定");
        } else {
            mTvPhoneBinded.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableBinded, null, null, null);
            mTvPhoneBinded.setText("手机号已绑定");
        }
        // Personal verification counts "2" or "3" as verified, while the business row accepts only
        // "2".
        if ("2".equals(personalAuth)||"3".equals(personalAuth)) {
            mTvPersonalVerified.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableBinded, null, null, null);
            mTvPersonalVerified.setText("已实名");
        } else {
            mTvPersonalVerified.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnbind, null, null, null);
            mTvPersonalVerified.setText("未实名");
        }
        if ("2".equals(businessAuth)) {
            mTvEnterpriseVerified.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableBinded, null, null, null);
            mTvEnterpriseVerified.setText("企业/商家已认证");
        } else {
            mTvEnterpriseVerified.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableUnbind, null, null, null);
            mTvEnterpriseVerified.setText("企业/商家未认证");
        }

        mTvPublishCount.setText(releaseCount);
        mTvShareCount.setText(forwardCount);
        mTvAcceptCount.setText(receiptCount);
        mTvRewardMoney.setText(amount);

        mTvCollectCount.setText(collectCount);
        mTvCouponCount.setText(couponCount);
        mTvHelpVerifyCount.setText(witnessCount);
        mTvReportedCount.setText(tipCount);

        if (!TextUtils.isEmpty(chatAccount)) {
            // The chat key, nickname and avatar are stored in the listener's tag, so each updateUI
            // call installs a listener bound to the user it just displayed.
            mTvChat.setOnClickListener(new OnTagClickListener(new String[]{chatAccount, nickname, avatar}) {
                @Override
                public void onClick(View view) {
                    String[] args = (String[]) this.getTag();
                    ChatActivity.start(mContext, args[0], args[1], args[2], null);
                }
            });
        } else {
            // Removes any listener left from a previously shown user.
            mTvChat.setOnClickListener(null);
        }

    }

    private void loadDetail(String userId) {
        HttpHelper.getApi().userInformation(PreferencesUtils.getToken(mContext),userId).enqueue(new SingleCallback<Result<OtherUserBean>>() {
            @Override
            public void onSuccess(Result<OtherUserBean> result) {
                // A response whose data is null calls updateUI(null), which shows the blank state
                // again.
                if (result != null) {
                    OtherUserBean info = result.getData();
                    updateUI(info);
                }
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.pop_persional_formation;
    }

    /**
     * Nothing is prepared here; all views are filled in show and updateUI.
     */
    @Override
    public void initBasic(Bundle savedInstanceState) {
    }
}
