/*
 * Holds three string values, chart_id, imgurl and shop_id, with a getter and setter for each; the
 * ids are kept as strings even where the sample values are numbers.
 */
package com.example.fox.bean;

public class ApiLBT {

    /**
     * chart_id: 53
     * shop_id: 2
     */

    private String chart_id;
    private String imgurl;
    private String shop_id;

    public String getChart_id() {
        return chart_id;
    }

    public void setChart_id(String chart_id) {
        this.chart_id = chart_id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
