/*
 * Shows whether the signed-in user has a phone bound and a password set, and routes the user to
 * change the password, change the phone or bind one. On every onResume, and on every RESULT_OK
 * return, it fetches the user from the server with the stored token. updateUI then merges the
 * reply into the locally saved login record and redraws the screen. The mPhone and mIsBindPhone
 * values set by that reply decide where the two clicks lead, so until the first reply arrives the
 * screen acts as if no phone is bound.
 */
package com.quaviRo.bingo.view;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.entity.UserBean;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.pelvovio.bingo.R;

public class SafeAccountActivity extends BaseUpdateActivity {
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_unsetup_password)
    TextView mTvUnsetupPassword;
    @BindView(R.id.tv_already_setup_password)
    TextView mTvAlreadySetupPassword;

    private String mPhone;
    /**
     * This is false until a reply with a non-empty phone arrives. It turns false again if a later
     * reply has no phone, while mPhone keeps its last value.
     */
    private boolean mIsBindPhone;
    private ColorStateList mPhoneTextColors;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadData();
        }
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("账户与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @OnClick({R.id.tv_alter_password, R.id.tv_alter_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_alter_password://修改密码
                // Changing the password needs a bound phone. Without one, a dialog offers binding
                // instead and the password screen is not opened.
                if (!mIsBindPhone) {
                    shownDialog();
                    return;
                }
                starter().with("phone", mPhone).go(AlterPasswordActivity.class);
                break;
            case R.id.tv_alter_phone://修改/绑定手机号
                // A bound user goes to the change-phone screen with the current number; any other
                // user goes straight to binding.
                if (mIsBindPhone) {
                    starter().with("phone", mPhone).go(AlterPhoneActivity1.class);
                } else {
                    starter().go(BindPhoneActivity.class);
                }
                break;
        }
    }

    private void updateUI(UserBean userBean) {
        if (userBean != null) {
            // Only non-empty fields overwrite the saved login, so a reply with no realname keeps
            // the stored one. If no login is saved, the local record is left alone but the screen
            // still updates.
            LoginBean loginBean = PreferencesUtils.getLoginUser(mActivity);
            if (loginBean != null) {
                String realname = userBean.getRealname();
                if (!TextUtils.isEmpty(realname)) {
                    loginBean.setRealname(realname);
                }
                String phone = userBean.getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    loginBean.setPhone(phone);
                }
                String primary_phone = userBean.getPrimary_phone();
                if (!TextUtils.isEmpty(primary_phone)) {
                    loginBean.setPhone2(primary_phone);
                }
                PreferencesUtils.saveObject(mActivity, loginBean);
                // Also stores phone2 under its own key. When the reply had no primary_phone, this
                // is whatever was saved before.
                PreferencesUtils.savePhoneByKey(mActivity, loginBean.getPhone2());
            }

            // These colors are captured before the first setTextColor below, so they hold the
            // layout's original colors rather than orange, and the bound branch can restore them.
            if (mPhoneTextColors == null) {
                mPhoneTextColors = mTvPhone.getTextColors();
            }
            if (TextUtils.isEmpty(userBean.getPhone())) {
                mTvPhone.setText("未绑定");
                mIsBindPhone = false;
                mTvPhone.setTextColor(getResources().getColor(R.color.color_orange_main));
            } else {
                mIsBindPhone = true;
                mPhone = userBean.getPhone();
                mTvPhone.setText(mPhone);
                mTvPhone.setTextColor(mPhoneTextColors);
            }
            // An empty password from the server shows the not-set label and hides the already-set
            // one; any other value swaps them.
            if (TextUtils.isEmpty(userBean.getPassword())) {
                mTvUnsetupPassword.setVisibility(View.VISIBLE);
                mTvAlreadySetupPassword.setVisibility(View.GONE);
            } else {
                mTvUnsetupPassword.setVisibility(View.GONE);
                mTvAlreadySetupPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    private void shownDialog() {
        // The positive button opens BindPhoneActivity and closes the dialog; the negative button
        // only closes it.
        final CommonDialog commonDialog = new CommonDialog(mActivity);
        commonDialog.setTitle("提示")
                .setMessage("请先绑定手机号")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        starter().go(BindPhoneActivity.class);
                        commonDialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        commonDialog.dismiss();
                    }
                }).show();
    }

    private void loadData() {
        // The request runs asynchronously. A null result is ignored, and only the success path is
        // handled here.
        HttpHelper.getApi().getPhone(PreferencesUtils.getToken(mActivity)).enqueue(new SingleCallback<Result<UserBean>>() {
            @Override
            public void onSuccess(Result<UserBean> result) {
                if (result != null) {
                    updateUI(result.getData());
                }
            }
        });
    }

    @Override
    public int getViewId() {
        return R.layout.activity_safe_account;
    }
}
