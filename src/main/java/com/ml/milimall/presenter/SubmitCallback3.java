/*
 * Completes a submit request for AddressPresenter2. It hides progress, then on ret_code 1 shows
 * the server message and calls submitSuccess; otherwise it shows an error toast. Failures use the
 * submit-failure string rather than the fetch-failure one.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

class SubmitCallback3 extends HttpUtils.HttpCallback<ResponseBean>
{

    final AddressPresenter2 presenter;

    SubmitCallback3(AddressPresenter2 presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(Request request, Exception e)
    {
        // With no view attached, neither callback does anything.
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response)
    {
        if (presenter.view == null)
            return;
        presenter.view.hideProgress();
        if (response != null && response.getRet_code() == 1)
        {
            presenter.view.toast(response.getMsg());
            presenter.view.submitSuccess();
        }
        else
        {
            // A null response uses the submit-failure text; a failed non-null response shows its
            // own message.
            String error = response == null ? presenter.activity.getString(R.string
                    .text_submit_fail) : response.getMsg();
            presenter.view.toast(error);
        }

    }

}
