/*
 * Receives the market category list for the shopping car presenter. Both paths hide the progress
 * indicator. On ret_code 1 the list goes to successMarketClass, while network errors and other
 * codes only show a toast and never call the view's success method.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.MarketClass;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;

class MarketClassCallback extends HttpUtils.HttpCallback<ResponseBean<List<MarketClass>>> {
    final ShoppingCarPresenter presenter;

    MarketClassCallback(ShoppingCarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        // Returns at once when the view is null, since there is nothing left to update.
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<List<MarketClass>> response) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successMarketClass(response.getData());
        } else {
            // A null body uses the generic fetch-failed string; otherwise the server message is
            // shown.
            String msg = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
