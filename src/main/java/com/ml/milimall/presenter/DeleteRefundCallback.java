/*
 * Handles the reply to RepairListPresenter.submitDel, which deletes a record by refund_id. Each
 * failure path hides progress, toasts, and calls successData(null). Success toasts the server
 * message and reports the removed position through delSuccess.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.DeleteDataView;
import com.ml.milimall.utils.HttpUtils;

class DeleteRefundCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final int position;
    final RepairListPresenter owner;

    DeleteRefundCallback(RepairListPresenter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // A null view means there is no screen left to update, so nothing is done.
        if (owner.view == null) {
            return;
        }
        ((DeleteDataView) owner.view).hideProgress();
        ((DeleteDataView) owner.view).toast(owner.activity.getString(R.string.text_getdata_fail));
        ((DeleteDataView) owner.view).successData(null);
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (owner.view == null) {
            return;
        }
        ((DeleteDataView) owner.view).hideProgress();
        // ret_code 1 is the only success. A null body toasts the generic fetch-fail text and other
        // codes toast the server msg, and both then call successData(null).
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_getdata_fail) : response.getMsg();
            ((DeleteDataView) owner.view).toast(msg);
            ((DeleteDataView) owner.view).successData(null);
            return;
        }
        ((DeleteDataView) owner.view).toast(response.getMsg());
        ((DeleteDataView) owner.view).delSuccess(position);
    }
}
