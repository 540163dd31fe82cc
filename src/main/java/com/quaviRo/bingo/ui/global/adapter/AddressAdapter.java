/*
 * Binds a mixed list to a recycler view. String items show as section headers, and every other
 * item shows as an address row, each writing one line of text into tv_text.
 */
package com.quaviRo.bingo.ui.global.adapter;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.adapter.util.TypeAsIdDelegate;

import com.quaviRo.bingo.entity.AddressEntity;
import com.pelvovio.bingo.R;

import java.util.List;

public class AddressAdapter extends BaseAdapter<Object> {

    public AddressAdapter(List<Object> data) {
        super(data);
        setMultiTypeDelegate(new TypeAsIdDelegate() {
            @Override
            protected int getItemLayoutId(Object item) {
                // The layout is chosen per item, so any non-String item, including null, gets the
                // address row layout.
                if (item instanceof String) {
                    return R.layout.item_address_header;
                } else {
                    return R.layout.item_address;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // AddressEntity rows show their name. Anything else goes through String.valueOf, so a null
        // item shows the text "null".
        if (item instanceof AddressEntity) {
            holder.setText(R.id.tv_text, ((AddressEntity) item).name);
        } else {
            holder.setText(R.id.tv_text, String.valueOf(item));
        }
    }
}
