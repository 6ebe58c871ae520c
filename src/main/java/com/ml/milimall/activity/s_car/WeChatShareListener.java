/*
 * Writes the dialog's bitmap to a file, then sends it through an ACTION_SEND image intent aimed at
 * one fixed component, wrapped in a chooser titled "Share", and closes the dialog.
 */
package com.ml.milimall.activity.s_car;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.ml.milimall.utils.AppUtils;

import java.io.File;

class WeChatShareListener implements View.OnClickListener {
    final ShareDialog holder;
    final Dialog dialog;

    WeChatShareListener(ShareDialog holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        File f = AppUtils.saveImageToSdCard(holder.hostActivity, holder.bitmap);
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        intent.setComponent(comp);
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // If saving returned null, the intent is still started, but without a stream extra.
        if (f != null) {
            Uri uri;
            // From API 24, passing a file URI to another app throws FileUriExposedException, so a
            // FileProvider content URI is used instead. Its authority, the package name plus
            // ".fileprovider", must match a provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= 24)
                uri = FileProvider.getUriForFile(holder.hostActivity, holder.hostActivity.getPackageName() + ".fileprovider", f);
            else
                uri = Uri.fromFile(f);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        holder.activity.startActivity(Intent.createChooser(intent, "Share"));
        // The dialog is dismissed only after the chooser has been started.
        dialog.dismiss();
    }
}
