// Stand-in for the cn.dujc base library, written from the app's calls: requests permissions for one UI.
package cn.dujc.core.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.dujc.core.app.Core;
import cn.dujc.core.initializer.permission.IPermissionSetup;
import cn.dujc.core.permission.IOddsPermissionOperator;

public class PermissionKeeperImpl implements IBaseUI.IPermissionKeeper {

    private final IBaseUI mUi;
    private final Activity mActivity;
    private final Fragment mFragment;
    private final IOddsPermissionOperator mOperator;

    public PermissionKeeperImpl(IBaseUI ui, Activity activity, Fragment fragment) {
        mUi = ui;
        mActivity = activity;
        mFragment = fragment;
        IPermissionSetup setup = Core.permissionSetup();
        mOperator = setup == null ? null : setup.getOddsPermissionOperator(activity, this);
    }

    @Override
    public void requestPermissionsNormal(int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            mUi.onGranted(requestCode, new ArrayList<>(Arrays.asList(permissions)));
        } else if (mOperator != null && mOperator.useOddsPermissionOperate(mActivity)) {
            mOperator.requestPermissions(requestCode, null, null, permissions);
        } else {
            requestDirectly(requestCode, permissions);
        }
    }

    public void requestDirectly(int requestCode, String... permissions) {
        if (mFragment != null) mFragment.requestPermissions(permissions, requestCode);
        else ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (ok ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty()) {
            mUi.onGranted(requestCode, granted);
        } else {
            if (mOperator != null) mOperator.showConfirmDialog(denied.toArray(new String[0]));
            mUi.onDenied(requestCode, denied);
        }
    }
}
