// Stand-in for Umeng share's entry point (com.umeng.socialize.UMShareAPI), written from the app's
// callers. There is no WeChat here: sign-in (doOauthVerify, getPlatformInfo) calls onStart and then,
// on the main thread, onError ("not signed in"), unless a test has set a WeChat user with
// setSignedInUser; then onComplete gets a copy of that user's map (keys the app reads: openid,
// unionid, name, gender, iconurl). No network.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static Map<String, String> signedInUser;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: the WeChat user that sign-in answers with; null means nobody is signed in. */
    public static synchronized void setSignedInUser(Map<String, String> user) {
        signedInUser = user == null ? null : new HashMap<>(user);
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** Nothing comes back from another app here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> user;
        synchronized (UMShareAPI.class) {
            user = signedInUser == null ? null : new HashMap<>(signedInUser);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (platform == SHARE_MEDIA.WEIXIN && user != null) {
                    listener.onComplete(platform, action, user);
                } else {
                    listener.onError(platform, action, new Throwable("WeChat: not signed in"));
                }
            }
        });
    }
}
