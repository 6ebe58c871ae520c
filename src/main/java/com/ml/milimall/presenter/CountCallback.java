/*
 * Passes the count response for WishPresenter2 to its view. On success it hands the data map to
 * successCountData; otherwise it shows a toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

class CountCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>>
{

    final WishPresenter2 presenter;

    CountCallback(WishPresenter2 presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e)
    {
        // Does nothing when no view is attached, so a late response touches no screen.
        if(presenter.view==null)
            return;
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> data)
    {
        if (presenter.view == null)
            return;
        // ret_code 1 means success. A null body falls back to the generic fetch-failure string,
        // and any other code shows the server's own message.
        if (data != null && data.getRet_code() == 1)
        {
            presenter.view.successCountData(data.getData());
        }
        else
        {
            String error = data == null ? presenter.activity.getString(R.string
                    .text_getdata_fail) : data.getMsg();
            presenter.view.toast(error);
        }
    }

}
