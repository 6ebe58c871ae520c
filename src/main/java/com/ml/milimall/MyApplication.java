package com.ml.milimall;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.google.android.libraries.places.api.Places;
import com.ml.milimall.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static Context getInstance() {
        return instance;
    }

    static {
        // Loaded when the class initializes, so getKey can be called at any later point in the
        // process.
        System.loadLibrary("native-lib");
    }
    public static native String getKey(String value);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate and before any class from a secondary
        // dex is needed.
        MultiDex.install(this);

    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.isDebug =false;
        instance = this;

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");

        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        String MAP_API_KEY = getString(R.string.google_maps_key);

        // Initializing the Places API
        // with the API KEY
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), MAP_API_KEY);
        }
        BGASwipeBackHelper.init(this,null);
    }
}
