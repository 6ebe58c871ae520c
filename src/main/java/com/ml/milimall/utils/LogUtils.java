/*
 * Wraps Log.e behind the static isDebug switch; String.valueOf turns a null msg into "null".
 */
package com.ml.milimall.utils;

import android.util.Log;

/**
 * Log.e, only while isDebug is true.
 */
public class LogUtils {

    /**
     * Public and mutable; setting it false silences both overloads.
     */
    public static boolean isDebug = true;

    private static final String TAG = "milimall";

    public static void e(String msg) {
        if (isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
