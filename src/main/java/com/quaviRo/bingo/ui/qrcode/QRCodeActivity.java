/*
 * Scans QR codes with a Zxing camera fragment and redeems recognised ones as vouchers on the
 * server. The scanner fragment is created only after the camera permission is granted. A denial
 * instead opens a dialog that can send the user to the app's system settings page, and that dialog
 * is closed on return. Decoded text starting with "quan:" has the prefix removed and is sent with
 * the token from preferences. Any other text, and every server reply, shows a tip dialog whose
 * dismissal resets the scanner for the next code. A toolbar menu item toggles the flashlight.
 */
package com.quaviRo.bingo.ui.qrcode;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.zxing.R;
import cn.dujc.zxing.camera.CameraManager;
import cn.dujc.zxing.impl.ZxingFragment;
import cn.dujc.zxing.open.ICaptureResult;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.toast.TipDialog;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.util.List;

public class QRCodeActivity extends BaseActivity implements ICaptureResult, View.OnClickListener {

    private ZxingFragment mFragment;
    private PermissionDialog mPermissionDialog;
    /**
     * Flashlight state last requested from the menu; it starts off to match the initial "打开闪光灯"
     * label.
     */
    private boolean mOn = false;

    @Override
    public void onClick(View v) {
        // Only the toolbar menu item is handled. While the light is on, the label offers to turn
        // it off, and the reverse.
        if (v.getId() == R.id.core_toolbar_menu_id) {
            CameraManager manager = CameraManager.get();
            // With no camera manager the tap does nothing and mOn stays unchanged, so the flag and
            // label do not drift from the real light.
            if (manager != null) {
                mOn = !mOn;
                manager.flashLight(mOn);
                setTitleMenuText(mOn ? "关闭闪光灯" : "打开闪光灯", this);
            }
        }
    }

    @Override
    public void initBasic(Bundle savedInstanceState) {
        setTitle("扫描二维码");
        setTitleMenuText("打开闪光灯", this);
        permissionKeeper().requestPermissionsNormal(Constants.REQUEST_PERMISSION_CODE_CAMERA, Manifest.permission.CAMERA);
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        // The fragment is created and shown once. A repeated grant reuses it and only re-attaches
        // this activity as the decode receiver.
        if (mFragment == null) {
            showFragment(R.id.core_fl_fragment_container, mFragment = new ZxingFragment());
        }
        mFragment.setCaptureResult(this);
    }

    @Override
    public void onDenied(int requestCode, List<String> permissions) {
        super.onDenied(requestCode, permissions);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens this app's system details page, where the permission can be switched on.
                // Returning from it triggers onActivityResult, which closes the dialog.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result returning while the dialog is still showing dismisses it, whatever the
        // request code.
        if (mPermissionDialog != null && mPermissionDialog.isShowing())
            mPermissionDialog.dismiss();
    }

    @Override
    public boolean handleDecode(String text) {
        // For example, "quan:AB12" sends "AB12", since substring(5) drops exactly the five prefix
        // characters. Null, empty or unprefixed text takes the unsupported branch.
        if (!TextUtils.isEmpty(text) && text.startsWith("quan:")) {
            useVoucher(text.substring(5));
        } else {
            TipDialog.show(mActivity, "暂时不支持此二维码，请扫码本产品提供的二维码", new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Scanning resumes only after the user closes the tip.
                    mFragment.resetScanMode();
                }
            });
        }
        return false;
    }

    private void useVoucher(String voucher) {
        // Success shows the server's message and failure shows the failure message; both then
        // reset the scanner when the tip is dismissed.
        HttpHelper.getApi().voucherMobileUseVoucher(PreferencesUtils.getToken(mActivity), voucher)
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        TipDialog.show(mActivity, result.getMsg(), new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mFragment.resetScanMode();
                            }
                        });
                    }

                    @Override
                    public void onFailure(String code, String msg, Result<String> response) {
                        TipDialog.show(mActivity, msg, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                mFragment.resetScanMode();
                            }
                        });
                    }
                });
    }

    @Override
    public int getViewId() {
        return R.layout.core_fragment_shell_activity;
    }
}
