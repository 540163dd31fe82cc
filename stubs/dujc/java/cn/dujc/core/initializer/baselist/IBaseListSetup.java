// Stand-in for the cn.dujc base library, written from the app's calls: list initializer (ListSetup).
package cn.dujc.core.initializer.baselist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.core.adapter.BaseQuickAdapter;

public interface IBaseListSetup {
    void recyclerViewSetupBeforeLayoutManager(Context context, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager);

    void recyclerViewSetupBeforeAdapter(Context context, RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter);

    void recyclerViewOtherSetup(Context context, RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter);

    /** The endGone of notifyDataSetChanged(done). */
    boolean endGone();
}
