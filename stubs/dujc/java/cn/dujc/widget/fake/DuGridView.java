// Stand-in for the cn.dujc base library, written from the app's calls: a non-scrolling grid of android:numColumns equal cells.
package cn.dujc.widget.fake;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.Space;

public class DuGridView extends LinearLayout {

    private final int mNumColumns;
    private BaseAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onInvalidated() {
            rebuild();
        }
    };

    public DuGridView(Context c) {
        this(c, null);
    }

    public DuGridView(Context c, AttributeSet a) {
        super(c, a);
        setOrientation(VERTICAL);
        int columns = a == null ? 3 : a.getAttributeIntValue("http://schemas.android.com/apk/res/android", "numColumns", 3);
        mNumColumns = columns > 0 ? columns : 3;
    }

    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        rebuild();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    private void rebuild() {
        removeAllViews();
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (i % mNumColumns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            final int position = i;
            final View child = mAdapter.getView(i, null, row);
            child.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(this, position, child);
            });
            row.addView(child, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null) {
            for (int i = count % mNumColumns; i > 0 && i < mNumColumns; i++) {
                row.addView(new Space(getContext()), new LayoutParams(0, 0, 1));
            }
        }
    }
}
