/*
 * Receives the profile returned for LoginActivity's third-party login and sends it to the
 * presenter; cancel and error each show a short toast, while start does nothing.
 */
package com.ml.milimall.activity;

import android.widget.Toast;

import com.ml.milimall.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginWechatAuthListener implements UMAuthListener {

  final LoginActivity activity;

  LoginWechatAuthListener(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(SHARE_MEDIA medias, int action) {
    Toast.makeText(activity.getApplicationContext(), "操作取消", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
    if (data != null) {
      LogUtils.e("tag", data.toString() + "-------->");
      // Only WEIXIN results are submitted; a null map or any other platform leaves the login flow
      // with no further step.
      if(platform.equals(SHARE_MEDIA.WEIXIN)){
        // The openid and unionid entries become separate arguments, and fromBack travels with the
        // full map.
        activity.presenter.submitWechatData(data.get("openid"), data.get("unionid"), data,  activity.fromBack);
      }
    }
  }

  @Override
  public void onError(SHARE_MEDIA medias, int action, Throwable throwable) {
    Toast.makeText(activity.getApplicationContext(), "操作失败1", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onStart(SHARE_MEDIA medias) {
  }
}
