package com.example.fox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.adapter.ExpandableItemAdapter;

/**
 * A sub category under an {@link FLLevel0Item} (type 1); a tap opens its goods.
 */
public class FLLevel1Item implements MultiItemEntity {

    private String cate_id;
    private String name;

    public FLLevel1Item(String cate_id, String name) {
        this.cate_id = cate_id;
        this.name = name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
