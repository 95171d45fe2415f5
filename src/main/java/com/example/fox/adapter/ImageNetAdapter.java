/*
 * BannerImageAdapter supplies each holder with its imageView, so onBindView only loads the url. It
 * takes the context from the item view because the adapter keeps none.
 */
package com.example.fox.adapter;

import com.example.fox.bean.ApiLBT;
import com.example.fox.tools.image.ImageLoader;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home banner (FragmentSY): one image per ApiLBT, loaded from its imgurl.
 */
public class ImageNetAdapter extends BannerImageAdapter<ApiLBT> {

    public ImageNetAdapter(List<ApiLBT> list) {
        super(list);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ApiLBT data, int position, int size) {
        ImageLoader.with(holder.itemView.getContext()).load(data.getImgurl()).into(holder.imageView);
    }
}
