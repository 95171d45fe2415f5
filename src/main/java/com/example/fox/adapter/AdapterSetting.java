/*
 * Shows setting entries by name. The entry named "退出登录" hides both the icon and the content text,
 * while every other entry shows the icon and still hides the content.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiXZLB;

public class AdapterSetting extends BaseQuickAdapter<ApiXZLB, BaseViewHolder> {


    public AdapterSetting() {
        super(R.layout.item_setting);

    }


    @Override
    protected void convert(BaseViewHolder helper, ApiXZLB item) {

        helper.setText(R.id.tv_name, item.getName());
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_content = helper.getView(R.id.tv_content);

        // Matching is by exact display name, so a changed string falls into the default branch; a
        // null name throws.
        switch (item.getName()) {
            case "退出登录":
                iv_img.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                break;

            default:
                iv_img.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                break;
        }
    }
}
