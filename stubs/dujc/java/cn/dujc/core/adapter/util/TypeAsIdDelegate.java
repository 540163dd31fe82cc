// Stand-in for the cn.dujc base library, written from the app's calls: the layout id of an item is its view type.
package cn.dujc.core.adapter.util;

import androidx.annotation.LayoutRes;

public abstract class TypeAsIdDelegate {

    public TypeAsIdDelegate() {
    }

    @LayoutRes
    protected abstract int getItemLayoutId(Object item);

    public final int layoutIdOf(Object item) {
        return getItemLayoutId(item);
    }
}
