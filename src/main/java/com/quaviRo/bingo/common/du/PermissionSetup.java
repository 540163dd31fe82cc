/*
 * Gives the library's permission initializer its operator object.
 */
package com.quaviRo.bingo.common.du;

import android.content.Context;

import cn.dujc.core.initializer.permission.IPermissionSetup;
import cn.dujc.core.permission.IOddsPermissionOperator;
import cn.dujc.core.ui.IBaseUI;

public class PermissionSetup implements IPermissionSetup {


    @Override
    public IOddsPermissionOperator getOddsPermissionOperator(final Context context,
                                                             IBaseUI.IPermissionKeeper keeper) {
        // Builds a new PermissionSetup2 from the given context and keeper on every call, so no
        // operator instance is shared between UIs.
        return new PermissionSetup2(context, keeper) ;
    }
}
