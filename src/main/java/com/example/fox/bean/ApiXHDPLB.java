/*
 * Holds one followed shop as three strings; FragmentDP reads shop_id both to open the shop page
 * and to unfollow it.
 */
package com.example.fox.bean;

/**
 * A shop the user follows (LIKESHOP).
 */
public class ApiXHDPLB {

    private String shop_id;
    private String name;
    private String imgurl;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
