/*
 * Holds what the goods detail screen needs: the picture addresses, the goods record with its two
 * prices, zkbl text, like count and ordernum, the yfdesc text, a comment count and comments, the
 * shop, and the option lists with their values. Every scalar is a String, so flags must be tested
 * with string equality and counts parsed before any arithmetic. The nested types are plain
 * holders, and several of their names, such as DesclistBean and InfolistBean, are reused in other
 * beans for different classes, so each must be imported by its full path.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * The detail of one goods (GOODSINFO), also the element of CARTGOODSDESC: pictures, goods data,
 * shop, first review and the option lists.
 */
public class ApiSPXQ {

    /**
     * Bare address strings, one per picture, not objects; null when never set.
     */
    private List<String> imglist;
    private GoodsBean goods;
    private String yfdesc;
    /**
     * A count kept as text next to the comment list; nothing here derives it from the list's size,
     * so the two can differ.
     */
    private String commentnum;
    private List<CommentBean> comment;
    private ShopBean shop;
    private List<DesclistBean> desclist;

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public String getYfdesc() {
        return yfdesc;
    }

    public void setYfdesc(String yfdesc) {
        this.yfdesc = yfdesc;
    }

    public String getCommentnum() {
        return commentnum;
    }

    public void setCommentnum(String commentnum) {
        this.commentnum = commentnum;
    }

    public List<CommentBean> getComment() {
        return comment;
    }

    public void setComment(List<CommentBean> comment) {
        this.comment = comment;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public List<DesclistBean> getDesclist() {
        return desclist;
    }

    public void setDesclist(List<DesclistBean> desclist) {
        this.desclist = desclist;
    }

    /**
     * The goods; islike is "1" when the user likes it, iszk "1" when there is no discount label.
     */
    public static class GoodsBean {

        private String goods_id;
        private String name;
        /**
         * trueprice and price are separate texts; nothing here derives one from the other or from
         * zkbl, so all three must be filled.
         */
        private String trueprice;
        private String price;
        private String zkbl;
        private String iszk;
        private String infos;
        private String desctext;
        /**
         * Compare with "1".equals(islike), not ==, since both sides are Strings.
         */
        private String islike;
        /**
         * Text, so if a like toggle updates it locally, the value must be parsed, adjusted and
         * written back, for example "12" becomes "13".
         */
        private String likecount;
        private String ordernum;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getZkbl() {
            return zkbl;
        }

        public void setZkbl(String zkbl) {
            this.zkbl = zkbl;
        }

        public String getIszk() {
            return iszk;
        }

        public void setIszk(String iszk) {
            this.iszk = iszk;
        }

        public String getInfos() {
            return infos;
        }

        public void setInfos(String infos) {
            this.infos = infos;
        }

        public String getDesctext() {
            return desctext;
        }

        public void setDesctext(String desctext) {
            this.desctext = desctext;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getLikecount() {
            return likecount;
        }

        public void setLikecount(String likecount) {
            this.likecount = likecount;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(String ordernum) {
            this.ordernum = ordernum;
        }
    }

    /**
     * A review shown on the goods page.
     */
    public static class CommentBean {

        /**
         * Only an avatar, a nickname and the text; this is a separate class from the review list's
         * ApiPJLB.InfolistBean.
         */
        private String headimgurl;
        private String nickname;
        private String desc;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    /**
     * The goods' shop; shop_id "0" means none.
     */
    public static class ShopBean {

        /**
         * Text, so the "0" check must use equals, and null is a separate case from "0".
         */
        private String shop_id;
        private String shopimg;
        private String name;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShopimg() {
            return shopimg;
        }

        public void setShopimg(String shopimg) {
            this.shopimg = shopimg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * An option (e.g. size) with its values.
     */
    public static class DesclistBean {

        /**
         * Option id, kept apart from the value_id of each entry in infolist.
         */
        private String desc_id;
        private String name;
        /**
         * InfolistBean here is the nested value type below, not ApiFL.InfolistBean or
         * ApiPJLB.InfolistBean.
         */
        private List<InfolistBean> infolist;

        public String getDesc_id() {
            return desc_id;
        }

        public void setDesc_id(String desc_id) {
            this.desc_id = desc_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<InfolistBean> getInfolist() {
            return infolist;
        }

        public void setInfolist(List<InfolistBean> infolist) {
            this.infolist = infolist;
        }

        /**
         * One value of an option.
         */
        public static class InfolistBean {

            /**
             * Same fields as ApiFLSX's ValsBean but a different class, so values are copied field
             * by field between the two.
             */
            private String value_id;
            private String value;

            public String getValue_id() {
                return value_id;
            }

            public void setValue_id(String value_id) {
                this.value_id = value_id;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
