/*
 * Holds two lists, adv_list and hot_goods_list, in which each entry is a flat string-to-string
 * map; both are null until set and are returned without copying.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class HomeData {

    private List<Map<String, String>> adv_list;
    private List<Map<String, String>> hot_goods_list;

    public List<Map<String, String>> getAdv_list() {
        return adv_list;
    }

    public List<Map<String, String>> getHot_goods_list() {
        return hot_goods_list;
    }

    public void setAdv_list(List<Map<String, String>> adv_list) {
        this.adv_list = adv_list;
    }

    public void setHot_goods_list(List<Map<String, String>> hot_goods_list) {
        this.hot_goods_list = hot_goods_list;
    }
}
