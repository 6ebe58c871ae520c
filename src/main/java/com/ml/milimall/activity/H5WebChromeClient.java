/*
 * Gives H5Activity a WebChromeClient whose JavaScript alert handling is the platform default:
 * onJsAlert returns whatever WebChromeClient itself returns.
 */
package com.ml.milimall.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class H5WebChromeClient extends WebChromeClient {

  final H5Activity activity;

  H5WebChromeClient(H5Activity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
    return super.onJsAlert(webView, url, message, jsResult);
  }
}
