package com.example.fox.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;
import com.example.fox.bean.TestBean;

/**
 * Label chips of the filter dialogs: the name, white on the theme colour when selected, black on a
 * grey outline otherwise. Selection itself is kept in the TestBean by the callers.
 */
public class LableAdapter3 extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public LableAdapter3() {
        super(R.layout.item_lable3);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        boolean selected = item.isSelected();
        tvLabel.setText(item.getName());
        tvLabel.setSelected(selected);
        tvLabel.setTextColor(ContextCompat.getColor(mContext, selected ? R.color.white : R.color.black));
        tvLabel.setBackgroundResource(selected ? R.drawable.circle_zhuti_5 : R.drawable.circle_grey_bk);
    }
}
