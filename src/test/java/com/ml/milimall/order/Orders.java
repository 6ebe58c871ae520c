package com.ml.milimall.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.me.PayManagerActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Base of the order tests: the member signed in (English) and orders put into a state through the server's own API. */
abstract class Orders extends AppTest {
    String token;
    private String addressId;

    @Before
    public void signInInEnglish() throws Exception {
        token = signIn();
        setLanguage("en");
    }

    /** Posts to the API as the app does (token, language) and asserts ret_code 1. */
    JsonObject ok(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("token=" + token + "&language=en");
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes("UTF-8"));
        JsonObject r = new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        assertEquals(r.toString(), 1, r.get("ret_code").getAsInt());
        return r;
    }

    /** The first delivery slot the server offers: {label, time, id}. */
    JsonArray slot() throws Exception {
        return ok("cart/get-order-node").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("sub_list").get(0).getAsJsonArray();
    }

    /** Places an unpaid order of qty x goods (cart/add-cart, cart/order-new); returns {order_id, order_sn, ...}. */
    JsonObject unpaid(String goodsId, int qty) throws Exception {
        if (addressId == null) {
            ok("member-account/member-address-add", "ma_surname", "Smith", "ma_true_name", "Bob", "ma_address1", "1 Main St",
                    "ma_city", "Springfield", "ma_area", "IL", "ma_zipcode", "62701", "ma_mobile", "2025550100");
            addressId = ok("member-account/member-address").getAsJsonArray("data").get(0).getAsJsonObject().get("ma_id").getAsString();
        }
        ok("cart/add-cart", "goods_id", goodsId, "quantity", "" + qty);
        String cartId = ok("cart/cart").getAsJsonObject("data").toString().replaceAll(".*\"cart_id\":\"(\\d+)\".*", "$1");
        JsonArray s = slot();
        return ok("cart/order-new", "cart_id", cartId, "ma_id", addressId, "pay_type", "card", "shipping_time", s.get(0).getAsString(),
                "node_time", s.get(1).getAsString(), "node_time_id", s.get(2).getAsString()).getAsJsonObject("data");
    }

    /** An order paid by the test's own allowance (state 30). */
    JsonObject paid(String goodsId, int qty) throws Exception {
        JsonObject o = unpaid(goodsId, qty);
        JsonArray s = slot();
        server.allowNextCardPayment();
        ok("cart/pay", "order_sn", o.get("order_sn").getAsString(), "pay_type", "card", "pay_token", "test",
                "shipping_time", s.get(0).getAsString(), "node_time", s.get(1).getAsString(), "node_time_id", s.get(2).getAsString());
        return o;
    }

    /** A paid order that the server has shipped (state 40). */
    JsonObject shipped(String goodsId, int qty) throws Exception {
        JsonObject o = paid(goodsId, qty);
        server.advanceClock(121);
        return o;
    }

    /** A shipped order whose receipt was confirmed (state 50, open for evaluation). */
    JsonObject completed(String goodsId, int qty) throws Exception {
        JsonObject o = shipped(goodsId, qty);
        ok("member-order/member-order-received-goods", "order_id", o.get("order_id").getAsString());
        return o;
    }

    /** A paid order of one goods with an after-sales request (type "1" exchange, "2" refund), as the apply screens send it. */
    JsonObject requested(String goodsId, String type, String reason) throws Exception {
        JsonObject o = paid(goodsId, 1);
        ok("member-service/member-return-add", "order_id", o.get("order_id").getAsString(), "refund_type", type, "reason_info", reason,
                "contact", "bob@example.com", "order_goods_ids", goodsId);
        return o;
    }

    /** The order as member-order-view reports it (order_info). */
    JsonObject info(JsonObject order) throws Exception {
        return ok("member-order/member-order-view", "order_id", order.get("order_id").getAsString()).getAsJsonObject("data").getAsJsonObject("order_info");
    }

    String state(JsonObject order) throws Exception {
        return info(order).get("order_state").getAsString();
    }

    /** A saved card of the member with its billing address, as member-account/bank-card lists it. */
    JsonObject card() throws Exception {
        ok("member-account/add-bill-address", "bill_true_name", "Bob", "bill_surname", "Smith", "bill_address1", "1 Main St",
                "bill_city", "Springfield", "bill_area", "IL", "bill_zipcode", "62701");
        String bill = ok("member-account/bill-address").getAsJsonArray("data").get(0).getAsJsonObject().get("bill_address_id").getAsString();
        ok("member-account/add-bank-card", "bill_address_id", bill, "bank_true_name", "Bob Smith", "bank_card_no", "4242424242424242",
                "end_time", "12/2099", "cvc", "123");
        return ok("member-account/bank-card").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    // ---- what the screens show ----

    /** Every view under root with this id, in tree order. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
        return out;
    }

    /** The texts of the shown TextViews with this id under root. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : views(root, id)) if (v.isShown()) out.add(((TextView) v).getText().toString());
        return out;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The content of the dialog shown last. */
    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Waits until the latest dialog shows a view with this id, and returns the dialog's content. */
    static View dialogWith(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return dialog();
    }

    /** A JSON object of string values as the app's maps hold it. */
    static HashMap<String, String> map(JsonObject o) {
        HashMap<String, String> out = new HashMap<>();
        for (String k : o.keySet()) out.put(k, o.get(k).isJsonNull() ? null : o.get(k).getAsString());
        return out;
    }

    /** Answers the pay manager that the screen opened in select mode (request 556) with this card, as it answers. */
    static void pickCard(Activity host, JsonObject card) {
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(PayManagerActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("isSelect", false));
        shadowOf(host).receiveResult(pick, 555, new Intent().putExtra("data", map(card)));
        ShadowLooper.idleMainLooper();
    }

    /** Opens an order's details as the lists do (order_id) and waits for them. */
    static OrderProcessActivity details(JsonObject order) {
        OrderProcessActivity a = launch(OrderProcessActivity.class, new Intent().putExtra("order_id", order.get("order_id").getAsString()));
        waitFor(() -> !text(a, R.id.process_order_sn).isEmpty());
        slotsLoaded(a, "placeTimeList");
        return a;
    }

    /** Waits until the screen holds the delivery slots that it asked for beside its orders (what getDatelist hands on). */
    static void slotsLoaded(Object screen, String field) {
        waitFor(() -> {
            java.lang.reflect.Field slots = screen.getClass().getDeclaredField(field);
            slots.setAccessible(true);
            return !((List<?>) slots.get(screen)).isEmpty();
        });
    }

    /** The list row (the adapter's item view, the first clickable holder) of a view in it. */
    static View row(View inner) {
        while (!inner.hasOnClickListeners()) inner = (View) inner.getParent();
        return inner;
    }

    /** The swipe menu item labelled text under root (what a swipe uncovers), or null. */
    static View menuItem(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (View) root.getParent();
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = menuItem(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Types the card's security digits into the card-check dialog and confirms. */
    static void cvc(String digits) {
        enter(dialogWith(R.id.dialog_input_et), R.id.dialog_input_et, digits);
        tap(dialog(), R.id.dialog_ok);
    }

    /** Clicks a view found by id under root (the first shown one) and runs what the click posted. */
    static void tap(View root, int id) {
        for (View v : views(root, id))
            if (v.isShown()) {
                v.performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        throw new AssertionError("no shown view " + id);
    }

    /** The texts of these views under root, in this order. */
    static List<String> read(View root, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(root, id));
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void enter(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
