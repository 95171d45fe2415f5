package com.example.fox.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiSPLB;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxtool.RxImageTool;

/**
 * Waterfall of images (ActivityResult): each image is as high as its size in dp.
 */
public class AdapterSPLB extends BaseQuickAdapter<ApiSPLB, BaseViewHolder> {

    public AdapterSPLB() {
        super(R.layout.item_splb_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiSPLB item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        // The size is a number of dp, e.g. "150"; a non-numeric size throws, as in AdapterSYSPLB.
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.height = RxImageTool.dp2px(Float.valueOf(item.getSize()));
        ivImg.setLayoutParams(layoutParams);
        ImageLoader.with(mContext).load(item.getImgurl()).into(ivImg);
    }
}
