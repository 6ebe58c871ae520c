/*
 * Represents one line in the cart: a titled group of ShoppingCarMarket stores with its own check
 * and open flags.
 */
package com.ml.milimall.entity;

import java.util.List;

//购物车  线路层
public class ShoppingCarRoot {
    private List<ShoppingCarMarket> sub_cart_list;
    private String title;//线路层名称

    /**
     * Starts true like the flags below it. setCheck writes this level only, so selecting a line
     * changes none of its stores or goods unless a caller walks sub_cart_list.
     */
    private boolean isCheck=true;//购物车某一线路的是否被选中
    private boolean isOpen=true;//展开购物车某一线路的所有商品


    public List<ShoppingCarMarket> getSub_cart_list() {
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

    public void setSub_cart_list(List<ShoppingCarMarket> sub_cart_list) {
        this.sub_cart_list = sub_cart_list;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
