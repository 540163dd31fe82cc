/*
 * Shows the signed-in user's profile screen: avatar, masked phone, nickname, sex icon, a joined
 * info line, and the personal and business verification states. Each onResume calls checkAuthType,
 * which fetches the auth type and then, on success or failure, calls loadData. loadData fetches
 * the user record, and updateUserInfo fills the views and sets mIsBindPhone and mVertifyStatus.
 * onClick reads those fields to decide where a tap goes, so until the first user record arrives,
 * taps only show a wait toast. updateUserInfo also writes the avatar, nickname and real name back
 * into the cached login user.
 */
package com.quaviRo.bingo.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.pelvovio.bingo.R;

public class UserCenterActivity extends BaseUpdateActivity implements View.OnClickListener {

    @BindView(R.id.iv_avatar)
    QMUIRadiusImageView mIvAvatar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_user_other_information)
    TextView mTvUserOtherInformation;
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R.id.linear_bussiness_vertify)
    LinearLayout mLinearBussinessVertify;
    @BindView(R.id.linear_person_vertify)
    LinearLayout mLinearPersonVertify;
    @BindView(R.id.tv_person_vertify_status)
    TextView mTvPersonVertifyStatus;
    @BindView(R.id.tv_bussiness_vertify_status)
    TextView mTvBussinessVertifyStatus;
    @BindView(R.id.iv_my_more)
    ImageView mIvMyMore;
    @BindView(R.id.linear_phone_bind)
    LinearLayout mLinearPhoneBind;
    @BindView(R.id.iv_bus_warn)
    ImageView mIvBusWarn;
    @BindView(R.id.iv_person_warn)
    ImageView mIvPersonWarn;
    /**
     * Stays null until the first getUserInfo success; onClick refuses every tap while it is null.
     */
    private UserBean mUserBean;
    // 1: 已认证（个人）, 2: 企业已认证, 3: 个人认证审核中
    private int mVertifyStatus;
    /**
     * Set only in updateUserInfo, true when the fetched phone is non-empty. Both verification
     * entries require it.
     */
    private boolean mIsBindPhone;
    /**
     * Filled from getAuth_type() of the getAuthType response. When that request fails it keeps its
     * previous value, 0 on the first load.
     */
    private int mAuthType;
    /**
     * One dialog is reused for every prompt, so each use sets its own message and listener before
     * show().
     */
    private CommonDialog mCommonDialog;

    @Override
    public int getViewId() {
        return R.layout.activity_user_center;
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        RangersAppUtils.personalEvent(mActivity);
        setTitle("个人中心");
        // This activity is passed as the menu listener, so the menu tap reaches onClick and is
        // handled by the core_toolbar_menu_id case.
        setTitleMenuText("编辑资料", this);
        mCommonDialog = new CommonDialog(mActivity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so changes made in the screens opened from here appear when
        // the user comes back.
        checkAuthType();
    }

    @OnClick({R.id.iv_avatar, R.id.tv_nickname, R.id.linear_phone_bind, R.id.linear_person_vertify, R.id.linear_bussiness_vertify})
    @Override
    public void onClick(View v) {
        if (mUserBean == null) {
            QToast.showToast("正在加载用户数据，请稍候");
            return;
        }
        switch (v.getId()) {
            case cn.dujc.zxing.R.id.core_toolbar_menu_id:
                // The whole user record travels under the key "age_label_arr".
                starter().with("age_label_arr", mUserBean).go(EditMyInfomationActivity.class);
                break;
            case R.id.iv_avatar:
                starter().with("EXTRA_IMAGE", mUserBean.getAvatar())
                        .go(ChangeAvatarActivity.class);
                break;
            case R.id.tv_nickname:
                starter().with("nickname", mUserBean.getNickname())
                        .with("times", mUserBean.getTimes())
                        .with("EXTRA_NICKNAME_STATUS", mUserBean.getNickname_status())
                        .go(AlterNicknameActivity.class);
                break;
            case R.id.linear_phone_bind:
                // Once a phone is bound, tapping this row does nothing.
                if (!mIsBindPhone) {
                    starter().go(BindPhoneActivity.class);
                }
                break;
            case R.id.linear_person_vertify:
                // Personal verification is offered only after a phone is bound; otherwise the
                // dialog's positive button leads to BindPhoneActivity.
                if (!mIsBindPhone) {
                    mCommonDialog.setTitle("提示").setMessage("请先绑定手机号").setOnClickBottomListener(new CommonDialog
                            .OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            starter().go(BindPhoneActivity.class);
                            mCommonDialog.dismiss();

                        }

                        @Override
                        public void onNegtiveClick() {
                            mCommonDialog.dismiss();

                        }
                    }).show();
                    return;
                }
                // Routing by mVertifyStatus: 1 or 2 opens the certificate detail, 3 (under review)
                // does nothing, and any other value opens the personal form with
                // getPersonal_remark() as EXTRA_REASON.
                switch (mVertifyStatus) {
                    case 1:
                    case 2:
                        starter().go(PersonalCertificateDetailActivity.class);
                        break;
                    case 3:
                        break;
                    default:
                        starter().with("EXTRA_REASON", mUserBean.getPersonal_remark()).go(PersonalCerficateActivity.class);
                        break;
                }
                break;
            case R.id.linear_bussiness_vertify:
                if (!mIsBindPhone) {
                    mCommonDialog.setTitle("提示").setMessage("请先绑定手机号").setOnClickBottomListener(new CommonDialog
                            .OnClickBottomListener() {
                        @Override
                        public void onPositiveClick() {
                            starter().go(BindPhoneActivity.class);
                            mCommonDialog.dismiss();

                        }

                        @Override
                        public void onNegtiveClick() {
                            mCommonDialog.dismiss();

                        }
                    }).show();
                    return;
                }
                // Business verification needs status 1 or 2. Then bus_auth 2 opens the detail, 3
                // reopens the form with getBus_remark(), 0 opens an empty form, and 1 does
                // nothing. Statuses 0 and 3 fall to default, whose positive button opens the
                // personal form.
                switch (mVertifyStatus) {
                    case 1:
                    case 2:
                        if (2 == mUserBean.getBus_auth()) {
                            startActivity(new Intent(mActivity, CompanyCertificateDetailAvtivity.class));
                        } else if (3 == mUserBean.getBus_auth()) {
                            starter().with("EXTRA_REASON", mUserBean.getBus_remark()).go(CompanyCertificateActivity.class);
                        } else if (mUserBean.getBus_auth() == 0) {
                            starter().go(CompanyCertificateActivity.class);
                        }
                        break;
                    default:
                        mCommonDialog.setMessage("请先进行个人认证").setOnClickBottomListener(new CommonDialog
                                .OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                starter().with("EXTRA_REASON", mUserBean.getPersonal_remark()).go(PersonalCerficateActivity.class);
                                mCommonDialog.dismiss();

                            }

                            @Override
                            public void onNegtiveClick() {
                                mCommonDialog.dismiss();

                            }
                        }).show();
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders mUserBean into the views and derives mIsBindPhone and mVertifyStatus, which onClick
     * depends on. It returns early when no record has loaded.
     */
    private void updateUserInfo() {
        if (mUserBean == null) {
            return;
        }
        // 更新缓存用户信息
        LoginBean loginUser = PreferencesUtils.getLoginUser(mActivity);
        if (loginUser != null) {
            // An empty avatar from the server does not overwrite the cached one. The nickname is
            // always copied, even when empty.
            if (!TextUtils.isEmpty(mUserBean.getAvatar())) {
                loginUser.setAvatar(mUserBean.getAvatar());
            }
            loginUser.setNickname(mUserBean.getNickname());
            PreferencesUtils.saveObject(mActivity, loginUser);
            String realName = mUserBean.getRealname();
            if (!TextUtils.isEmpty(realName)) {
                loginUser.setRealname(realName);
                // Saved a second time only when a real name is present, so the cache picks it up.
                PreferencesUtils.saveObject(mActivity, loginUser);
            }
        }
        ImageHelper.loadAvatar(mIvAvatar, mUserBean.getAvatar());
        if (!TextUtils.isEmpty(mUserBean.getPhone())) {
            mTvPhone.setText(FieldTextUtils.phoneEncrypt(mUserBean.getPhone()));
        } else {
            mTvPhone.setText("未绑定");
        }
        mTvNickname.setText(mUserBean.getNickname());
        String sex = mUserBean.getSex();
        if (TextUtils.isEmpty(sex)) {
            mIvSex.setVisibility(View.GONE);
        } else {
            mIvSex.setVisibility(View.VISIBLE);
            // "男" picks the male icon; any other non-empty value picks the female icon.
            mIvSex.setImageResource("男".equals(sex) ? R.mipmap.icon_sex_male : R.mipmap.icon_sex_female);
        }
        String ageLabelName = mUserBean.getAge_label_name();
        String industryName = mUserBean.getIndustry_name();
        String company = mUserBean.getCompany();
        String profession = mUserBean.getProfession();
        // Joins the parts that are present with "-". An age label or industry appears only when
        // its id is non-zero. Example: age label name "A", industry id 0, company "C" and
        // profession "P" give "A-C-P".
        StringBuffer buffer = new StringBuffer();
        if (mUserBean.getAge_label() != 0) {
            buffer.append(ageLabelName +"-");
        }
        if (mUserBean.getIndustry() != 0) {
            buffer.append(industryName+"-");
        }
        if(company!=null&&!company.isEmpty()){
            buffer.append(company+"-");
        }
        if (profession != null && !profession.isEmpty()) {
            buffer.append(profession);
        }
        mTvUserOtherInformation.setText(buffer);
        if (TextUtils.isEmpty(mUserBean.getPhone())) {
            mTvBindPhone.setText("未绑定");
            mTvBindPhone.setTextColor(getResources().getColor(R.color.color_red));
            mIvMyMore.setVisibility(View.VISIBLE);
            mIsBindPhone = false;
        } else {
            mTvBindPhone.setText("已绑定");
            // Removes any compound drawable from the bound-state text.
            mTvBindPhone.setCompoundDrawables(null, null, null, null);
            mTvBindPhone.setTextColor(getResources().getColor(R.color.color_orange_main));
            mIvMyMore.setVisibility(View.INVISIBLE);
            mIsBindPhone = true;
        }
        int person_auth = mUserBean.getPersonal_auth();

        // Auth type 0 or 1 means not yet verified, so the state comes from personal_auth: 1 gives
        // status 3 (under review), anything else gives 0. Auth type above 1 gives status 1. A
        // negative value leaves both the status and the label unchanged.
        if (mAuthType == 0 || mAuthType == 1) {
            if (person_auth == 1) {
                mVertifyStatus = 3;
                mTvPersonVertifyStatus.setText("审核中");
                mIvPersonWarn.setVisibility(View.VISIBLE);
                mIvPersonWarn.setImageResource(R.mipmap.auditing);
                mTvPersonVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
            } else {
                mVertifyStatus = 0;
                mTvPersonVertifyStatus.setText("未认证");
                mIvPersonWarn.setVisibility(View.GONE);
            }

        } else if (mAuthType > 1) {
            mVertifyStatus = 1;
            mTvPersonVertifyStatus.setText("已认证");
            mIvPersonWarn.setVisibility(View.GONE);
            mTvPersonVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
        }
        // bus_auth 0 and 3 both show "未认证". Only bus_auth 2 changes mVertifyStatus, and it
        // overrides the personal result: auth type 0, personal_auth 1 and bus_auth 2 end at status
        // 2, not 3. Other bus_auth values leave the row as it was.
        if (mUserBean.getBus_auth() == 0 || (3 == mUserBean.getBus_auth())) {
            mTvBussinessVertifyStatus.setText("未认证");
            mIvBusWarn.setVisibility(View.GONE);
        } else if (1 == mUserBean.getBus_auth()) {
            mTvBussinessVertifyStatus.setText("审核中");
            mTvBussinessVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
            mIvBusWarn.setVisibility(View.VISIBLE);
            mIvBusWarn.setImageResource(R.mipmap.auditing);
        } else if (2 == mUserBean.getBus_auth()) {
            mVertifyStatus = 2;
            mTvBussinessVertifyStatus.setText("已认证");
            mIvBusWarn.setVisibility(View.GONE);
            mTvBussinessVertifyStatus.setTextColor(getResources().getColor(R.color.color_orange_main));
        }
    }

    /**
     * The auth type must be known before updateUserInfo runs, so loadData is chained inside the
     * callback rather than called alongside it.
     */
    private void checkAuthType() {
        HttpHelper.getApi().getAuthType(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> result) {
                mAuthType = result.getData().getAuth_type();
                loadData();
            }

            @Override
            public void onFailure(String errorCode, String errorMessage, Result<UserBean> result) {
                // Keeps SingleCallback's default failure handling, then still loads the user
                // record with the previous mAuthType.
                super.onFailure(errorCode, errorMessage, result);
                loadData();
            }
        });
    }

    /**
     * Only success is handled. After a failure mUserBean keeps its earlier value and the views are
     * not refreshed.
     */
    private void loadData() {
        HttpHelper.getApi().getUserInfo(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> response) {
                mUserBean = response.getData();
                updateUserInfo();
            }
        });
    }

}
