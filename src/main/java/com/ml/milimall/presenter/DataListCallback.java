/*
 * Delivers a list of string maps from the server to the AddressPresenter2 view, and it hides
 * progress on every path that still has a view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

import java.util.List;
import java.util.Map;

class DataListCallback extends HttpCallback<ResponseBean<List<Map<String, String>>>> {

final AddressPresenter2 presenter;


DataListCallback(AddressPresenter2 presenter) {
    this.presenter = presenter;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    // Each failure path also calls successData with null, so the view is called back on every
    // outcome, with null meaning no data.
    presenter.view.successData(null);
}

@Override
public void onResponse(ResponseBean<List<Map<String, String>>> response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        // getData may itself be null or empty; it is passed on unchanged.
        presenter.view.successData(response.getData());
    } else {
        presenter.view.toast(response==null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg());
        presenter.view.successData(null);
    }
}
}
