/*
 * Drives the login screen: it reads three routing extras, asks for location, storage and
 * phone-state permissions, and runs a one-off update check. A location grant starts the shared
 * locator, which fills the address and coordinate fields until a result arrives. A denial shows a
 * dialog that leads to this app's settings page. Login runs when onMyEvent fires: it sends the
 * device, location and open id to the server, stores the returned phone, bean and token, binds the
 * push alias, and then opens the screen chosen by the type extra.
 */
package com.quaviRo.bingo.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dujc.core.bridge.ActivityStackUtil;
import cn.dujc.core.bridge.IEvent;
import cn.dujc.core.ui.base.ToastXHandlerActivity;
import cn.dujc.core.util.StringUtil;

import com.quaviRo.bingo.common.BaseUpdateActivity;
import com.quaviRo.bingo.common.amap.LocateUtils;
import com.quaviRo.bingo.common.amap.Location;
import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.push.PushHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.LoginBean;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.MainActivity;
import com.quaviRo.bingo.ui.global.AgreementListActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.ui.launcher.LauncherActivity;
import com.quaviRo.bingo.util.CommonDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;
import com.quaviRo.bingo.util.RangersAppUtils;
import com.quaviRo.bingo.util.UpdateTools;
import com.quaviRo.bingo.util.WXTools;
import com.quaviRo.bingo.view.publish.DemandSupplyDetailActivity;
import com.quaviRo.bingo.view.publish.InfoDetailActivity;
import com.pelvovio.bingo.R;

import java.util.List;

public class LoginByWXActivity extends BaseUpdateActivity implements IEvent {

    /**
     * Extra keys read in initBasic and passed on unchanged to the phone login screen. After login,
     * InfoDetailActivity gets the same values under the lowercase keys "ri_id" and "orders_code".
     */
    public static final String RI_ID = "RI_ID";
    public static final String ORDERS_CODE = "ORDERS_CODE";
    public static final String TYPE = "TYPE";

