/*
 * Delivers a list response for BankCardPresenter2 to its view. Every path with an attached view
 * hides progress and then calls successData. On ret_code 1 it passes the list; on a network error,
 * a null body or any other code it shows a toast and passes null.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.List;
import java.util.Map;

class GoodsListCallback extends HttpUtils.HttpCallback<ResponseBean<List<Map<String, String>>>>
{

    final BankCardPresenter2 presenter;

    GoodsListCallback(BankCardPresenter2 presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e)
    {
        // Returns before touching the view when none is attached.
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        // Network failures also reach successData, with null, so the view must accept null here.
        presenter.view.successData(null);
    }

    @Override
    public void onResponse(ResponseBean<List<Map<String, String>>> data)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        if (data != null && data.getRet_code() == 1)
        {
            presenter.view.successData(data.getData());
        }
        else
        {
            // A null response shows the generic fetch-failure text; otherwise the server message
            // is shown.
            String error = data == null ? presenter.activity.getString(R.string
                    .text_getdata_fail) : data.getMsg();
            presenter.view.toast(error);
            presenter.view.successData(null);

        }
    }

}
