/*
 * Drives product search, spec lookup, adding to the cart and restock notices for a goods screen.
 * Each request method sets a progress state on the view, builds a String map, passes it through
 * AppUtils.getParams and posts asynchronously. A matching callback reports back through the view:
 * GoodsPageCallback2, GoodsSpecCallback3, SubmitCallback5 or ReplenishmentCallback.
 * showShoppingCar needs a GoodsSpec, for example one obtained after getGoodsSpec, and only builds
 * the spec dialog.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.view.GoodsDataView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsPresenter extends BasePresenter<GoodsDataView> {


    public GoodsPresenter(GoodsDataView view) {
        attach(view);
    }

    /**
     * 搜索与筛选
     *
     * @param page         页码
     * @param progressType 1代表显示菊花, 2代表不显示
     */
    public void getGoodsList(String keyword, int page, int progressType) {
        // Only 1 shows the loading indicator; other values, such as 2, fetch the page silently.
        if (progressType == 1) {
            view.showProgress(Progress.LOADING);
        }
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("keyword", keyword);//关键字
        // The map holds only strings, so page 2 is sent as "2".
        paramMap.put("page", page + "");// 当页数

        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/goods", new GoodsPageCallback2(this), paramMap);
    }

    public void getGoodsSpec(String goodsId) {
        // The spec lookup always shows loading, because it has no progressType switch.
        view.showProgress(Progress.LOADING);
        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("goods_id", goodsId);
        paramMap = AppUtils.getParams(paramMap, true);
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/goods/goods-spec", new GoodsSpecCallback3(this), paramMap);
    }

    /**
     * 显示购物车的对话框
     */
    public void showShoppingCar(Activity activity, GoodsSpec spec) {
        //显示商品的规格
        new GoodsSpecDialog3(this, activity, R.layout.dialog_shopping_car_layout, true, spec, activity);
    }

    /**
     * 添加到购物车中
     */
    public void submitAddCar(String goodsId, String num, String goodsSpecId, Dialog dialog) {
        // The Dialog argument is not sent; it goes to SubmitCallback5 along with the presenter, so
        // the reply handler holds the cart dialog.
        view.showProgress(Progress.SUBMIT);

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("goods_id", goodsId);//商品id
        paramMap.put("quantity", num);//商品数量
        paramMap.put("good_spec_id", goodsSpecId);//规格id

        paramMap = AppUtils.getParams(paramMap, true);
        // Quantity arrives as a String and is sent unchanged, so any parsing or range check must
        // happen before this call.
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/cart/add-cart", new SubmitCallback5(this, dialog), paramMap);
    }

    /**
     * 补货提醒提交
     */
    public void submitReplenishment(String goodsId) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("goods_id", goodsId);//商品id

        paramMap = AppUtils.getParams(paramMap, true);
        // ReplenishmentCallback gives only a toast on success; the view receives no data call.
        HttpUtils.postAsyn("http://api.shop.example/api/web/index.php/v1/cart/stock-notice", new ReplenishmentCallback(this), paramMap);
    }

}
