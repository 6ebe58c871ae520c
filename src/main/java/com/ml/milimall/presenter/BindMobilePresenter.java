/*
 * Sends the two requests of the mobile-binding screen. sendMsg asks the server for an auth code,
 * and submitData posts that code with the third-party profile fields to bind the number. Each
 * method shows a submit progress indicator, builds a parameter map, runs it through
 * AppUtils.getParams with false and posts it asynchronously. SendCodeCallback3 and
 * BindMobileCallback then hide the progress and report the result.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.SmsFailView;

import java.util.HashMap;
import java.util.Map;

public class BindMobilePresenter extends BasePresenter<SmsFailView> {

    public BindMobilePresenter(SmsFailView view){
        attach(view);
    }

    public void sendMsg(String mobile, String type){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("type", type);
        // The flag passed here is false, while MemberPresenter passes true for its member
        // requests.
        Map<String,String> result= AppUtils.getParams(params,false);
        HttpUtils.postAsyn("http://api.example/api/web/index.php/v1/site/send-auth-code",new SendCodeCallback3(this),result);
    }

    public void submitData(String mobile, String auth, String openid, String unionid, String nickname, String gender, String headimgurl){
        view.showProgress(Progress.SUBMIT);
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("auth_code", auth);
        params.put("openid",openid);
        params.put("unionid", unionid);
        // The gender argument is sent under the key "sex", not "gender".
        params.put("sex", gender);
        params.put("headimgurl", headimgurl);
        params.put("nickname", nickname);
        Map<String,String> result= AppUtils.getParams(params,false);
        HttpUtils.postAsyn("http://api.example/api/web/index.php/v1/site/bind-mobile", new BindMobileCallback(this),result);
    }

}
