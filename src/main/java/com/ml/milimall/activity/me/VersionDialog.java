/*
 * Update prompt for the settings screen. It shows the version text held in the activity's
 * versionData and wires cancel and confirm to their own listeners, each given this dialog and the
 * Dialog to act on.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.utils.BaseDialog;

class VersionDialog extends BaseDialog {
    final SysSetActivity activity;

    VersionDialog(SysSetActivity activity, Context context, int style, boolean cancelable) {
        super(context, style, cancelable);
        this.activity = activity;
    }

    @Override
    protected void setupContent(View dialogView, Dialog dialog) {
        TextView contentTv = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        TextView cancelTv = (TextView) dialogView.findViewById(R.id.dialog_cancel_tv);
        TextView updateTv = (TextView) dialogView.findViewById(R.id.dialog_confirm_tv);

        // versionData must already be set on the activity when the content is built, because the
        // text is read once, here.
        contentTv.setText(activity.versionData.getVersion_content());
        cancelTv.setOnClickListener(new DialogDismissClickListener(this, dialog));
        updateTv.setOnClickListener(new AppUpdateClickListener(this, dialog));
    }
}
