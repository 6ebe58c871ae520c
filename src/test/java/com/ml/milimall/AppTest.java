package com.ml.milimall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ml.milimall.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: the replacement shop server on a free loopback port, HttpUtils pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets new app folders, but FileProvider keeps the first test's roots in a static
        // cache that lives as long as the sandbox: forget them.
        java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        server = ShopServer.start(0);
        System.setProperty("milimall.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive from okhttp's threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Opens the screen and waits until the requests that it sent as it opened have reached their callbacks. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        waitForReplies();
        return c.get();
    }

    /** Waits until every request that the app has sent has been answered and handed to its callback. */
    protected static void waitForReplies() {
        waitFor(() -> {
            ShadowLooper.idleMainLooper();
            java.lang.reflect.Field client = com.ml.milimall.utils.HttpUtils.class.getDeclaredField("client");
            client.setAccessible(true);
            com.squareup.okhttp.Dispatcher calls = ((com.squareup.okhttp.OkHttpClient) client.get(null)).getDispatcher();
            return calls.getRunningCallCount() + calls.getQueuedCallCount() == 0;
        });
    }

    /** Waits until the activity has started the expected screen, then opens it as follow does. */
    protected static <T extends Activity> T followWhenStarted(Activity from, Class<T> expected) {
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName());
        });
        return follow(from, expected);
    }

    /** Opens the screen that the given activity started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertTrue(next.getComponent().getClassName(), expected.getName().equals(next.getComponent().getClassName()));
        return launch(expected, next);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + id, v != null);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String str(Activity a, int res) {
        return a.getString(res);
    }

    /** Saves what the screen shows as target/screens/NAME.png. */
    protected static void snapshot(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    protected static Looper main() {
        return Looper.getMainLooper();
    }

    /** A demo member of the server's catalogue. */
    protected static final String MOBILE = "2025550100", PASSWORD = "test1234";

    /** Signs the demo member in on the server and saves the token as the app's login does. */
    protected String signIn() throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                server.baseUrl() + "/api/web/index.php/v1/site/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("member_username=" + MOBILE + "&member_password=" + PASSWORD).getBytes("UTF-8"));
        String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String token = new com.google.gson.JsonParser().parse(body).getAsJsonObject()
                .getAsJsonObject("data").get("member_token").getAsString();
        com.ml.milimall.utils.SpUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** Saves the language as the language dialog does, so that MainActivity doesn't ask (J3). */
    protected static void setLanguage(String language) {
        com.ml.milimall.utils.SpUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "language", language);
    }
}
