/*
 * Handles the first step of third-party login for LoginActivity. It shows a toast when
 * authorization starts, is cancelled or fails, and on success asks UMShareAPI for the user's
 * platform info.
 */
package com.ml.milimall.activity;

import com.ml.milimall.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {

  final LoginActivity activity;

  LoginAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(SHARE_MEDIA medias, int action) {
    activity.toast("已取消授权");
  }

  @Override
  public void onComplete(SHARE_MEDIA medias, int action, Map<String, String> map) {
    LogUtils.e("Tag", "----------dddd------->" + map);
    if (map != null) {
      // A null result map stops here; otherwise the result of the profile request goes to the
      // activity's wechatAuthListener.
      activity.shareApi.getPlatformInfo(activity, medias, activity.wechatAuthListener);
    }
  }

  @Override
  public void onError(SHARE_MEDIA medias, int action, Throwable throwable) {
    activity.toast("授权失败");
  }

  @Override
  public void onStart(SHARE_MEDIA medias) {
    activity.toast("正在调起授权....");
  }
}
