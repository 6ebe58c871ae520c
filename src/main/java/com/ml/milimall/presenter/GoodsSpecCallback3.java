/*
 * Handles the goods spec response for GoodsPresenter. With a view attached it hides progress
 * first. On ret_code 1 it hands the activity and the GoodsSpec to presenter.showShoppingCar; on
 * any other outcome it shows an error toast.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.GoodsSpec;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class GoodsSpecCallback3 extends HttpUtils.HttpCallback<ResponseBean<GoodsSpec>>
{

    final GoodsPresenter presenter;

    GoodsSpecCallback3(GoodsPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_getdata_fail));
    }

    @Override
    public void onResponse(ResponseBean<GoodsSpec> response)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1)
        {
            // The spec goes to the presenter rather than the view. A failed request produces
            // nothing beyond the toast.
            presenter.showShoppingCar(presenter.activity, response.getData());
        }
        else
        {
            String error = response == null ? presenter.activity.getString(R.string
                    .text_getdata_fail) : response.getMsg();
            presenter.view.toast(error);
        }
    }

}
