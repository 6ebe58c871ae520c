/*
 * Glide target that receives a preview bitmap and gives it to PreviewPagerAdapter.displayBitmap
 * for its PhotoView.
 */
package com.ml.milimall.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Inner Glide bitmap target.
 */
class PreviewBitmapTarget extends SimpleTarget<Bitmap> {
    final PreviewPagerAdapter outer;
    final PhotoView photoView;

    PreviewBitmapTarget(PreviewPagerAdapter outer, PhotoView photoView) {
        super();
        this.outer = outer;
        this.photoView = photoView;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
        //宽或高超过8192的图片先缩放再显示
        int width = resource.getWidth();
        int height = resource.getHeight();
        // If either side is over 8192 px, the bitmap first goes through ImageUtil.zoomBitmap with
        // an 8192 by 8192 bound. Smaller bitmaps are shown as loaded.
        if (width > 8192 || height > 8192) {
            Bitmap realBitmap = com.donkingliang.imageselector.utils.ImageUtil.zoomBitmap(resource, 8192, 8192);
            outer.displayBitmap(photoView, realBitmap);
        } else {
            outer.displayBitmap(photoView, resource);
        }
    }
}
