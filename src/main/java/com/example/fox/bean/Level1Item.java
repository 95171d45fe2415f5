/*
 * Holds one multi-type list entry with public string fields, an expanded flag and a raw list, and
 * always reports item type 1 to BaseQuickAdapter's multi-item support.
 */
package com.example.fox.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Level1Item implements MultiItemEntity {

    public String dishes_name;
    public String dishes_url;
    public String dishes_sale;
    public String dishes_price;
    public String dishes_desc;
    public String dishes_id;
    public String dishes_classify_id;
    public boolean isExpanded;
    /**
     * list is a raw List, so its element type is not checked and callers must cast what they take
     * out.
     */
    public List list;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public Level1Item(String dishes_name) {
        this.dishes_name = dishes_name;
    }

    public Level1Item(String dishes_name, String id) {
        this.dishes_name = dishes_name;
        this.dishes_id = id;
    }

    /**
     * Arguments come in the order name, price, url, sale, desc, id, classify id, which differs
     * from the field order, so callers must follow the parameter list.
     */
    public Level1Item(String dishes_name, String dishes_price, String dishes_url, String dishes_sale, String dishes_desc, String dishes_id, String dishes_classify_id) {
        this.dishes_price = dishes_price;
        this.dishes_name = dishes_name;
        this.dishes_id = dishes_id;
        this.dishes_url = dishes_url;
        this.dishes_sale = dishes_sale;
        this.dishes_desc = dishes_desc;
        this.dishes_classify_id = dishes_classify_id;
    }

    public Level1Item(String dishes_name, String dishes_price, String dishes_url, String id) {
        this.dishes_price = dishes_price;
        this.dishes_name = dishes_name;
        this.dishes_id = id;
        this.dishes_url = dishes_url;
    }

    public Level1Item(List list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
