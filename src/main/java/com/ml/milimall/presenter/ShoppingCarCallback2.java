/*
 * Hands the result of a cart load to the cart tab's view on the main thread. It hides the progress
 * in every case, as long as the view is still attached.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.entity.ShoppingCarDataRoot;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * Delivers cart data to the cart tab (ShoppingCartPresenter). A failed load hands null on, so the
 * view still finishes its refresh.
 */
class ShoppingCarCallback2 extends HttpUtils.HttpCallback<ResponseBean<ShoppingCarDataRoot>> {
    final ShoppingCartPresenter presenter;

    ShoppingCarCallback2(ShoppingCartPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Nothing is delivered once the presenter no longer has a view.
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        presenter.view.successData(null);
    }

    @Override
    public void onResponse(ResponseBean<ShoppingCarDataRoot> responseBean) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        if (responseBean != null && responseBean.getRet_code() == 1) {
            // ret_code 1 passes getData on as it is, so a successful reply without data also
            // reaches successData as null.
            presenter.view.successData(responseBean.getData());
        } else {
            // The server's message is shown when there is a reply. An empty reply falls back to
            // text_getdata_fail.
            String msg = responseBean == null ? presenter.activity.getString(R.string.text_getdata_fail) : responseBean.getMsg();
            presenter.view.toast(msg);
            presenter.view.successData(null);
        }
    }
}
