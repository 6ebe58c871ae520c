/*
 * Checks the settings screen against the test server: switching the display language through a
 * confirm dialog, clearing the image disk cache, finding and installing a newer app version, and
 * opening the about and privacy pages. Each test signs in with English first, and openSettings
 * launches a fresh screen and checks its title. Dialog content is filled in by a posted task, so
 * dialog idles the main looper before reading the latest dialog. Server replies come back on
 * okhttp threads, so tests either wait for visible results or, in theSameVersionIsTheLatest, wait
 * until okhttp's dispatcher is idle. The version test spans three parts: the screen starts
 * DownloadService, the service queues a DownloadManager request, and MainActivity reacts to the
 * completion broadcast.
 */
package com.ml.milimall.me;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.SysSetActivity;
import com.ml.milimall.service.DownloadService;
import com.ml.milimall.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

import com.ml.milimall.utils.HttpUtils;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J72–J75: Settings (SysSetActivity, Me › frag4_me_set): language, image cache, new version, about us and privacy. */
public class SettingsTest extends AppTest {

    @Before
    public void signInInEnglish() throws Exception {
        setLanguage("en");
        signIn();
    }

    private static SysSetActivity openSettings() {
        SysSetActivity set = launch(SysSetActivity.class, new Intent());
        assertEquals(str(set, R.string.text_sys_set), text(set, R.id.base_title_tv));
        return set;
    }

    /** The content of the BaseDialog shown last (it is filled in a posted task). */
    private static View dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Reads a text view inside a dialog's view tree; it takes a View root, unlike the
     * text(activity, id) lookup used elsewhere.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void switchTheLanguageToChinese() {
        SysSetActivity set = openSettings();
        // English is the current language, shown in plain gray #333333.
        assertEquals(Color.parseColor("#333333"), ((TextView) set.findViewById(R.id.set_english)).getCurrentTextColor());
        click(set, R.id.set_chinese);
        View d = dialog();
        // dialog_item_1 holds the question and dialog_item_2 the confirm label; the question ends
        // in a full-width question mark.
        assertEquals("change to chinese？", text(d, R.id.dialog_item_1));
        assertEquals("OK", text(d, R.id.dialog_item_2));
        d.findViewById(R.id.dialog_item_2).performClick();

        // Confirming saves "zh", finishes settings and restarts the main screen in a new, cleared
        // task with the boolean extra "flag" set.
        assertEquals("zh", SpUtils.get(set, "language", ""));
        assertTrue(set.isFinishing());
        Intent restart = shadowOf(set).peekNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(restart.getBooleanExtra("flag", false));
        MainActivity main = follow(set, MainActivity.class);
        // The restarted main screen resolves its strings in Chinese.
        assertEquals("我的", main.getString(R.string.text_me));
    }

    @Test
    public void theCurrentLanguageDoesNothingAndCancelKeepsTheLanguage() {
        SysSetActivity set = openSettings();
        // Tapping the language already in use opens no dialog.
        click(set, R.id.set_english);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());

        // The language is set before the new settings screen is launched, so that screen sees
        // Chinese as current.
        setLanguage("zh");
        set = openSettings();
        click(set, R.id.set_chinese);
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        click(set, R.id.set_english);
        View d = dialog();
        assertEquals("切换到英文？", text(d, R.id.dialog_item_1));
        // Cancel closes the dialog without saving or starting anything.
        d.findViewById(R.id.dialog_cancel).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals("zh", SpUtils.get(set, "language", ""));
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void clearTheImageCache() throws Exception {
        // Glide is a process-wide singleton: drop the one an earlier test made on its own cache folder.
        Glide.tearDown();
        final File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        Files.write(new File(cache, "picture.0").toPath(), new byte[2048]);
        SysSetActivity set = openSettings();
        assertEquals("2.00KB", text(set, R.id.set_cache_tv));

        click(set, R.id.set_clean_cache);
        View d = dialog();
        assertEquals(str(set, R.string.text_is_clean_cache), text(d, R.id.dialog_item_1));
        assertEquals(str(set, R.string.text_ok), text(d, R.id.dialog_item_2));
        assertEquals(str(set, R.string.text_cancel), text(d, R.id.dialog_cancel));
        d.findViewById(R.id.dialog_item_2).performClick();
        // Files are deleted off the main thread, so the test waits until the file is gone.
        waitFor(() -> !new File(cache, "picture.0").exists());
        // A further 300 ms of main-looper time lets delayed main-thread work run before the toast
        // and the "0B" label are checked.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(str(set, R.string.text_clean_success), toast());
        assertEquals("0B", text(set, R.id.set_cache_tv));
    }

