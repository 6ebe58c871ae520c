/*
 * Represents one store in the cart, between a ShoppingCarRoot line and its ShoppingCarGoods items,
 * with a delivery label, fees, a subtotal and a title. The fees are primitive doubles that read
 * 0.0 until set, while the subtotal stays a string. The check and open flags start true and change
 * only through their setters. Nothing here passes them down to goods_list or recomputes the
 * subtotal from it.
 */
package com.ml.milimall.entity;

import java.util.List;

//购物车 商家数量层
public class ShoppingCarMarket {
    private String delivery;//商家标签
    /**
     * Doubles hold binary fractions, e.g. 0.1 + 0.2 gives 0.30000000000000004, so round before
     * showing a sum of fees.
     */
    private double delivery_fee;//配送费用
    private double free_shipping_fee;//免配送费用
    private List<ShoppingCarGoods> goods_list;//商品列表
    private String sub_total_money;//商店总金额
    private String title;//商店名


    private boolean isCheck=true;//购物车商店是否被选中
    private boolean isOpen=true;//展开购物车商店的所有商品


    public String getDelivery() {
        return delivery;
    }

    public double getDelivery_fee() {
        return delivery_fee;
    }

    public double getFree_shipping_fee() {
        return free_shipping_fee;
    }

    public List<ShoppingCarGoods> getGoods_list() {
        return goods_list;
    }

    public String getSub_total_money() {
        return sub_total_money;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDelivery_fee(double delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public void setFree_shipping_fee(double free_shipping_fee) {
        this.free_shipping_fee = free_shipping_fee;
    }

    public void setGoods_list(List<ShoppingCarGoods> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSub_total_money(String sub_total_money) {
        this.sub_total_money = sub_total_money;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
