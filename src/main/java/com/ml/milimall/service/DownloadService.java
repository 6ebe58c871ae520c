/*
 * A started service runs one DownloadManager job at a time. onStartCommand enqueues the request
 * and stores its id, and registerCompleteReceiver attaches a single completion listener. When the
 * stored id finishes, that listener looks up the file with localPath, broadcasts the result and
 * stops the service. onDestroy unregisters the listener, so downloadId and completeReceiver are
 * shared only for the life of one service instance.
 */
package com.ml.milimall.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads the new app version (the start intent's data URL) with DownloadManager. When the
 * download completes it sends the broadcast MainActivity's receiver installs from: action
 * "com.ml.milimall.service.BROADCAST", long extra "com.ml.milimall.service.STATUS" = download id,
 * String extra "path" = local URI of the file; then it stops.
 */
public class DownloadService extends Service {

    public static final String BROADCAST_ACTION = "com.ml.milimall.service.BROADCAST";
    public static final String EXTENDED_DATA_STATUS = "com.ml.milimall.service.STATUS";

    private DownloadManager downloadManager;
    /**
     * This is -1 until a request is enqueued; a later start overwrites it, so only the newest
     * download triggers the result broadcast.
     */
    private long downloadId = -1;
    private BroadcastReceiver completeReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // A null binder means the service can only be started, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent or no URL there is nothing to download, so the service stops at once;
        // START_NOT_STICKY asks the system not to recreate it with a null intent.
        if (intent == null || intent.getData() == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = intent.getData();
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The target is a file named milimall.apk in the app's own external Downloads folder.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "milimall.apk");
        downloadId = downloadManager.enqueue(request);
        registerCompleteReceiver();
        return START_NOT_STICKY;
    }

    private void registerCompleteReceiver() {
        // A second start reuses the registered receiver, because registering another would send
        // each result broadcast twice.
        if (completeReceiver != null) {
            return;
        }
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Completions of other downloads are ignored; the receiver is registered only
                // after enqueue, so downloadId is no longer -1 here.
                if (id != downloadId) {
                    return;
                }
                Intent done = new Intent(BROADCAST_ACTION);
                done.addCategory(Intent.CATEGORY_DEFAULT);
                // setPackage limits delivery of the result broadcast to this app.
                done.setPackage(getPackageName());
                done.putExtra(EXTENDED_DATA_STATUS, id);
                // This may be null, for instance when the query finds no row for the id.
                done.putExtra("path", localPath(id));
                sendBroadcast(done);
                stopSelf();
            }
        };
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The overload taking an exported flag is used from API 33; the completion broadcast comes
        // from the system download provider, outside this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(completeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(completeReceiver, filter);
        }
    }

    private String localPath(long id) {
        // The filter restricts the query to this one id; the finally below closes the cursor on
        // every path once it is obtained.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                // COLUMN_LOCAL_URI holds a URI string rather than a plain file-system path.
                return column < 0 ? null : cursor.getString(column);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onDestroy() {
        if (completeReceiver != null) {
            // This matches the single registration, and nulling the field keeps a later check from
            // seeing a stale receiver.
            unregisterReceiver(completeReceiver);
            completeReceiver = null;
        }
        super.onDestroy();
    }
}