    @Test
    public void checkForANewVersionAndInstallIt() throws Exception {
        // Makes the server offer a newer version, named "1.1".
        server.setAppVersion(2, "1.1");
        // The main screen is launched first because it receives the download-complete broadcast at
        // the end.
        final MainActivity main = launch(MainActivity.class, new Intent());
        final SysSetActivity set = openSettings();
        waitFor(() -> "New version 1.1 available".equals(text(set, R.id.set_version_tv)));
        // A newer version is flagged in red.
        assertEquals(set.getResources().getColor(R.color.cl_red), ((TextView) set.findViewById(R.id.set_version_tv)).getCurrentTextColor());

        click(set, R.id.set_version);
        View d = dialog();
        assertEquals("First release.", text(d, R.id.dialog_content_tv));
        // Confirming starts DownloadService with the apk URL as the intent's data, and the next
        // lines check that this URL really serves the file (HTTP 200).
        d.findViewById(R.id.dialog_confirm_tv).performClick();
        Intent start = shadowOf(set).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals(server.baseUrl() + "/downloads/milimall.apk", start.getDataString());
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(start.getDataString()).openConnection()).getResponseCode());

        // The service hands the URL to Android's DownloadManager ...
        ServiceController<DownloadService> service = Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        // Robolectric's download manager records requests instead of downloading, so exactly one
        // request must be queued.
        DownloadManager dm = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        long id;
        try (Cursor c = dm.query(new DownloadManager.Query())) {
            assertTrue(c.moveToFirst());
            // The request's id comes from the first row of a query over all downloads.
            id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadowDm.getRequest(id);
        assertEquals(start.getData(), shadowOf(request).getUri());
        // ... which reports it complete: MainActivity hears the service's broadcast and opens the installer.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Setting the status alone sends nothing, so the test broadcasts completion with the
        // request's id; the service then stops itself and an installer for the apk type is
        // started.
        main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The installer is started from the application rather than from an activity, so it is
        // read from the application's shadow.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getDataString(), install.getDataString().endsWith("/milimall.apk"));
    }

    /** True once okhttp has no call in flight, so every reply has been posted to the main looper. */
    private static boolean repliesArrived() throws Exception {
        // client is a static field of HttpUtils read by reflection, which is why get(null) works.
        Field client = HttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher d = ((OkHttpClient) client.get(null)).getDispatcher();
        // Both counts must be zero: a queued call has not run yet, and a running one has not
        // replied.
        return d.getRunningCallCount() == 0 && d.getQueuedCallCount() == 0;
    }

    @Test
    public void theSameVersionIsTheLatest() {
        SysSetActivity set = openSettings();
        // Waiting until okhttp is idle makes sure the version check has replied before the label
        // and the tap are checked.
        waitFor(SettingsTest::repliesArrived);
        assertEquals("v1.0", text(set, R.id.set_version_tv));
        click(set, R.id.set_version);
        assertEquals(str(set, R.string.text_the_latest_version), toast());
        // The same version gives only a toast and no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void readAboutUsAndThePrivacyPolicy() {
        SysSetActivity set = openSettings();
        // Each pair is a row id and the title its page must show.
        int[][] rows = {{R.id.set_about_us, R.string.text_about_us}, {R.id.set_privacy, R.string.text_privacy_policy}};
        String[] says = {"Asian and US supermarket delivery to your door.", "We never sell your personal data."};
        for (int i = 0; i < 2; i++) {
            click(set, rows[i][0]);
            H5Activity page = follow(set, H5Activity.class);
            assertEquals(str(set, rows[i][1]), text(page, R.id.base_title_tv));
            final WebView web = page.findViewById(R.id.webview);
            // The page content arrives later through loadDataWithBaseURL, so the test waits for
            // it.
            waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(says[i]));
        }
        // The rate row starts no activity.
        click(set, R.id.set_rate);
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
