package com.ml.milimall.address;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the address and card tests: a signed-in member, the Me tab, list rows, swipe menus. */
abstract class AddressTestBase extends AppTest {

    protected String token;

    @Before
    public void signInInEnglish() throws Exception {
        setLanguage("en");
        token = signIn();
    }

    /** Posts to the server as another client of it would (to set up or read back state). */
    protected JsonObject post(String path, String... keyValues) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder("language=en&token=" + token);
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Adds a billing address on the server and returns its id. */
    protected String addBill(String lastName, String city) throws Exception {
        post("member-account/add-bill-address", "bill_true_name", lastName, "bill_surname", "Ann", "bill_address1", "1 Dupont Cir NW",
                "bill_address2", "", "bill_city", city, "bill_area", "District of Columbia", "bill_zipcode", "20036",
                "bill_mobile", "2025550142", "bill_email", "ann@example.com");
        return post("member-account/bill-address").getAsJsonArray("data").get(0).getAsJsonObject().get("bill_address_id").getAsString();
    }

    /** Opens the Me tab and taps one of its rows, as the user does. */
    protected static MainActivity openMe() {
        MainActivity main = launch(MainActivity.class, new android.content.Intent());
        click(main, R.id.main_tab_4);
        return main;
    }

    /** The row view of the list's item at position, once it is laid out. */
    protected static View row(Activity a, int position) {
        final RecyclerView list = a.findViewById(R.id.list_rv);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.list_rv)).getAdapter().getItemCount();
    }

    protected static String rowText(Activity a, int position, int id) {
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    /** Taps the row where its child view lies (inside the swipe layout, the row's own view takes the tap). */
    protected static void tapRow(Activity a, int position, int childId) {
        View v = row(a, position).findViewById(childId);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Swipes the row open and taps its "删除" item. */
    protected static void swipeDelete(Activity a, int position) {
        SwipeMenuLayout swipe = (SwipeMenuLayout) row(a, position);
        swipe.smoothOpenRightMenu();
        ShadowLooper.idleMainLooper();
        View item = findText(swipe, "删除");
        assertNotNull("no delete item", item);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The confirm dialog (dialog_clean_layout) that is showing: checks its text and taps confirm. */
    protected static void confirm(String message) {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        assertEquals(message, ((TextView) d.findViewById(R.id.dialog_content_tv)).getText().toString());
        d.findViewById(R.id.dialog_ok).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The picker dialog that is showing: its view with the given tag. */
    protected static View picker(String tag) {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Picks the named entry on the option picker that is showing and taps its submit. */
    protected static void pickOption(String name) {
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) picker("option");
        int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(name);
        assertTrue(name, index >= 0);
        wheel.setValue(index);
        picker("submit").performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hands the result the finished child screen set back to the screen that started it. */
    protected static void returnResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the list shows the given number of rows (its reply has arrived). */
    protected static void waitRows(Activity a, int count) {
        waitFor(() -> rows(a) == count);
    }
}
