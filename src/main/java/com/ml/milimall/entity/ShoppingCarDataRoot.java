/*
 * Top of the cart tree: a list of ShoppingCarRoot lines, each holding ShoppingCarMarket stores,
 * each holding ShoppingCarGoods items, plus one shipping_free_fee amount.
 */
package com.ml.milimall.entity;

import java.util.List;

//购物车数据根
public class ShoppingCarDataRoot {
    private List<ShoppingCarRoot> cart_list;
    /**
     * Primitive double, so it reads 0.0 when never set.
     */
    private double shipping_free_fee;

    public List<ShoppingCarRoot> getCart_list() {
        return cart_list;
    }

    public double getShipping_free_fee() {
        return shipping_free_fee;
    }

    public void setCart_list(List<ShoppingCarRoot> cart_list) {
        this.cart_list = cart_list;
    }

    public void setShipping_free_fee(double shipping_free_fee) {
        this.shipping_free_fee = shipping_free_fee;
    }
}
