/*
 * Handles the reply to the third-party login. An account the server marks as unbound is sent to
 * BindWxLoginActivity with the isBack flag and the user data. A bound account follows the same
 * token path as the password login, and failures only show a toast.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.BindWxLoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.SpUtils;

import java.io.Serializable;
import java.util.Map;

class WechatLoginCallback2 extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final LoginPresenter2 presenter;
    final boolean isBack;
    /**
     * This is the profile data from the third-party login, passed on unchanged. It must be
     * Serializable at run time, because it is cast for the intent extra.
     */
    final Map userData;

    WechatLoginCallback2(LoginPresenter2 presenter, boolean isBack, Map userData) {
        this.presenter = presenter;
        this.isBack = isBack;
        this.userData = userData;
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
        String errmsg = responseBean == null ? presenter.activity.getString(R.string.text_login_fail) : responseBean.getMsg();
        if (responseBean == null || responseBean.getRet_code() != 1) {
            DialogHelper.showMToast(presenter.activity, errmsg, 2);
        } else if (responseBean.getData() == null) {
            DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
        } else {
            String bindOk = responseBean.getData().get("is_bind");
            // Only the exact string "N" counts as unbound. A missing is_bind or any other value
            // falls through to the token check.
            if ("N".equals(bindOk)) {
                Intent intent = new Intent(presenter.activity, BindWxLoginActivity.class);
                intent.putExtra("isBack", isBack);
                intent.putExtra("data", (Serializable) userData);
                // The bind screen is started for a result, so this activity stays open to receive
                // it.
                presenter.activity.startActivityForResult(intent, 555);
            } else {
                String memberToken = responseBean.getData().get("member_token");
                // A bound account still needs a non-empty member_token; without one the reply is
                // reported as a system error.
                if (!TextUtils.isEmpty(memberToken)) {
                    SpUtils.put(presenter.activity, "token", memberToken);
                    if (!isBack) presenter.activity.startActivity(new Intent(presenter.activity, MainActivity.class));
                    presenter.activity.finish();
                } else {
                    DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
                }
            }
        }
    }
}
