/*
 * Delivers version data to the AppVersionPresenter's view when ret_code is 1. Other codes and
 * network errors make no call to the view, and no progress state is changed.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.entity.VersionData;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class VersionCallback extends HttpUtils.HttpCallback<ResponseBean<VersionData>> {
    final AppVersionPresenter presenter;

    VersionCallback(AppVersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(ResponseBean<VersionData> response) {
        if (response.getRet_code() == 1) {
            this.presenter.view.successData(response.getData());
        }
    }

    @Override
    public void onError(Request request, Exception e) {
    }
}
