/*
 * Carries what an order confirmation needs: the address, the payment options, the show entries,
 * the total fee and summary info for the selected cart goods. Maps and lists are kept as given, so
 * whether a key is present depends on whoever filled them; a missing key reads as null.
 */
package com.ml.milimall.entity;

import java.util.List;
import java.util.Map;

public class PlaceOrderData {

    private Map<String,String> address;//用户地址信息
    private List<Map<String, String>> payment;//支付方式
    private List<Map<String,String>> show;//根据收货地址是否正常取值
    /**
     * A string amount; parse it before any arithmetic.
     */
    private String total_fee;//订单总金额
    private Map<String,String> total_info;//被选中的购物车商品信息

    public Map<String, String> getAddress() {
        return address;
    }

    public List<Map<String, String>> getPayment() {
        return payment;
    }

    public List<Map<String, String>> getShow() {
        return show;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public Map<String, String> getTotal_info() {
        return total_info;
    }

    public void setAddress(Map<String, String> address) {
        this.address = address;
    }

    public void setPayment(List<Map<String, String>> payment) {
        this.payment = payment;
    }

    public void setShow(List<Map<String, String>> show) {
        this.show = show;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public void setTotal_info(Map<String, String> total_info) {
        this.total_info = total_info;
    }
}
