/*
 * Popup that shows a BaseAdapter as a list. The constructor stores the adapter and the preferred
 * direction, and create must run before showing so the list is built and set as the popup's
 * content. The remaining methods keep the 1.x setter names for callers.
 */
package com.quaviRo.bingo.view.myticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.qmuiteam.qmui.widget.QMUIWrapContentListView;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.pelvovio.bingo.R;

public class ListPopup extends QMUIPopup {
    private BaseAdapter mAdapter;

    public ListPopup(Context context, int direction, BaseAdapter adapter) {
        // QMUI 2.x takes the popup size (-2: wrap content) where 1.x took a direction.
        super(context, -2, -2);
        preferredDirection(direction);
        mAdapter = adapter;
    }

    public void create(int width, int height, AdapterView.OnItemClickListener onItemClickListener) {
        // The wrap-content list grows with its items up to the given height and scrolls past it.
        final ListView listView = new QMUIWrapContentListView(mContext, height);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        listView.setLayoutParams(layoutParams);
        listView.setAdapter(mAdapter);
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnItemClickListener(onItemClickListener);
        // Dividers use the color_line color at 2px, and horizontal padding of b10 insets the rows
        // on both sides.
        listView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.color_line)));
        listView.setDividerHeight(2);
        listView.setPadding(mContext.getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b10), 0, mContext.getResources().getDimensionPixelSize(cn.dujc.b720.R.dimen.b10), 0);
        // The built list becomes the popup content, replacing any earlier view if create is called
        // again.
        view(listView);
    }

    // The QMUI 1.x setters the callers use, passed on to their QMUI 2.x builder counterparts.
    public void setAnimStyle(int animStyle) {
        animStyle(animStyle);
    }

    public void setPreferredDirection(int direction) {
        preferredDirection(direction);
    }

    public void setPositionOffsetYWhenTop(int offsetY) {
        offsetYIfTop(offsetY);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismiss(listener);
    }
}
