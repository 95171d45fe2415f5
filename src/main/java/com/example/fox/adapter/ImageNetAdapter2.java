/*
 * Works like ImageNetAdapter, but each item is the url itself. The list passes straight to the
 * banner base class, and onBindView ignores position and size.
 */
package com.example.fox.adapter;

import com.example.fox.tools.image.ImageLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Goods detail banner (ActivitySPXQ): one image per url.
 */
public class ImageNetAdapter2 extends BannerImageAdapter<String> {

    public ImageNetAdapter2(List<String> urls) {
        super(urls);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String url, int position, int size) {
        ImageLoader.with(holder.itemView.getContext()).load(url).into(holder.imageView);
    }
}
