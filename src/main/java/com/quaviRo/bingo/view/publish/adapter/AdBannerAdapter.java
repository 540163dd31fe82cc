/*
 * Feeds a list of image URL strings into a banner carousel. onCreateHolder builds a bare full-size
 * ImageView for each page and wraps it in BannerViewHolder, and onBindView has Glide load that
 * page's string into the view. Glide binds its requests to the context given to the constructor,
 * not to the page view's own context.
 */
package com.quaviRo.bingo.view.publish.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AdBannerAdapter extends BannerAdapter<String, AdBannerAdapter.BannerViewHolder> {

    /**
     * Kept for onBindView, where Glide.with ties each image load to this context's lifecycle.
     */
    private Context mContext;

    public AdBannerAdapter(Context mContext, List<String> data) {
        super(data);
        this.mContext = mContext;
    }

    @Override
    public AdBannerAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(AdBannerAdapter.BannerViewHolder holder, String data, int position, int size) {
        Glide.with(mContext).load(data).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{

        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
