/*
 * Static helpers that build their UI straight from the given Context. showMToast lays out an icon
 * and a text in code and puts them into a standard short toast. showCallPhoneDialgo wraps a dial
 * intent in a confirming AlertDialog, and showPicChooseDialog starts the image selector library.
 * dp converts dp sizes to pixels for the toast layout.
 */
package com.ml.milimall.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

/**
 * The app's toast with a type icon, the call-phone prompt and the image picker.
 */
public class DialogHelper {

    /** A centred toast; type 1 = success, 2 = error or warning. */
    public static void showMToast(Context context, String msg, int type) {
        String text = msg == null ? "" : msg;
        // makeText supplies the short duration; its default view is replaced further down by
        // setView.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        // 16dp of padding, which is 48px on a screen of density 3.0.
        int pad = dp(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(context, 8));
        layout.setBackground(background);

        ImageView icon = new ImageView(context);
        // Any type other than 1 gets the alert icon, not only type 2.
        icon.setImageResource(type == 1 ? android.R.drawable.checkbox_on_background : android.R.drawable.ic_dialog_alert);
        layout.addView(icon, new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32)));

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, dp(context, 8), 0, 0);
        layout.addView(textView);

        toast.setView(layout);
        // Zero offsets place the toast in the exact centre instead of the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /** Shows the number; confirming opens the dialer with it (no call is placed). */
    public static void showCallPhoneDialgo(final Context context, final String phone) {
        new AlertDialog.Builder(context)
                .setMessage(phone)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        // NEW_TASK lets a non-Activity context, such as the application, start the
                        // dialer.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /** Opens the image picker for one image; the result comes back for request code 10000. */
    public static void showPicChooseDialog(Context context) {
        // The cast means context must be an Activity; any other Context throws ClassCastException.
        ImageSelector.builder()
                .useCamera(true)
                .setSingle(true)
                .setViewImage(true)
                .start((Activity) context, 10000);
    }

    private static int dp(Context context, float dp) {
        // applyDimension multiplies by the display density and the cast drops any fraction, so 8dp
        // at density 1.5 gives 12px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
