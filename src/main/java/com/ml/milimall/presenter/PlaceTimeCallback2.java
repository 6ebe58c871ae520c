/*
 * Delivers a list of PlaceTimeData groups to the view through successPlaceData. A reply with
 * ret_code 1 passes the list unchanged. Network errors and other replies hide the progress
 * indicator and toast either the server message or the generic fetch-failure string.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.PlaceTimeData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;

class PlaceTimeCallback2 extends HttpUtils.HttpCallback<ResponseBean<List<PlaceTimeData>>> {

    final CartOrderPresenter presenter;

    PlaceTimeCallback2(CartOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<List<PlaceTimeData>> response) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // A null body and a non-1 ret_code both take the toast path; no list call is made then.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successPlaceData(response.getData());
        } else {
            String infoStr = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(infoStr);
        }
    }

}
