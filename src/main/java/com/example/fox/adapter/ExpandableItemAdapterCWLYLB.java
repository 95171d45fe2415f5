/*
 * Shows a two-level list where level-0 rows (Level0Item) show a title and a toggle text, and each
 * level-1 row (Level1Item) hosts its own three-column grid of TestBean labels. The constructor
 * maps TYPE_LEVEL_0 and TYPE_LEVEL_1 to their layouts, and convert picks a branch from the
 * holder's view type. An item's type must therefore match the class it is cast to. In the grid,
 * clicks write single-choice selection back into Level1Item.list, which is the list the item
 * holds, and then redraw the grid.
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
 * MultiItemEntity : 实体类
 * BaseViewHolder : ViewHolder
 */
public class ExpandableItemAdapterCWLYLB extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item type values; each entity must return the matching one so that convert casts it to the
     * right class.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Set through setOnAddressPickerSure; convert never reads it.
     */
    private OnAddressPickerSureListener mOnAddressPickerSureListener;

    public ExpandableItemAdapterCWLYLB(List<MultiItemEntity> data) {
        super(data);
        // 第一级，设置不同的布局
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv);
        // 第二级，设置不同的布局
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv2);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // 第一级和第二级的显示
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                holder.setText(R.id.title, lv0.title);
                TextView tvExpanded = holder.getView(R.id.tv_Expanded);
                // An expanded header shows R.string.更多 with icon_jt_x, and a collapsed one shows
                // R.string.收起 with icon_jt_s.
                if (lv0.isExpanded()) {
                    tvExpanded.setText(mContext.getString(R.string.更多));
                    DataUtils.setCompoundDrawa(mContext,tvExpanded,3,R.mipmap.icon_jt_x);
                } else {
                    tvExpanded.setText(mContext.getString(R.string.收起));
                    DataUtils.setCompoundDrawa(mContext,tvExpanded,3,R.mipmap.icon_jt_s);
                }

                break;
            case TYPE_LEVEL_1:
                //二级布局
                final Level1Item lv1 = (Level1Item) item;
                List<TestBean> list = lv1.list;
                // The first label is marked selected while none is, so a rebind keeps the label
                // the user picked; the size check guards get(0) on an empty list.
                boolean noneSelected = true;
                for (TestBean bean : list) {
                    noneSelected &= !bean.isSelected();
                }
                if (list.size()!=0 && noneSelected){
                    list.get(0).setSelected(true);
                }

                // A new GridLayoutManager and LableAdapter3 are created on every bind, so a
                // recycled row never keeps the previous item's grid.
                RecyclerView recyclerview = holder.getView(R.id.recyclerview);
                recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
                LableAdapter3 adapter = new LableAdapter3();
                recyclerview.setAdapter(adapter);

                // An expanded row shows at most the first three labels (5 labels give indices 0 to
                // 2), and a collapsed row shows them all.
                if (lv1.isExpanded()) {
                    List<TestBean> firstThree = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (i < 3) {
                            firstThree.add(list.get(i));
                        }
                    }
                    adapter.setNewData(firstThree);
                } else {
                    adapter.setNewData(list);
                }

                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Selection is kept on the full list by index: with 5 labels and a click
                        // at position 2, only index 2 stays selected. The grid position matches
                        // the list index because the shown entries are always a prefix of the
                        // list.
                        for (int i = 0; i < list.size(); i++) {
                            if (position == i) {
                                list.get(i).setSelected(true);
                            } else {
                                list.get(i).setSelected(false);
                            }
                        }
                        adapter.notifyDataSetChanged();

                    }
                });

                break;
            // Any view type other than the two registered ones ends binding with an exception.
            default:
                throw new IllegalStateException("Unexpected value: " + holder.getItemViewType());
        }
    }


    public interface OnAddressPickerSureListener {
        void onSureClick(TestBean item, int position);
    }

    public void setOnAddressPickerSure(final OnAddressPickerSureListener listener) {
        this.mOnAddressPickerSureListener = listener;
    }
}
