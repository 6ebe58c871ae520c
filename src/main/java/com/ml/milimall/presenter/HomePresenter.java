/*
 * Presenter for the home screen. It requests home data for a latitude and longitude, fetches the
 * default search word and builds the dialog about turning on GPS.
 */
package com.ml.milimall.presenter;

import android.app.Activity;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.Progress;
import com.ml.milimall.view.HomeView;
import com.ml.milimall.utils.AppUtils;
import com.ml.milimall.utils.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页presenter
 */

public class HomePresenter extends BasePresenter<HomeView>{

    public HomePresenter(HomeView homeView){
        attach(homeView);
    }

    public void getData(String latitude, String longitude){
        view.showProgress(Progress.LOADING);
        Map<String,String> params = new HashMap<>();
        params.put("latitude",latitude);
        params.put("longitude",longitude);
        Map<String,String> map = AppUtils.getParams(params,true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/index", new HomeDataCallback(HomePresenter.this), map);
    }

    /**
     * Unlike getData, this shows no progress, and the request carries only what getParams adds to
     * an empty map.
     */
    public void getSearchWord(){
        Map<String,String> params = new HashMap<>();
        Map<String,String> map = AppUtils.getParams(params,true);
        HttpUtils.postAsyn("https://shop-api.example/api/web/index.php/v1/index/default-search", new WordCallback(HomePresenter.this), map);
    }

    public void showOpenGpsDialog(Activity context){
        // The activity is passed both as the dialog's context and as a separate argument; the
        // dialog is not kept.
        GpsDialog openGpsDialog = new GpsDialog(HomePresenter.this, context, R.layout.base_dialog_layout, false, context);
    }
}
