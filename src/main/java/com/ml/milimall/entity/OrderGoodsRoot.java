/*
 * Top level of an order detail's goods tree: a titled group that holds OrderGoodsMarket entries.
 */
package com.ml.milimall.entity;

import java.util.List;

//订单详情商品根
public class OrderGoodsRoot {
    private List<OrderGoodsMarket> sub_cart_list;//商家商品列表
    private String title;//名称

    /**
     * Open and check flags start true; setCheck writes only this level, so any cascade to
     * sub_cart_list must be done by the caller.
     */
    private boolean isOpen=true;
    private boolean isCheck = true;//是否选中

    public List<OrderGoodsMarket> getSub_cart_list() {
        return sub_cart_list;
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

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSub_cart_list(List<OrderGoodsMarket> sub_cart_list) {
        this.sub_cart_list = sub_cart_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
