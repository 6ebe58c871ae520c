// Stand-in for ImageSelector's image utility (com.donkingliang.imageselector.utils.ImageUtil),
// written from the app's caller (PreviewBitmapTarget): scales a bitmap down to fit a box.
package com.donkingliang.imageselector.utils;

import android.graphics.Bitmap;

public class ImageUtil {

    /** Scales bm down, keeping its aspect ratio, to fit within maxWidth x maxHeight. */
    public static Bitmap zoomBitmap(Bitmap bm, int maxWidth, int maxHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        if (scale >= 1f) {
            return bm;
        }
        int newWidth = Math.max(1, Math.round(width * scale));
        int newHeight = Math.max(1, Math.round(height * scale));
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
