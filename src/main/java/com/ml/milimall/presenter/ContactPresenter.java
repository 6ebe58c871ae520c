/*
 * Presenter that fetches contact information and hands the reply to ContactCallback, which reports
 * back to the attached ContactView.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.ContactView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ContactPresenter extends BasePresenter<ContactView> {

    /**
     * 获取联系数据
     */
    public void getData() {
        // The progress indicator stays up until ContactCallback hides it on either success or
        // error.
        view.showProgress(Progress.LOADING);

        Map<String, String> params = AppUtils.getParams(new HashMap<String, String>(), true);
        HttpUtils.postAsyn("https://manage.shop.example/api/web/index.php/v1/member-service/contact-service",
                new ContactCallback(this), params);
    }

    public ContactPresenter(ContactView view) {
        // The view must be attached here, because getData uses it immediately.
        attach(view);
    }
}
