/*
 * Holds one review row as plain strings and two lists of image addresses, with descto and
 * imglistto set beside desc and imglist. Values are kept exactly as given, so iseval, price and
 * addtime stay text and are compared or shown as strings.
 */
package com.example.fox.bean;

import java.util.List;

/**
 * One review the user wrote (EVALLIST), with the goods it is about, its follow-up (descto)
 * and the shop's reply; iseval "2" means a follow-up was already written.
 */
public class ApiWDPJLB {

    private String eval_id;
    private String name;
    /**
     * Price stays text; arithmetic on it, as with Arith's double methods, needs it parsed to a
     * number first.
     */
    private String price;
    private String imgurl;
    /**
     * Compared as text, so a null or any value other than "2" is simply not equal to "2".
     */
    private String iseval;
    private String addtime;
    private String descinfo;
    private String desc;
    /**
     * May be null when the reply has no images; the getter returns this same list, so changes made
     * through it reach this object.
     */
    private List<String> imglist;
    private String descto;
    /**
     * Like imglist, null when absent and handed out without a copy.
     */
    private List<String> imglistto;
    private String shopdesc;

    public String getEval_id() {
        return eval_id;
    }

    public void setEval_id(String eval_id) {
        this.eval_id = eval_id;
    }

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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getIseval() {
        return iseval;
    }

    public void setIseval(String iseval) {
        this.iseval = iseval;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getDescinfo() {
        return descinfo;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public void setImglist(List<String> imglist) {
        this.imglist = imglist;
    }

    public String getDescto() {
        return descto;
    }

    public void setDescto(String descto) {
        this.descto = descto;
    }

    public List<String> getImglistto() {
        return imglistto;
    }

    public void setImglistto(List<String> imglistto) {
        this.imglistto = imglistto;
    }

    public String getShopdesc() {
        return shopdesc;
    }

    public void setShopdesc(String shopdesc) {
        this.shopdesc = shopdesc;
    }
}
