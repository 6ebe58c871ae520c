/*
 * Handles the reply to a discount code check. On ret_code 1 it gives the PlaceOrderView the code
 * this callback was created with, and otherwise it shows the server message or a fixed failure
 * text. Every path returns early when the presenter has no view, and hides the progress before
 * doing anything else.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.view.PlaceOrderView;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

//优惠码确认回调
class DiscountCodeCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final CartOrderPresenter presenter;
    final String discountCode;
    DiscountCodeCallback(CartOrderPresenter presenter, String discountCode) {
        this.presenter = presenter;
        this.discountCode = discountCode;
    }

    @Override
    public void onError(Request request, Exception e) {
        if (presenter.view == null) return;
        ((PlaceOrderView) presenter.view).hideProgress();
        ((PlaceOrderView) presenter.view).toast(presenter.activity.getString(R.string.text_submit_fail));

    }

    @Override
    public void onResponse(ResponseBean response) {

        if (presenter.view == null) return;
        ((PlaceOrderView) presenter.view).hideProgress();
        // A null response and any ret_code other than 1 both count as failure. For a null response
        // the fixed string is used, because there is no server message.
        if (response != null && response .getRet_code()== 1) {
            presenter.view.successDiscount(discountCode);

        }else {
            String msg;
            if (response == null){
                msg = presenter.activity.getString(R.string.text_submit_fail);
            }else {
                msg = response.getMsg();
            }
            presenter.view.toast(msg);
        }
    }
}
