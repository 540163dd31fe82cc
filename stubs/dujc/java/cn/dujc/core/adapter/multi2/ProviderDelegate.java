// Stand-in for the cn.dujc base library, written from the app's calls: picks the provider of a row.
package cn.dujc.core.adapter.multi2;

import java.util.List;

public abstract class ProviderDelegate {

    public ProviderDelegate() {
    }

    public abstract ViewProvider getProvider(List<?> data, int position);
}
