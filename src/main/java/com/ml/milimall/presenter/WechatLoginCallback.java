/*
 * Completes a third-party login for LoginPresenter. If the account is not yet bound, a successful
 * reply sends the user to BindWxLoginActivity. Otherwise the callback stores the returned member
 * token through SpUtils under "token", opens MainActivity unless told to skip it, and closes the
 * login screen. Missing data, a missing token, errors and non-success codes show a toast through
 * DialogHelper instead.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.BindWxLoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.ml.milimall.utils.SpUtils;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.util.Map;

class WechatLoginCallback extends HttpCallback<ResponseBean<Map<String, String>>> {

final LoginPresenter presenter;
/**
 * Forwarded to the binding screen as a Serializable extra, so it must be a serializable map such
 * as HashMap, or the cast there throws ClassCastException.
 */
final Map extras;
/**
 * When true, the login screen only finishes instead of also opening MainActivity.
 */
final boolean skipMain;


WechatLoginCallback(LoginPresenter presenter, Map extras, boolean skipMain) {
    this.presenter = presenter;
    this.extras = extras;
    this.skipMain = skipMain;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_login_fail), 2);
}

@Override
public void onResponse(ResponseBean<Map<String, String>> response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        if (response.getData() != null) {
            // Only the exact value "N" counts as unbound, so a missing or other is_bind value
            // takes the token path. The binding screen is started for a result with request code
            // 555.
            if ("N".equals(response.getData().get("is_bind"))) {
                Intent intent = new Intent(presenter.activity, BindWxLoginActivity.class);
                intent.putExtra("data", (Serializable) extras);
                presenter.activity.startActivityForResult(intent, 555);
            } else {
                String token = response.getData().get("member_token");
                // An empty or absent token counts as a system error, and nothing is stored.
                if (!TextUtils.isEmpty(token)) {
                    SpUtils.put(presenter.activity, "token", token);
                    if (!skipMain) {
                        presenter.activity.startActivity(new Intent(presenter.activity, MainActivity.class));
                    }
                    // finish runs whether or not MainActivity was started.
                    presenter.activity.finish();
                } else {
                    DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
                }
            }
        } else {
            DialogHelper.showMToast(presenter.activity, presenter.activity.getString(R.string.text_sys_error), 2);
        }
    } else {
        DialogHelper.showMToast(presenter.activity, response == null ? presenter.activity.getString(R.string.text_login_fail) : response.getMsg(), 2);
    }
}
}
