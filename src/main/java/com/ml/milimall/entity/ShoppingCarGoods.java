/*
 * Describes one item in the cart, the level below ShoppingCarMarket, with its ids, names,
 * quantity, prices, picture, spec and stock. Every value except the selection flag is a string
 * stored and returned unchanged. Quantity, price and stock must therefore be parsed before they
 * are compared or summed. The flag starts true, so a newly built item counts as selected until
 * setCheck(false) is called.
 */
package com.ml.milimall.entity;

//购物车 商品
public class ShoppingCarGoods {
    private String  brand_id;//商品品牌id
    private String  brand_name;//商品品牌名
    private String  cart_dp_id;//搭配套装id
    /**
     * Kept as given; nothing here multiplies goods_price by goods_num, so it can disagree with
     * them if either is changed alone.
     */
    private String  cart_goods_price;//商品小计金额
    private String  cart_id;//购物车id
    private String  goods_class_id;
    private String  goods_id;//商品id
    private String  goods_name;//商品名
    /**
     * A string such as "3"; Integer.parseInt throws on null or non-numeric text, so check it
     * before parsing.
     */
    private String  goods_num;//商品的购买量
    private String  goods_pic;//商品图片
    private String  goods_price;//单价金额
    private String  goods_spec_id;//商品规格ID
    /**
     * Also a string; comparing it with goods_num needs both parsed, because string order ranks "9"
     * above "10".
     */
    private String  goods_stock;//商品库存
    private String  top_class_id;

    /**
     * Independent of the store and line flags above it; setCheck changes this item only.
     */
    private boolean isCheck=true;//是否选中


    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCart_dp_id() {
        return cart_dp_id;
    }

    public String getCart_goods_price() {
        return cart_goods_price;
    }

    public String getCart_id() {
        return cart_id;
    }

    public String getGoods_class_id() {
        return goods_class_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_spec_id() {
        return goods_spec_id;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public String getTop_class_id() {
        return top_class_id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCart_dp_id(String cart_dp_id) {
        this.cart_dp_id = cart_dp_id;
    }

    public void setCart_goods_price(String cart_goods_price) {
        this.cart_goods_price = cart_goods_price;
    }

    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setGoods_class_id(String goods_class_id) {
        this.goods_class_id = goods_class_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setGoods_pic(String goods_pic) {
        this.goods_pic = goods_pic;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setGoods_spec_id(String goods_spec_id) {
        this.goods_spec_id = goods_spec_id;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public void setTop_class_id(String top_class_id) {
        this.top_class_id = top_class_id;
    }
}
