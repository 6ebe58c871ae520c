/*
 * Delivers the result of a list request to the view of AddressPresenter4. Both failure paths hide
 * progress, show a toast and call successData with null, so the view learns of every outcome
 * through successData.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

import java.util.List;
import java.util.Map;

class DataListCallback2 extends HttpUtils.HttpCallback<ResponseBean<List<Map<String, String>>>> {
    final AddressPresenter4 holder;

    DataListCallback2(AddressPresenter4 holder) {
        this.holder = holder;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // When the view field is null nothing is touched, not even the progress indicator.
        if (holder.view == null) return;
        holder.view.hideProgress();
        holder.view.toast(holder.activity.getString(R.string.text_getdata_fail));
        holder.view.successData(null);
    }

    @Override
    public void onResponse(ResponseBean<List<Map<String, String>>> responseBean) {
        if (holder.view == null) return;
        holder.view.hideProgress();
        // A ret_code of 1 marks success. Any other code shows the server's own message, and a null
        // body falls back to the generic fetch-failure string.
        if (responseBean == null || responseBean.getRet_code() != 1) {
            String msg = responseBean == null ? holder.activity.getString(R.string.text_getdata_fail) : responseBean.getMsg();
            holder.view.toast(msg);
            holder.view.successData(null);
        } else {
            holder.view.successData(responseBean.getData());
        }
    }
}
