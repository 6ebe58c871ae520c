/*
 * Asks the server for the latest app version; VersionCallback handles the reply for the attached
 * view.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.view.VersionView;

import java.util.HashMap;
import java.util.Map;

/**
 * 检查新版本
 */
public class AppVersionPresenter extends BasePresenter<VersionView> {

    public AppVersionPresenter(VersionView view) {
        attach(view);
    }

    /**
     * 获取最新版本信息. No progress is shown: VersionCallback never hides it.
     */
    public void getVersionData() {
        // The request has no fields of its own; AppUtils.getParams adds whatever it adds to an
        // empty map.
        Map<String, String> params = AppUtils.getParams(new HashMap<String, String>(), true);
        HttpUtils.postAsyn("https://backend.shop.example/api/web/index.php/v1/site/app-version",
                new VersionCallback(this), params);
    }
}
