/*
 * Turns the server's reply to a pay submission into the next screen. HttpUtils parses the reply
 * into ResponseBean<Map<String, String>> and calls onError or onResponse on the main thread. Both
 * methods reach the presenter's view and activity through owner, and both hide the progress first.
 */
package com.ml.milimall.presenter;

import android.content.Intent;

import com.ml.milimall.R;
import com.ml.milimall.activity.s_car.PaySuccessActivity;
import com.ml.milimall.activity.s_car.WeChatPayActivity;
import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Handles the pay reply for OrderPresenter.submitData (order detail screen). Unlike the cart flow,
 * every ret_code other than 1, including 2, only shows a toast.
 */
class PayCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final OrderPresenter owner;

    PayCallback(OrderPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        // No view means the presenter has let go of its screen, so the reply is dropped without
        // touching any UI.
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
        // ret_code -1 also lands here. HttpUtils has already broadcast the logout by then, and
        // this branch still toasts the server's message.
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_submit_fail) : response.getMsg();
            owner.view.toast(msg);
            return;
        }
        Map<String, String> data = response.getData();
        // A successful reply without data ends here, with only the progress hidden and no message.
        if (data == null) {
            return;
        }
        // Both branches use request code 557, so the activity's result handler sees the same code
        // whatever the pay type.
        if ("wx_qrcode".equals(data.get("pay_type"))) {
            Intent intent = new Intent(owner.activity, WeChatPayActivity.class);
            intent.putExtra("data", (Serializable) data);
            owner.activity.startActivityForResult(intent, 557);
            return;
        }
        Intent intent2 = new Intent(owner.activity, PaySuccessActivity.class);
        intent2.putExtra("data", (Serializable) data);
        owner.activity.startActivityForResult(intent2, 557);
    }
}
