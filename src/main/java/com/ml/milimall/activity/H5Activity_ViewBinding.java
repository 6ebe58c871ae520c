/*
 * Finds the WebView with id webview in an H5Activity's view tree and assigns it to the activity's
 * webview field; unbind nulls that field and throws if run twice.
 */
package com.ml.milimall.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ml.milimall.R;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity activity;

  public H5Activity_ViewBinding(H5Activity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity activity, View source) {
    this.activity = activity;

    activity.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    H5Activity activity = this.activity;
    // A null reference means unbind already ran.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.webview = null;
  }
}
