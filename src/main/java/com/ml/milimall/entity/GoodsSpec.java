/*
 * Pairs a flat string map of goods details with the list of GoodsSpecList options for that item;
 * both stay null until set.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class GoodsSpec {

    private Map<String, String> goods_info;
    /**
     * Kept in whatever order the setter received it.
     */
    private List<GoodsSpecList> goods_spec_arr;

    public Map<String, String> getGoods_info() {
        return goods_info;
    }

    public List<GoodsSpecList> getGoods_spec_arr() {
        return goods_spec_arr;
    }

    public void setGoods_info(Map<String, String> goods_info) {
        this.goods_info = goods_info;
    }

    public void setGoods_spec_arr(List<GoodsSpecList> goods_spec_arr) {
        this.goods_spec_arr = goods_spec_arr;
    }
}
