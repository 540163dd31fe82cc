/*
 * Gives a page listener each card by position, the card count and a base elevation.
 */
package com.quaviRo.bingo.view.collectword.page;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    @Nullable
    CardView getCardViewAt(int position);

    int getCount();
}
