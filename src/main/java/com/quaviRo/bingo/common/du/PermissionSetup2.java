/*
 * Extends the library's permission implementation. It opts into that implementation for every
 * context and passes permission requests to the superclass unchanged. When a grant is refused or
 * fails, it skips the confirm dialog. The keeper goes to the superclass and is also stored in a
 * field here.
 */
package com.quaviRo.bingo.common.du;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dujc.core.permission.OddsPermissionFuckImpl;
import cn.dujc.core.ui.IBaseUI;

public class PermissionSetup2 extends OddsPermissionFuckImpl {

    private IBaseUI.IPermissionKeeper mIPermissionKeeper ;
    private int mLastRequestCode ;

    public PermissionSetup2(@NonNull Context context,@NonNull IBaseUI.IPermissionKeeper keeper) {
        super(context, keeper);
        mIPermissionKeeper = keeper ;
    }



    //是否使用系统权限  true：调用 PermissionSetup中构造函数定义的 OddsPermissionOperator
    @Override
    public boolean useOddsPermissionOperate(Context context) {
        return true;
    }

    @Override
    public boolean requestPermissions(int requestCode, String title, String content, String... permission) {
        // Delegates as is; this override adds no behaviour of its own.
        return super.requestPermissions(requestCode, title, content, permission);
    }

    @Override
    public boolean showConfirmDialog(String... permissions) {
        //拒绝授权或授权失败 不执行 提示弹窗 方法
        return false ;
    }
}
