/*
 * Applies the choice made in the language dialog. Mode 1 stores "en" under the "language"
 * preference, and any other mode stores "zh". The app then restarts at MainActivity in a fresh
 * task with "flag" set to true, and the settings screen finishes.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.utils.SpUtils;

class LanguageConfirmListener implements View.OnClickListener {

    final Dialog dialog;
    final LanguageDialog languageDialog;

    LanguageConfirmListener(LanguageDialog languageDialog, Dialog dialog) {
        this.languageDialog = languageDialog;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first keeps the dialog from staying attached to an activity that is about to
        // finish.
        dialog.dismiss();
        if (languageDialog.languageMode == 1) {
            SpUtils.put(languageDialog.activity.context, "language", "en");
            Intent intent = new Intent(languageDialog.activity.context, MainActivity.class);
            intent.putExtra("flag", true);
            // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so no screen
            // built under the old language stays on the back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            languageDialog.activity.startActivity(intent);
            languageDialog.activity.finish();
        } else {
            SpUtils.put(languageDialog.activity.context, "language", "zh");
            Intent intent2 = new Intent(languageDialog.activity.context, MainActivity.class);
            intent2.putExtra("flag", true);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            languageDialog.activity.startActivity(intent2);
            languageDialog.activity.finish();
        }
    }
}
