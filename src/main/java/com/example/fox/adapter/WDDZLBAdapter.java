package com.example.fox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.ApiWDDZ;

/**
 * 我的地址列表Adapter: one address per swipe row (name, phone, city and street). Taps on the row
 * body (ll), the edit icon (iv_bj) and the swiped-out delete button go to the adapter's
 * child-click listener.
 */
public class WDDZLBAdapter extends BaseQuickAdapter<ApiWDDZ, BaseViewHolder> {

    public WDDZLBAdapter() {
        super(R.layout.item_wddzlb);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiWDDZ item) {
        helper.addOnClickListener(R.id.delete, R.id.iv_bj, R.id.ll);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_address, item.getCity() + " " + item.getAddre());
    }
}
