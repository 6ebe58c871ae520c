/*
 * Backs the cart view. It loads the cart, changes an item's quantity, places an order from cart
 * ids, deletes goods, and opens the night-notice and delete-prompt dialogs. Each request runs its
 * map through AppUtils.getParams and posts it with a callback bound to this presenter. Quantity
 * changes and deletes share CartRefreshCallback, so both end in the same handling.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.CartView;

import java.util.HashMap;
import java.util.Map;

public class ShoppingCartPresenter extends BasePresenter<CartView>
{

    public ShoppingCartPresenter(CartView view)
    {
        attach(view);
    }

    /**
     * 显示夜间提示的dialog
     */
    public void showLateNightSnack(Activity activity)
    {
        // BlankDialog is given only this presenter, the activity and the night layout; no text is
        // passed.
        new BlankDialog(this, activity, R.layout.dialog_night_layout, false);
    }

    /**
     * 显示删除确认的dialog
     */
    public void showClean(Activity activity, String text)
    {
        // The text given here is handed to DelGoodsDialog.
        new DelGoodsDialog(this, activity, R.layout.dialog_clean_layout, false, text);
    }

    /**
     * 获取购物车信息
     *
     * @param state 状态下 1显示loading 其他状态不显示
     */
    public void getShoppingCar(int state)
    {
        // state 1 shows loading; any other value fetches silently.
        if (state == 1)
        {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> params = AppUtils.getParams(new HashMap<String, String>(), true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/cart", new ShoppingCarCallback2(this),
                params);
    }

    /**
     * 修改购物车商品数量
     */
    public void submitModifyData(String id, String num)
    {
        // Uses the two-argument showProgress with false, unlike submitDelGoods, which uses the
        // one-argument form.
        view.showProgress(Progress.SUBMIT, false);
        Map<String, String> map = new HashMap<>();
        map.put("cart_id", id);
        // num is sent as given, with no check on its value here.
        map.put("quantity", num);
        /**
         * 添加公共参数
         **/
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/cart-update", new CartRefreshCallback(this),
                params);
    }

    /**
     * 下订单
     *
     * @param goods_id 要购买的购物车商品id列表
     */
    public void submitPlaceOrder(String goods_id)
    {
        view.showProgress(Progress.SUBMIT, false);
        Map<String, String> map = new HashMap<>();
        // The whole goods_id string goes out as a single cart_id value.
        map.put("cart_id", goods_id);
        /**
         * 添加公共参数
         **/
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/shopping", new SubmitCallback2(this),
                params);
    }

    public void submitDelGoods(String goods_id)
    {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("cart_id", goods_id);
        /**
         * 添加公共参数
         **/
        Map<String, String> params = AppUtils.getParams(map, true);
        // Shares CartRefreshCallback with submitModifyData.
        HttpUtils.postAsyn("https://shop.example/api/web/index.php/v1/cart/cart-del", new CartRefreshCallback(this),
                params);
    }
}
