/*
 * Renders map POI search results, one row per PoiItem. Each row shows the place title, its
 * distance, and a location line joined from province, city, district and snippet.
 */
package com.quaviRo.bingo.ui.global.adapter;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;
import cn.dujc.core.util.Numbers;
import cn.dujc.core.util.StringUtil;

import com.amap.api.services.core.PoiItem;
import com.pelvovio.bingo.R;

import java.util.List;

public class AddressPickerAdapter extends BaseAdapter<PoiItem> {

    public AddressPickerAdapter(List<PoiItem> data) {
        super(data);
        // The row layout is set through the inherited field rather than passed to the super
        // constructor.
        mLayoutResId = R.layout.item_address_picker;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {
        // Null entries are skipped, so their row views keep whatever they were last given.
        if (item != null) {
            TextView tv_name = (TextView) holder.getView(R.id.tv_name);
            TextView tv_far = (TextView) holder.getView(R.id.tv_far);
            TextView tv_location = (TextView) holder.getView(R.id.tv_location);

            tv_name.setText(item.getTitle());
            // 距离
            int distance = item.getDistance();  // 米
            // Distance is in metres. At 1000 or more it is shown in kilometres with two decimals,
            // so 2345 becomes 2345/1000 = 2.345 formatted to two places plus "千米". Below that, 999
            // stays "999米".
            if (distance >= 1000) {  // 超过1000，显示为公里
                tv_far.setText(StringUtil.concat(Numbers.formatDouble((float) distance / 1000, 2), "千米"));
            }else {
                tv_far.setText(StringUtil.concat(distance, "米"));
            }
            // 位置
            tv_location.setText(StringUtil.concat(item.getProvinceName(), item.getCityName(), item.getAdName(), item.getSnippet()));
        }
    }
}
