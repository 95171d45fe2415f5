/*
 * Binds goods lines on the order detail screen in the same way as the order list's goods lines,
 * and adds an evaluate button. That button opens ActivitySPPJ with the line's info_id. Whether the
 * button shows depends on the adapter-wide type set by the owner, not on the item.
 */
package com.example.fox.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.activity.ActivitySPPJ;
import com.example.fox.bean.ApiDDXQ;
import com.example.fox.tools.image.ImageLoader;

/**
 * 订单详情Adapter
 */
public class DDXQLBAdapter extends BaseQuickAdapter<ApiDDXQ.InfodataBean, BaseViewHolder> {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_gg)
    TextView tvGg;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pj)
    TextView tvPj;
    //订单类型，待评价不同的显示方式
    int type = 0;

    public DDXQLBAdapter() {
        super(R.layout.item_ddxq);
    }

    public int getType() {
        return type;
    }

    /**
     * type is read during convert, so a change here affects only rows bound afterwards unless the
     * list is refreshed. Only the value 4 reveals the evaluate button.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiDDXQ.InfodataBean item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getName());
        tvMoney.setText("￥" + item.getPrice());
        tvGg.setText(item.getDescinfo());
        tvNumber.setText("X" + item.getNumber());
        ImageLoader.with(mContext).load(item.getImgurl()).into(ivImg);
        if (type == 4) {
            tvPj.setVisibility(View.VISIBLE);
        } else {
            tvPj.setVisibility(View.GONE);

        }
        // The listener is reattached on every bind so it always carries the current item's
        // info_id; it can only be tapped on rows where type 4 made the button visible.
        tvPj.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ActivitySPPJ.class);
            intent.putExtra("info_id", item.getInfo_id());
            mContext.startActivity(intent);
        });
    }
}
