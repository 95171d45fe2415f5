/*
 * Holds one row of the list XHSPLBAdapter shows, with every value as a string and a getter and
 * setter for each. XHSPLBAdapter reads name, trueprice, price, zkbl, likecount, iszk and imgurl;
 * goods_id, hname, isshow, isdel and like_id are not read there.
 */
package com.example.fox.bean;

public class ApiXHSPLB {

    /**
     * goods_id : 4
     * price : 500.00
     * iszk : 0
     * zkbl : 10.00
     * isshow : 1
     * isdel : 0
     * likecount : 6
     * like_id : 1
     */


    private String goods_id;
    private String imgurl;
    private String name;
    private String hname;
    /**
     * price is shown struck through next to trueprice, each with a "￥" prefix, so "500.00" appears
     * as "￥500.00".
     */
    private String price;
    private String trueprice;
    /**
     * XHSPLBAdapter calls equals on iszk, so it must not be null; "1" hides the zkbl text and any
     * other value shows it.
     */
    private String iszk;
    /**
     * zkbl is printed as given and followed by "%", so "10.00" becomes "10.00%" before the
     * appended string resource.
     */
    private String zkbl;
    private String isshow;
    private String isdel;
    private String likecount;
    private String like_id;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTrueprice() {
        return trueprice;
    }

    public void setTrueprice(String trueprice) {
        this.trueprice = trueprice;
    }

    public String getIszk() {
        return iszk;
    }

    public void setIszk(String iszk) {
        this.iszk = iszk;
    }

    public String getZkbl() {
        return zkbl;
    }

    public void setZkbl(String zkbl) {
        this.zkbl = zkbl;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getLike_id() {
        return like_id;
    }

    public void setLike_id(String like_id) {
        this.like_id = like_id;
    }
}
