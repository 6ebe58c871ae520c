/*
 * Shows the full-screen launch layout without a presenter, then after a delay hands control to
 * StartNavigationRunnable, which picks the next screen.
 */
package com.ml.milimall.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.presenter.BasePresenter;

/**
 *
 *      APP启动页面
 *
 */

public class StartActivity extends BaseActivity2 {


    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);
        // The delay is 1500 ms; the Handler posts to the looper of the thread running initView.
        new Handler().postDelayed(new StartNavigationRunnable(this), 1500);

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
