/*
 * Handles the product detail reply for a GoodsDetailPresenter. It drops the result if the view is
 * gone and otherwise hides the progress. It then gives ProductData to successData on ret_code 1,
 * or toasts an error message.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ProductData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.ProductView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

//商品详情回调
class ProductDataCallback extends HttpUtils.HttpCallback<ResponseBean<ProductData>> {
    final GoodsDetailPresenter presenter;
    ProductDataCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Network errors only toast and do not call successData.
        if (presenter.view == null) return;
        ((ProductView) presenter.view).hideProgress();
        ((ProductView) presenter.view).toast(presenter.activity.getString(R.string.text_getdata_fail));

    }

    @Override
    public void onResponse(ResponseBean<ProductData> response) {

        if (presenter.view == null) return;
        ((ProductView) presenter.view).hideProgress();
        if (response != null && response.getRet_code() == 1) {

            presenter.view.successData(response.getData());
        }else {
            String msg;
            if (response == null){
                msg = presenter.activity.getString(R.string.text_getdata_fail);
            }else {
                msg = response.getMsg();
            }
            presenter.view.toast(msg);

        }
    }
}
