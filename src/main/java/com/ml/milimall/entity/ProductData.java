/*
 * Pairs a product's details, held in ProductInfo, with its evaluation count, which is kept as a
 * string.
 */
package com.ml.milimall.entity;

//商品数据
public class ProductData {
    private String goods_evaluate_count;
    /**
     * Null until set; getGoods_info returns it without a check.
     */
    private ProductInfo goods_info;

    public String getGoods_evaluate_count() {
        return goods_evaluate_count;
    }

    public ProductInfo getGoods_info() {
        return goods_info;
    }

    public void setGoods_evaluate_count(String goods_evaluate_count) {
        this.goods_evaluate_count = goods_evaluate_count;
    }

    public void setGoods_info(ProductInfo goods_info) {
        this.goods_info = goods_info;
    }
}
