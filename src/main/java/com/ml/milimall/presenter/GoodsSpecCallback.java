package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class GoodsSpecCallback extends HttpUtils.HttpCallback<ResponseBean<GoodsSpec>> {
    final ShoppingCarPresenter presenter;

    GoodsSpecCallback(ShoppingCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Once the presenter's view is null, no UI work is done.
        if (this.presenter.view == null) {
            return;
        }
        this.presenter.view.hideProgress();
        this.presenter.view.toast(this.presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<GoodsSpec> response) {
        // Same guard as onError: a null view means the reply is dropped.
        if (this.presenter.view == null) {
            return;
        }
        if (response != null && response.getRet_code() == 1) {
            // Null data, a null spec list or an empty list all mean there is nothing to choose.
            // One unit is then added directly with spec id "0" and no dialog. Progress is not
            // hidden here unless data itself is null.
            if (response.getData() == null || response.getData().getGoods_spec_arr() == null || response.getData().getGoods_spec_arr().size() <= 0) {
                // When data itself is null, nothing is submitted.
                if (response.getData() != null) {
                    Map<String, String> map = response.getData().getGoods_info();
                    this.presenter.submitAddCar(map.get("goods_id"), "1", "0", null);
                } else {
                    this.presenter.view.hideProgress();
                }
            } else {
                // With at least one spec, the spec dialog opens so the user can pick.
                this.presenter.view.hideProgress();
                this.presenter.showShoppingCar(this.presenter.activity, response.getData());
            }
        } else {
            this.presenter.view.hideProgress();
            // A null reply falls back to the generic failure text; otherwise the server's message
            // is shown.
            String errorMessage = response == null ? this.presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            this.presenter.view.toast(errorMessage);
        }
    }
}
