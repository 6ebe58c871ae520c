/*
 * Groups a titled list of OrderData with an open or closed flag.
 */
package com.ml.milimall.entity;

import java.util.List;

public class Frag3OrderData {

    private boolean isOpen;
    private String title;
    private List<OrderData> list;

    /**
     * Starts expanded: isOpen is true for every new instance, and only a call to setOpen(false)
     * turns it off.
     */
    public Frag3OrderData() {
        this.isOpen = true;
    }

    public List<OrderData> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The boolean getter and setter use the bean name "open", not "isOpen".
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setList(List<OrderData> list) {
        this.list = list;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Frag3OrderData{" +
                "isOpen=" + isOpen +
                ", title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
