/*
 * Adds nothing of its own: context, message and type go straight to DialogHelper.
 */
package com.ml.milimall.utils;

import android.content.Context;

/**
 * Same toast as DialogHelper.showMToast.
 */
public class ToastUtils {

    public static void showMToast(Context context, String msg, int type) {
        DialogHelper.showMToast(context, msg, type);
    }
}
