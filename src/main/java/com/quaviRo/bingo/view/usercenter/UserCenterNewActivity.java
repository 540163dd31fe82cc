/*
 * Shows the signed-in user's profile and verification state, and sends taps to the screens that
 * edit or complete it. loadData fetches the user with the stored token. On success it stores the
 * result in mUserBean and calls updateUserInfo, which copies some fields into the cached login
 * user and fills every status view. A load starts on creation, on every resume and on any
 * RESULT_OK return, so changes made on other screens show up here. onViewClicked reads mUserBean
 * and the status labels that updateUserInfo last wrote, so its choices follow the most recent
 * successful load.
 */
package com.quaviRo.bingo.view.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.ui.mine.ChangeAvatarActivity;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.view.AlterNicknameActivity;
import com.quaviRo.bingo.view.BindPhoneActivity;
import com.quaviRo.bingo.view.EditMyInfomationActivity;
import com.quaviRo.bingo.widget.AdjustIconTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class UserCenterNewActivity extends BaseUpdateActivity {

    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    AdjustIconTextView mTvNickname;
    @BindView(R.id.tv_phone)
    AdjustIconTextView mTvPhone;
    @BindView(R.id.tv_goto_user_page)
    TextView mTvGoToUserPage;
    @BindView(R.id.tv_user_other_information)
    TextView mTvUserOtherInformation;
    @BindView(R.id.tv_bind_phone)
    AdjustIconTextView mTvBindPhone;
    @BindView(R.id.iv_my_more)
    ImageView mIvMyMore;
    @BindView(R.id.linear_phone_bind)
    LinearLayout mLinearPhoneBind;
    @BindView(R.id.iv_person_warn)
    ImageView mIvPersonWarn;
    @BindView(R.id.tv_person_vertify_status)
    AdjustIconTextView mTvPersonVertifyStatus;
    @BindView(R.id.linear_person_vertify)
    LinearLayout mLinearPersonVertify;
    @BindView(R.id.tv_personal_verified_fail_reason)
    AdjustIconTextView mTvPersonalVerifiedFailReason;
    @BindView(R.id.iv_bus_warn)
    ImageView mIvBusWarn;
    @BindView(R.id.tv_bussiness_vertify_status)
    AdjustIconTextView mTvBussinessVertifyStatus;
    @BindView(R.id.linear_bussiness_vertify)
    LinearLayout mLinearBussinessVertify;
    @BindView(R.id.tv_enterprise_verified_fail_reason)
    AdjustIconTextView mTvEnterpriseVerifiedFailReason;
    @BindView(R.id.iv_orange)
    ImageView mIvOrange;

    /**
     * Last user returned by the server; it is null until the first successful load, and
     * onViewClicked checks for that before any navigation.
     */
    private UserBean mUserBean;

    @Override
    public int getViewId() {
        return R.layout.activity_user_center_new;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("个人中心");
        // loadData is asynchronous, so mUserBean can still be null when the menu item set up below
        // is tapped.
        loadData();
        //编辑资料
        setTitleMenuText("编辑资料", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole current user bean under this key; it holds whatever the last
                // load produced, including null before any load has finished.
                starter().with("age_label_arr", mUserBean).go(EditMyInfomationActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back to the foreground, so edits made on the screens
        // opened from here are picked up even without a result code.
        loadData();
    }


    /**
     * One handler serves the avatar, nickname, user-page link and the three setting rows; the
     * binding class forwards their clicks here.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.tv_goto_user_page, R.id.linear_phone_bind, R.id.linear_person_vertify, R.id.linear_bussiness_vertify})
    public void onViewClicked(View view) {
        // Every branch below reads mUserBean, so taps before the first load only show a waiting
        // toast.
        if (mUserBean == null) {
            QToast.showToast("正在加载用户数据，请稍候");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_avatar:
                starter().with("EXTRA_IMAGE", mUserBean.getAvatar()).go(ChangeAvatarActivity.class);
                break;
            case R.id.tv_nickname:
                // Passes the nickname, its times count and the nickname status together, so the
                // rename screen starts from the server's current values.
                starter().with("nickname", mUserBean.getNickname())
                        .with("times", mUserBean.getTimes())
                        .with("EXTRA_NICKNAME_STATUS", mUserBean.getNickname_status())
                        .go(AlterNicknameActivity.class);
                break;
            case R.id.tv_goto_user_page:
                // The numeric id becomes a string by concatenation with an empty string.
                PersonalPageNewActivity.startThisActivity(mActivity, mUserBean.getId() + "");
                break;
            case R.id.linear_phone_bind:
                // Only the locally stored phone decides: when it is empty the bind screen opens,
                // and otherwise the tap does nothing.
                if (PreferencesUtils.getPhone(mActivity).isEmpty()) {
                    starter().go(BindPhoneActivity.class);
                }
                break;
            case R.id.linear_person_vertify:
                // The choices here use the label text written by updateUserInfo, not the numeric
                // auth codes. Example: bus_auth 1 and personal_auth 0 give 审核中 and 未认证, so the
                // toast is shown and nothing opens.
                if (mTvBussinessVertifyStatus.getText().toString().equals("审核中") && mTvPersonVertifyStatus.getText().toString().equals("未认证")) {
                    QToast.showToast("您已提交企业认证信息，请耐心等待审核");
                    return;
                }
                // A personal label of 审核中 matches neither branch, so a tap while personal review
                // is pending opens nothing.
                if (mTvPersonVertifyStatus.getText().toString().equals("已认证")) {
                    starter().go(PersonalCertificateDetailNewActivity.class);
                } else if (mTvPersonVertifyStatus.getText().toString().equals("未认证")) {
                    starter().with("EXTRA_PHONE", mUserBean.getPhone()).go(PersonalCerficateNewActivity.class);
                }
                break;
            case R.id.linear_bussiness_vertify:
                // Mirror of the personal check: a pending personal review blocks starting business
                // verification while business still reads 未认证.
                if (mTvPersonVertifyStatus.getText().toString().equals("审核中") && mTvBussinessVertifyStatus.getText().toString().equals("未认证")) {
                    QToast.showToast("您已提交个人实名认证申请，请待审核后再申请企业认证");
                    return;
                }
                if (mTvBussinessVertifyStatus.getText().toString().equals("已认证")) {
                    starter().go(CompanyCertificateDetailNewAvtivity.class);
                } else if (mTvBussinessVertifyStatus.getText().toString().equals("未认证")) {
                    // The company form gets the numeric personal auth code and the phone from the
                    // loaded user.
                    starter().with("EXTRA_PERSONAL_AUTH", mUserBean.getPersonal_auth())
                            .with("EXTRA_PHONE", mUserBean.getPhone())
                            .go(CompanyCertificateNewActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results reported as RESULT_OK start a reload here; any other result leaves the
        // reload to onResume.
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * 刷新用户信息
     */
    private void updateUserInfo() {
        // Nothing happens until a user has been loaded.
        if (mUserBean != null) {
            LoginBean loginUser = PreferencesUtils.getLoginUser(mActivity);
            if (loginUser != null) {
                // The cached avatar is replaced only by a non-empty value, so an empty avatar from
                // the server keeps the stored one; the nickname is always overwritten.
                if (!TextUtils.isEmpty(mUserBean.getAvatar()))
                    loginUser.setAvatar(mUserBean.getAvatar());
                loginUser.setNickname(mUserBean.getNickname());
                // The first save stores the avatar and nickname; the second save happens only when
                // a non-empty real name also has to be stored.
                PreferencesUtils.saveObject(mActivity, loginUser);
                String realname = mUserBean.getRealname();
                if (!TextUtils.isEmpty(realname)) {
                    loginUser.setRealname(realname);
                    PreferencesUtils.saveObject(mActivity, loginUser);
                }
            }
            ImageHelper.loadAvatar(mIvAvatar, mUserBean.getAvatar());
            // An empty or null phone shows the 未绑定 label; otherwise the number is shown after
            // passing through FieldTextUtils.phoneEncrypt.
            if (!TextUtils.isEmpty(mUserBean.getPhone())) {
                mTvPhone.setText(FieldTextUtils.phoneEncrypt(mUserBean.getPhone()));
            } else {
                mTvPhone.setText("未绑定");
            }
            mTvNickname.setText(mUserBean.getNickname());
            mUserBean.getAge_label_name();
            mUserBean.getIndustry_name();
            mUserBean.getCompany();
            mUserBean.getProfession();
            mTvUserOtherInformation.setText(mUserBean.getProfile());
            //修改橙色线条的高度
            ViewGroup.LayoutParams layoutParams = mIvOrange.getLayoutParams();
            // The height is set to the vertical midpoint of the profile text. Example: top 100 and
            // bottom 160 give 160 - (60 / 2) = 130. Before the first layout pass both values are
            // 0, which gives height 0.
            layoutParams.height = mTvUserOtherInformation.getBottom() - ((mTvUserOtherInformation.getBottom() - mTvUserOtherInformation.getTop()) / 2);
            mIvOrange.setLayoutParams(layoutParams);
            //绑定手机号码
            if (TextUtils.isEmpty(mUserBean.getPhone())) {
                mTvBindPhone.setText("未绑定");
                mTvBindPhone.setTextColor(getResources().getColor(R.color.color_red));
                mIvMyMore.setVisibility(View.VISIBLE);
            } else {
                mTvBindPhone.setText("已绑定");
                mTvBindPhone.setCompoundDrawables(null, null, null, null);
                mTvBindPhone.setTextColor(getResources().getColor(R.color.color_orange_main));
                mIvMyMore.setVisibility(View.INVISIBLE);
            }
            //个人是否认证
            if (mUserBean.getPersonal_auth() == 0 || mUserBean.getPersonal_auth() == 3) {
                mTvPersonVertifyStatus.setText("未认证");
                mTvPersonVertifyStatus.setTextColor(getResources().getColor(R.color.color_gray_999));
                mIvPersonWarn.setVisibility(View.GONE);
            } else {
                if (mUserBean.getPersonal_auth() == 1) {
                    mTvPersonVertifyStatus.setText("审核中");
                    mIvPersonWarn.setVisibility(View.VISIBLE);
                    mIvPersonWarn.setImageResource(R.mipmap.auditing);
                    mTvPersonVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
                } else {
                    mTvPersonVertifyStatus.setText("已认证");
                    mIvPersonWarn.setVisibility(View.GONE);
                    mTvPersonVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
                }
            }
            //企业是否认证
            if (mUserBean.getBus_auth() == 0 || mUserBean.getBus_auth() == 3) {
                mTvBussinessVertifyStatus.setText("未认证");
                mTvBussinessVertifyStatus.setTextColor(getResources().getColor(R.color.color_gray_999));
                mIvBusWarn.setVisibility(View.GONE);
            } else {
                if (mUserBean.getBus_auth() == 1) {
                    mTvBussinessVertifyStatus.setText("审核中");
                    mTvBussinessVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
                    mIvBusWarn.setVisibility(View.VISIBLE);
                    mIvBusWarn.setImageResource(R.mipmap.auditing);
                } else {
                    mTvBussinessVertifyStatus.setText("已认证");
                    mIvBusWarn.setVisibility(View.GONE);
                    mTvBussinessVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
                }
            }
            //个人认证失败
            if (mUserBean.getPersonal_remark() == null || mUserBean.getPersonal_remark().isEmpty()) {
                mTvPersonalVerifiedFailReason.setVisibility(View.GONE);
            } else {
                mTvPersonalVerifiedFailReason.setVisibility(View.VISIBLE);
                mTvPersonalVerifiedFailReason.setText("审核不通过: " + mUserBean.getPersonal_remark());
            }
            //企业认证失败
            if (mUserBean.getBus_remark() == null || mUserBean.getBus_remark().isEmpty()) {
                mTvEnterpriseVerifiedFailReason.setVisibility(View.GONE);
            } else {
                mTvEnterpriseVerifiedFailReason.setVisibility(View.VISIBLE);
                mTvEnterpriseVerifiedFailReason.setText("审核不通过: " + mUserBean.getBus_remark());
            }
        }
    }


    private void loadData() {
        // The request uses the token saved in preferences. Only onSuccess is overridden here, so
        // this screen changes nothing when a request does not succeed.
        HttpHelper.getApi()
                .newGetUserInfo(PreferencesUtils.getToken(mActivity))
                .enqueue(new SingleCallback<Result<UserBean>>() {
                    @Override
                    public void onSuccess(Result<UserBean> data) {
                        // mUserBean is replaced before the refresh; if the payload is null,
                        // updateUserInfo skips all view updates.
                        mUserBean = data.getData();
                        updateUserInfo();
                    }
                });
    }
}
