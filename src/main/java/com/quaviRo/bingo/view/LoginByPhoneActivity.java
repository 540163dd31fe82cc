/*
 * Phone-number login screen: a two-tab segment switches between a verification-code form and a
 * password form, and the login button reads which form's container is visible to choose login type
 * 1 or 2. On start it reads optional order extras, clears the push alias, requests location,
 * storage and phone-state permissions and checks for updates. When permissions are granted, a
 * location fix fills the province, city, district and coordinate fields that are sent with every
 * login request. A code can be requested only after the swipe captcha dialog succeeds. A
 * successful login saves the phone, bean and token to preferences, sets the push alias, and opens
 * either a detail screen chosen by the TYPE extra or MainActivity.
 */
package com.quaviRo.bingo.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.ui.base.ToastXHandlerActivity;
import cn.dujc.core.util.StringUtil;
import cn.dujc.core.util.ToastUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.push.PushHelper;
import com.quaviRo.bingo.common.qmui.OnTabSelectedListenerImpl;
import com.quaviRo.bingo.common.qmui.QMUIUtils;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.launcher.LauncherActivity;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.CountdownTextView;
import com.quaviRo.bingo.util.FieldTextUtils;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.UpdateTools;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.quaviRo.bingo.widget.swipcaptcha.SwipeCaptchaDialog;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.pelvovio.bingo.R;

import java.util.List;

/**
 * The bound fields are filled and cleared by LoginByPhoneActivity_ViewBinding, so they are null
 * before binding and after unbind.
 */
