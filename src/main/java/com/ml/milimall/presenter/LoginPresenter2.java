/*
 * Starts the two logins of the login screen: username and password, and third-party openid and
 * unionid. Each login shows login progress and posts through HttpUtils. Replies go to
 * LoginCallback or WechatLoginCallback2, which carry isBack to decide whether MainActivity is
 * opened after success.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SilentView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter2 extends BasePresenter<SilentView> {

    public LoginPresenter2(SilentView view) {
        this.attach(view);
    }

    public void submitData(String username, String pwd, boolean isBack) {
        view.showProgress(Progress.LOGIN);
        Map<String, String> params = new HashMap();
        params.put("member_username", username);
        params.put("member_password", pwd);
        // getParams gets false here, unlike the address and bank card calls, which pass true.
        params = AppUtils.getParams(params, false);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/site/login", new LoginCallback(this, isBack), params);
    }

    public void submitWechatData(String openid, String unionid, Map<String, String> userData, boolean isBack) {
        view.showProgress(Progress.LOGIN);
        Map<String, String> params = new HashMap();
        params.put("openid", openid);
        params.put("unionid", unionid);
        // userData is not posted. It rides along in the callback for the bind screen, in case the
        // server reports the account as unbound.
        params = AppUtils.getParams(params, false);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/site/other-login", new WechatLoginCallback2(this, isBack, userData), params);
    }

}
