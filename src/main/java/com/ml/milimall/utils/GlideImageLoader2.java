/*
 * Four static loaders follow one pattern: isGone first rejects a missing context or a closing
 * activity, then a Glide request for path is built, with an optional transform, and bound to the
 * ImageView. isGone is package-visible so that GlideImageLoader applies the same check.
 */
package com.ml.milimall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a URL or a local path into an ImageView: plain, circular, or with rounded
 * corners. Nothing is loaded for an activity that is finishing or destroyed.
 */
public class GlideImageLoader2 {

    public static void LoadImag(Context context, String path, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static void LoadCircular(Context context, String path, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(path).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void LoadCircular(Context context, String path, ImageView imageView, int placeholder) {
        if (isGone(context)) {
            return;
        }
        // The placeholder shows while loading and also replaces an image that fails to load.
        Glide.with(context).load(path)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** radius in dp. */
    public static void LoadRound(Context context, String path, int radius, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        // radius is scaled by the system display density, and Math.max keeps it at least 1px
        // because RoundedCorners needs a positive radius; radius 0 becomes 1.
        int px = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                Resources.getSystem().getDisplayMetrics()));
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(new RoundedCorners(px))).into(imageView);
    }

    static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // A context that is not an Activity, such as the application, counts as gone only when it
        // is null.
        return context == null;
    }
}
