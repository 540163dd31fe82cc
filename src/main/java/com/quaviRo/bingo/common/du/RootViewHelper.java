/*
 * During the library's root-view setup step, binds each UI object's ButterKnife fields and
 * listeners against its inflated root view.
 */
package com.quaviRo.bingo.common.du;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import cn.dujc.core.initializer.content.IRootViewSetup;

public class RootViewHelper implements IRootViewSetup {
    @Override
    public void setup(@NonNull Object ui, @NonNull View rootView) {
        ButterKnife.bind(ui, rootView);
    }
}
