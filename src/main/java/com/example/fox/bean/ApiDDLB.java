/*
 * Holds one order as the order list receives it: its ids, shop name, total, two state texts and
 * its goods lines. It is a plain data holder with one getter and one setter per field and no
 * checks, so any reference field left unset stays null while shop_coupon stays 0.0. The nested
 * goods-line type is the base class that the order detail's goods line extends.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * One order of the order list (ORDERLIST); shop_coupon is a number because the list
 * hides the discount line when it is 0.
 */
public class ApiDDLB {

    private String order_id;
    private String order_sn;
    private String shopname;
    /**
     * Kept as text, unlike shop_coupon, so adding or comparing totals needs a parse first.
     */
    private String total;
    /**
     * A primitive, so a missing value reads as 0.0 instead of null; the order detail bean keeps
     * the same sum as a String.
     */
    private double shop_coupon;
    private String ordertype;
    private String ordertypes;
    private List<InfodataBean> infodata;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public double getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(double shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public String getOrdertypes() {
        return ordertypes;
    }

    public void setOrdertypes(String ordertypes) {
        this.ordertypes = ordertypes;
    }

    /**
     * Returns the stored list itself, so changes made through it change this order; null if never
     * set.
     */
    public List<InfodataBean> getInfodata() {
        return infodata;
    }

    public void setInfodata(List<InfodataBean> infodata) {
        this.infodata = infodata;
    }

    /**
     * One goods line of an order.
     */
    public static class InfodataBean {

        /**
         * ApiDDXQ.InfodataBean inherits these fields, so renaming or retyping one here also
         * changes the detail's goods lines.
         */
        private String name;
        private String price;
        private String descinfo;
        /**
         * Quantity as text; code that multiplies it by price must parse both values first.
         */
        private String number;
        private String imgurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDescinfo() {
            return descinfo;
        }

        public void setDescinfo(String descinfo) {
            this.descinfo = descinfo;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
