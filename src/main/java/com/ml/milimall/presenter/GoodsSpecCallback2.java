/*
 * Decides what to do after a product's specifications are fetched for CartPresenter. A product
 * with at least one spec entry opens the spec picker through showShoppingCar. A product with data
 * but no specs is added to the cart directly by submitAddCar. Any other reply ends in an error
 * toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

import java.util.Map;

class GoodsSpecCallback2 extends HttpCallback<ResponseBean<GoodsSpec>> {

final CartPresenter presenter;


GoodsSpecCallback2(CartPresenter presenter) {
    this.presenter = presenter;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
}

@Override
public void onResponse(ResponseBean<GoodsSpec> response) {

    if (presenter.view == null) {
        return;
    }

    // Progress is not hidden before this branch because the direct-add path starts another request
    // and does not hide the indicator itself.
    if (response != null && response.getRet_code() == 1) {

        if (response.getData() != null &&
                response.getData().getGoods_spec_arr() != null &&
                    response.getData().getGoods_spec_arr().size() > 0) {
            presenter.view.hideProgress();
            presenter.showShoppingCar(presenter.activity, response.getData());
        } else if (response.getData() != null) {

            Map<String, String> goods_info =  response.getData().getGoods_info();

            // Adds the product by its goods_id with the fixed arguments "1", "0" and null;
            // goods_info is read only when getData is non-null.
            presenter.submitAddCar(goods_info.get("goods_id"), "1", "0", null);
        } else {
            presenter.view.hideProgress();
            presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        }
    } else {
            presenter.view.hideProgress();
            // A null reply shows the local fetch-failure text; otherwise the server's message is
            // shown.
            presenter.view.toast(response==null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg());
    }
}
}
