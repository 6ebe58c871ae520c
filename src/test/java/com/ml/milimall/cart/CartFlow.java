package com.ml.milimall.cart;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the cart and checkout tests: the member's own calls on the server, and finding rows and dialogs. */
public abstract class CartFlow extends AppTest {
    protected String token;

    /** Posts to the server as the signed-in member (the test's own setup, not the app's). */
    protected JsonObject api(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder("language=en&token=" + token);
        for (int i = 0; i < keyValues.length; i += 2)
            body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        JsonObject o = new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        if (o.get("ret_code").getAsInt() != 1) throw new AssertionError(path + ": " + o);
        return o;
    }

    protected void signInWithCart(String... goodsSpecQty) throws Exception {
        setLanguage("en");
        token = signIn();
        for (int i = 0; i < goodsSpecQty.length; i += 3)
            api("cart/add-cart", "goods_id", goodsSpecQty[i], "good_spec_id", goodsSpecQty[i + 1], "quantity", goodsSpecQty[i + 2]);
    }

    /** Adds a shipping address (the first one is the default). */
    protected void addAddress(String surname, String street) throws Exception {
        api("member-account/member-address-add", "ma_surname", surname, "ma_true_name", "Lee", "ma_address1", street, "ma_address2", "",
                "ma_city", "Fort Lee", "ma_area", "NJ", "ma_zipcode", "07024", "ma_mobile", "2015550123", "ma_area_info", "US");
    }

    /** Adds a billing address and a Visa card ending 4242 expiring 12/2030. */
    protected void addCard() throws Exception {
        api("member-account/add-bill-address", "bill_true_name", "Amy", "bill_surname", "Lee", "bill_address1", "1 Main St",
                "bill_city", "Fort Lee", "bill_area", "NJ", "bill_zipcode", "07024");
        String bill = api("member-account/bill-address").getAsJsonArray("data").get(0).getAsJsonObject().get("bill_address_id").getAsString();
        api("member-account/add-bank-card", "ma_id", bill, "bank_true_name", "Amy Lee", "bank_card_no", "4242424242424242",
                "end_time", "12/2030", "cvc", "123");
    }

    /** The checkout screen as the cart opens it, for these lines of the member's cart; waits until it has loaded. */
    protected PlaceOrderActivity checkout(String... goodsNames) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (String g : goodsNames) ids.append(ids.length() == 0 ? "" : ",").append(cartId(g));
        PlaceOrderActivity order = launch(PlaceOrderActivity.class, new Intent().putExtra("cart_id", ids.toString()));
        waitFor(() -> !((TextView) order.findViewById(R.id.place_goods_list_count)).getText().toString().isEmpty());
        return order;
    }

    /** Taps the control until the slot dialog shows (the slots arrive by their own request). */
    protected static View openSlots(PlaceOrderActivity order, int control) {
        waitFor(() -> {
            order.findViewById(control).performClick();
            ShadowLooper.idleMainLooper();
            return shown(R.id.item_am_tv) != null;
        });
        return shown(R.id.item_am_tv);
    }

    /** Hands the result of a finished screen back to the screen that started it, as Android would. */
    protected static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The cart id of the member's line of this goods (English name). */
    protected String cartId(String goodsName) throws Exception {
        Matcher m = Pattern.compile("\\{\"cart_id\":\"(\\d+)\",\"goods_id\":\"\\d+\",\"goods_name\":\"" + Pattern.quote(goodsName) + "\"")
                .matcher(api("cart/cart").toString());
        if (!m.find()) throw new AssertionError("no cart line " + goodsName);
        return m.group(1);
    }

    /** The count field of the shown line of this goods, or null while it isn't shown. */
    protected static String count(View root, String goodsName) {
        for (View v : withText(root, goodsName)) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            for (int id : new int[]{R.id.item_goods_count, R.id.item_goods_count2}) {
                View c = v.findViewById(id);
                if (c != null && c.isShown()) return ((TextView) c).getText().toString();
            }
        }
        return null;
    }

    /** Lets views lay out (RecyclerView rows appear on a frame). */
    protected static void frame() {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    /** The shown views under root whose text equals the given text. */
    protected static List<View> withText(View root, String text) {
        List<View> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<View> out) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The row (child of the nearest RecyclerView) that holds a view showing text. */
    protected static View row(View root, String text) {
        frame();
        List<View> hits = withText(root, text);
        if (hits.isEmpty()) throw new AssertionError("no row showing " + text);
        View v = hits.get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The decor view of the newest shown dialog that holds a view with this id (skips progress dialogs). */
    protected static View dialogWith(int id) {
        View d = shown(id);
        if (d == null) throw new AssertionError("no dialog with view " + id);
        return d;
    }

    /** Taps the list row showing text (the nearest clickable view around it), as a finger would. */
    protected static void tapRow(View root, String text) {
        View v = row(root, text);
        v = withText(v, text).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Waits until no progress spinner shows (the screens show one while a request is out). */
    protected static void settle() {
        ShadowLooper.idleMainLooper();
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return false;
            return true;
        });
        frame();
    }

    /** The decor view of the newest showing dialog that holds a view with this id, or null. */
    protected static View shown(int id) {
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d.isShowing() && d.findViewById(id) != null) return d.getWindow().getDecorView();
        }
        return null;
    }

    protected static void tap(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + id);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
