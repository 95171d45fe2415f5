/*
 * The constructor registers a single click listener for the whole adapter, and convert only loads
 * each url into iv_img. The preview reads getData() at click time, so it shows the list as it is
 * then.
 */
package com.example.fox.adapter;

import android.view.View;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.tools.image.ImageLoader;

/**
 * Grid of review images (urls). Tapping one opens the full-screen preview of the whole list at
 * that image.
 */
public class AdapterIMG extends BaseQuickAdapter<String, BaseViewHolder> {

    public AdapterIMG() {
        super(R.layout.item_img);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes getData(); e.g. tapping the third image opens the
                // preview at index 2. Dragging up or down closes it.
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(getData())
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageLoader.with(mContext).load(url).into(helper.getView(R.id.iv_img));
    }
}
