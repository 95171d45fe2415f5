/*
 * Draws one cart item row: image, name, price after a yuan sign, description, and quantity after
 * an X. The image is loaded by URL through ImageLoader.
 */
package com.example.fox.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiQRDD;
import com.example.fox.tools.image.ImageLoader;

public class QRDDLBSonAdapter extends BaseQuickAdapter<ApiQRDD.DatasBean.CartsBean, BaseViewHolder> {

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


    public QRDDLBSonAdapter() {
        super(R.layout.item_ddlb_son);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiQRDD.DatasBean.CartsBean item) {
        // Binding runs on every convert, so the annotated fields point at the current row's views
        // only until the next row is bound; read them only inside convert.
        ButterKnife.bind(this,helper.itemView);
        tvTitle.setText(item.getName());
        tvMoney.setText("￥"+item.getTrueprice());
        tvGg.setText(item.getDescinfo());
        tvNumber.setText("X"+item.getNum());
        ImageLoader.with(mContext)
                .load(item.getImgurl())
                .into(ivImg);
    }
}
