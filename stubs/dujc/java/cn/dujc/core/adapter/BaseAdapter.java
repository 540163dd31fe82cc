// Stand-in for the cn.dujc base library, written from the app's calls: the common adapter base.
package cn.dujc.core.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<? extends T> data) {
        super(layoutResId, data);
    }

    public BaseAdapter(@Nullable List<? extends T> data) {
        super(data);
    }

    @Override
    protected abstract void convert(BaseViewHolder helper, T item);
}
