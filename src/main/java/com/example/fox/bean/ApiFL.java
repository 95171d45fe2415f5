/*
 * Holds one top category, with its id, name and picture address and the list of its sub
 * categories; a sub category carries only an id and a name. Plain getters and setters with no
 * checks.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * One top category with its sub categories (infolist).
 */
public class ApiFL {

    private String cate_id;
    private String name;
    private String imgurl;
    /**
     * Null rather than empty when never set, so code that iterates it should guard first.
     */
    private List<InfolistBean> infolist;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public List<InfolistBean> getInfolist() {
        return infolist;
    }

    public void setInfolist(List<InfolistBean> infolist) {
        this.infolist = infolist;
    }

    /**
     * A sub category.
     */
    public static class InfolistBean {

        /**
         * This InfolistBean is unrelated to the same-named nested types in other beans, so imports
         * must pick ApiFL.InfolistBean.
         */
        private String cate_id;
        private String name;

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
