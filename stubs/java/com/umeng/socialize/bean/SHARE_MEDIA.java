// Stand-in for Umeng share's platform names (com.umeng.socialize.bean.SHARE_MEDIA), written from
// the app's callers: only WeChat is used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
