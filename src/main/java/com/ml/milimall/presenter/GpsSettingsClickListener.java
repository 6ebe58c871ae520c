/*
 * Confirm action of the GPS dialog: it dismisses the dialog first, then starts the system location
 * settings screen for a result with request code 10000. The activity's onActivityResult gets that
 * code when the user comes back.
 */
package com.ml.milimall.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class GpsSettingsClickListener implements View.OnClickListener {
    final GpsDialog gpsDialog;
    final Dialog dialog;

    GpsSettingsClickListener(GpsDialog gpsDialog, Dialog dialog) {
        this.gpsDialog = gpsDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        gpsDialog.activity.startActivityForResult(intent, 10000);
    }
}
