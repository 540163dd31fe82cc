// Stand-in for the cn.dujc base library, written from the app's calls: an adapter whose rows come from view providers.
package cn.dujc.core.adapter;

import androidx.annotation.Nullable;

import java.util.List;

import cn.dujc.core.adapter.multi2.ProviderDelegate;
import cn.dujc.core.adapter.multi2.ViewProvider;

public abstract class MultiTypeAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private ProviderDelegate mDelegate;

    public MultiTypeAdapter(@Nullable List<? extends T> data) {
        super(data);
    }

    public abstract ProviderDelegate delegate();

    private ViewProvider provider(int position) {
        if (mDelegate == null) mDelegate = delegate();
        return mDelegate.getProvider(getData(), position);
    }

    /** The provider's layout id is the view type. */
    @Override
    protected int getDefItemViewType(int position) {
        return provider(position).layoutId();
    }

    /** The provider is asked again for the row being bound. */
    @Override
    void convertAt(BaseViewHolder holder, int position) {
        provider(position).convert(mContext, this, holder, getItem(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertAt(helper, helper.getAdapterPosition() - getHeaderLayoutCount());
    }
}