public class LoginByPhoneActivity extends BaseUpdateActivity {

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.edit_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_password)
    EditText mEditPassword;
    @BindView(R.id.iv_is_show_password)
    ImageView mIvIsShowPassword;
    @BindView(R.id.linear_password)
    LinearLayout mLinearPassword;
    @BindView(R.id.edit_verification_code)
    EditText mEditVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    CountdownTextView mTvGetVerificationCode;
    @BindView(R.id.linear_verification_code)
    LinearLayout mLinearVerificationCode;
    @BindView(R.id.btn_login)
    Button mBtnLogin;

    /**
     * Titles are in tab-index order: index 0 shows the code form and index 1 shows the password
     * form in onTabSelected.
     */
    private String[] mTitles = new String[]{"手机号登录", "密码登录"};

    /**
     * True while the password is shown as plain text; it starts hidden and flips on each tap of
     * the eye icon.
     */
    private boolean mIsShowPasswordFlag = false;

    /**
     * 位置相关参数
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * The coordinates are kept as strings made by String.valueOf from the fix. All five location
     * fields stay null until a fix arrives, and login sends whatever they hold at the moment of
     * the tap.
     */
    private String mLongitude;
    private String mLatitude;

    /**
     * Set while a locate request from this screen may still be running; onDestroy stops locating
     * only when it is set.
     */
    private boolean mLocating = false;

    /**
     * A new dialog is created on every code tap, and only the latest one is referenced here.
     */
    private SwipeCaptchaDialog swipeCaptchaDialog;
    /**
     * These extra keys carry a detail target; when TYPE is present, a successful login opens a
     * detail screen with the RI_ID and ORDERS_CODE values instead of MainActivity.
     */
    public static final String ORDERS_CODE = "ORDERS_CODE";
    public static final String TYPE = "TYPE";
    public static final String RI_ID = "RI_ID";
    private String mOrdersCode;
    private String mRiId;
    private String mType;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        // Each extra defaults to null when absent.
        mOrdersCode = extras().get(ORDERS_CODE, null);
        mRiId = extras().get(RI_ID, null);
        mType = extras().get(TYPE, null);
        setTitle("登录");
        // The alias cleared here is set again with the user id in setupAlias after a successful
        // login.
        PushHelper.cleanAlias(mActivity);
        ActivityStackUtil.getInstance().keepOneSurvivalAndOther(this, LoginByWXActivity.class, LauncherActivity.class, ToastXHandlerActivity.class);
        QMUIUtils.initTab(mActivity, mTabSegment, new OnTabSelectedListenerImpl() {
            @Override
            public void onTabSelected(int index) {
                // Only indices 0 and 1 exist with two titles. The visibility set here is what
                // btn_login checks later to pick the login type, so the two containers must stay
                // mutually exclusive.
                if (index == 0) {
                    mLinearPassword.setVisibility(View.GONE);
                    mLinearVerificationCode.setVisibility(View.VISIBLE);
                } else if (index == 1) {
                    mLinearPassword.setVisibility(View.VISIBLE);
                    mLinearVerificationCode.setVisibility(View.GONE);
                }
            }
        }, cn.dujc.b720.R.dimen.b28, mTitles);
        // onGranted and onDenied below do not check the request code, so any grant starts locating
        // and any denial shows the permission dialog.
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        );
        UpdateTools.checkUpdate(mActivity, true);
    }

    @Override
    public void onGranted(int requestCode, List<String> grantPermissions) {
        // Updates stop after the first non-null fix, which is also saved to preferences. A null
        // result leaves locating running until this screen is destroyed.
        mLocating = true;
        // The true argument and the callback's handling come from LocateUtils; this screen only
        // reacts to onSuccess and onFailure.
        LocateUtils.getInstance().start(mActivity, true, new LocateUtils.SimpleCallback() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    // The fix is saved before the fields are filled, so other screens can read the
                    // last location even if login never happens.
                    PreferencesUtils.saveObject(mActivity, location);
                    mProvince = location.getProvince();
                    mCity = location.getCity();
                    mDistrict = location.getDistrict();
                    mLatitude = String.valueOf(location.getLatitude());
                    mLongitude = String.valueOf(location.getLongitude());
                    mLocating = false;
                    LocateUtils.getInstance().stop();
                }
            }

            @Override
            public void onFailure(int code, String errorInfo) {
                // A failed fix ends this request, so destroy has nothing of this screen to stop.
                mLocating = false;
                super.onFailure(code, errorInfo);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The guard avoids stopping a shared locator that this screen did not start or that
        // already stopped itself.
        if (mLocating) {
            mLocating = false;
            LocateUtils.getInstance().stop();
        }
        super.onDestroy();
    }

    private PermissionDialog mPermissionDialog;

    @Override
    public void onDenied(int requestCode, List<String> deniedPermissions) {
        super.onDenied(requestCode, deniedPermissions);
        // A new dialog is made on each denial; only the latest is kept for onActivityResult to
        // dismiss.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens the system app-details page for this package, so the user can grant the
                // permissions by hand; APP_SETTINGS_RC marks the result.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(deniedPermissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on any activity result, not only APP_SETTINGS_RC; the null check covers the case
        // where no denial ever happened.
        if (mPermissionDialog != null) {
            if (mPermissionDialog.isShowing()) {
                mPermissionDialog.dismiss();
            }
        }
    }

    @Override
    public int getViewId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_login, R.id.iv_is_show_password, R.id.ll_wx_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code://获取验证码
                // The phone text passes through FieldTextUtils.getPhone; an empty result stops
                // here before any captcha or request.
                final String phone = FieldTextUtils.getPhone(mEditPhone.getText().toString());
                if (TextUtils.isEmpty(phone)) {
                    QToast.showToast("手机号不能为空");
                    return;
                }
                // The code is requested only when the swipe succeeds; a failed swipe sends nothing
                // and leaves the countdown idle.
                swipeCaptchaDialog = new SwipeCaptchaDialog(mActivity);
                swipeCaptchaDialog.setSwipeResultListener(new SwipeCaptchaDialog.SwipeResultListener() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        if (isSuccess) {
                            getCode(phone);
                        }
                    }
                });
                swipeCaptchaDialog.show();
                break;
            case R.id.btn_login:
                // The phone is read again here, because the code flow's final value is scoped to
                // its own case.
                String phone2 = FieldTextUtils.getPhone(mEditPhone.getText().toString());
                if (TextUtils.isEmpty(phone2)) {
                    QToast.showToast("手机号不能为空");
                    return;
                }
                // Visibility of the password container, set by the tab listener, decides the login
                // type: visible means password login (type 2), otherwise code login (type 1).
                if (mLinearPassword.getVisibility() == View.VISIBLE) {
                    String password = mEditPassword.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        QToast.showToast("密码不能为空");
                        return;
                    }
                    // Password login sends the password with a null code; code login below sends
                    // the code with a null password. The token argument is null in both.
                    login(phone2,
                            null,
                            2,
                            password,
                            null);
                } else {
                    String code = mEditVerificationCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        QToast.showToast("验证码不能为空");
                        return;
                    }
                    login(phone2,
                            code,
                            1,
                            null,
                            null);
                }
                break;
            case R.id.iv_is_show_password:
                // Hiding combines the password variation with the text class. Showing sets the
                // visible-password variation, and the icon is swapped to match the new state.
                if (mIsShowPasswordFlag) {
                    mIsShowPasswordFlag = false;
                    mIvIsShowPassword.setImageResource(R.mipmap.icon_hide_password);
                    mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                } else {
                    mIsShowPasswordFlag = true;
                    mIvIsShowPassword.setImageResource(R.mipmap.icon_show_password);
                    mEditPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            // The ll_wx_login tap is bound, but this case does nothing.
            case R.id.ll_wx_login:
                break;

        }
    }

    /**
     * On success it shows a toast and starts the countdown on the code button. Failure is left to
     * SingleCallback's default handling, so the countdown does not start.
     */
    public void getCode(String phone) {
        HttpHelper.getApi().loginCaptchaCode(phone, "1", "1").enqueue(new SingleCallback<Result<String>>() {
            @Override
            public void onSuccess(Result<String> model) {
                ToastUtil.showToast(mActivity, "验证码已发送");
                mTvGetVerificationCode.start();
            }
        });

    }

    /**
     * loginType  1：验证码登录 2：密码登录
     */
    private void login(String phone, String captchaCodeCache, int loginType, String loginPs, String token) {
        String model = Build.MODEL;
        // The sdk field is built from the device API level, and the model comes from Build.MODEL.
        String sdk = StringUtil.concat("sdk", Build.VERSION.SDK_INT);
        String version = "1.0.2.49";
        // The same version string fills two parameters. The location fields may still be null if
        // no fix arrived before the tap.
        HttpHelper.getApi().userLogin(phone, captchaCodeCache, loginType, loginPs, token, model, sdk, version, version, mProvince, mCity, mDistrict, mLongitude, mLatitude, "3").enqueue(new SingleCallback<Result<LoginBean>>() {
            @Override
            public void onSuccess(Result<LoginBean> model) {
                // When either the result or its data is null, nothing visible happens: no toast,
                // no save, and the screen stays open.
                if (model != null) {
                    LoginBean loginBean = model.getData();
                    if (loginBean != null) {
                        PreferencesUtils.savePhoneByKey(mActivity, loginBean.getPhone2());
                        PreferencesUtils.saveObject(mActivity, loginBean);
                        PreferencesUtils.saveToken(mActivity, loginBean.getToken());
                        QToast.showToast("登录成功");
                        UpdateTools.isShowUpdate = false;
                        // Only a newly registered account saves false under "TO_NAVIE" and calls
                        // rangerRegister; existing users skip both.
                        if (loginBean.isRegister()) {//注册
                            PreferencesUtils.saveBoolean(mActivity, "TO_NAVIE", false);
                            RangersAppUtils.rangerRegister(mActivity);
                        }
                        PushHelper.setupAlias(mActivity, loginBean.getId());
                        // A TYPE of "1" opens InfoDetailActivity and "2" opens
                        // DemandSupplyDetailActivity, both with the RI_ID and ORDERS_CODE values.
                        // Any other non-null value opens nothing but still reaches
                        // closeAllActivity.
                        if (mType != null) {
                            if ("1".equals(mType)) {
                                starter().with("ri_id", mRiId).with("orders_code", mOrdersCode).go(InfoDetailActivity.class, true);
                            } else if ("2".equals(mType)) {
                                DemandSupplyDetailActivity.startThisActivity(mActivity, mRiId, mOrdersCode);
                            }
                            ActivityStackUtil.getInstance().closeAllActivity();
                        } else {
                            // A null mType continues to MainActivity.
                            starter().go(MainActivity.class, true);
                        }
                    }
                }
            }
        });
    }

}
