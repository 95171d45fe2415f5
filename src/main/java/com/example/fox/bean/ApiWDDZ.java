/*
 * Holds one saved address as five plain strings, set and read through bean accessors with no
 * checks, so any value the reply lacks stays null.
 */
package com.example.fox.bean;

/**
 * One address of the user's address list (ADDRELIST).
 */
public class ApiWDDZ {

    /**
     * The accessors keep the underscore of addre_id, so a mapper matching by property name fills
     * it from the key of that exact spelling.
     */
    private String addre_id;
    private String name;
    private String mobile;
    private String city;
    private String addre;

    public String getAddre_id() {
        return addre_id;
    }

    public void setAddre_id(String addre_id) {
        this.addre_id = addre_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddre() {
        return addre;
    }

    public void setAddre(String addre) {
        this.addre = addre;
    }
}
