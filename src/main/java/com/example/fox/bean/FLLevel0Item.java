/*
 * Holds a top category's id, name and image and fits the expandable adapter. getItemType picks the
 * header view type, getLevel marks it as the outermost level, and the inherited sub item list
 * holds its FLLevel1Item children.
 */
package com.example.fox.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.fox.adapter.ExpandableItemAdapter;

/**
 * A top category in the category tab: a group header (type 0, level 0) whose children are its
 * sub categories.
 */
public class FLLevel0Item extends AbstractExpandableItem<FLLevel1Item> implements MultiItemEntity {

    private String cate_id;
    private String name;
    private String imgurl;

    public FLLevel0Item(String cate_id, String name, String imgurl) {
        this.cate_id = cate_id;
        this.name = name;
        this.imgurl = imgurl;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public String getImgurl() {
        return imgurl;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        // Level 0 lets the adapter expand and collapse it as a root.
        return 0;
    }
}
