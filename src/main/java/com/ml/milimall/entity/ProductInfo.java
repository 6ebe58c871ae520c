/*
 * Holds the full description of one product: names, prices, pictures, sales, score, stock, store
 * id and its spec entries. Values are returned exactly as stored, except stock, whose getter
 * replaces null with 0. Prices and sales are strings, score is a primitive float, and stock is a
 * boxed Integer.
 */
package com.ml.milimall.entity;

import java.util.List;

//商品详细信息
public class ProductInfo {
    private String goods_description;
    private String goods_id;
    /**
     * Returned by reference from getGoods_img_list, so caller edits change this product's list.
     */
    private List<String> goods_img_list;
    private String goods_market_price;
    private String goods_name;
    private String goods_pc_content;
    private String goods_pic;
    private String goods_price;
    private String goods_sales;
    /**
     * Primitive float, so it reads 0.0 until setGoods_score is called.
     */
    private float goods_score;
    private List<GoodsSpecList> goods_spec_arr;
    /**
     * Boxed so it can hold null internally, but getGoods_stock never returns null.
     */
    private Integer goods_stock;
    private String store_id;

    public String getGoods_description() {
        return goods_description;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public List<String> getGoods_img_list() {
        return goods_img_list;
    }

    public String getGoods_market_price() {
        return goods_market_price;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pc_content() {
        return goods_pc_content;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public float getGoods_score() {
        return goods_score;
    }

    public List<GoodsSpecList> getGoods_spec_arr() {
        return goods_spec_arr;
    }

    public Integer getGoods_stock() {
        // Maps null to 0, so a product whose stock was never set reads the same as one with a
        // stock of 0. For example, null gives 0 and 5 gives 5.
        return goods_stock==null?0:goods_stock;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setGoods_description(String goods_description) {
        this.goods_description = goods_description;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_img_list(List<String> goods_img_list) {
        this.goods_img_list = goods_img_list;
    }

    public void setGoods_market_price(String goods_market_price) {
        this.goods_market_price = goods_market_price;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_pc_content(String goods_pc_content) {
        this.goods_pc_content = goods_pc_content;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public void setGoods_score(float goods_score) {
        this.goods_score = goods_score;
    }

    public void setGoods_spec_arr(List<GoodsSpecList> goods_spec_arr) {
        this.goods_spec_arr = goods_spec_arr;
    }

    public void setGoods_stock(Integer goods_stock) {
        this.goods_stock = goods_stock;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

}
