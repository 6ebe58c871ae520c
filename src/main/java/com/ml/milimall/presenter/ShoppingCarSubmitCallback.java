package com.ml.milimall.presenter;

import android.app.Dialog;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.DialogHelper;
import com.ml.milimall.utils.HttpUtils;

/**
 * Handles the reply to a cart submission for ShoppingCarPresenter and holds an optional Dialog to
 * close. On ret_code 1 it dismisses that dialog if there is one, shows the server message and
 * calls getShoppingCar. A failure only toasts a message and leaves the dialog open.
 */
class ShoppingCarSubmitCallback extends HttpUtils.HttpCallback<ResponseBean> {

    final ShoppingCarPresenter owner;
    final Dialog dialog;

    ShoppingCarSubmitCallback(ShoppingCarPresenter owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if(owner.view ==null)return;
        owner.view.hideProgress();
        owner.view.toast(owner.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if(owner.view ==null)return;
        owner.view.hideProgress();
        if(response !=null && response.getRet_code()==1){
            // The dialog may be null, in which case only the toast and getShoppingCar follow.
            if(dialog !=null)dialog.dismiss();
            DialogHelper.showMToast(owner.activity,response.getMsg(),1);
            // getShoppingCar runs only after a successful submit, never on the error paths.
            owner.getShoppingCar();
        }else{
            String message = response==null?owner.activity.getString(R.string.text_submit_fail):response.getMsg();
            owner.view.toast(message);
        }
    }
}
