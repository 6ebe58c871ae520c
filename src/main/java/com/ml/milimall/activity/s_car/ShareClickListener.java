/*
 * On click, and only if storage permissions are granted, renders the activity's shareBody view
 * into a new bitmap and opens the share dialog with it. If the render returns null, nothing opens.
 */
package com.ml.milimall.activity.s_car;

import android.graphics.Bitmap;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final WeChatPayActivity activity;

    ShareClickListener(WeChatPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermissions()) {
            Bitmap shareBitmap = WeChatPayActivity.view2Bitmap(activity.shareBody);
            if (shareBitmap != null) {
                activity.showShareDialog(activity.activity, shareBitmap);
            }
        }

    }
}
