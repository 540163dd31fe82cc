// Stand-in for the cn.dujc base library, written from the app's calls: default permission operator.
package cn.dujc.core.permission;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.dujc.core.ui.IBaseUI;
import cn.dujc.core.ui.PermissionKeeperImpl;
import cn.dujc.zxing.R;

public class OddsPermissionFuckImpl implements IOddsPermissionOperator {

    private final Context mContext;
    private final IBaseUI.IPermissionKeeper mKeeper;

    public OddsPermissionFuckImpl(@NonNull Context context, @NonNull IBaseUI.IPermissionKeeper keeper) {
        mContext = context;
        mKeeper = keeper;
    }

    @Override
    public boolean useOddsPermissionOperate(Context context) {
        return false;
    }

    /** Makes the runtime request through the keeper's activity or fragment. */
    @Override
    public boolean requestPermissions(int requestCode, String title, String content, String... permission) {
        if (!(mKeeper instanceof PermissionKeeperImpl)) return false;
        ((PermissionKeeperImpl) mKeeper).requestDirectly(requestCode, permission);
        return true;
    }

    @Override
    public boolean showConfirmDialog(String... permissions) {
        Toast.makeText(mContext, R.string.core_permission_denied, Toast.LENGTH_SHORT).show();
        return true;
    }
}
