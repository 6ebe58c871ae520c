package com.ml.milimall.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Height of the system navigation bar.
 */
public class NavigationBarUtils {

    /** android:dimen/navigation_bar_height in px when the device shows a navigation bar, else 0. */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId == 0 || !resources.getBoolean(showId)) {
            return 0;
        }
        int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return heightId > 0 ? resources.getDimensionPixelSize(heightId) : 0;
    }
}
