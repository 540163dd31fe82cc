// Stand-in for the cn.dujc base library, written from the app's calls: a UI's permission operator.
package cn.dujc.core.permission;

import android.content.Context;

public interface IOddsPermissionOperator {
    /** true: requests go through this operator. */
    boolean useOddsPermissionOperate(Context context);

    boolean requestPermissions(int requestCode, String title, String content, String... permissions);

    /** Asked with the denied permissions; true when a prompt was shown. */
    boolean showConfirmDialog(String... permissions);
}
