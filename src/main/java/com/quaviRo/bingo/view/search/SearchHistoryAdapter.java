/*
 * Fills each history row's text view with the stored keyword string; the click handling belongs to
 * SearchActivity.
 */
package com.quaviRo.bingo.view.search;

import android.widget.TextView;

import cn.dujc.core.adapter.BaseAdapter;
import cn.dujc.core.adapter.BaseViewHolder;

import com.pelvovio.bingo.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter<String> {

    public SearchHistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView = helper.getView(R.id.tv_search_history);
        textView.setText(item);
    }

}
