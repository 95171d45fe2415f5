/*
 * Holds a name, an age, two image view size strings, an image int and a selected flag, with
 * several constructors that each set a different subset.
 */
package com.example.fox.bean;

public class TestBean {

    private String name;
    private String age;
    private String imageViewWidth;
    private String imageViewHeight;
    /**
     * img stays 0 unless the (String, int) constructor or setImg sets it.
     */
    private int img;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public TestBean() {

    }

    public TestBean(String name, String age, boolean isSelected) {
        this.name = name;
        this.age = age;
        this.isSelected = isSelected;
    }

    public TestBean(String name, String age) {
        this.name = name;
        this.age = age;
    }

    /**
     * This constructor sets only name and img; age stays null and isSelected stays false.
     */
    public TestBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public TestBean(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    /**
     * Returns this so setImg can be chained after a constructor.
     */
    public TestBean setImg(int img) {
        this.img = img;
        return this;
    }

    public String getImageViewWidth() {
        return imageViewWidth;
    }

    public void setImageViewWidth(String imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public String getImageViewHeight() {
        return imageViewHeight;
    }

    public void setImageViewHeight(String imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Only name and age appear in the result; the image, size and selected values are left out, so
     * two beans can print the same yet differ.
     */
    @Override
    public String toString() {
        return "TestBean{" +
                "name='" + name + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
