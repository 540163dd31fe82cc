/*
 * Supplies ViewPager pages, one per added card entry, and records the CardView of each live page
 * so a page listener can restyle cards by position. addCardItem grows the data list and a parallel
 * view list with a null slot. instantiateItem fills that slot and destroyItem empties it again, so
 * getCardViewAt returns null for pages that are not currently built.
 */
package com.quaviRo.bingo.view.collectword.page;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.quaviRo.bingo.entity.CollectActivityBean;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.pelvovio.bingo.R;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    private List<CollectActivityBean.GwcardBean> mData;
    /**
     * Kept the same length as mData; an entry is null while its page is not instantiated.
     */
    private List<CardView> mViews;
    private float mBaseElevation;

    public CardPagerAdapter(){
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    public void addCardItem(CollectActivityBean.GwcardBean item) {
        // The null slot keeps both lists aligned, so instantiateItem can set by position without
        // growing the list.
        mViews.add(null);
        mData.add(item);
    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Nullable
    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_card, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = view.findViewById(R.id.cardView);

        // The first inflated card's elevation becomes the shared base; while it stays 0 the next
        // card is asked again.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // The maximum elevation leaves room for a larger shadow, e.g. a base of 2 gives a maximum
        // of 16.
        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(CollectActivityBean.GwcardBean item, View view) {
        CardView cardView = view.findViewById(R.id.cardView);
        ImageView ivCard = view.findViewById(R.id.iv_card);
        QMUIRoundButton btnSendCard = view.findViewById(R.id.btn_send_card);
    }
}
