// Stand-in for Umeng's common SDK set-up (com.umeng.commonsdk.UMConfigure), written from the app's
// caller: it keeps the settings it is given. No statistics are sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    private static String appkey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        UMConfigure.pushSecret = pushSecret;
    }
}
