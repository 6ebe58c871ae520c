/*
 * Handles a tap on the English entry of the language dialog by saving "en" as the language
 * preference and restarting MainActivity with a "flag" extra.
 */
package com.ml.milimall.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.utils.SpUtils;

class EnglishLanguageClickListener implements View.OnClickListener {
  final LanguageDialog owner;
  final Dialog dialog;

  EnglishLanguageClickListener(LanguageDialog owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
    SpUtils.put(owner.activity.context, "language", "en");
    Intent intent = new Intent(owner.activity.context, MainActivity.class);
    intent.putExtra("flag", true);
    // NEW_TASK together with CLEAR_TASK drops every existing activity in the task, so MainActivity
    // starts over as the only one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    owner.activity.startActivity(intent);
  }
}
