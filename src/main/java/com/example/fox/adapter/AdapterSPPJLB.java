package com.example.fox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiPJLB;
import com.example.fox.tools.image.ImageLoader;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

/**
 * A goods' review row (ActivityPJLB): reviewer avatar and nickname, time and spec, the review
 * text and images, then the follow-up review and the shop's reply, each hidden when empty.
 */
public class AdapterSPPJLB extends BaseQuickAdapter<ApiPJLB.InfolistBean, BaseViewHolder> {

    public AdapterSPPJLB() {
        super(R.layout.item_sppjlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPJLB.InfolistBean item) {
        ImageLoader.with(mContext).load(item.getHeadimgurl()).circle().into(helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickname());
        // Three spaces separate the time from the spec, as in AdapterWDPJLB.
        helper.setText(R.id.tv_time, item.getAddtime() + "   " + item.getDescinfo());
        helper.setText(R.id.tv_content, item.getDesc());
        showImages(helper.getView(R.id.recyclerview), item.getImglist());

        // Follow-up review: its text and images, or nothing at all.
        boolean hasFollowUp = !RxDataTool.isEmpty(item.getDescto()) || !RxDataTool.isEmpty(item.getImglistto());
        helper.getView(R.id.ll_zjpj).setVisibility(hasFollowUp ? View.VISIBLE : View.GONE);
        TextView tvZjpj = helper.getView(R.id.tv_zjpj_content);
        tvZjpj.setText(mContext.getString(R.string.adapter_追加评价) + (RxDataTool.isEmpty(item.getDescto()) ? "" : item.getDescto()));
        showImages(helper.getView(R.id.rv_zj), item.getImglistto());

        // Shop reply.
        TextView tvDphf = helper.getView(R.id.tv_dphf_content);
        tvDphf.setVisibility(RxDataTool.isEmpty(item.getShopdesc()) ? View.GONE : View.VISIBLE);
        tvDphf.setText(mContext.getString(R.string.adapter_店铺回复) + item.getShopdesc());
    }

    /** Shows the urls in a three-column AdapterIMG grid, or hides the grid when there are none. */
    private void showImages(RecyclerView recyclerView, List<String> urls) {
        if (RxDataTool.isEmpty(urls)) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        AdapterIMG adapterIMG = new AdapterIMG();
        recyclerView.setAdapter(adapterIMG);
        adapterIMG.setNewData(urls);
    }
}
