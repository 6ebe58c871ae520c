/*
 * Groups the items of one store inside an order detail with a subtotal string and a title. It sits
 * between OrderGoodsRoot above and OrderGoodsList below.
 */
package com.ml.milimall.entity;

import java.util.List;

//订单详情商品的市场
public class OrderGoodsMarket {
    private List<OrderGoodsList> goods_list;//商品列表
    private String sub_total_money;//小计
    private String title;//名称

    /**
     * Both flags start true and change only through their own setters; toggling isCheck here does
     * not reach the items in goods_list.
     */
    private boolean isOpen=true;
    private boolean isCheck = true;//是否选中

    public List<OrderGoodsList> getGoods_list() {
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

    public void setGoods_list(List<OrderGoodsList> goods_list) {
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
