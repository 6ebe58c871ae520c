/*
 * Handles a pay reply for CartOrderPresenter. Success routes the data the same way
 * PayOrderCallback does. One failure is special: ret_code 2 also broadcasts a tab switch and
 * closes the current activity with result 600.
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

class PayRouteCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final CartOrderPresenter owner;

    PayRouteCallback(CartOrderPresenter owner) {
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
        // ret_code 1 is success. Any other code or a null body toasts first. For example, ret_code
        // 0 stops after the toast, while ret_code 2 goes on to the broadcast below.
        if (response == null || response.getRet_code() != 1) {
            String msg = response == null ? owner.activity.getString(R.string.text_submit_fail) : response.getMsg();
            owner.view.toast(msg);
            if (response != null && 2 == response.getRet_code()) {
                // The broadcast carries tab 2 under the action string shown. The result is set
                // before finish so the caller sees 600.
                Intent intent = new Intent("com.ml.milimall.activity.MainActivity.intent_tab");
                intent.putExtra("tab", 2);
                owner.activity.sendBroadcast(intent);
                owner.activity.setResult(600);
                owner.activity.finish();
                return;
            }
            return;
        }
        Map<String, String> data = response.getData();
        if (data == null) {
            return;
        }
        // wx_qrcode picks the WeChat payment screen and anything else picks the success screen.
        // Both receive the whole data map and request code 557.
        if ("wx_qrcode".equals(data.get("pay_type"))) {
            Intent intent2 = new Intent(owner.activity, WeChatPayActivity.class);
            intent2.putExtra("data", (Serializable) data);
            owner.activity.startActivityForResult(intent2, 557);
            return;
        }
        Intent intent3 = new Intent(owner.activity, PaySuccessActivity.class);
        intent3.putExtra("data", (Serializable) data);
        owner.activity.startActivityForResult(intent3, 557);
    }
}
