/*
 * Handles the paged goods request for the shopping car presenter. Both outcomes hide the progress
 * indicator and end with a call to successGoodsData. That call gets the page data on ret_code 1,
 * and null on a network error or a server failure, so the view can finish loading either way.
 * Failures also show a toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class GoodsPageCallback extends HttpUtils.HttpCallback<ResponseBean<BasePageData<Map<String, String>>>> {
    final ShoppingCarPresenter presenter;

    GoodsPageCallback(ShoppingCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A null view leaves nothing to update, so the callback returns at once.
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        presenter.view.successGoodsData(null);
    }

    @Override
    public void onResponse(ResponseBean<BasePageData<Map<String, String>>> response) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successGoodsData(response.getData());
        } else {
            // A null body falls back to the generic fetch-failed string; otherwise the server's
            // own message is shown.
            String msg = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(msg);
            presenter.view.successGoodsData(null);
        }
    }
}
