// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig), written from the
// app's caller: it keeps the WeChat app id and secret it is given.
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}
