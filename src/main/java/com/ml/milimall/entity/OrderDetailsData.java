/*
 * Wraps an order detail: the goods, grouped through OrderGoodsRoot, OrderGoodsMarket and
 * OrderGoodsList, and a flat string map of order-level info. Both are stored and returned by
 * reference, with no checks.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class OrderDetailsData {
    private List<OrderGoodsRoot> order_goods_list;//订单商品列表
    private Map<String,String> order_info;//总订单信息

    public List<OrderGoodsRoot> getOrder_goods_list() {
        return order_goods_list;
    }

    public Map<String, String> getOrder_info() {
        return order_info;
    }

    public void setOrder_goods_list(List<OrderGoodsRoot> order_goods_list) {
        this.order_goods_list = order_goods_list;
    }

    public void setOrder_info(Map<String, String> order_info) {
        this.order_info = order_info;
    }
}
