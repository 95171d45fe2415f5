package com.example.fox.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiXHDPLB;
import com.example.fox.tools.image.ImageLoader;

/**
 * 喜欢店铺列表Adapter: a followed shop per swipe row. Taps on 进店 (tv_jrdp) and on the swiped-out
 * delete button go to the adapter's child-click listener.
 */
public class XHDPLBAdapter extends BaseQuickAdapter<ApiXHDPLB, BaseViewHolder> {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jrdp)
    TextView tvJrdp;
    @BindView(R.id.delete)
    Button delete;

    public XHDPLBAdapter() {
        super(R.layout.item_xh_dplb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiXHDPLB item) {
        // Points the fields at this row's views before they are used.
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.tv_jrdp, R.id.delete);
        tvName.setText(item.getName());
        ImageLoader.with(mContext).load(item.getImgurl()).circle().into(ivAvatar);
    }
}
