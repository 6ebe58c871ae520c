/*
 * Handles the server reply to the nickname update sent from EditActivity; both paths hide the
 * progress dialog first, so it never outlives the request.
 */
package com.ml.milimall.activity.me;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * Reply to the nickname update. On success the editor closes with result 555, after which
 * MyInfoActivity reloads the profile.
 */
class SubmitDataCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final EditActivity activity;

    SubmitDataCallback(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        activity.hideProgress();
        activity.toast(activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        activity.hideProgress();
        // A ret_code of 1 counts as success; any other code, or a null body, shows the server
        // message or the generic failure text and keeps the editor open.
        if (response != null && response.getRet_code() == 1) {
            activity.toast(response.getMsg());
            activity.setResult(555);
            activity.finish();
        } else {
            String message = response == null ? activity.getString(R.string.text_submit_fail) : response.getMsg();
            activity.toast(message);
        }
    }
}
