/*
 * Sends the two forgot-password requests: one asks for an SMS code for a mobile number, and one
 * submits the number, the code and the new password. Each request shows submit progress, builds
 * its parameters through AppUtils.getParams and posts asynchronously. The callbacks then hide
 * progress and report the result.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SmsCodeView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgotPwPresenter extends BasePresenter<SmsCodeView> {

    /**
     * The view must be attached here, because both requests call view methods at once.
     */
    public ForgotPwPresenter(SmsCodeView view) {
        attach(view);
    }

    /**
     * /v1/site/send-auth-code
     */
    public void sendMsg(String mobile, String type) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        Map<String, String> params = AppUtils.getParams(map, false);
        HttpUtils.postAsyn("https://manage.store.example/api/web/index.php/v1/site/send-auth-code",
                new SendCodeCallback(this), params);
    }

    /**
     * /v1/site/forgot
     */
    public void submitData(String mobile, String code, String pw) {
        view.showProgress(Progress.SUBMIT);

        Map<String, String> map = new HashMap<>();
        map.put("member_mobile", mobile);
        map.put("auth_code", code);
        map.put("member_password", pw);
        Map<String, String> params = AppUtils.getParams(map, false);
        // ForgotPwCallback finishes the activity on success, so this screen closes after a
        // successful reset.
        HttpUtils.postAsyn("https://manage.store.example/api/web/index.php/v1/site/forgot",
                new ForgotPwCallback(this), params);
    }

}