    @BindView(R.id.linear_wx_login)
    LinearLayout mLinearWxLogin;
    private CommonDialog mCommonDialog;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mLatitude;
    private String mLongitude;
    /**
     * True from the start of a location request until a non-null location or a failure arrives.
     * onDestroy checks it to decide whether to stop the shared locator.
     */
    private boolean mLocating = false;
    @BindView(R.id.tv_phone_login)
    TextView mTvPhoneLogin;
    /**
     * Chooses the screen opened after a successful login: "1" opens InfoDetailActivity, "2" opens
     * DemandSupplyDetailActivity and null opens MainActivity. With any other value the login data
     * is saved but no screen is started.
     */
    private String mType;
    private String mRiId;
    private String mOrdersCode;
    private PermissionDialog mPermissionDialog;

    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.tv_service_protocol)
    TextView mTvServiceProtocol;

    @Override
    public void initBasic(Bundle savedInstanceState) {
        mOrdersCode = extras().get(ORDERS_CODE, null);
        mRiId = extras().get(RI_ID, null);
        mType = extras().get(TYPE, null);
        setTitle("登录");
        ActivityStackUtil.getInstance().keepOneSurvivalAndOther(this, LauncherActivity.class, ToastXHandlerActivity.class);
        PushHelper.cleanAlias(mActivity);
        // Three permissions are requested under one request code, and the outcome comes back
        // through onGranted and onDenied. Only the location grant leads to work here.
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        );
        UpdateTools.checkUpdate(mActivity, true);
    }

    @Override
    public int getViewId() {
        return R.layout.activity_login_by_wx;
    }

    @Override
    public void onGranted(int requestCode, List<String> perms) {
        // Location starts only when fine location is among the granted permissions; the other
        // grants need nothing in this screen.
        if (perms.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
            mLocating = true;
            // The callback fills the province, city, district and coordinate fields that login
            // sends. A login that happens before a location arrives sends them as null.
            LocateUtils.getInstance()
                    .start(mActivity, true, new LocateUtils.SimpleCallback() {
                        @Override
                        public void onSuccess(Location location) {
                            // A null result keeps the earlier values and leaves the locator
                            // running until a non-null location arrives or the screen is destroyed.
                            if (null != location) {
                                // The location is also stored in preferences, before the fields
                                // are copied from it.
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
                            // Clearing the flag here means onDestroy will not stop the locator for
                            // a request that has already ended.
                            mLocating = false;
                            super.onFailure(code, errorInfo);
                        }
                    });
        }
    }

    @Override
    public void onDenied(int requestCode, List<String> perms) {
        super.onDenied(requestCode, perms);

        // A new dialog is built on each denial and lists the denied permissions. Its positive
        // button opens this app's system settings page for a result, so onActivityResult can close
        // the dialog when the user comes back.
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                startActivityForResult(
                        new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                .setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(perms);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This runs for any request code, so the return from any started screen closes a
        // permission dialog that is still showing.
        if (null != mPermissionDialog && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }

    }

    @OnClick({R.id.linear_wx_login, R.id.tv_phone_login, R.id.tv_privacy, R.id.tv_service_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_wx_login:
                WXTools.login();
                break;
            case R.id.tv_phone_login:
                // The three extras are forwarded under the same keys, so the phone login screen
                // can route the same way after login.
                starter().with(RI_ID, mRiId).with(ORDERS_CODE, mOrdersCode)
                        .with(TYPE, mType).go(LoginByPhoneActivity.class);
                break;
            case R.id.tv_privacy:
                AgreementListActivity.loadDetail(mActivity, "隐私保护政策", "1");
                break;
            case R.id.tv_service_protocol:
                AgreementListActivity.loadDetail(mActivity, "用户服务协议", "3");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The shared update flag follows whether a token is stored when this screen closes: no
        // token gives true, and any token gives false.
        if (TextUtils.isEmpty(PreferencesUtils.getToken(mActivity))) {
            UpdateTools.isShowUpdate = true;
        } else {
            UpdateTools.isShowUpdate = false;
        }
        // Only a request of this screen that is still waiting is stopped; the locator is shared,
        // and a later screen may be using it.
        if (mLocating) {
            mLocating = false;
            LocateUtils.getInstance().stop();
        }
        super.onDestroy();
    }

    @Override
    public void onMyEvent(int code, Object value) {
        // The event code is ignored. The value becomes the open id through string concatenation,
        // so a null value is sent as the text "null". Login type 3 is used with no phone, code or
        // password.
        login(null, null, 3, null, value + "");
    }

    private void login(String phone2, String code, int type, String password, String openId) {
        String model = Build.MODEL;
        // The system string is built from "sdk" and the SDK level. It is sent with the device
        // model and whatever location fields are set at this moment.
        String mSystem = StringUtil.concat("sdk", Build.VERSION.SDK_INT);
        HttpHelper.getApi()
                .userLogin(phone2, code, type, password, openId, model, mSystem, "1.0.2.49", "1.0.2.49",
                        mProvince, mCity, mDistrict, mLongitude, mLatitude, "3")
                .enqueue(new SingleCallback<Result<LoginBean>>() {
                    @Override
                    public void onSuccess(Result<LoginBean> response) {
                        // A null response or null data ends the flow without a trace: nothing is
                        // saved, no toast is shown and the screen stays open.
                        if (null != response) {
                            LoginBean bean = response.getData();
                            if (null != bean) {
                                PreferencesUtils.savePhoneByKey(mActivity, bean.getPhone2());
                                PreferencesUtils.saveObject(mActivity, bean);
                                // The token is saved before any navigation, so the next screen
                                // already finds it in preferences.
                                PreferencesUtils.saveToken(mActivity, bean.getToken());
                                QToast.showToast("登录成功");
                                UpdateTools.isShowUpdate = false;
                                // For a newly registered account the "TO_NAVIE" preference is set
                                // to false.
                                if (bean.isRegister()) {
                                    PreferencesUtils.saveBoolean(mActivity, "TO_NAVIE", false);
                                }
                                RangersAppUtils.rangerWeChatAuth(mActivity);
                                PushHelper.setupAlias(mActivity, bean.getId());
                                if (null != mType) {
                                    if ("1".equals(mType)) {
                                        // The type "2" path starts its screen through a static
                                        // helper and then calls finish itself. This path and the
                                        // MainActivity path pass true to go instead.
                                        starter().with("ri_id", mRiId)
                                                .with("orders_code", mOrdersCode)
                                                .go(InfoDetailActivity.class, true);
                                    } else if ("2".equals(mType)) {
                                        DemandSupplyDetailActivity.startThisActivity(mActivity, mRiId, mOrdersCode);
                                        finish();
                                    }
                                } else {
                                    starter().go(MainActivity.class, true);
                                }
                            }
                        }
                    }
                });
    }
}
