/*
 * Sends three login-related requests: an SMS code request, a registration with mobile, code and
 * password, and a third-party login by openid and unionid. Each method shows a progress indicator,
 * builds a parameter map and passes it through AppUtils.getParams. It then posts the map
 * asynchronously and leaves the result to its own callback class.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SmsCodeView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter<SmsCodeView> {

    public LoginPresenter(SmsCodeView view) {
        attach(view);
    }

    public void sendMsg(String mobile, String action) {

        view.showProgress(Progress.SUBMIT);

        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("type", action);

        params = AppUtils.getParams(params, false);

        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/site/send-auth-code", new SendCodeCallback2(this), params);
    }


    public void submitData(String tel, String code, String pwd) {

        view.showProgress(Progress.SUBMIT);

        Map<String, String> params = new HashMap<String, String>();
        params.put("member_mobile", tel);
        params.put("auth_code", code);
        params.put("member_password", pwd);

        params = AppUtils.getParams(params, false);

        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/site/register", new RegisterCallback(this), params);
    }


    public void submitWechatData(String openid, String unionid, Map<String, String> extras, boolean skipMain) {

        // Uses the LOGIN progress style, while the other two requests use SUBMIT.
        view.showProgress(Progress.LOGIN);

        Map<String, String> params = new HashMap<String, String>();
        params.put("openid", openid);
        params.put("unionid", unionid);

        params = AppUtils.getParams(params, false);

        // extras and skipMain are not sent to the server. They travel with WechatLoginCallback,
        // which uses extras for the binding screen and skipMain to decide whether to open
        // MainActivity.
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/site/other-login", new WechatLoginCallback(this, extras, skipMain), params);
    }
}
