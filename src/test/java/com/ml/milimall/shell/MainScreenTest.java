/*
 * Exercises MainActivity as the app shell. It covers the first-start language dialog and restart,
 * the GPS prompt and its settings hand-off, tab switching by click and by broadcast, the unread
 * badge, exit on a double Back, and the return to login when the session token is rejected. gps
 * sets the shadow LocationManager's GPS provider before launch, because the prompt depends on it.
 * shownDialog, tab, badge, tabs and shown read state from Robolectric shadows and the fragment
 * manager. post calls the test server directly to change member data behind the screen's back.
 */
package com.ml.milimall.shell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.fragment.Fragment1;
import com.ml.milimall.fragment.Fragment2;
import com.ml.milimall.fragment.Fragment4;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app shell, MainActivity: J3 language, J4 GPS prompt, J5 tabs and badge, J6 double Back, J7 session end. */
public class MainScreenTest extends AppTest {

    private static void gps(boolean on) {
        LocationManager lm = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Robolectric's shadow LocationManager reports the provider state set here to the
        // activity.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The dialog shown last, once its posted content has been built. */
    private static Dialog shownDialog() {
        // Idling first runs posted work, so the dialog is showing and its content is built before
        // it is read.
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return d;
    }

    private static View tab(MainActivity main, int n) {
        // n is 1-based: n = 4 picks main_tab_4, and n outside 1..4 throws
        // ArrayIndexOutOfBoundsException.
        return main.findViewById(new int[]{R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4}[n - 1]);
    }

    /** The TabButtonView's badge (its second child). */
    private static TextView badge(MainActivity main) {
        return (TextView) ((ViewGroup) tab(main, 4)).getChildAt(1);
    }

    /** The tab fragments made so far. */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The pattern matches exactly Fragment1 to Fragment4 in the fragment package, so other
            // fragments the manager holds are left out.
            if (f.getClass().getName().matches("com\\.ml\\.milimall\\.fragment\\.Fragment[1-4]")) {
                out.add(f);
            }
        }
        return out;
    }

    /**
     * Returns the one unhidden tab fragment, or null if none is shown. It fails if two are visible
     * at once.
     */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment f : tabs(main)) {
            if (!f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        return visible;
    }

    @Test
    public void chooseChineseOnFirstStartRestartsMainInChinese() {
        gps(true);
        MainActivity main = launch(MainActivity.class, new Intent());
        // The language dialog is not shown at launch; it only appears once 300 ms of main-looper
        // time have passed.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog dialog = shownDialog();
        dialog.findViewById(R.id.dialog_chinese).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("zh", SpUtils.get(main, "language", ""));

        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("flag", false));
        // The restart must carry exactly NEW_TASK and CLEAR_TASK, with no other flags set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        MainActivity again = launch(MainActivity.class, restart);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // The restarted instance, launched with flag true, must not open a dialog of its own, so
        // the latest dialog is still the one already answered.
        assertSame("no second language dialog", dialog, ShadowDialog.getLatestDialog());
        // The restarted screen shows the Chinese strings.
        assertTrue(LanguageTest.texts(again).contains("首页"));
        assertTrue(LanguageTest.texts(again).contains("购物车"));
    }

    @Test
    public void turnOnGpsFromThePromptAfterChoosingTheLanguage() {
        // GPS is off, so choosing a language is followed by the GPS prompt.
        gps(false);
        MainActivity main = launch(MainActivity.class, new Intent());
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        Dialog language = shownDialog();
        language.findViewById(R.id.dialog_english).performClick();
        assertEquals("en", SpUtils.get(main, "language", ""));
        // The restart intent from the language choice is taken off the queue; the test stays on
        // this instance.
        shadowOf(main).getNextStartedActivity();

        Dialog prompt = shownDialog();
        assertEquals(str(main, R.string.text_not_open_gps),
                ((TextView) prompt.findViewById(R.id.dialog_content_tv)).getText().toString());
        prompt.findViewById(R.id.dialog_confirm_tv).performClick();
        assertFalse(prompt.isShowing());
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        // The settings screen is opened for a result with request code 10000.
        assertEquals(10000, settings.requestCode);

        // Cancel only closes the prompt; with GPS on there is no prompt at all.
        Fragment1 home = (Fragment1) shown(main);
        // showOpenGps is called directly on the home fragment to bring the prompt up again on
        // demand.
        home.showOpenGps();
        prompt = shownDialog();
        // The queue is cleared so that the null check after Cancel reflects only what Cancel did.
        shadowOf(main).clearNextStartedActivities();
        prompt.findViewById(R.id.dialog_cancel_tv).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        gps(true);
        home.showOpenGps();
        ShadowLooper.idleMainLooper();
        // With GPS on, no new dialog appears: the latest one is still the prompt that was just
        // cancelled.
        assertSame(prompt, ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchTabsAndSeeTheUnreadBadge() throws Exception {
        setLanguage("en");
        // signIn returns the member's token, which the direct server calls below need.
        String token = signIn();
        // The member leaves a message for customer service; its acknowledgement is one unread message.
        post("member-service/member-complaint-add", "token=" + token
                + "&complain_title=Hello&complain_content=" + URLEncoder.encode("Where is my order?", "UTF-8"));

        // The controller is kept so the activity can later be paused and resumed.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        final MainActivity main = c.get();
        assertTrue(tab(main, 1).isSelected());
        assertTrue(shown(main) instanceof Fragment1);
        // The badge appears only after the unread count arrives asynchronously, showing "1" for
        // the one acknowledgement.
        waitFor(() -> badge(main).getVisibility() == View.VISIBLE);
        assertEquals("1", badge(main).getText().toString());

        click(main, R.id.main_tab_2);
        assertTrue(shown(main) instanceof Fragment2);
        assertTrue(tab(main, 2).isSelected());
        assertFalse(tab(main, 1).isSelected());
        click(main, R.id.main_tab_4);
        assertTrue(shown(main) instanceof Fragment4);
        waitFor(() -> "1".equals(text(main, R.id.tab_unread_tv)) && main.findViewById(R.id.tab_unread_tv).isShown());
        List<Fragment> made = tabs(main);
        // Only tabs 1, 2 and 4 have been visited, so exactly three fragments exist; tab 3 has
        // never been made.
        assertEquals(3, made.size());
        click(main, R.id.main_tab_1);
        click(main, R.id.main_tab_4);
        // List equality compares the same instances in the same order, proving that revisiting
        // tabs reuses them.
        assertEquals("fragments are made once", made, tabs(main));

        // The app's own broadcast switches tabs too (extra tab 0..3).
        Intent toCart = new Intent("com.ml.milimall.activity.MainActivity.intent_tab");
        // The receiver matches the action with the default category. The extra is 0-based, so 1
        // selects the second tab.
        toCart.addCategory(Intent.CATEGORY_DEFAULT);
        toCart.putExtra("tab", 1);
        main.sendBroadcast(toCart);
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof Fragment2);
        assertTrue(tab(main, 2).isSelected());

        // The messages are read elsewhere, once the tabs' own loads are answered; on the next resume the badge goes.
        waitForReplies();
        // Fetching the member's messages through the API counts as reading them on the server.
        post("member/member-messages", "token=" + token + "&page=1");
        // Pausing and resuming makes the activity ask for the count again, and the badge is hidden
        // once it is zero.
        c.pause().resume();
        waitFor(() -> badge(main).getVisibility() == View.GONE);
    }

    @Test
    public void exitWithADoubleBack() {
        setLanguage("en");
        MainActivity main = launch(MainActivity.class, new Intent());
        SecurityManager before = System.getSecurityManager();
        // System.exit is turned into a SecurityException carrying the status, so the test survives
        // it. The empty checkPermission allows everything else, including restoring the old
        // manager in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            back(main);
            assertEquals(str(main, R.string.text_exit_app), toast());
            assertFalse(main.isFinishing());

            // More than 2 s later a press only warns again (the app reads the wall clock).
            final long warned = System.currentTimeMillis();
            // This waits on real wall-clock time, not looper time, to get past the 2-second
            // window.
            waitFor(() -> System.currentTimeMillis() - warned > 2100);
            back(main);
            // The late press warned again instead of exiting, so two toasts have now been shown.
            assertEquals(2, ShadowToast.shownToastCount());

            try {
                back(main);
                fail("a second Back within 2 s ends the app");
            } catch (SecurityException e) {
                // The app exits with status 0.
                assertEquals("exit 0", e.getMessage());
            }
        } finally {
            System.setSecurityManager(before);
        }
        // The exiting press shows no third toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void anEndedSessionSendsBackToLogin() {
        setLanguage("en");
        // The stored token is one the server rejects. On launch the app clears it, shows the
        // expiry toast and finishes.
        SpUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "token", "expired-token");
        final MainActivity main = launch(MainActivity.class, new Intent());
        waitFor(() -> main.isFinishing());
        assertEquals("Your login has expired, please log in again", toast());
        assertEquals("", SpUtils.get(main, "token", ""));
        LoginActivity login = follow(main, LoginActivity.class);
        // Login opened this way has isBack false.
        assertFalse(login.getIntent().getBooleanExtra("isBack", false));
    }

    private static void back(MainActivity main) {
        // A full press is a key down followed by a key up; idling then runs what the activity
        // posted.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private String post(String path, String form) throws Exception {
        // Form-encoded POST to the server's v1 API path. The whole response is read through a
        // Scanner with the \A delimiter and must report ret_code 1.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(body, body.contains("\"ret_code\":1"));
        return body;
    }
}
