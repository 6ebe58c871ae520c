package com.ml.milimall.activity;

import android.text.TextUtils;

import com.ml.milimall.entity.ResponseBean;
import com.ml.milimall.utils.HttpUtils;
import com.ml.milimall.utils.LogUtils;
import com.squareup.okhttp.Request;

import java.util.Map;

//获取未读消息的数量
class UnreadCountCallback extends HttpUtils.HttpCallback<ResponseBean<Map<String, String>>> {
    final MainActivity activity;

    UnreadCountCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onResponse(ResponseBean<Map<String, String>> bean) {
        // Only ret_code 1 is handled. Any other response, or a null bean, leaves the badge as it
        // was.
        if (bean != null && bean.getRet_code() == 1) {
            int messageCount = 0;
            Map<String, String> map = bean.getData();
            if (map != null && map.size() > 0) {
                String mC = map.get("no_read_count");
                if (!TextUtils.isEmpty(mC)) {
                    try {
                        // A non-numeric value leaves messageCount at 0, which hides the badge
                        // below.
                        messageCount = Integer.parseInt(mC);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.e("---------------未读消息----------->" + messageCount);
                    if (messageCount > 0) {
                        activity.mainTab4.setShowUnreadMsg(true);
                        activity.mainTab4.setUnreadType(2);
                        // The badge shows the server's raw string rather than the parsed number.
                        activity.mainTab4.setUnreadMsgText(mC);
                    } else {
                        activity.mainTab4.setShowUnreadMsg(false);
                    }

                    if (activity.fragment4 != null) {
                      activity.fragment4.setUndread(messageCount);
                    }
                }
            }
        }
    }

    @Override
    public void onError(Request request, Exception e) {

    }
}
