/*
 * Presenter for the product detail screen. Each request method shows a progress state on the
 * attached view, runs its parameters through AppUtils.getParams and posts them asynchronously with
 * a callback holding this presenter. Loading details, adding to the cart and asking for a restock
 * notice each use a different callback class, so results arrive through those objects rather than
 * return values. The add-to-cart dialog is created here and receives this presenter as its first
 * argument.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.entity.ProductInfo;
import com.ml.milimall.view.ProductView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class GoodsDetailPresenter extends BasePresenter<ProductView> {

    public GoodsDetailPresenter(ProductView view) {
        attach(view);
    }

    public void getData(String goodsId) {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/goods/detail", new ProductDataCallback(GoodsDetailPresenter.this), map);
    }

    /**
     * 加入购物车弹框
     */
    public void showShoppingCar(Activity activity, ProductInfo productInfo) {
        // The dialog is built from the activity and the product info and is not kept in a field,
        // so the presenter holds no reference to it.
        ProductSpecDialog shoppingCartDialog = new ProductSpecDialog(GoodsDetailPresenter.this, activity, R.layout.dialog_shopping_car_layout, true, productInfo, activity);
    }

    public void submitAddCar(String goodsId, String goodsNum, String goodSpecId, Dialog dialog) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        params.put("quantity", goodsNum);
        params.put("good_spec_id", goodSpecId);
        Map<String, String> map = AppUtils.getParams(params, true);
        // The dialog goes to SubmitDialogCallback along with the presenter; it is not part of the
        // request parameters.
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/add-cart", new SubmitDialogCallback(GoodsDetailPresenter.this, dialog), map);
    }

    public void submitReplenishment(String goodsId) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        Map<String, String> map = AppUtils.getParams(params, true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/cart/stock-notice", new SubmitFeedbackCallback(GoodsDetailPresenter.this), map);
    }

}
