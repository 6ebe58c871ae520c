/*
 * Glide target that loads an image at the given width and height. Once it is decoded, the bitmap
 * is stored on the activity as shareBitmap, where the long-press save handler looks for it, and is
 * shown in the activity's wxPayRq view.
 */
package com.ml.milimall.activity.s_car;

import android.graphics.Bitmap;

class BitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final WeChatPayActivity activity;

    BitmapTarget(WeChatPayActivity activity, int x, int y) {
        super(x, y);
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
        activity.shareBitmap = resource;
        activity.wxPayRq.setImageBitmap(resource);
    }
}
