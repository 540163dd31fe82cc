/*
 * Spaces RecyclerView items in a four-column grid using one dimension value. The outer left, the
 * outer right and the first row's top get the full offset, and every item gets it below. Inner
 * sides get half, so two neighbours add up to one full gap.
 */
package com.quaviRo.bingo.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.dujc.b720.R;

public class StandGridItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Position 5 is column 1, row 1: left and right get offset/2, top 0, bottom the full
        // offset.
        final int position = parent.getChildAdapterPosition(view);

        final Resources resources = parent.getResources();
        int offset = resources.getDimensionPixelOffset(R.dimen.b20);

        // four columns: full offset on outer edges and first row, half between items
        outRect.set(
                position % 4 == 0 ? offset : offset / 2,
                position / 4 == 0 ? offset : 0,
                (position + 1) % 4 == 0 ? offset : offset / 2,
                offset
        );
    }
}
