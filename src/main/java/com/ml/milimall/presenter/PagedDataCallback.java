/*
 * Delivers paged data for WishPresenter2 and echoes back the type given at construction with every
 * result. With a view attached it hides progress first. It then calls successData with the page on
 * ret_code 1, or shows a toast and calls successData with null on any failure.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.BasePageData;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class PagedDataCallback extends HttpUtils.HttpCallback<ResponseBean<BasePageData<Map<String,
        String>>>>
{

    final WishPresenter2 presenter;
    /**
     * Never sent in a request; it is only reported back. For example, a callback built with type 2
     * always ends in successData(..., 2).
     */
    final int type;

    PagedDataCallback(WishPresenter2 presenter, int type)
    {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(Request request, Exception e)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
        presenter.view.successData(null, type);
    }

    @Override
    public void onResponse(ResponseBean<BasePageData<Map<String, String>>> data)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        // A null body or any code other than 1 goes to the failure branch.
        if (data != null && data.getRet_code() == 1)
        {
            presenter.view.successData(data.getData(), type);
        }
        else
        {
            // A null body uses the generic fetch-failure text; otherwise the server message is
            // shown.
            String error = data == null ? presenter.activity.getString(R.string
                    .text_getdata_fail) : data.getMsg();
            presenter.view.toast(error);
            presenter.view.successData(null, type);
        }

    }

}
