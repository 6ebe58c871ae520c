/*
 * Handles the reply to a discount code request. On success the view gets the code held since
 * construction; on error or rejection the view gets a toast, and the progress indicator is hidden
 * on every path.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.R;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Request;

/**
 * Discount code check on the order detail screen (OrderPresenter.submitDiscount). An accepted code
 * is passed back to the view.
 */
class DiscountSubmitCallback extends HttpUtils.HttpCallback<ResponseBean> {
    final OrderPresenter presenter;
    final String discountCode;

    DiscountSubmitCallback(OrderPresenter presenter, String discountCode) {
        this.presenter = presenter;
        this.discountCode = discountCode;
    }

    @Override
    public void onError(Request request, Exception e) {
        // A null view means the screen has gone, so no UI call is made.
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        presenter.view.toast(presenter.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean response) {
        if (presenter.view == null) return;
        presenter.view.hideProgress();
        // Only ret_code 1 counts as accepted; the code passed on is the one sent, not a value read
        // from the response.
        if (response != null && response.getRet_code() == 1) {
            presenter.view.successDiscount(discountCode);
        } else {
            // A null response falls back to the generic failure text; otherwise the server's msg
            // is shown.
            String msg = response == null ? presenter.activity.getString(R.string.text_submit_fail) : response.getMsg();
            presenter.view.toast(msg);
        }
    }
}
