/*
 * Handles the update button of VersionDialog. It dismisses the dialog first, then starts
 * DownloadService with an Intent whose data URI is parsed from the app_url in the activity's
 * versionData.
 */
package com.ml.milimall.activity.me;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ml.milimall.service.DownloadService;

class AppUpdateClickListener implements View.OnClickListener {
  final VersionDialog parent;
  final Dialog dialog;

  AppUpdateClickListener(VersionDialog parent, Dialog dialog) {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    this.dialog.dismiss();
    Intent intent = new Intent(this.parent.activity.context, DownloadService.class);
    intent.setData(Uri.parse(this.parent.activity.versionData.getApp_url()));
    this.parent.activity.startService(intent);
  }
}
