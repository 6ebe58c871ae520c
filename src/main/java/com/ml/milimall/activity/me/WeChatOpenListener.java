package com.ml.milimall.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.utils.AppUtils;

import java.util.Map;

/**
 * Follow button of the WeChat card: copies the WeChat account name ("gongzhonghao_name") so the
 * user can search for it, then opens WeChat when it is installed.
 */
class WeChatOpenListener implements View.OnClickListener {

    final FollowUsActivity activity;

    final Map<String, String> info;

    WeChatOpenListener(FollowUsActivity activity, Map<String, String> info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (!AppUtils.isWeixinAvilible(activity)) {
            activity.toast(activity.getString(R.string.text_not_install_wx));
            return;
        }
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", info.get("gongzhonghao_name")));
        activity.toast(activity.getString(R.string.text_copy_success));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
