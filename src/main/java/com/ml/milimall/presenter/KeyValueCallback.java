/*
 * Delivers a string-to-string map from the server to the member view. On success it passes the
 * response data to successData. Errors and replies without ret_code 1 hide the progress indicator
 * and toast either the server message or a generic fetch-failure string; no data call is made
 * then.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class KeyValueCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {

    final MemberPresenter presenter;

    KeyValueCallback(MemberPresenter presenter) {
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
    public void onResponse(ResponseBean<Map<String, String>> response) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.hideProgress();
        // Success requires a non-null body with ret_code 1; any other code uses the server's msg
        // as the toast.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successData(response.getData());
        } else {
            String infoStr = response == null ? presenter.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            presenter.view.toast(infoStr);
        }
    }

}
