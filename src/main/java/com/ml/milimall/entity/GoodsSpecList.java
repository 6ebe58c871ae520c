/*
 * One selectable option with a price, stock count, title, id and checked flag, all plain fields
 * with no validation.
 */
package com.ml.milimall.entity;

public class GoodsSpecList {

    /**
     * A double, so prices carry binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double price;
    private String specid;
    private int stock;
    private String title;
    /**
     * Changed only through setCheck and false by default.
     */
    private boolean isCheck;

    public double getPrice() {
        return price;
    }

    public String getSpecid() {
        return specid;
    }

    public int getStock() {
        return stock;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSpecid(String specid) {
        this.specid = specid;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
