/*
 * Groups time choices under one title; each inner list in sub_list is a single choice made of
 * string parts.
 */
package com.ml.milimall.entity;

import java.util.List;

public class PlaceTimeData {

    private List<List<String>> sub_list;//  list [list h m s]
    private String title;//时区 str

    public List<List<String>> getSub_list() {
        return sub_list;
    }

    public String getTitle() {
        return title;
    }

    public void setSub_list(List<List<String>> sub_list) {
        this.sub_list = sub_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
