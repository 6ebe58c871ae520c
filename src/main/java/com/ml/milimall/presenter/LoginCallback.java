/*
 * Handles the reply to the username and password login. On success it stores the member token
 * through SpUtils under the key "token", starts MainActivity unless isBack is set, and finishes
 * the login activity. Every failure shows a toast and leaves the screen open.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.SpUtils;

import java.util.Map;

class LoginCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final LoginPresenter2 presenter;
    /**
     * When true, success only finishes the activity. When false, MainActivity is started first.
     */
    final boolean isBack;

    LoginCallback(LoginPresenter2 presenter, boolean isBack) {
        this.presenter = presenter;
        this.isBack = isBack;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_login_fail), 2);
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> responseBean) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        // The server's message is used for non-success codes, and a null body falls back to the
        // login-failure string.
        String errmsg = responseBean == null ? presenter.activity.getString(R.string.text_login_fail) : responseBean.getMsg();
        if (responseBean == null || responseBean.getRet_code() != 1) {
            DialogHelper.showMToast(presenter.activity, errmsg, 2);
        } else if (responseBean.getData() == null) {
            DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
        } else {
            String memberToken = responseBean.getData().get("member_token");
            if (!TextUtils.isEmpty(memberToken)) {
                SpUtils.put(presenter.activity, "token", memberToken);
                // MainActivity is started before finish, so the new screen opens as this one
                // closes.
                if (!isBack) presenter.activity.startActivity(new Intent(presenter.activity, MainActivity.class));
                presenter.activity.finish();
            } else {
                DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
            }
        }
    }
}
