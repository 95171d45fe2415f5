/*
 * Holds the filter choices of one category as two lists: price ranges, each a label and an id, and
 * third-level categories, each with its attributes and the values of every attribute. Reaching a
 * value goes four levels deep, for example
 * getLists().get(0).getDesclist().get(1).getVals().get(2).getValue_id(). There are only plain
 * getters and setters, and lists left unset stay null.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * The filter choices of a category (CATESEACH): price ranges and third-level categories.
 * The price key is spelled "vlaue" by the API.
 */
public class ApiFLSX {

    /**
     * Price ranges sit beside the category list, not under any third-level category, so a range
     * applies independently of which category is picked.
     */
    private List<PriceBean> price;
    private List<ListsBean> lists;

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    public void setLists(List<ListsBean> lists) {
        this.lists = lists;
    }

    /**
     * A price range: vlaue is its label (e.g. "10-50"), pid its id.
     */
    public static class PriceBean {

        private String vlaue;
        private String pid;

        public String getVlaue() {
            return vlaue;
        }

        public void setVlaue(String vlaue) {
            this.vlaue = vlaue;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * A third-level category and its attributes (SEACHDESC answers a list of DesclistBean).
     */
    public static class ListsBean {

        private String name;
        /**
         * Same field name as ApiFLPLSX.InfosBean's threecate_id, but the two are separate classes
         * and one can't stand in for the other.
         */
        private String threecate_id;
        /**
         * Null when never set, so loops over the attributes must guard before iterating.
         */
        private List<DesclistBean> desclist;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThreecate_id() {
            return threecate_id;
        }

        public void setThreecate_id(String threecate_id) {
            this.threecate_id = threecate_id;
        }

        public List<DesclistBean> getDesclist() {
            return desclist;
        }

        public void setDesclist(List<DesclistBean> desclist) {
            this.desclist = desclist;
        }

        /**
         * An attribute (e.g. colour) with its values.
         */
        public static class DesclistBean {

            private String name;
            /**
             * Attribute id, kept apart from the value_id of each entry in vals.
             */
            private String desc_id;
            private List<ValsBean> vals;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDesc_id() {
                return desc_id;
            }

            public void setDesc_id(String desc_id) {
                this.desc_id = desc_id;
            }

            public List<ValsBean> getVals() {
                return vals;
            }

            public void setVals(List<ValsBean> vals) {
                this.vals = vals;
            }

            /**
             * One value of an attribute.
             */
            public static class ValsBean {

                /**
                 * Same two fields as ApiSPXQ.DesclistBean.InfolistBean, yet a different class;
                 * converting between them means copying value and value_id by hand.
                 */
                private String value;
                private String value_id;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValue_id() {
                    return value_id;
                }

                public void setValue_id(String value_id) {
                    this.value_id = value_id;
                }
            }
        }
    }
}
