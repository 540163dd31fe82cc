/*
 * Plugs list defaults into the library's base-list initializer. Each of the three RecyclerView
 * setup hooks has an empty body, so the layout manager, adapter and other setup steps add nothing
 * beyond the library's own behaviour. endGone returns a fixed true for the library to read.
 */
package com.quaviRo.bingo.common.du;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.initializer.baselist.IBaseListSetup;

public class ListSetup implements IBaseListSetup {
    @Override
    public void recyclerViewSetupBeforeLayoutManager(
            Context context,
            RecyclerView recyclerView,
            RecyclerView.LayoutManager layoutManager
    ) {

    }

    @Override
    public void recyclerViewSetupBeforeAdapter(
            Context context,
            RecyclerView recyclerView,
            BaseQuickAdapter<?, ?> adapter
    ) {

    }

    @Override
    public void recyclerViewOtherSetup(
            Context context,
            RecyclerView recyclerView,
            BaseQuickAdapter<?, ?> adapter
    ) {

    }

    @Override
    public boolean endGone() {
        return true;
    }
}
