/*
 * Receiver owned by MainActivity that reacts to three app-specific actions. It opens the package
 * installer for a finished download, logs the user out by closing every tracked activity and
 * clearing the saved token, or switches the bottom tab. Each tab switch creates its fragment
 * lazily the first time it is needed. currentTab, which runs from 1 to 4, stays in step with the
 * visible tab, so a request for the tab already shown does nothing.
 */
package com.ml.milimall.activity;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.ml.milimall.fragment.Fragment1;
import com.ml.milimall.fragment.Fragment2;
import com.ml.milimall.fragment.Fragment3;
import com.ml.milimall.fragment.Fragment4;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;

import java.io.File;

class MainBroadcastReceiver extends BroadcastReceiver {
  final MainActivity activity;

  MainBroadcastReceiver(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Looks up the local file URI for a download id and returns null when the query gives no cursor,
   * no row, or a null COLUMN_LOCAL_URI; the finally block closes the cursor on every return path.
   */
  private static Uri queryLocalUri(DownloadManager manager, long id) {
    Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id));
    if (cursor == null) {
      return null;
    }
    try {
      if (cursor.moveToFirst()) {
        String local = cursor.getString(
            cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        if (local != null) {
          return Uri.parse(local);
        }
      }
      return null;
    } finally {
      cursor.close();
    }
  }

  @Override public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    LogUtils.e("tag", "-----main--------》" + action);
    if ("com.ml.milimall.service.BROADCAST".equals(action)) {
      // The id of the download job, falling back to -1 when the extra is absent.
      long refrence = intent.getLongExtra("com.ml.milimall.service.STATUS", -1);
      String path = intent.getStringExtra("path");
      LogUtils.e("tag", refrence + "-----fffff--------》" + path);
      DownloadManager manager = (DownloadManager) context.getSystemService(
          Context.DOWNLOAD_SERVICE);
      Intent install = new Intent(Intent.ACTION_VIEW);
      if (manager.getUriForDownloadedFile(refrence) != null) { // 判断是否下载完成
        Uri localUri = queryLocalUri(manager, refrence);
        if (localUri != null) {
          // The APK MIME type makes ACTION_VIEW resolve to the system package installer.
          install.setDataAndType(localUri,
              "application/vnd.android.package-archive");
          // The receiver's context need not be an Activity, and starting an activity from a
          // non-Activity context requires NEW_TASK.
          install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(install);
        }
      }
    } else if ("com.ml.milimall.activity.MainActivity.kill_all".equals(action)) {
      // The toast is shown before the activities are finished; afterwards the token is removed so
      // the user has to sign in again on LoginActivity.
      activity.toast(intent.getStringExtra("msg"));
      activity.activityManager.killAllActivity();
      SpUtils.remove(activity.context, "token");
      intent = new Intent(context, LoginActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      activity.startActivity(intent);
    } else if ("com.ml.milimall.activity.MainActivity.intent_tab".equals(action)) {
      // Tab extras 0, 1 and 2 map to currentTab 1, 2 and 3. Any other value, such as 3, 7 or -1,
      // selects tab 4, and a missing extra defaults to 0.
      int tab = intent.getIntExtra("tab", 0);
      if (tab == 0) {
        if (activity.currentTab != 1) {
          activity.currentTab = 1;
          // On the first visit the fragment is added before it is shown; later visits only show
          // the existing instance.
          if (activity.fragment1 == null) {
            activity.fragment1 = new Fragment1();
            activity.addFragment(activity.fragment1);
            activity.showFragment(activity.fragment1);
          } else {
            activity.showFragment(activity.fragment1);
          }
          // The tab highlight is updated only when the tab actually changed.
          activity.updateTabState(activity.mainTab1);
        }
      } else if (tab == 1) {
        if (activity.currentTab != 2) {
          activity.currentTab = 2;
          if (activity.fragment2 == null) {
            activity.fragment2 = new Fragment2();
            activity.addFragment(activity.fragment2);
            activity.showFragment(activity.fragment2);
          } else {
            activity.showFragment(activity.fragment2);
          }
          activity.updateTabState(activity.mainTab2);
        }
      } else if (tab == 2) {
        if (activity.currentTab != 3) {
          activity.currentTab = 3;
          if (activity.fragment3 == null) {
            activity.fragment3 = new Fragment3();
            activity.addFragment(activity.fragment3);
            activity.showFragment(activity.fragment3);
          } else {
            activity.showFragment(activity.fragment3);
          }
          activity.updateTabState(activity.mainTab3);
        }
      } else {
        if (activity.currentTab != 4) {
          activity.currentTab = 4;
          if (activity.fragment4 == null) {
            activity.fragment4 = new Fragment4();
            activity.addFragment(activity.fragment4);
            activity.showFragment(activity.fragment4);
          } else {
            activity.showFragment(activity.fragment4);
          }
          activity.updateTabState(activity.mainTab4);
        }
      }
    }
  }
}
