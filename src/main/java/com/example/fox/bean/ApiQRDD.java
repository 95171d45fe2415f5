/*
 * Holds the order a user is about to confirm: the delivery address, the sums sum_total,
 * sum_yf_total and sum_num as text, and the goods grouped by shop, each group with a name and its
 * lines. The address type adds nothing to ApiWDDZ, so any code that reads an ApiWDDZ can read it.
 * Plain getters and setters with no checks; unset fields stay null.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * The order to confirm (BUY): delivery address (null when the user has none), sums and the
 * goods grouped by shop.
 */
public class ApiQRDD {

    /**
     * Because it is an ApiWDDZ, it has the same getters that the address list row reads: getName,
     * getMobile, getCity and getAddre.
     */
    private AddreBean addre;
    /**
     * All three sums are text, so any arithmetic on them, such as checking sum_total against price
     * times num added over the lines, needs a parse first.
     */
    private String sum_total;
    private String sum_yf_total;
    private String sum_num;
    private List<DatasBean> datas;

    public AddreBean getAddre() {
        return addre;
    }

    public void setAddre(AddreBean addre) {
        this.addre = addre;
    }

    public String getSum_total() {
        return sum_total;
    }

    public void setSum_total(String sum_total) {
        this.sum_total = sum_total;
    }

    public String getSum_yf_total() {
        return sum_yf_total;
    }

    public void setSum_yf_total(String sum_yf_total) {
        this.sum_yf_total = sum_yf_total;
    }

    public String getSum_num() {
        return sum_num;
    }

    public void setSum_num(String sum_num) {
        this.sum_num = sum_num;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * The delivery address.
     */
    public static class AddreBean extends ApiWDDZ {
    }

    /**
     * The goods of one shop.
     */
    public static class DatasBean {

        /**
         * A shop group carries only its name and no shop id, unlike the cart's ApiGWC group.
         */
        private String name;
        private List<CartsBean> carts;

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

        /**
         * One goods line.
         */
        public static class CartsBean {

            /**
             * A lighter line than ApiGWC.CartsBean: it has no cart_id, goods_id or tick flag, so
             * these lines can't be matched back to cart entries by id.
             */
            private String name;
            private String trueprice;
            private String descinfo;
            private String num;
            private String imgurl;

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

            public String getDescinfo() {
                return descinfo;
            }

            public void setDescinfo(String descinfo) {
                this.descinfo = descinfo;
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
        }
    }
}
