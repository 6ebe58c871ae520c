/*
 * Handles the reply to a cart deletion. On success it closes the confirmation dialog, shows the
 * server message through DialogHelper and asks the presenter to reload the cart; on failure it
 * only shows a toast.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils.HttpCallback;
import com.squareup.okhttp.Request;

class CartDeleteCallback extends HttpCallback<ResponseBean> {

final CartPresenter presenter;
final Dialog dialog;


CartDeleteCallback(CartPresenter presenter, Dialog dialog) {
    this.presenter = presenter;
    this.dialog = dialog;
}

@Override
public void onError(Request request, Exception e) {
    if (presenter.view == null) {
        return;
    }
    presenter.view.hideProgress();
    presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
}

@Override
public void onResponse(ResponseBean response) {

    if (presenter.view == null) {
        return;
    }

    presenter.view.hideProgress();

    if (response != null && response.getRet_code() == 1) {
        // The dialog may be null, so it is dismissed only when one was supplied.
        if (dialog != null)
            dialog.dismiss();
        DialogHelper.showMToast(presenter.activity, response.getMsg(), 1);
        // Reloading after the delete lets the view show the cart without the removed items.
        presenter.getShoppingCar();
    } else {
        presenter.view.toast(response==null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg());
    }
}
}
