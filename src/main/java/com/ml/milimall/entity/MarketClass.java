/*
 * Describes a category with an id, a name, two picture strings, a list of MarketClassChild
 * sub-entries and a checked flag. The checked flags on the class and on each child are separate
 * fields, and nothing here keeps them in step, so checking a child does not mark its parent.
 */
package com.ml.milimall.entity;

import java.util.List;

public class MarketClass {

    private String class_id;
    private String class_name;
    private String class_pic;
    private String class_pic_two;
    private List<MarketClassChild> sub_grade;
    private boolean isCheck;

    /**
     * Leaves every reference field null and isCheck false, ready to be filled through setters.
     */
    public MarketClass() {
    }

    /**
     * class_pic_two is not a parameter, so it stays null until setClass_pic_two is called.
     */
    public MarketClass(String class_id, String class_name, String class_pic, List<MarketClassChild> sub_grade, boolean isCheck) {
        this.class_id = class_id;
        this.class_name = class_name;
        this.class_pic = class_pic;
        this.sub_grade = sub_grade;
        this.isCheck = isCheck;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_pic() {
        return class_pic;
    }

    public String getClass_pic_two() {
        return class_pic_two;
    }

    /**
     * Returns the stored list rather than a copy, so adding or removing children through it
     * changes this object.
     */
    public List<MarketClassChild> getSub_grade() {
        return sub_grade;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public void setClass_pic_two(String class_pic_two) {
        this.class_pic_two = class_pic_two;
    }

    public void setSub_grade(List<MarketClassChild> sub_grade) {
        this.sub_grade = sub_grade;
    }
}
