/*
 * Drives the order screens through OrderDetailsDiscountView. It posts order detail, delete,
 * receipt, discount-code, delivery-time and payment requests, each with a callback object bound to
 * this presenter that reports the result. The request methods put their fields in a map, run it
 * through AppUtils.getParams with true and post the returned map. Most of them show progress
 * first; getData does so only for mode 1. The show methods build dialogs that are given this
 * presenter, so their listeners can call the submit methods here.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.OrderDetailsDiscountView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPresenter extends BasePresenter<OrderDetailsDiscountView>
{

    public CartOrderPresenter.BankSelectCallback listener;

    public OrderPresenter(OrderDetailsDiscountView view)
    {
        // Binds the view through BasePresenter.attach. The methods below call view directly, so
        // they rely on this having run.
        attach(view);
    }

    /**
     * 请求订单详情
     *
     * @param mode 加载模式 1显示loading 其他状态不显示
     */
    public void getData(String orderId, int mode)
    {
        // mode 1 shows the loading indicator. Any other value, such as 0, fetches without it.
        if (mode == 1)
        {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        // The map returned by getParams replaces params and is the one actually posted.
        params = AppUtils.getParams(params, true);
        // The result arrives asynchronously in OrderDetailsCallback, which holds this presenter.
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/member-order/member-order-view",
                new OrderDetailsCallback(this), params);
    }

    /**
     * 删除订单
     *
     * @param orderId
     */
    public void submitDel(String orderId)
    {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        Map<String, String> params = AppUtils.getParams(map, true);
        // ReloadAfterSuccessCallback receives the order id as well as the presenter.
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/member-order/member-order-delete",
                new ReloadAfterSuccessCallback(this, orderId), params);
    }

    /**
     * 查看物流信息
     *
     * @param data
     */
    public void showViewLogistics(Activity activity, Map<String, String> data, int index)
    {
        // The no-logistics dialog appears only when both the express name and the shipping code
        // are empty or null. If either one is present, for example a code with no name, the
        // logistics dialog opens with the index and data.
        if (TextUtils.isEmpty(data.get("shipping_express_name")) && TextUtils.isEmpty(data.get("shipping_code")))
            new EmptyDialog2(this, activity, R.layout.dialog_no_logistics_layout, false);
        else
            new OrderDetailDialog(this, activity, R.layout.dialog_view_logistics_layout, false, index, activity, data);
    }

    /**
     * 确认收货
     */
    public void submitReceiptGoods(String id)
    {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("order_id", id);
        Map<String, String> params = AppUtils.getParams(map, true);
        // SubmitCallback receives the order id along with the presenter.
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/member-order/member-order-received-goods",
                new SubmitCallback(this, id), params);
    }

    /**
     * 删除dialog
     */
    public void showClean(Activity activity, String text)
    {
        // The activity is passed twice: once as the dialog's context and once as a separate
        // argument.
        new DeleteOrderDialog(this, activity, R.layout.dialog_clean_layout, false, activity, text);
    }

    /**
     * 确认收货
     *
     * @param index 用户点击的下标
     * @param id    用户点击的id
     */
    public void showReceiptGoods(Activity activity, String id, int index)
    {
        new ReceiptConfirmDialog(this, activity, R.layout.dialog_clean_layout, false, activity, index, id);
    }

    /**
     * 使用折扣码
     */
    public void showDiscountCode(Activity activity)
    {
        // Opens the dialog where a code is entered; submitDiscount below sends it.
        new DiscountCodeDialog(this, activity, R.layout.dialog_discount_code_layout, false, activity);
    }

    /**
     * 使用折扣码
     */
    public void showIsUseDiscount(Activity activity)
    {
        // Reuses the clean layout for a confirmation step; it is separate from the code-entry
        // dialog of showDiscountCode.
        new ConfirmDiscountDialog(this, activity, R.layout.dialog_clean_layout, false, activity);
    }

    /**
     * 使用折扣码
     */
    public void submitDiscount(final String code)
    {
        // The code is posted as discount_code and also handed to DiscountSubmitCallback.
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("discount_code", code);
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/check-discount-code",
                new DiscountSubmitCallback(this, code), params);
    }

    /**
     * 获取配送时间
     */
    public void getPlaceTime()
    {
        view.showProgress(Progress.SUBMIT);
        // An empty map is passed in, so the request carries only what getParams adds.
        Map<String, String> params = AppUtils.getParams(new HashMap<String, String>(), true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/get-order-node",
                new PlaceTimeCallback(this), params);
    }

    public void showDeliverTime(Context context, List<PlaceTimeData> timeDatas, int oldIndex, String
            oldTag)
    {
        // timeDatas, oldIndex and oldTag are forwarded unchanged to DeliverTimeDialog.
        new DeliverTimeDialog(this, context, R.layout.dialog_deliver_time_layout, true, timeDatas, context, oldIndex,
                oldTag);
    }

    /**
     * 支付操作
     *
     * @param discount_code 优惠码
     */
    public void submitData(final String order_sn, String pay_type, Map<String, String> data, String pay_token,
                           String
                                   card_id, String
                                   discount_code)
    {
        // The fields date, time and tag from data are sent as shipping_time, node_time and
        // node_time_id. A missing key puts null into the HashMap rather than failing.
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", order_sn);
        map.put("pay_type", pay_type);
        map.put("shipping_time", data.get("date"));
        map.put("node_time", data.get("time"));
        map.put("node_time_id", data.get("tag"));
        map.put("pay_token", pay_token);
        map.put("card_id", card_id);
        map.put("discount_code", discount_code);
        Map<String, String> params = AppUtils.getParams(map, true);
        // PayCallback handles the payment result.
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/pay", new PayCallback(this), params);
    }

    public void showBankCarDialog(Activity activity, Map<String, String> data, String cardId, Map<String, String>
            payData, String tag)
    {
        // Forwards the card data, selected card id, payment data and tag to CardPayDialog.
        new CardPayDialog(this, activity, R.layout.dialog_bank_end_numb_layout, false, data, activity, cardId, payData,
                tag);
    }

    public void showPayDialog(Activity activity, String orderId, Map<String, String> discountCode, String outerTrade)
    {
        // BankCardDialog2 receives the order id, the discount map and outerTrade unchanged.
        new BankCardDialog2(this, activity, R.layout.dialog_pay_layout, true, activity, orderId, discountCode,
                outerTrade);
    }
}
