/*
 * Holds orders split into five separate lists of OrderData, one for each field. No list is created
 * here, so a list that was never set reads back as null rather than empty. Nothing checks across
 * the lists, so the same order could be placed in more than one of them.
 */
package com.ml.milimall.entity;

import java.util.List;

public class Frag3RootData {

    private List<OrderData> cancel_order;
    private List<OrderData> completed_order;
    private List<OrderData> not_pay_order;
    private List<OrderData> pay_order;
    private List<OrderData> shipped_order;

    /**
     * Returns the stored list itself, so any changes the caller makes through it show in this
     * object.
     */
    public List<OrderData> getCancel_order() {
        return cancel_order;
    }

    public List<OrderData> getCompleted_order() {
        return completed_order;
    }

    public List<OrderData> getNot_pay_order() {
        return not_pay_order;
    }

    public List<OrderData> getPay_order() {
        return pay_order;
    }

    public List<OrderData> getShipped_order() {
        return shipped_order;
    }

    public void setCancel_order(List<OrderData> cancel_order) {
        this.cancel_order = cancel_order;
    }

    public void setCompleted_order(List<OrderData> completed_order) {
        this.completed_order = completed_order;
    }

    public void setNot_pay_order(List<OrderData> not_pay_order) {
        this.not_pay_order = not_pay_order;
    }

    public void setPay_order(List<OrderData> pay_order) {
        this.pay_order = pay_order;
    }

    public void setShipped_order(List<OrderData> shipped_order) {
        this.shipped_order = shipped_order;
    }

}
