/*
 * Handles the watch-us reply for a WatchUsPresenter. After hiding the progress, it passes the
 * string map to the AccountInfoView's successData on ret_code 1, and otherwise shows the server
 * message or a fixed load-failure text.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.AccountInfoView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class WatchUsCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String,String>>> {
    final WatchUsPresenter presenter;
    WatchUsCallback(WatchUsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        ((AccountInfoView) presenter.view).hideProgress();
        ((AccountInfoView) presenter.view).toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String,String>> response) {

        if (presenter.view == null) return;
        ((AccountInfoView) presenter.view).hideProgress();
        // Failures never call successData, so the view learns of them only through the toast.
        if (response != null && response.getRet_code() == 1) {
            ((AccountInfoView) presenter.view).successData(response.getData());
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
