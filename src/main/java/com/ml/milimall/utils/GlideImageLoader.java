/*
 * The banner library calls displayImage for each page, and the method passes path, whatever object
 * the banner was given, straight to Glide.
 */
package com.ml.milimall.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner's images (URLs) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // This uses the same closed-activity check as GlideImageLoader2.
        if (GlideImageLoader2.isGone(context)) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }
}
