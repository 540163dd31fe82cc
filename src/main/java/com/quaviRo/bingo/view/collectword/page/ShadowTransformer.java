/*
 * Listens to a ViewPager's page changes and restyles cards through a CardAdapter. On each
 * selection it sets the two neighbouring cards to alpha 0.6, the selected card to full alpha,
 * keeps all three at scale 1, and broadcasts the selected index as an event. The constructor
 * registers it as a page listener, so building it is enough to receive callbacks.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import cn.dujc.core.bridge.ActivityStackUtil;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    /**
     * Last scroll offset accepted by onPageScrolled; comparing it with the new offset gives the
     * drag direction.
     */
    private float mOffset;
    /**
     * Event flag matched by CollectWordPageActivity.onMyEvent; the event value is the selected
     * page index.
     */
    public static int FLAG = 99;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = adapter;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Example: an offset falling from 0.7 to 0.4 means a backward drag, so page i+1 counts as
        // current and page i as next.
        boolean isBack = mOffset > v;
        int realCurrentPosition;
        int nextPosition;
        if (isBack) {
            realCurrentPosition = i + 1;
            nextPosition = i;
        } else {
            if (i != 0) {
                realCurrentPosition = i;
                nextPosition = i + 1;
            }else{
                realCurrentPosition = 0;
                nextPosition = 1;
            }
        }

        // At the last page the pair can pass the end, e.g. i equal to count-1 gives nextPosition
        // equal to count; the offset is then not stored.
        if (nextPosition > mAdapter.getCount() - 1
                || realCurrentPosition > mAdapter.getCount() - 1) {
            return;
        }
        mOffset = v;
    }

    @Override
    public void onPageSelected(int i) {
        // Sent before any styling, so the activity's list mark follows even when no CardView is
        // built.
        ActivityStackUtil.getInstance().sendEvent(FLAG,i,(byte)0x02);

        if (i > 0) {
            CardView currentCard = mAdapter.getCardViewAt(i - 1);
            // getCardViewAt returns null for pages not currently instantiated, so each lookup is
            // checked.
            if (currentCard != null) {
                currentCard.setScaleX(1f);
                currentCard.setScaleY(1f);
                currentCard.setAlpha(0.6f);
            }
        }

        if (i < mAdapter.getCount() - 1) {
            CardView currentCard = mAdapter.getCardViewAt(i + 1);
            if (currentCard != null) {
                currentCard.setScaleX(1f);
                currentCard.setScaleY(1f);
                currentCard.setAlpha(0.6f);
            }
        }

        CardView currentCard = mAdapter.getCardViewAt(i );
        if (currentCard != null) {
            currentCard.setScaleX(1f);
            currentCard.setScaleY(1f);
            currentCard.setAlpha(1f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
