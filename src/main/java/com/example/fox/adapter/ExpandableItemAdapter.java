/*
 * Shows a two-level category list. Level-0 rows carry a name, an image and an arrow that reflects
 * their expanded state; level-1 rows carry a subcategory name. The base multi-item adapter picks
 * each row's layout from the item's type, and expand and collapse insert or remove a group's
 * children in the flat data list. Tapping a group toggles it, and tapping a child opens
 * ActivityFLSX with that child's cate_id.
 */
package com.example.fox.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.R;
import com.example.fox.activity.ActivityFLSX;
import com.example.fox.bean.FLLevel0Item;
import com.example.fox.bean.FLLevel1Item;
import com.example.fox.tools.image.ImageLoader;

import java.util.List;

/**
 * 分类列表
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        // Each item's type must match its class, because convert casts type 0 items to
        // FLLevel0Item and type 1 items to FLLevel1Item; a mismatch throws ClassCastException.
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity 	item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0: {
                final FLLevel0Item lv0 = (FLLevel0Item) item;
                helper.setText(R.id.title, lv0.getName());
                ImageLoader.with(mContext).load(lv0.getImgurl()).into(helper.getView(R.id.iv_img));
                ImageView iv = helper.getView(R.id.iv);
                if (lv0.isExpanded()) {
                    iv.setImageResource(R.mipmap.icon_jt_x);
                } else {
                    iv.setImageResource(R.mipmap.icon_jt_s);
                }
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding an earlier group shifts every later row down.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                        // Rebinds every row after the toggle so this group's arrow switches
                        // between the two icons.
                        notifyDataSetChanged();
                    }
                });
                break;
            }
            case TYPE_LEVEL_1:
                final FLLevel1Item lv1 = (FLLevel1Item) item;
                helper.setText(R.id.tv_name, lv1.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ActivityFLSX.class);
                        intent.putExtra("cate_id",lv1.getCate_id());
                        mContext.startActivity(intent);
                    }
                });
                break;
            // Any other view type is left unbound without an error.
            default:
                break;
        }
    }

}
