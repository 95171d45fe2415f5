package com.example.fox.bean;

/**
 * A picture of the staggered goods grid: its address and its height in dp (e.g. "150").
 */
public class ApiSPLB {

    private String imgurl;
    private String size;

    public ApiSPLB(String imgurl, String size) {
        this.imgurl = imgurl;
        this.size = size;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getSize() {
        return size;
    }
}
