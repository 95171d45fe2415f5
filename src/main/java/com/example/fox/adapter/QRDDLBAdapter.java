/*
 * Shows a list of groups, each with its name and a nested vertical list of its cart items drawn by
 * QRDDLBSonAdapter.
 */
package com.example.fox.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiQRDD;
import com.vondear.rxtool.RxDataTool;

import java.util.List;

public class QRDDLBAdapter extends BaseQuickAdapter<ApiQRDD.DatasBean, BaseViewHolder> {

    public QRDDLBAdapter() {
        super(R.layout.item_qrddlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiQRDD.DatasBean item) {
        helper.setText(R.id.tv_ddbl,item.getName());

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        // Each bind builds a new layout manager and child adapter, so a recycled row never shows
        // the previous group's carts. A null or empty carts list leaves the new adapter empty.
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        QRDDLBSonAdapter cartsAdapter = new QRDDLBSonAdapter();
        recyclerview.setAdapter(cartsAdapter);
        List<ApiQRDD.DatasBean.CartsBean> carts = item.getCarts();
        if(!RxDataTool.isEmpty(carts)){
            cartsAdapter.setNewData(carts);
        }
    }
}
