// Stand-in for the cn.dujc base library, written from the app's calls: item clicks of DuListView and DuGridView.
package cn.dujc.widget.fake;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener {
    void onItemClick(ViewGroup parent, int position, View view);
}
