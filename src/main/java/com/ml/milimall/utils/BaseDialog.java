package com.ml.milimall.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Builds a Dialog around the layout and shows it. Constructing is showing: the subclass fills in
 * the content in setupContent, which runs on the main looper after the subclass constructor has
 * returned (subclasses set their fields after super(...)).
 *
 * flag = cancelable: true gives a full-width sheet at the bottom, false a centred box at 80% of
 * the screen width. Neither can be dismissed by back or an outside touch when flag is false.
 */
public abstract class BaseDialog {

    public BaseDialog(final Context context, int layoutResId, final boolean flag) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final View contentRoot = LayoutInflater.from(context).inflate(layoutResId, null);
        dialog.setContentView(contentRoot);
        dialog.setCancelable(flag);
        dialog.setCanceledOnTouchOutside(flag);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context instanceof Activity
                        && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
                    return;
                }
                setupContent(contentRoot, dialog);
                dialog.show();
                Window window = dialog.getWindow();
                if (flag) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                    window.setGravity(Gravity.CENTER);
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }

    /** Fills in the inflated layout; dialog is the Dialog that shows it. */
    protected abstract void setupContent(View contentRoot, Dialog dialog);
}
