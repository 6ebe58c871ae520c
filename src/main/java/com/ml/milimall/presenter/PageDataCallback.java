/*
 * Handles RepairListPresenter's reply for one repair-list page. Unless the view is detached,
 * progress is hidden and successData is called on every outcome.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

import java.util.Map;

/**
 * One page of the repair list. A failed load hands null on to the view.
 */
class PageDataCallback extends HttpUtils.HttpCallback<ResponseBean<BasePageData<Map<String, String>>>> {

    final RepairListPresenter presenter;

    PageDataCallback(RepairListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // A detached presenter has a null view, so a late reply is dropped without touching the
        // screen.
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        presenter.view.successData(null);
    }

    @Override
    public void onResponse(ResponseBean<BasePageData<Map<String, String>>> response) {
        if(presenter.view ==null)return;
        presenter.view.hideProgress();
        // Only ret_code 1 is success. Its data is passed as is, even if null.
        if(response !=null && response.getRet_code()==1){
            presenter.view.successData(response.getData());
        }else{
            // A null reply falls back to the generic load-failure text, otherwise the server
            // message is shown.
            String message = response==null?presenter.activity.getString(R.string.text_getdata_fail):response.getMsg();
            presenter.view.toast(message);
            presenter.view.successData(null);
        }
    }

}
