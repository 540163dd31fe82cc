/*
 * Scans one QR code and hands its raw text back to the calling activity instead of acting on it.
 * The camera permission flow, the settings dialog on denial and the flashlight toggle work as in
 * QRCodeActivity. The first decode puts the text in the result intent under EXTRA_IMAGES, sets
 * RESULT_OK and finishes, so the caller reads it in its own onActivityResult.
 */
package com.quaviRo.bingo.ui.qrcode;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import cn.dujc.core.ui.BaseActivity;
import cn.dujc.zxing.R;
import cn.dujc.zxing.camera.CameraManager;
import cn.dujc.zxing.impl.ZxingFragment;
import cn.dujc.zxing.open.ICaptureResult;

import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;

import java.util.List;

public class QRCodeGetFileActivity extends BaseActivity implements ICaptureResult, View.OnClickListener {

    /**
     * Result extra key under which the decoded text string is returned.
     */
    public static final String EXTRA_IMAGES = "EXTRA_IMAGES";

    private ZxingFragment mFragment;
    private PermissionDialog mPermissionDialog;
    /**
     * Flashlight state last requested from the menu; it starts off to match the initial label.
     */
    private boolean mOn = false;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.core_toolbar_menu_id) {
            CameraManager manager = CameraManager.get();
            // Without a camera manager the toggle is skipped and mOn keeps its value.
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
    public boolean handleDecode(String text) {
        // No prefix or emptiness check is made; whatever text the scanner reports is returned
        // unchanged.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGES, text);
        setResult(RESULT_OK, intent);
        finish();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes the permission dialog after a return from the settings page or any other result.
        if (mPermissionDialog != null && mPermissionDialog.isShowing())
            mPermissionDialog.dismiss();
    }

    @Override
    public void onGranted(int requestCode, List<String> permissions) {
        // The scanner fragment is created once; later grants only re-attach this activity as the
        // decode receiver.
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
                // Opens this app's system details page so the camera permission can be enabled
                // there.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(permissions);
    }

    @Override
    public int getViewId() {
        return R.layout.core_fragment_shell_activity;
    }
}
