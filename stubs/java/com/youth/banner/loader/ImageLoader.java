// Stand-in for youth banner 1.x (com.youth.banner.loader.ImageLoader): the base of the app's
// GlideImageLoader; pages are plain ImageViews.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
