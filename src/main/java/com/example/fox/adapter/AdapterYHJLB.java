/*
 * Shows ApiYHJLB rows with amount, a line built around lastmoney, name, end time and a status
 * label whose text and colour depend on type. Type 1 reads getIstrue, and types 0 and 2 read
 * getTypes. Each status code is parsed as an integer and mapped to a string resource and a colour.
 */
package com.example.fox.adapter;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiYHJLB;

/**
 * 优惠券列表
 */
public class AdapterYHJLB extends BaseQuickAdapter<ApiYHJLB, BaseViewHolder> {


    /**
     * These fields are rebound in every convert, so they refer to the views of the row bound most
     * recently.
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_ms)
    TextView tvMs;
    @BindView(R.id.tv_ky)
    TextView tvKy;
    @BindView(R.id.tv_sj)
    TextView tvSj;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.fl)
    FrameLayout fl;

    /**
     * The no-argument constructor leaves this at 0, and any value other than 0, 1 or 2 leaves the
     * status label unset.
     */
    private int type = 0;


    public AdapterYHJLB() {
        super(R.layout.item_yhjlb);

    }

    public AdapterYHJLB(int type) {
        super(R.layout.item_yhjlb);
        this.type=type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiYHJLB yhjlb) {
        ButterKnife.bind(this,helper.itemView);
        tvPrice.setText("￥"+yhjlb.getMoney());
        // The line is the 满 string, then lastmoney, then the 可用 string, with no spaces added, so a
        // lastmoney of "100" sits directly between them.
        tvMs.setText(mContext.getString(R.string.满)+yhjlb.getLastmoney()+mContext.getString(R.string.可用));
        tvKy.setText(yhjlb.getName());
        tvSj.setText(yhjlb.getEndtime());
        //领取状态
        if (type==1){
            // Integer.valueOf throws on a null or non-numeric status. A 1 gets the zhuti colour
            // and a 2 gets grey_color3, while any other number leaves tvSy with its earlier text
            // and colour.
            switch (Integer.valueOf(yhjlb.getIstrue())){
                case 1:
                    tvSy.setText(mContext.getString(R.string.未领取));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.zhuti));
                    break;
                case 2:
                    tvSy.setText(mContext.getString(R.string.已领取));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                    break;

            }
            //使用状态
        }else  if (type==2){
            // Codes 1 to 3 map to the 未使用, 已使用 and 已过期 strings, and only 1 uses the zhuti colour.
            // The type 0 branch below repeats this mapping exactly.
            switch (Integer.valueOf(yhjlb.getTypes())){
                case 1:
                    tvSy.setText(mContext.getString(R.string.未使用));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.zhuti));
                    break;
                case 2:
                    tvSy.setText(mContext.getString(R.string.已使用));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                    break;
                case 3:
                    tvSy.setText(mContext.getString(R.string.已过期));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                    break;

            }
        } else if (type==0){
            switch (Integer.valueOf(yhjlb.getTypes())){
                case 1:
                    tvSy.setText(mContext.getString(R.string.未使用));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.zhuti));
                    break;
                case 2:
                    tvSy.setText(mContext.getString(R.string.已使用));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                    break;
                case 3:
                    tvSy.setText(mContext.getString(R.string.已过期));
                    tvSy.setTextColor(mContext.getResources().getColor(R.color.grey_color3));
                    break;

            }
        }
    }
}
