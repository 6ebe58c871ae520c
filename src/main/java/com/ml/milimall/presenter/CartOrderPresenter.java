/*
 * Builds the requests for the place-order screen. Each network method shows progress on the
 * attached PlaceOrderView and fills a string map with the order fields. It passes the map through
 * AppUtils.getParams with true and posts it asynchronously with a callback object that holds this
 * presenter. The show methods open dialogs, each built with this presenter, a layout resource and
 * a flag, so the dialogs can reach back into the presenter and its view. The view must be attached
 * by the constructor first, because every request method calls view.showProgress before anything
 * else.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.view.PlaceOrderView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartOrderPresenter extends BasePresenter<PlaceOrderView> {

    boolean pendingFlag;

    public CartOrderPresenter(PlaceOrderView view) {
        attach(view);
    }

    /**
     * cartNum and goodsNum are sent as cart_id and ma_id. Unlike the other requests, this one uses
     * the LOADING progress style with an extra false argument.
     */
    public void getOrderData(String cartNum, String goodsNum){
        view.showProgress(Progress.LOADING, false);
        Map<String, String> map = new HashMap<>();
        map.put("cart_id",cartNum);
        map.put("ma_id",goodsNum);
        // The map returned by getParams is what gets posted, not the one built above, which is why
        // the variable is reassigned.
        map = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/shopping",new PlaceOrderCallback(this), map);
    }

    /**
     * Sends no fields of its own, only what getParams adds to an empty map.
     */
    public void getPlaceTime(){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> maps = new HashMap<>();
        maps = AppUtils.getParams(maps,true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/get-order-node", new PlaceTimeCallback2(this),maps);
    }

    public BankSelectCallback bankCallback;
    public interface BankSelectCallback {
        void callBackBank(Map<String,String> info);
    }

    /**
     * placeTime must be non-null, or this throws before any request is sent. Its date, time and
     * tag keys become shipping_time, node_time and node_time_id, and any missing key is put as
     * null. This method differs from submitData only in endpoint, callback and the absent
     * pay_token.
     */
    public void submitOrderData(String cartNum, String goodsNum, String placeWay, Map<String,String> placeTime, String comment, String discountCode, String bankCard){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("cart_id",cartNum);
        map.put("ma_id",goodsNum);
        map.put("pay_type",placeWay);
        map.put("shipping_time",placeTime.get("date"));
        map.put("node_time",placeTime.get("time"));
        map.put("node_time_id",placeTime.get("tag"));
        map.put("buyer_message",comment);
        map.put("discount_code",discountCode);
        map.put("bank_card_id",bankCard);
        map = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/order-new", new OrderSubmitCallback(this), map);
    }

    /**
     * The code is kept in the callback so that a successful check can report that exact code back
     * through successDiscount.
     */
    public void submitDiscount(String code){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> maps = new HashMap<>();
        maps.put("discount_code", code);
        maps = AppUtils.getParams(maps,true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/check-discount-code", new DiscountCodeCallback(this, code),maps);
    }

    /**
     * Sends the same field set as submitOrderData plus pay_token, posted to the order endpoint
     * with PayRouteCallback handling the result.
     */
    public void submitData(String cartNum, String goodsNum, String placeWay, Map<String,String> placeTime, String comment, String discountCode, String payCode, String bankCard) {

        view.showProgress(Progress.SUBMIT);

        Map<String, String> map = new HashMap<>();
        map.put("cart_id",cartNum);
        map.put("ma_id",goodsNum);
        map.put("pay_type",placeWay);
        map.put("shipping_time",placeTime.get("date"));
        map.put("node_time",placeTime.get("time"));
        map.put("node_time_id",placeTime.get("tag"));
        map.put("buyer_message",comment);
        map.put("discount_code",discountCode);
        map.put("pay_token",payCode);
        map.put("bank_card_id",bankCard);
        map = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/cart/order",new PayRouteCallback(this), map);
    }

    //选择银行卡
    public void showBankCarDialog(Activity activity,Map<String,String> info,String default_bank_id,String goodsNum,Map<String,String> placeTime,String bug,String placeWay){
        // activity is passed twice: once as the dialog's context and once as a separate argument.
        new CardPasswordDialog(this,activity, R.layout.dialog_bank_end_numb_layout, false,default_bank_id,goodsNum,placeTime,placeWay,bug,info,activity);
    }

    //留言框
    public void showRemarkDialog(Activity activity, TextView comment){
        new InputDialog(this,activity, R.layout.dialog_input_layout, false,activity,comment);
    }

    //商品列表框
    public void showGoodsDialog(Activity activity, String total, List<Map<String,String>> data){
        new GoodsListDialog(this,activity, R.layout.dialog_goods_list_layout, true,activity,total,data);
    }

//选择送货时间
    public void showDeliverTime(Activity activity, List<PlaceTimeData> list){
        new DeliverTimeDialog2(this,activity, R.layout.dialog_deliver_time_layout, true,list,activity);
    }

    /**
     * The arguments are forwarded in a different order than they are received, with cartNum placed
     * before placeWay.
     */
    public void showPayDialog(Activity activity,String defaultCardId,String total, Map<String,String> placeTime, String placeWay, String cartNum){
        new BankCardDialog(this,activity, R.layout.dialog_pay_layout, true,activity,defaultCardId,total,placeTime,cartNum,placeWay);

    }

    //优惠码
    public void showDiscountCode(Activity activity){
        new DiscountCodeDialog2(this,activity, R.layout.dialog_discount_code_layout, false,activity);
    }
}
