/*
 * Two-button dialog for the home presenter about location being off. It sets the GPS-off message;
 * cancel only closes the dialog. Confirm is handled by GpsSettingsClickListener, which closes the
 * dialog and uses the activity held here to open the system location settings.
 */
package com.ml.milimall.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class GpsDialog extends BaseDialog {

    final HomePresenter presenter;
    final Activity activity;

    /**
     * The activity is kept apart from the context so that the settings screen can be started for a
     * result from it.
     */
    GpsDialog(HomePresenter presenter, Context context, int themeResId, boolean cancelable, Activity activity) {
        super(context, themeResId, cancelable);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    protected void setupContent(View view, Dialog dialog) {
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_content_tv);
        TextView leftTv = (TextView) view.findViewById(R.id.dialog_cancel_tv);
        TextView rightTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);
        titleTv.setText(R.string.text_not_open_gps);
        leftTv.setOnClickListener(new DialogCloseListener(this, dialog));
        rightTv.setOnClickListener(new GpsSettingsClickListener(this, dialog));
    }
}
