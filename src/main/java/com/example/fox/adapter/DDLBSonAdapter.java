/*
 * Binds one goods line of an order's nested list: name, price prefixed with ￥, the description,
 * the quantity prefixed with X, and the image loaded from its URL. DDLBAdapter creates a new
 * instance for each order row it binds and fills it through setNewData.
 */
package com.example.fox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiDDLB;
import com.example.fox.tools.image.ImageLoader;

public class DDLBSonAdapter extends BaseQuickAdapter< ApiDDLB.InfodataBean, BaseViewHolder> {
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

    public DDLBSonAdapter() {
        super(R.layout.item_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ApiDDLB.InfodataBean item) {
        ButterKnife.bind(this, helper.itemView);
        tvTitle.setText(item.getName());
        tvMoney.setText("￥" + item.getPrice());
        tvGg.setText(item.getDescinfo());
        // A number of 2 is shown as X2.
        tvNumber.setText("X" + item.getNumber());
        ImageLoader.with(mContext).load(item.getImgurl()).into(ivImg);

    }
}
