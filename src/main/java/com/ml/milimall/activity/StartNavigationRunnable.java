/*
 * Chooses the screen to open after launch from two stored preferences, then finishes the launch
 * activity so that Back does not return to it.
 */
package com.ml.milimall.activity;

import android.text.TextUtils;

import com.ml.milimall.utils.SpUtils;

class StartNavigationRunnable implements Runnable {

  final StartActivity activity;

  StartNavigationRunnable(StartActivity act) {
    activity = act;
  }

  @Override
  public void run() {
    //判断是不是第一次启动
    String userToken = (String) SpUtils.get(activity.context,
        "token",
        "");
    boolean isShowGuide = (boolean) SpUtils.get(activity, "isShowGuide", true);
    // The guide takes priority over the token: isShowGuide defaults to true, so with no stored
    // flag the guide opens whatever the token is, while with the flag false an empty token opens
    // LoginActivity.
    if (isShowGuide) {
      //跳转到引导页
      activity.openActivity(Guide2Activity.class);
    } else if (TextUtils.isEmpty(userToken)) {
      //跳转到登录页面
      activity.openActivity(LoginActivity.class);
    } else {
      //跳转到主页面
      activity.openActivity(MainActivity.class);
    }
    //销毁当前Activity
    activity.finish();
  }
}
