/*
 * Handles the authorization callbacks of the social sign-in SDK for RegisterActivity. Only a
 * completed authorization with non-null data goes on to fetch the platform's user info, handing
 * the result to the activity's wechatAuthListener. Cancel, error and start only show a toast.
 */
package com.ml.milimall.activity;

import com.ml.milimall.utils.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {
    final RegisterActivity activity;

    ThirdPartyAuthListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        this.activity.toast("已取消授权");
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        LogUtils.e("Tag", "----------dddd------->" + data);
        if (data != null) {
            this.activity.shareApi.getPlatformInfo(this.activity.activity, platform, this.activity.wechatAuthListener);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        this.activity.toast("授权失败");
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        this.activity.toast("正在调起授权....");
    }
}
