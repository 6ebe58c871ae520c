/*
 * Sends a member complaint. submitData shows the submit progress and packs title, email and
 * content into the complain_* fields. It runs them through AppUtils.getParams and posts them
 * asynchronously, and ComplaintCallback then hides the progress and reports the result.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.PlainView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ComplaintPresenter extends BasePresenter<PlainView> {

    public ComplaintPresenter(PlainView plainView) {
        attach(plainView);
    }

    public void submitData(String title, String email, String content) {
        view.showProgress(Progress.SUBMIT);
        Map<String, String> map = new HashMap<>();
        map.put("complain_title", title);
        map.put("complain_email", email);
        map.put("complain_content", content);
        Map<String, String> params = AppUtils.getParams(map, true);
        HttpUtils.postAsyn("https://manage.shop.example/api/web/index.php/v1/member-service/member-complaint-add", new ComplaintCallback(this), params);
    }
}
