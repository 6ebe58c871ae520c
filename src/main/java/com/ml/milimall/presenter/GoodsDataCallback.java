/*
 * Delivers one page of the good-goods request to CartPresenter's view. Each path that reaches the
 * view hides the progress indicator and calls successGoodsData exactly once: with the page data
 * when ret_code is 1, or with null after a toast on a network error, a null response or any other
 * ret_code.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

/**
 * Passes one page of the good-goods list to CartPresenter's view. On error or non-success it toasts
 * and calls successGoodsData(null).
 */
class GoodsDataCallback extends HttpUtils.HttpCallback<ResponseBean<BasePageData<Map<String,
        String>>>>
{

    final CartPresenter presenter;

    GoodsDataCallback(CartPresenter presenter)
    {
        this.presenter = presenter;

    }

    @Override
    public void onError(Request request, Exception e)
    {
        // No view means the screen has gone; nothing is shown and successGoodsData is not called.
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        // null tells the view that no page arrived, the same signal the failed-response branch
        // gives.
        presenter.view.successGoodsData(null);
    }

    @Override
    public void onResponse(ResponseBean<BasePageData<Map<String, String>>> data)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        if (data != null && data.getRet_code() == 1)
        {
            presenter.view.successGoodsData(data.getData());
        }
        else
        {
            // The server's msg is shown when a response came back; only a missing response uses
            // the generic failure text.
            String error = data == null ? presenter.activity.getString(R.string
                    .text_getdata_fail) : data.getMsg();
            presenter.view.toast(error);
            presenter.view.successGoodsData(null);
        }
    }

}
