/*
 * Shows ApiXZLB entries as a name with an icon, and getIcon goes straight to setImageResource, so
 * it must hold a drawable resource id.
 */
package com.example.fox.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiXZLB;

public class AdapterWD extends BaseQuickAdapter<ApiXZLB, BaseViewHolder> {


    public AdapterWD() {
        super(R.layout.item_wd);

    }


    @Override
    protected void convert(BaseViewHolder helper, ApiXZLB item) {

        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_img = helper.getView(R.id.iv_img);
        iv_img.setImageResource(item.getIcon());

    }
}
