/*
 * When run, shows a toast whose text comes from the save-success string resource, used as a format
 * string with the saved file's path as its only argument.
 */
package com.ml.milimall.activity.s_car;

import com.ml.milimall.R;

import java.io.File;

class SaveImageToastRunnable implements Runnable {
    final WeChatPayActivity activity;
    final File file;

    SaveImageToastRunnable(WeChatPayActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        String msg = activity.getString(R.string.text_save_img_success);
        activity.toast(String.format(msg, file.getPath()));
    }
}
