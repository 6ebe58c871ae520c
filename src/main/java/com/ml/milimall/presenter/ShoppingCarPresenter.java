/*
 * Presenter for the supermarket and cart screens. It loads goods pages, the cart, market classes,
 * market lists and goods specs, and submits add, update, delete and restock-notice requests, each
 * as an async post whose callback holds this presenter. It also builds the spec, cart, class and
 * delete dialogs and a dropdown popup of markets. GoodsSpecCallback calls either showShoppingCar
 * or submitAddCar with a null dialog, depending on whether the goods has specs.
 * SelectedCartClickListener runs getSelectedCartIds before showClean.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.activity.home.SupermarketActivity;
import com.ml.milimall.adapter.PopMarketAdapter;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.view.ShoppingMarketView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCarPresenter extends BasePresenter<ShoppingMarketView> {

    public Handler handler;

    public ShoppingCarPresenter(ShoppingMarketView shoppingMarketView) {
        attach(shoppingMarketView);
    }

    /**
     * Only type 1 shows the loading progress; any other type posts with no progress shown. page is
     * sent as its decimal string, so page 3 becomes "3".
     */
    public void getGoodsList(String brandId, String classId, String tagId, String order, int page, int type) {
        if (type == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        // goods_tag_id is added only for a non-empty tag, while class_id, brand_id and order are
        // always put, even when null.
        if (!TextUtils.isEmpty(tagId)) {
            params.put("goods_tag_id", tagId);
        }
        params.put("brand_id", brandId);
        params.put("order", order);
        params.put("page", page + "");
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/goods", new GoodsPageCallback(ShoppingCarPresenter.this), map);
    }

    public void getShoppingCar() {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/cart", new ShoppingCarCallback4(ShoppingCarPresenter.this), map);
    }

    public void getMarketClass(String classId) {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/goods/class", new MarketClassCallback(ShoppingCarPresenter.this), map);
    }

    public void getMarketList(String classId) {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("class_id", classId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/goods/brand-list", new MarketDataCallback(ShoppingCarPresenter.this), map);
    }

    /**
     * The reply goes to GoodsSpecCallback, which opens the spec dialog when the goods has specs
     * and otherwise adds one unit with spec id "0" straight to the cart.
     */
    public void getGoodsSpec(String goodsId) {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/goods/goods-spec", new GoodsSpecCallback(ShoppingCarPresenter.this), map);
    }

    /**
     * 加入购物车弹框
     */
    public void showShoppingCar(Activity activity, GoodsSpec goodsSpec) {
        GoodsSpecDialog shoppingCartDialog = new GoodsSpecDialog(ShoppingCarPresenter.this, activity, R.layout.dialog_shopping_car_layout, true, goodsSpec, activity);
    }

    /**
     * A null dialog, as GoodsSpecCallback passes for goods without specs, skips the submit
     * progress; in that path the loading progress from getGoodsSpec has not been hidden.
     */
    public void submitAddCar(String goodsId, String goodsNum, String goodSpecId, Dialog dialog) {
        if (dialog != null) view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("quantity", goodsNum);
        params.put("good_spec_id", goodSpecId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/add-cart", new ShoppingCarSubmitCallback(ShoppingCarPresenter.this, dialog), map);
    }

    public void showLateNightSnack(Activity context) {
        EmptyDialog fragmentPagerAdapter = new EmptyDialog(ShoppingCarPresenter.this, context, R.layout.dialog_night_layout, false);
    }

    public void submitModifyData(String cartId, String goodsNum) {
        view.showProgress(Progress.SUBMIT, false);
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cartId);
        params.put("quantity", goodsNum);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/cart-update", new CartUpdateCallback(ShoppingCarPresenter.this), map);
    }

    /**
     * cartIds may hold several ids joined by commas, as getSelectedCartIds builds them, and is
     * sent in a single cart_id field.
     */
    public void submitDelGoods(String cartIds) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cartIds);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/cart-del", new CartSubmitCallback(ShoppingCarPresenter.this), map);
    }

    public void submitReplenishment(String goodsId) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/stock-notice", new SubmitToastCallback(ShoppingCarPresenter.this), map);
    }

    /**
     * Walks the cart roots, each root's sub_cart_list markets and each market's goods_list,
     * appending the cart id of every checked item followed by a comma, then drops the last comma.
     * With ids 12 and 15 checked, the buffer is "12,15," and the result is "12,15". With nothing
     * checked it toasts the select-goods message and returns an empty string, which
     * SelectedCartClickListener treats as no selection.
     */
    final String getSelectedCartIds(List<ShoppingCarRoot> cartList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cartList.size(); i++) {
            List<ShoppingCarMarket> marketList = cartList.get(i).getSub_cart_list();
            for (int j = 0; j < marketList.size(); j++) {
                List<ShoppingCarGoods> shoppingCarGoodsList = marketList.get(j).getGoods_list();
                for (int x = 0; x < shoppingCarGoodsList.size(); x++) {
                    ShoppingCarGoods shoppingCarGoods = shoppingCarGoodsList.get(x);
                    if (shoppingCarGoods.isCheck()) {
                        stringBuffer.append(shoppingCarGoods.getCart_id()).append(",");
                    }
                }
            }
        }
        LogUtils.e("tag", "----------fff---------------->" + stringBuffer);
        if (!TextUtils.isEmpty(stringBuffer)) {
            return stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();
        } else {
            view.toast(activity.getString(R.string.text_ple_select_del_goods));
        }
        return "";
    }

    /**
     * Shows the market list in a focusable popup dropped below the anchor view and hooks up a
     * MarketItemClickListener that is given the popup.
     */
    public void showMarketDialog(Activity context, View view, List<Map<String, String>> marketList) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.pop_select_supermarket_layout, null);
        RecyclerView typeRv = (RecyclerView) menuView.findViewById(R.id.list_rv);
        PopupWindow popWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable together with outside-touchable lets a touch outside
        // the popup dismiss it.
        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the content's natural
        // width, which is used for the horizontal offset.
        menuView.measure(0, 0);
        int w = menuView.getMeasuredWidth();
        // From API 24 the popup height is set to the space between the anchor's visible bottom and
        // the screen bottom: a 1920 px screen with the anchor ending at 400 px gives h = 1520.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int h = view.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popWindow.setHeight(h);
            // startX is half the screen width minus half the popup width, used as an offset from
            // the anchor's left edge: a 1080 px screen and a 600 px popup give 540 - 300 = 240.
            int startX = view.getResources().getDisplayMetrics().widthPixels / 2 - w / 2;
            popWindow.showAsDropDown(view, startX, 0);
        } else {
            int startX = view.getResources().getDisplayMetrics().widthPixels / 2 - w / 2;
            popWindow.showAsDropDown(view, startX, 0);
        }
        // The layout manager and adapter are set after the popup is already showing.
        typeRv.setLayoutManager(new LinearLayoutManager(context));
        PopMarketAdapter popMarketAdapter = new PopMarketAdapter(marketList);
        typeRv.setAdapter(popMarketAdapter);
        popMarketAdapter.setOnItemClickListener(new MarketItemClickListener(ShoppingCarPresenter.this, popWindow));
    }

    public void showShippingCad(SupermarketActivity context, List<ShoppingCarRoot> cartList) {
        // The SupermarketActivity is passed both as the dialog's context and as a separate
        // argument, and cartList is handed on as given.
        CartDialog fragmentPagerAdapter = new CartDialog(ShoppingCarPresenter.this, context, R.layout.dialog_shopping_cad_layout, true, cartList, context);
    }

    public void showTypeDialog(Activity context, List<MarketClass> marketClasses) {
        MarketListDialog fragmentPagerAdapter = new MarketListDialog(ShoppingCarPresenter.this, context, R.layout.dialog_super_type_layout, false, context, marketClasses);
    }

    public void showClean(Activity context, String cartIds) {
        // cartIds is the comma-joined string from getSelectedCartIds; the dialog is constructed
        // but not kept.
        DeleteGoodsDialog2 deleteGoodsDialog2 = new DeleteGoodsDialog2(ShoppingCarPresenter.this, context, R.layout.dialog_clean_layout, false, cartIds);
    }
}
