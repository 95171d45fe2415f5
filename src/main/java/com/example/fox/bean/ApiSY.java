/*
 * Holds one item's values as strings with a getter and setter for each, including values that look
 * numeric or like flags in the sample comment.
 */
package com.example.fox.bean;

public class ApiSY {
    /**
     * goods_id : 1
     * trueprice : 109.00
     * imgurl :
     * name : 【新品】ALLSAINTS街头风真丝长衬衫#1A9GK5
     * hname : ✓✓✓
     * height : 2
     * likecount : 13
     * islike : 0
     */

    private String goods_id;
    /**
     * trueprice is kept as text such as "109.00", so any arithmetic or sorting needs parsing
     * first, and a non-numeric value would fail at that point.
     */
    private String trueprice;
    private String imgurl;
    private String name;
    private String hname;
    private String height;
    /**
     * likecount likewise arrives as text, for example "13".
     */
    private String likecount;
    /**
     * islike is a string, "0" in the sample, so checks against it compare text, not numbers or
     * booleans.
     */
    private String islike;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTrueprice() {
        return trueprice;
    }

    public void setTrueprice(String trueprice) {
        this.trueprice = trueprice;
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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }
}
