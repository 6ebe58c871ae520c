/*
 * Fetches the watch-us data for an AccountInfoView, always showing the loading progress first and
 * handing the reply to WatchUsCallback.
 */
package com.ml.milimall.presenter;

import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.AccountInfoView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class WatchUsPresenter extends BasePresenter<AccountInfoView> {

    public WatchUsPresenter(AccountInfoView view) {
        attach(view);
    }


    public void getData(){
        view.showProgress(Progress.LOADING);
        Map<String, String> maps = new HashMap<>();
        // The request carries only what getParams adds to an empty map.
        maps = AppUtils.getParams(maps, true);
        HttpUtils.postAsyn("https://api.shop.example/api/web/index.php/v1/member/watch-us",new WatchUsCallback(this), maps);
    }
}
