/*
 * Wraps a single list of GoodsSpecList.
 */
package com.ml.milimall.entity;

import java.util.List;

public class GoodsSpecData {
    private List<GoodsSpecList> goodsSpecLists;

    public List<GoodsSpecList> getGoodsSpecLists() {
        return goodsSpecLists;
    }

    /**
     * The only constructor takes the list, so the class has no no-argument constructor, and the
     * list is stored without copying.
     */
    public GoodsSpecData(List<GoodsSpecList> goodsSpecLists) {
        this.goodsSpecLists = goodsSpecLists;
    }

    public void setGoodsSpecLists(List<GoodsSpecList> goodsSpecLists) {
        this.goodsSpecLists = goodsSpecLists;
    }

}
