package com.example.fox.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fox.R;

/**
 * Shows each label string as one row of item_label_search; the list data is plain strings with no
 * id or extra state.
 */
public class LableSearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LableSearchAdapter() {
        super(R.layout.item_label_search);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,  String label) {
        // This assumes item_label in that layout is an AppCompatTextView; any other view type
        // throws ClassCastException here.
        AppCompatTextView tvTitle = helper.getView(R.id.item_label);
        tvTitle.setText(label);
    }


}
