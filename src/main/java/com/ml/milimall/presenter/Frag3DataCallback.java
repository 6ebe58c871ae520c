/*
 * Passes the Frag3RootData reply to OrderListPresenter's view through successOrderData, after
 * hiding the progress. Success hands over the response data. A network error, a null body or a
 * ret_code other than 1 shows a toast and hands over null in place of data. Nothing runs when the
 * view is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.Frag3RootData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

class Frag3DataCallback extends HttpUtils.HttpCallback<ResponseBean<Frag3RootData>> {

    final OrderListPresenter presenter;

    Frag3DataCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        presenter.view.successOrderData(null);
    }

    @Override
    public void onResponse(ResponseBean<Frag3RootData> response) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        if(response !=null && response.getRet_code()==1){
            presenter.view.successOrderData(response.getData());
        }else{
            // A null body uses the local get-data-fail string; otherwise the server's message is
            // shown even on failure.
            String message = response==null?presenter.activity.getString(R.string.text_getdata_fail):response.getMsg();
            presenter.view.toast(message);
            presenter.view.successOrderData(null);
        }
    }
}
