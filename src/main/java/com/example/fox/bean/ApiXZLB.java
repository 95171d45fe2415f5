/*
 * Holds a name, a selected flag and two icon values, with constructors that set successively fewer
 * of them.
 */
package com.example.fox.bean;

public class ApiXZLB {

    private String name;
    private boolean isSelected;
    private int icon;
    private int icon2;

    /**
     * The fourth argument, iconFill, is stored in icon2; the shorter constructors leave icon2 at
     * 0, leave icon at 0 where it is not given, and leave isSelected false.
     */
    public ApiXZLB(String name, boolean isSelected, int icon, int iconFill) {
        this.name = name;
        this.isSelected = isSelected;
        this.icon = icon;
        this.icon2 = iconFill;
    }

    public ApiXZLB(String name, boolean isSelected, int icon) {
        this.name = name;
        this.isSelected = isSelected;
        this.icon = icon;
    }

    public ApiXZLB(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public ApiXZLB(String name) {
        this.name = name;
    }

    public ApiXZLB() {

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * setIcon and setIcon2 return this so calls can be chained, for example new
     * ApiXZLB("a").setIcon(x).setIcon2(y).
     */
    public ApiXZLB setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon2() {
        return icon2;
    }

    public ApiXZLB setIcon2(int icon2) {
        this.icon2 = icon2;
        return this;
    }
}
