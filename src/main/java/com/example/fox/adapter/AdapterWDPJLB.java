/*
 * Fills one row per ApiWDPJLB with time and description, name, yuan price, text and a main image.
 * It also fills an optional follow-up block, an optional shop reply block and two three-column
 * picture grids. Each convert rebinds the adapter's fields to the current row. A tap on tv_zjpj
 * goes to the adapter's child click listener and is not handled here.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiWDPJLB;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxtool.RxDataTool;

public class AdapterWDPJLB extends BaseQuickAdapter<ApiWDPJLB, BaseViewHolder> {
    /**
     * These fields are rebound in every convert, so they point at the views of the row bound most
     * recently.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.tv_zjpj_content)
    TextView tvZjpjContent;

    @BindView(R.id.ll_zjpj_content)
    LinearLayout llZjpjContent;
    @BindView(R.id.tv_dphf_content)
    TextView tvDphfContent;
    @BindView(R.id.ll_dphf)
    LinearLayout llDphf;
    @BindView(R.id.tv_zjpj)
    TextView tvZjpj;
    @BindView(R.id.rv_zj)
    RecyclerView rvZj;


    public AdapterWDPJLB() {
        super(R.layout.item_wdpjlb);

    }




    @Override
    protected void convert(BaseViewHolder helper, ApiWDPJLB item) {
        ButterKnife.bind(this, helper.itemView);
        helper.addOnClickListener(R.id.tv_zjpj);
        // Three spaces separate the add time from the description text.
        tvTime.setText(item.getAddtime() + "   " + item.getDescinfo());

        tvName.setText(item.getName());
        tvPrice.setText("￥" + item.getPrice());
        tvContent.setText(item.getDesc());

        // Both texts are set even when empty, and their surrounding blocks are then hidden when
        // RxDataTool.isEmpty reports the text empty.
        tvZjpjContent.setText(item.getDescto());
        tvDphfContent.setText(item.getShopdesc());
        //追加评价信息
        llZjpjContent.setVisibility(RxDataTool.isEmpty(item.getDescto()) ? View.GONE : View.VISIBLE);
        //店铺信息
        llDphf.setVisibility(RxDataTool.isEmpty(item.getShopdesc()) ? View.GONE : View.VISIBLE);

        //追加评价选项
        tvZjpj.setVisibility(item.getIseval().equals("2")?View.GONE:View.VISIBLE);
        ImageLoader.with(mContext).load(item.getImgurl()).into(ivImg);

        // A null image list throws. Every bind gives the grid a new three-column layout and an
        // adapter with the row's own list, so a row without pictures shows none, whatever a
        // recycled row had before.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
        AdapterIMG adapterIMG = new AdapterIMG();
        recyclerview.setAdapter(adapterIMG);
        adapterIMG.setNewData(item.getImglist());

        // The second grid is built the same way for getImglistto, and it gets its own adapter so
        // the two lists stay apart.
        rvZj.setLayoutManager(new GridLayoutManager(mContext, 3));
        AdapterIMG adapterIMGto = new AdapterIMG();
        rvZj.setAdapter(adapterIMGto);
        adapterIMGto.setNewData(item.getImglistto());
    }
}
