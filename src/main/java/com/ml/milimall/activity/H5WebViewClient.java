/*
 * Supplies H5Activity's WebView with a WebViewClient whose page-finished callback only runs the
 * platform's default behaviour.
 */
package com.ml.milimall.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class H5WebViewClient extends WebViewClient {

  final H5Activity activity;

  H5WebViewClient(H5Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
  }
}
