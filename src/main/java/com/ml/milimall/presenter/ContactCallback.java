/*
 * Delivers the result of ContactPresenter's contact request to its view. Both outcomes skip all
 * work when the view is null, and otherwise hide the progress indicator. A ret_code of 1 hands the
 * data map to successData. Any other reply toasts the server message, or the get-data failure
 * string when the body is null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class ContactCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final ContactPresenter presenter;

    ContactCallback(ContactPresenter presenter) {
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
    public void onResponse(ResponseBean<Map<String, String>> value) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        {
            if (value != null && value.getRet_code() == 1) {
                // The data map is passed on without a null check, so the view must accept a null
                // map.
                presenter.view.successData(value.getData());
            } else {
                String errorMessage = value == null ? presenter.activity.getString(R.string.text_getdata_fail) : value.getMsg();
                presenter.view.toast(errorMessage);
            }
        }
    }
}
