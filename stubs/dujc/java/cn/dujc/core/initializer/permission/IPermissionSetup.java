// Stand-in for the cn.dujc base library, written from the app's calls: permission initializer (PermissionSetup).
package cn.dujc.core.initializer.permission;

import android.content.Context;

import cn.dujc.core.permission.IOddsPermissionOperator;
import cn.dujc.core.ui.IBaseUI;

public interface IPermissionSetup {
    IOddsPermissionOperator getOddsPermissionOperator(Context context, IBaseUI.IPermissionKeeper keeper);
}
