/*
 * Share button handler in ShareWishDialog. If AppUtils.isWeixinAvilible reports the target app
 * missing, it toasts a notice. Otherwise it renders the share panel to a bitmap, saves it with
 * AppUtils.saveImageToSdCard, and sends an ACTION_SEND image intent aimed at a fixed share
 * component through a chooser. The dialog is dismissed on both paths.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.utils.AppUtils;

import java.io.File;

class ShareClickListener implements View.OnClickListener{
    final ShareWishDialog host;
    final NestedScrollView shareBg;
    final Dialog dialog;

    ShareClickListener(ShareWishDialog shareWishDialog, NestedScrollView shareBg, Dialog dialog) {
        this.host=shareWishDialog;
        this.shareBg=shareBg;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        if(!AppUtils.isWeixinAvilible(host.activity)){
            host.host.view.toast(host.activity.getString(R.string.text_not_install_wx));
        }else{
            //保存图片到sdcard
            Bitmap bitmap = WishPresenter2.view2Bitmap(shareBg);
            File file =AppUtils.saveImageToSdCard(host.activity,bitmap);
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // If saving returns null, the intent is still sent, just without EXTRA_STREAM.
            if(file != null){
                Uri u=null;
                if (Build.VERSION.SDK_INT >= 24) {
                    u= FileProvider.getUriForFile(host.host.activity, host.activity.getPackageName()+".fileprovider", file);
                } else {
                    u = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM,u);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            host.host.activity.startActivity(Intent.createChooser(intent, "Share"));
            dialog.dismiss();
        }
        dialog.dismiss();
    }
}
