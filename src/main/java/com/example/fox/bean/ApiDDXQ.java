/*
 * Holds the full detail of one order: ids and state texts, money sums, item count, creation time,
 * the delivery contact in flat fields, the shop, and its goods lines. Every value is a String, so
 * sums and counts must be parsed before any arithmetic, and unset fields stay null. Its goods line
 * extends the order list's goods line and adds a line id and a goods id.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * The detail of one order (ORDERINFO): state, sums, delivery address, shop and goods lines.
 */
public class ApiDDXQ {

    private String order_id;
    private String order_sn;
    private String shop_id;
    private String shopname;
    private String ordertype;
    private String ordertypes;
    private String total;
    /**
     * Text here, while the order list stores shop_coupon as a double, so moving the value between
     * the two beans needs a parse or a format.
     */
    private String shop_coupon;
    private String sum_yf_total;
    private String number;
    private String addtime;
    /**
     * The delivery contact sits in four flat fields, not in a nested address object like the one
     * ApiQRDD uses.
     */
    private String addrename;
    private String addremobile;
    private String addrecity;
    private String addre;
    /**
     * Inside this class InfodataBean names the nested subclass, so this is a
     * List<ApiDDXQ.InfodataBean>; Java generics are invariant, so the list can't be assigned to a
     * List<ApiDDLB.InfodataBean>, although each element can be passed where the base line type is
     * expected.
     */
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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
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

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShop_coupon() {
        return shop_coupon;
    }

    public void setShop_coupon(String shop_coupon) {
        this.shop_coupon = shop_coupon;
    }

    public String getSum_yf_total() {
        return sum_yf_total;
    }

    public void setSum_yf_total(String sum_yf_total) {
        this.sum_yf_total = sum_yf_total;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAddrename() {
        return addrename;
    }

    public void setAddrename(String addrename) {
        this.addrename = addrename;
    }

    public String getAddremobile() {
        return addremobile;
    }

    public void setAddremobile(String addremobile) {
        this.addremobile = addremobile;
    }

    public String getAddrecity() {
        return addrecity;
    }

    public void setAddrecity(String addrecity) {
        this.addrecity = addrecity;
    }

    public String getAddre() {
        return addre;
    }

    public void setAddre(String addre) {
        this.addre = addre;
    }

    public List<InfodataBean> getInfodata() {
        return infodata;
    }

    public void setInfodata(List<InfodataBean> infodata) {
        this.infodata = infodata;
    }

    /**
     * One goods line of the order, as the order list shows it, with the goods and the line id
     * (info_id names the line for a review).
     */
    public static class InfodataBean extends ApiDDLB.InfodataBean {

        /**
         * Only these two ids are added; name, price, descinfo, number and imgurl come from the
         * base class.
         */
        private String info_id;
        private String goods_id;

        public String getInfo_id() {
            return info_id;
        }

        public void setInfo_id(String info_id) {
            this.info_id = info_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
