package com.example.fox.bean;

import java.util.List;

/**
 * One shop group of the cart (CARTLIST): the shop and its cart lines, plus a local
 * "chosen" flag the cart screen keeps for the group's check box.
 */
public class ApiGWC {

    private String shop_id;
    private String name;
    private List<CartsBean> carts;
    private boolean choosed;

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

    public List<CartsBean> getCarts() {
        return carts;
    }

    public void setCarts(List<CartsBean> carts) {
        this.carts = carts;
    }

    /** Local flag: the whole group is ticked (not sent by the server). */
    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    /**
     * One cart line; num is text (callers parse it) and choosed is a local tick flag.
     */
    public static class CartsBean {

        private String cart_id;
        private String goods_id;
        private String name;
        private String trueprice;
        private String num;
        private String imgurl;
        private String descinfo;
        private boolean choosed;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTrueprice() {
            return trueprice;
        }

        public void setTrueprice(String trueprice) {
            this.trueprice = trueprice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDescinfo() {
            return descinfo;
        }

        public void setDescinfo(String descinfo) {
            this.descinfo = descinfo;
        }

        /** Local flag: this line is ticked (not sent by the server). */
        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
