/*
 * Fetches one piece of site information for the settings screen. It posts the requested type as
 * id, shows a loading indicator and leaves the reply to DataCallback.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.SettingsView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SiteInfoPresenter extends BasePresenter<SettingsView> {

    public SiteInfoPresenter(SettingsView view) {
        this.attach(view);
    }

    public void getData(String infoType) {
        view.showProgress(Progress.LOADING);
        Map<String, String> params = new HashMap();
        params.put("id", infoType);
        // getParams gets false here, as in the login calls.
        params = AppUtils.getParams(params, false);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/site/single-info", new DataCallback(this), params);
    }
}
