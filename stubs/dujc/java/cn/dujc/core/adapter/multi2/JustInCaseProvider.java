// Stand-in for the cn.dujc base library, written from the app's calls: an empty row for types no provider knows.
package cn.dujc.core.adapter.multi2;

import android.content.Context;

import cn.dujc.core.adapter.BaseQuickAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.zxing.R;

public class JustInCaseProvider implements ViewProvider {

    public JustInCaseProvider() {
    }

    @Override
    public int layoutId() {
        return R.layout.core_adapter_just_in_case;
    }

    @Override
    public void convert(Context context, BaseQuickAdapter<?, ?> adapter, BaseViewHolder helper, Object item) {
    }
}
