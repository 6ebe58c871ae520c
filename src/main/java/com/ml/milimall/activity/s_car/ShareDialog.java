/*
 * Share dialog built on BaseDialog that shows a preview of the given bitmap under a payment-share
 * caption and sends taps on its share icon to WeChatShareListener. That listener reads bitmap and
 * hostActivity from this object to write the image file, and uses activity to start the share.
 */
package com.ml.milimall.activity.s_car;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class ShareDialog extends BaseDialog {


    final WeChatPayActivity activity;
    final Bitmap bitmap;
    final Activity hostActivity;

    ShareDialog(WeChatPayActivity activity, Context context, int themeResId, boolean canOutside, Bitmap shareBitmap, Activity hostActivity) {
        super(context, themeResId, canOutside);
        this.activity = activity;
        this.bitmap = shareBitmap;
        this.hostActivity = hostActivity;

    }

    @Override
    protected void setupContent(View root, Dialog dialog) {
        ImageView wx = root.findViewById(R.id.dialog_share_wx);
        ImageView img = root.findViewById(R.id.dialog_share_img);
        TextView tv = root.findViewById(R.id.text_share_tv);
        img.setImageBitmap(bitmap);
        tv.setText(activity.getString(R.string.text_share_payment));
        // The Dialog instance is passed along so the listener can dismiss it right after starting
        // the share.
        wx.setOnClickListener(new WeChatShareListener(this, dialog));
    }
}
