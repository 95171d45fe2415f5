/*
 * Holds one coupon row as plain strings. money, lastmoney and endtime stay unparsed text, and
 * istrue and types are status codes compared as strings.
 */
package com.example.fox.bean;

/**
 * A coupon (claimable, usable or own coupons): money off from an order of lastmoney; istrue is
 * "1" not claimed / "2" claimed, types "1" unused / "2" used / "3" expired.
 */
public class ApiYHJLB {

    private String cou_id;
    private String name;
    /**
     * The amount off, as text; a caller subtracting it from a total must parse it, e.g.
     * Arith.sub(120.0, 20.0) gives 100.0.
     */
    private String money;
    /**
     * The order total the coupon applies from, as text; nothing here checks a total against it.
     */
    private String lastmoney;
    private String endtime;
    private String istrue;
    private String types;

    public String getCou_id() {
        return cou_id;
    }

    public void setCou_id(String cou_id) {
        this.cou_id = cou_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLastmoney() {
        return lastmoney;
    }

    public void setLastmoney(String lastmoney) {
        this.lastmoney = lastmoney;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getIstrue() {
        return istrue;
    }

    public void setIstrue(String istrue) {
        this.istrue = istrue;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
