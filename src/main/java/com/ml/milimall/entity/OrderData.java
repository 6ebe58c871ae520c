/*
 * Holds one entry of the order list: time, amounts, state codes and the goods it contains, plus
 * two view flags. Each setter stores its value as given. Each getter returns the same reference,
 * except getAdd_time, which keeps seconds and hands out milliseconds. The isOpen and isShowList
 * flags start as true and false. They change only through setOpen and setShowList, and no other
 * member reads them.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

//订单列表数据
public class OrderData {
    /**
     * Stored in seconds, exactly as passed to setAdd_time; being a boxed Long, it stays null until
     * that setter runs.
     */
    private Long add_time;//时间戳（秒）
    /**
     * Returned by reference from getClass_name, so a caller that edits the list also edits this
     * order's list.
     */
    private List<String> class_name;
    private String class_name_text;//配送时间 str
    /**
     * Both discount values and every amount below are strings, so a caller must parse them before
     * any arithmetic or comparison.
     */
    private String discount_percentage;
    private String discount_price;
    /**
     * Primitive int, so it reads 0 when the setter was never called.
     */
    private int early_order_time;//是否可提前下单
    private String evaluation_state;//1晒单0未晒单
    /**
     * Each goods entry is a string-to-string map whose keys are not checked here; a missing key
     * simply reads as null from Map.get.
     */
    private List<Map<String,String>> goods_list;
    private String node_time;
    private String node_time_id;
    private String order_amount;//订单总金额
    private String order_goods_count;//订单商品总数
    private String order_id;//订单id
    private String order_sn;//订单编号
    private String order_state;//订单状态
    private String pay_sn;//支付单号
    private String pay_state;//是否已支付1已支付0未支付
    private String payment_code;//支付方式编码
    private String shipping_fee;//运费
    private String shipping_time;//配送时间
    private String tuikuan_state;//退款状态
    /**
     * Starts true without any setter call and is changed only by setOpen; nothing else in this
     * class reads it.
     */
    private boolean isOpen=true;
    /**
     * Starts false; setShowList is its only writer.
     */
    private boolean isShowList=false;//是否展示商品列表

    //秒转换为毫秒
    public Long getAdd_time() {
        // Multiplies the stored seconds by 1000 in long arithmetic, e.g. 1500 becomes 1500000.
        // add_time must be set first, since unboxing a null Long throws NullPointerException.
        // Passing this result back into setAdd_time would store milliseconds and scale them a
        // second time on the next read.
        return add_time*1000L;
    }

    public List<String> getClass_name() {
        return class_name;
    }

    public String getClass_name_text() {
        return class_name_text;
    }

    public String getDiscount_percentage() {
        return discount_percentage;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public int getEarly_order_time() {
        return early_order_time;
    }

    public String getEvaluation_state() {
        return evaluation_state;
    }

    public List<Map<String, String>> getGoods_list() {
        return goods_list;
    }

    public String getNode_time() {
        return node_time;
    }

    public String getNode_time_id() {
        return node_time_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_goods_count() {
        return order_goods_count;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getPay_sn() {
        return pay_sn;
    }

    public String getPay_state() {
        return pay_state;
    }

    public String getPayment_code() {
        return payment_code;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getTuikuan_state() {
        return tuikuan_state;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isShowList() {
        return isShowList;
    }

    public void setAdd_time(Long add_time) {
        // Expects seconds; only the getter converts to milliseconds.
        this.add_time = add_time;
    }

    public void setClass_name(List<String> class_name) {
        this.class_name = class_name;
    }

    public void setClass_name_text(String class_name_text) {
        this.class_name_text = class_name_text;
    }

    public void setDiscount_percentage(String discount_percentage) {
        this.discount_percentage = discount_percentage;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public void setEarly_order_time(int early_order_time) {
        this.early_order_time = early_order_time;
    }

    public void setEvaluation_state(String evaluation_state) {
        this.evaluation_state = evaluation_state;
    }

    public void setGoods_list(List<Map<String, String>> goods_list) {
        this.goods_list = goods_list;
    }

    public void setNode_time(String node_time) {
        this.node_time = node_time;
    }

    public void setNode_time_id(String node_time_id) {
        this.node_time_id = node_time_id;
    }

    public void setOpen(boolean open) {
        // The setter is named setOpen to pair with isOpen(), while the field it writes keeps the
        // is prefix.
        isOpen = open;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_goods_count(String order_goods_count) {
        this.order_goods_count = order_goods_count;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setPay_sn(String pay_sn) {
        this.pay_sn = pay_sn;
    }

    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public void setPayment_code(String payment_code) {
        this.payment_code = payment_code;
    }

    public void setShipping_fee(String shipping_fee) {
        this.shipping_fee = shipping_fee;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setShowList(boolean showList) {
        isShowList = showList;
    }

    public void setTuikuan_state(String tuikuan_state) {
        this.tuikuan_state = tuikuan_state;
    }
}
