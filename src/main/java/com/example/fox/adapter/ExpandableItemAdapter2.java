/*
 * Builds a grouped label picker. Each level-0 row shows a title and a toggle text with an arrow,
 * and the level-1 row below it holds a three-column grid of labels drawn by LableAdapter3. The
 * level-1 item's own expanded flag decides how many labels its grid shows. A tap on a label is
 * reported to the listener set through setOnAddressPickerSure, together with the grid row's
 * adapter position and the label's index in the grid.
 */
package com.example.fox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.R;
import com.example.fox.bean.Level0Item;
import com.example.fox.bean.Level1Item;
import com.example.fox.bean.TestBean;
import com.example.fox.tools.DataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表选择Adapter
 */
public class ExpandableItemAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Must be set before any label is tapped, because the click handler calls it directly.
     */
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ExpandableItemAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final Level0Item lv0 = (Level0Item) item;
                helper.setText(R.id.title, lv0.title);
                TextView tv_Expanded = helper.getView(R.id.tv_Expanded);
                // The toggle follows the group's expanded flag: expanded shows R.string.更多 with
                // icon_jt_x, and collapsed shows R.string.收起 with icon_jt_s, both drawn through
                // DataUtils.setCompoundDrawa.
                if (lv0.isExpanded()) {
                    tv_Expanded.setText(mContext.getString(R.string.更多));
                    DataUtils.setCompoundDrawa(mContext,tv_Expanded,3,R.mipmap.icon_jt_x);
                } else {
                    tv_Expanded.setText(mContext.getString(R.string.收起));
                    DataUtils.setCompoundDrawa(mContext,tv_Expanded,3,R.mipmap.icon_jt_s);
                }
                break;
            }
            case TYPE_LEVEL_1: {
                final Level1Item lv1 = (Level1Item) item;
                List< TestBean> labels = lv1.list;
                RecyclerView recyclerview = helper.getView(R.id.recyclerview);
                // Each bind gives the grid a new three-span GridLayoutManager and a new
                // LableAdapter3, so no labels from a recycled row remain.
                recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                LableAdapter3 lableAdapter = new LableAdapter3();
                recyclerview.setAdapter(lableAdapter);
                // An expanded level-1 item shows only its first three labels, and a collapsed one
                // shows all of them. For example, 5 labels give 3 when expanded and 5 when not,
                // while 2 labels give 2 either way.
                if (lv1.isExpanded()) {
                    List< TestBean> firstThree = new ArrayList<>();
                    for (int i = 0; i < labels.size(); i++) {
                        if (i < 3) {
                            firstThree.add(labels.get(i));
                        }
                    }
                    lableAdapter.setNewData(firstThree);
                } else {
                    lableAdapter.setNewData(labels);

                }
                lableAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TestBean entity = (TestBean) adapter.getItem(position);
                        // pPos is the grid row's own position, read at tap time, not the position
                        // of its level-0 title. cPos indexes the labels shown, which for an
                        // expanded item are only the first three.
                        mOnAddressPickerSureListener.onSureClick(entity, helper.getAdapterPosition(), position);
                    }
                });
                break;
            }
            default:
                // Any view type other than the two registered ones throws at once.
                throw new IllegalStateException("Unexpected value: " + helper.getItemViewType());
        }
    }

    public interface OnAddressPickerSureListener {
        void onSureClick(TestBean entity, int pPos, int cPos);
    }

    public void setOnAddressPickerSure(OnAddressPickerSureListener onAddressPickerSure) {
        mOnAddressPickerSureListener = onAddressPickerSure;
    }

}
