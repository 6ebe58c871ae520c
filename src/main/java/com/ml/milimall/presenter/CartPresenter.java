/*
 * Presenter for the cart and goods screens. Each request method builds a parameter map, passes it
 * through AppUtils.getParams and posts it with HttpUtils; a callback class for that endpoint then
 * reports back to the attached CartGoodsView. The dialog helpers construct spec, cart and delete
 * dialogs that receive this presenter. When a delete succeeds, DelGoodsCallback calls
 * getShoppingCar to reload the cart. getSelectedCartIds reads activity for a toast string, so that
 * field must be set before it runs.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.activity.home.GoodListActivity;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.ShoppingCarGoods;
import com.ml.milimall.entity.ShoppingCarMarket;
import com.ml.milimall.entity.ShoppingCarRoot;
import com.ml.milimall.view.CartGoodsView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartPresenter extends BasePresenter<CartGoodsView>{

    public Handler handler;

    public CartPresenter(CartGoodsView view) {
        attach(view);
    }

    /**
     * Requests a page of recommended goods sorted by orderType, with goodsNum sent as the page
     * number. The loading indicator appears only when loadMore is 1.
     */
    public void getGoodsList(String orderType,int goodsNum,int loadMore) {
        if(loadMore==1)view.showProgress(Progress.LOADING);
        Map<String,String> map = new HashMap<>();
        map.put("goods_recommend","1");
        map.put("order",orderType);
        map.put("page",goodsNum+"");
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/goods",new GoodsDataCallback(this),map);
    }

    /**
     * Always shows loading first, and GoodsSpecCallback2 handles the spec reply for goodsId.
     */
    public void getGoodsSpec(String goodsId) {
        view.showProgress(Progress.LOADING);
        Map<String,String> map = new HashMap<>();
        map.put("goods_id",goodsId);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/goods/goods-spec",new GoodsSpecCallback2(this),map);
    }

    /**
     * Always shows loading. DelGoodsCallback also calls this after a successful delete, so the
     * cart list refreshes.
     */
    public void getShoppingCar() {
        view.showProgress(Progress.LOADING);
        Map<String,String> map = new HashMap<>();
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/cart/cart",new ShoppingCarCallback3(this),map);
    }

    /**
     * tag is handed to DeleteGoodsDialog with the shared clean layout, and cancelable is false.
     */
    public void showClean(Activity activity, String tag) {
        new DeleteGoodsDialog(this,activity, R.layout.dialog_clean_layout,false,tag);
    }

    /**
     * The same GoodListActivity is passed twice, as the dialog's Context and as a typed activity
     * argument; cancelable is true.
     */
    public void showShippingCad(GoodListActivity activity, List<ShoppingCarRoot> cars) {
        new SuperMarketCarDialog(this,activity, R.layout.dialog_shopping_cad_layout,true,cars,activity);
    }

    /**
     * activity serves as both the Context and the activity argument, and goodsSpec supplies the
     * choices shown in GoodsSpecDialog2.
     */
    public void showShoppingCar(Activity activity, GoodsSpec goodsSpec) {
        new GoodsSpecDialog2(this,activity, R.layout.dialog_shopping_car_layout,true,goodsSpec,activity);
    }

    /**
     * The dialog doubles as a flag: progress shows only when one is given. A null dialog still
     * posts the add, but with no indicator. The dialog travels with this presenter into
     * CartDeleteCallback.
     */
    public void submitAddCar(String goodId,String count,String goodSpec,Dialog dialog) {
        if(dialog!=null)view.showProgress(Progress.SUBMIT);
        Map<String,String> map =new HashMap<>();
        map.put("goods_id",goodId);
        map.put("quantity",count);
        map.put("good_spec_id",goodSpec);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/cart/add-cart",new CartDeleteCallback(this,dialog),map);
    }

    /**
     * mDelGoodsTag is sent as cart_id as it stands, for example a comma-joined string such as
     * "12,15" built by getSelectedCartIds.
     */
    public void submitDelGoods(String mDelGoodsTag) {
        view.showProgress(Progress.SUBMIT);
        Map<String,String> map = new HashMap<>();
        map.put("cart_id",mDelGoodsTag);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/cart/cart-del",new DelGoodsCallback(this),map);
    }

    /**
     * Unlike the other submits, this uses the two-argument showProgress with false. The reply goes
     * to ShoppingCarCallback.
     */
    public void submitModifyData(String cartId,String count) {
        view.showProgress(Progress.SUBMIT,false);
        Map<String,String> map = new HashMap<>();
        map.put("cart_id",cartId);
        map.put("quantity",count);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/cart/cart-update",new ShoppingCarCallback(this),map);
    }

    /**
     * Posts a stock notice request for goodId, and SubmitResultCallback receives the result.
     */
    public void submitReplenishment(String goodId) {
        view.showProgress(Progress.SUBMIT);
        Map<String,String> map = new HashMap<>();
        map.put("goods_id",goodId);
        map = AppUtils.getParams(map,true);
        HttpUtils.postAsyn("http://shop-api.example/api/web/index.php/v1/cart/stock-notice",new SubmitResultCallback(this),map);
    }

    // Joins the cart ids of all checked goods with commas; empty string if none is checked.
    final String getSelectedCartIds(List<ShoppingCarRoot> carList){
        StringBuffer stringBuffer = new StringBuffer();
        // Walks three levels, root to market to goods. Every checked item appends its cart id
        // followed by a comma, so order follows the list order.
        for(int m=0;m<carList.size();m++){
            ShoppingCarRoot carRoot = carList.get(m);
            List<ShoppingCarMarket> carMarkets = carRoot.getSub_cart_list();
            for(int n=0;n<carMarkets.size();n++){
                ShoppingCarMarket carMarket = carMarkets.get(n);
                List<ShoppingCarGoods> goods = carMarket.getGoods_list();
                for(int l=0;l<goods.size();l++){
                    ShoppingCarGoods carGoods = goods.get(l);
                    if(carGoods.isCheck()){
                        stringBuffer.append(carGoods.getCart_id());
                        stringBuffer.append(",");
                    }
                }
            }
        }
        LogUtils.e("tag","----------fff---------------->"+stringBuffer);
        // When nothing is checked, this toasts a prompt and returns the empty string. Callers must
        // treat "" as no selection, and the trim below is skipped.
        if (TextUtils.isEmpty(stringBuffer)){
            view.toast(activity.getString(R.string.text_ple_select_del_goods));
            return "";
        }
        // Drops the trailing comma: checked ids 3 and 7 build "3,7," and return "3,7".
        stringBuffer = stringBuffer.deleteCharAt(stringBuffer.length()-1);
        return stringBuffer.toString();
    }
}
