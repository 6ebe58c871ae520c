/*
 * Drives the order list screen. Each public method either opens a dialog with this presenter as
 * owner, or builds a parameter map, runs it through AppUtils.getParams and posts it with
 * HttpUtils.postAsyn. Replies arrive in per-request callback classes that read this presenter's
 * view and activity. The submit methods show SUBMIT progress first, and those callbacks hide it
 * once a reply or error arrives.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.entity.OrderData;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.view.OrderListView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    public OrderListPresenter(OrderListView view) {
        attach(view);
    }

    /**
     * Loads one page of orders of the given type. The loading indicator appears only when
     * showLoading is 1, so any other value refreshes without it. page is sent as its decimal text.
     */
    public void getDataList(String type, int page, int showLoading) {
        if (showLoading == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> param = new HashMap();
        param.put("page", page + "");
        param.put("type", type);
        // The returned map replaces the local one, so whatever getParams produces is what gets
        // posted.
        param = AppUtils.getParams(param, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-order/member-order", new OrderDataCallback(this), param);
    }

    public void showClean(Activity activity, String content, int pos) {
        new DeleteOrderDialog2(this, activity, R.layout.dialog_clean_layout, false, activity, content, pos);
    }

    /**
     * pos is not sent to the server; DeleteOrderCallback keeps it. A value of -1 makes a success
     * reload the grouped list through getDataList(), and any other value removes that row from the
     * view.
     */
    public void submitDel(String id, int pos) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-order/member-order-delete", new DeleteOrderCallback(this, pos),
                params);
    }

    /**
     * Marks an order as received. OrderListCallback handles the reply, and no position is tracked.
     */
    public void submitReceiptGoods(String id) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-order/member-order-received-goods", new OrderListCallback(this),
                params);
    }

    public void showReceiptGoods(Activity activity, String content) {
        new ConfirmReceiptDialog(this, activity, R.layout.dialog_clean_layout, false, activity, content);
    }

    public void showPayDialog(Activity activity, String title, Map<String, String> methodInfo, String bankCpde) {
        new PaymentMethodDialog(this, activity, R.layout.dialog_pay_layout, true, activity, title, methodInfo, bankCpde);
    }

    /**
     * Passes the node and order lists, the type, the target TextView, the position and the bank
     * code straight through to the dialog.
     */
    public void showDeliverTime(Context context, List<PlaceTimeData> nodes, List<OrderData> data, int type, TextView bankCodeTV, int position, String bankCode) {

        new DeliverTimeDialog3(this, context, R.layout.dialog_deliver_time_layout, true, nodes, context, data, type, bankCodeTV, position, bankCode);
    }

    public void showDiscountCode(Context context, List<PlaceTimeData> nodes, List<OrderData> data, int type, TextView bankCodeTV, int position) {

        new DiscountCodeDialog3(this, context, R.layout.dialog_discount_code_layout, false, context, nodes, data, type, bankCodeTV, position);
    }

    public void showIsUseDiscount(Context context, List<PlaceTimeData> nodes, List<OrderData> data, int type, TextView bankCodeTV, int position) {

        new DiscountDialog(this, context, R.layout.dialog_clean_layout, false, context, nodes, data, type, bankCodeTV, position);
    }

    public CartOrderPresenter.BankSelectCallback discountCallback;

    /**
     * Checks a discount code with the server. The context, both lists, the type, the TextView and
     * the code itself go to DeliverTimeCallback, which handles the reply.
     */
    public void submitDiscount(Context context, String content, List<PlaceTimeData> nodes, List<OrderData> data, int type, TextView bankCodeTV, int position) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> params = new HashMap<>();
        params.put("discount_code", content);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/check-discount-code",
                new DeliverTimeCallback(this, context, nodes, data, type, bankCodeTV, content), params);
    }

    /**
     * Pays an order. info must hold date, time and tag, which are sent as shipping_time, node_time
     * and node_time_id. shipTime goes out as pay_token and cardId as card_id, and PayOrderCallback
     * opens the next screen from the reply.
     */
    public void submitData(String orderId, String payCode, Map<String, String> info, String shipTime,String cardId,String discountCode) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> params = new HashMap<>();
        params.put("order_sn", orderId);
        params.put("pay_type", payCode);
        params.put("shipping_time", info.get("date"));
        params.put("node_time", info.get("time"));
        params.put("node_time_id", info.get("tag"));
        params.put("pay_token", shipTime);
        params.put("card_id", cardId);
        params.put("discount_code", discountCode);
        params = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/pay", new PayOrderCallback(this),
                params);
    }

    /**
     * Opens the card-number dialog and forwards the payment data, pay code, delivery map and
     * shipTime to it unchanged.
     */
    public void showBankCarDialog(Activity activity,
                                  Map<String, String> data, String payCode, Map<String, String> deliverData, String shipTime) {
        new CardVerifyDialog(this, activity, R.layout.dialog_bank_end_numb_layout, false, data, activity, payCode, deliverData, shipTime);
    }

    /**
     * 获取配送时间
     */
    public void getPlaceTime() {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<String, String>();
        // The request has no fields of its own; it carries only what getParams returns for an
        // empty map.
        params = AppUtils.getParams(params, true);

        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/get-order-node",
                new PlaceTimeCallback3(this), params);
    }

    /**
     * Reloads the grouped order list with the loading indicator always shown. DeleteOrderCallback
     * calls this after a delete made with position -1.
     */
    public void getDataList() {
        view.showProgress(Progress.LOADING);
        Map<String, String> param = new HashMap<String, String>();

        param = AppUtils.getParams(param, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member-order/member-order-group", new Frag3DataCallback(this),
                param);
    }
}
