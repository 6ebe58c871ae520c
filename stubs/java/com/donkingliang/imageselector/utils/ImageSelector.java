// Stand-in for ImageSelector (com.donkingliang.imageselector.utils.ImageSelector), written from
// the app's callers: builder().useCamera(..).setSingle(..).setMaxSelectCount(..).start(activity,
// requestCode) opens ImageSelectorActivity, which answers with the chosen images' file paths as a
// String ArrayList under SELECT_RESULT ("select_result").
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {

    /** Result key: ArrayList<String> of file paths. */
    public static final String SELECT_RESULT = "select_result";

    public static final String KEY_MAX_SELECT_COUNT = "max_select_count";
    public static final String KEY_IS_SINGLE = "is_single";
    public static final String KEY_USE_CAMERA = "use_camera";

    public static ImageSelectorBuilder builder() {
        return new ImageSelectorBuilder();
    }

    public static class ImageSelectorBuilder {

        private boolean useCamera = true;
        private boolean isSingle = false;
        private int maxSelectCount = 0;

        private ImageSelectorBuilder() {
        }

        public ImageSelectorBuilder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public ImageSelectorBuilder setSingle(boolean isSingle) {
            this.isSingle = isSingle;
            return this;
        }

        /** 0 or less means no limit. */
        public ImageSelectorBuilder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /** Cropping is not done by this stand-in: the picked image is handed back whole. */
        public ImageSelectorBuilder setCrop(boolean isCrop) {
            return this;
        }

        /** Tapping an image selects it here; there is no enlarged preview. */
        public ImageSelectorBuilder setViewImage(boolean isViewImage) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImageSelectorActivity.class);
            intent.putExtra(KEY_MAX_SELECT_COUNT, maxSelectCount);
            intent.putExtra(KEY_IS_SINGLE, isSingle);
            intent.putExtra(KEY_USE_CAMERA, useCamera);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
