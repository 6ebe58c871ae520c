/*
 * Handles the reply to a CartOrderPresenter order submission. On success with an order_id, it
 * opens OrderProcessActivity for that id, sets result 555 and finishes the current activity.
 * Failures hide progress and toast the generic text or the server msg.
 */
package com.ml.milimall.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.ml.milimall.R;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

import java.util.Map;

class OrderSubmitCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final CartOrderPresenter owner;

    OrderSubmitCallback(CartOrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        if (owner.view == null) {
            return;
        }
        owner.view.hideProgress();
        owner.view.toast(owner.activity.getString(R.string.text_submit_fail));
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> response) {
        if (owner.view == null) {
            return;
        }
        owner.view.hideProgress();
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_submit_fail) : response.getMsg();
            owner.view.toast(msg);
            return;
        }
        Map<String, String> data = response.getData();
        // If order_id is empty or absent, processing ends here with the progress hidden and
        // nothing else shown.
        if (TextUtils.isEmpty((CharSequence) data.get("order_id"))) {
            return;
        }
        Intent intent = new Intent(owner.activity, OrderProcessActivity.class);
        intent.putExtra("order_id", data.get("order_id"));
        owner.activity.startActivity(intent);
        // The result is set before finish so the caller receives 555 when this activity closes.
        owner.activity.setResult(555);
        owner.activity.finish();
    }
}
