package com.ml.milimall.activity.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;

import java.util.Map;

/**
 * Follow button of the Instagram card: copies the Instagram account name ("Instagram_name") so the
 * user can search for it, then opens Instagram when it is installed.
 */
class InstagramOpenListener implements View.OnClickListener {

    final FollowUsActivity activity;

    final Map<String, String> info;

    InstagramOpenListener(FollowUsActivity activity, Map<String, String> info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", info.get("Instagram_name")));
        activity.toast(activity.getString(R.string.text_copy_success));
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
