// Stand-in for the cn.dujc base library, written from the app's calls: the layout and binding of one row type.
package cn.dujc.core.adapter.multi2;

import android.content.Context;

import androidx.annotation.LayoutRes;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

public interface ViewProvider {
    @LayoutRes
    int layoutId();

    void convert(Context context, BaseQuickAdapter<?, ?> adapter, BaseViewHolder helper, Object item);
}
