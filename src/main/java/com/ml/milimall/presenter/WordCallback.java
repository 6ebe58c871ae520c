/*
 * Passes the string data from the home presenter's request to successWord when ret_code is 1.
 * Network errors and other codes show nothing, and no progress indicator is touched.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class WordCallback extends HttpUtils.HttpCallback<ResponseBean<String>> {
    final HomePresenter presenter;

    WordCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e) {

    }

    @Override
    public void onResponse(ResponseBean<String> response) {
        // Returns at once when the view is null, so a response with no view has no effect.
        if (presenter.view == null) return;
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successWord(response.getData());
        }
    }
}
