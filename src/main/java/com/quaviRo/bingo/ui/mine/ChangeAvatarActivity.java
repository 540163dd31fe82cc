/*
 * Lets the user replace their avatar. A tap on the toolbar menu asks for camera and storage
 * permissions, and a grant opens the image picker. The picked image comes back through
 * onActivityResult, is compressed by PickerHelper and is uploaded with the login token as a
 * multipart request. A denial shows a dialog that can open the app's system settings page; coming
 * back from that page with APP_SETTINGS_RC dismisses the dialog. The inherited image viewer shows
 * the current avatar, loaded with a default avatar placeholder.
 */
package com.quaviRo.bingo.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import cn.dujc.zxing.R;

import com.quaviRo.bingo.common.http.HttpHelper;
import com.quaviRo.bingo.common.http.SingleCallback;
import com.quaviRo.bingo.common.image.ImageHelper;
import com.quaviRo.bingo.common.image.PickerHelper;
import com.quaviRo.bingo.common.toast.QToast;
import com.quaviRo.bingo.entity.Result;
import com.quaviRo.bingo.ui.global.ShowImageActivity;
import com.quaviRo.bingo.ui.index.dialog.PermissionDialog;
import com.quaviRo.bingo.util.Constants;
import com.quaviRo.bingo.util.PreferencesUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改头像
 */
public class ChangeAvatarActivity extends ShowImageActivity {

    /**
     * Kept as a field so onActivityResult can dismiss it after the user returns from settings;
     * each denial replaces it with a new dialog.
     */
    private PermissionDialog mPermissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this as the listener sends menu taps to onClick below.
        setTitleMenuText("修改头像", this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the toolbar menu starts the permission flow; every other click keeps the parent's
        // handling.
        if (id == R.id.core_toolbar_menu_id) {
            permissionKeeper().requestPermissionsNormal(
                    Constants.REQUEST_PERMISSION_CODE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            );
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onGranted(int requestCode, List<String> granted) {
        // Ignores which request was granted and opens the picker for one image with request code
        // 10002.
        PickerHelper.pickImage(mActivity, 1, true, 10002);
    }

    @Override
    public void onDenied(int requestCode, List<String> denied) {
        super.onDenied(requestCode, denied);
        mPermissionDialog = new PermissionDialog(mActivity);
        mPermissionDialog.setOnPositiveClickListener(new PermissionDialog.OnPositiveClickListener() {
            @Override
            public void onPositiveClick() {
                // Opens this app's details page in system settings so the user can grant the
                // permissions by hand.
                startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null)), Constants.APP_SETTINGS_RC);
            }
        });
        mPermissionDialog.show(denied);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries data goes to the picker, whatever its requestCode.
        if (resultCode == Activity.RESULT_OK && data != null) {
            PickerHelper.getResult(mActivity, data, new PickerHelper.OnCompressedCallback() {
                @Override
                public void onCompressed(List<File> files) {
                    // A null or empty compressed list means nothing usable was picked; otherwise
                    // only the first file is uploaded.
                    if (files == null || files.isEmpty()) {
                        QToast.showToast("未选择任何有效图片");
                        return;
                    }
                    updateAvatar(files.get(0));
                }
            });
        }
        // Checked apart from resultCode and data, so the dialog is closed however the settings
        // screen returns.
        if (requestCode == Constants.APP_SETTINGS_RC) {
            if (mPermissionDialog != null && mPermissionDialog.isShowing()) mPermissionDialog.dismiss();
        }
    }

    @Override
    public void loadImage(ImageView img, String url) {
        ImageHelper.loadImagePlaceholder(img, url, com.pelvovio.bingo.R.mipmap.default_avatar);
    }

    @Override
    public void updateImageList(List<String> array, int offset) {
        // A null list becomes one empty entry, so the viewer always has one item to show.
        super.updateImageList(array == null ? Collections.singletonList("") : array, offset);
    }

    private void updateAvatar(File file) {
        QToast.showToast("正在上传新头像");
        // The token goes as a form field next to the file part named "avatar".
        Map params = new HashMap<>();
        params.put("token", PreferencesUtils.getToken(mActivity));
        Map<String, File> fileParts = new HashMap<>();
        fileParts.put("avatar", file);
        HttpHelper.getApi()
                .updateAvatar(HttpHelper.buildFileBody(params, fileParts))
                .enqueue(new SingleCallback<Result<String>>() {
                    @Override
                    public void onSuccess(Result<String> result) {
                        QToast.showToast("头像修改成功");
                        // Only a successful upload sets RESULT_OK and closes the screen; on
                        // failure the activity stays open.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }
}
