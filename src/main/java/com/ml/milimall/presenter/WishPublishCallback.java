/*
 * Handles the reply to publishing a wish for WishPresenter. On ret_code 1 it shows the server
 * message and opens WishReviewActivity with the returned string as the "count" extra. It then sets
 * result code 555 on the current activity and finishes it. Otherwise it shows the server message
 * or a release-failure text.
 */
package com.ml.milimall.presenter;

import android.content.Intent;

import com.ml.milimall.R;
import com.ml.milimall.activity.home.WishReviewActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class WishPublishCallback extends HttpCallback<ResponseBean<String>> {

final WishPresenter presenter;


WishPublishCallback(WishPresenter presenter) {
    this.presenter = presenter;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    presenter.view.toast(presenter.activity.getString(R.string.text_release_fail));
}

@Override
public void onResponse(ResponseBean<String> response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        presenter.view.toast(response.getMsg());
        Intent intent = new Intent(presenter.activity, WishReviewActivity.class);
        intent.putExtra("count", response.getData());
        presenter.activity.startActivityForResult(intent, 555);
        // The result is set before finish, so 555 is the result code this activity reports when it
        // closes.
        presenter.activity.setResult(555);
        presenter.activity.finish();
    } else {
        presenter.view.toast(response == null ? presenter.activity.getString(R.string.text_release_fail) : response.getMsg());
    }
}
}
