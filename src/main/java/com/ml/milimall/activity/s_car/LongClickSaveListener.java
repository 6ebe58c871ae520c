/*
 * Long-press handler that saves the activity's loaded bitmap to the gallery if the storage
 * permission check passes. If no bitmap has been loaded yet, it shows a download-failed toast
 * instead.
 */
package com.ml.milimall.activity.s_car;

import android.view.View;

import com.ml.milimall.R;

class LongClickSaveListener implements View.OnLongClickListener {
    final WeChatPayActivity activity;

    LongClickSaveListener(WeChatPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.shareBitmap != null) {
            if (activity.checkStoragePermissions())
                activity.saveImageToGallery(activity.activity, activity.shareBitmap);
        } else {
            activity.toast(activity.getString(R.string.text_download_image_failed));

        }
        // Returning false leaves the long press unconsumed, so a click listener on the same view
        // can still fire when the finger lifts.
        return false;
    }
}
