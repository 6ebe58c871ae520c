/*
 * Handles the site-info reply for SiteInfoPresenter. Both paths return early if the view has been
 * detached, then hide progress. A reply with ret_code 1 passes its data map to successData. Any
 * other reply toasts its own msg, while a null reply or a network error toasts the generic
 * get-data-fail string from presenter.activity.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class DataCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String,String>>> {

    final SiteInfoPresenter presenter;

    DataCallback(SiteInfoPresenter presenter) {
        super();
        this.presenter=presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if(presenter.view==null){
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> result) {
        if(presenter.view==null){
            return;
        }
        presenter.view.hideProgress();
        String msg = null;
        if (result!=null&&result.getRet_code()==1) {
            presenter.view.successData(result.getData());
            return;
        } else{
            msg = result == null ? presenter.activity.getString(R.string.text_getdata_fail) : result.getMsg();
        }
        presenter.view.toast(msg);
    }
}
