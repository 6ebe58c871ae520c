package com.ml.milimall.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started inside the page to the system, which opens the link in a browser or
 * download app.
 */
class H5DownloadListener implements DownloadListener {

  final H5Activity activity;

  H5DownloadListener(H5Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
