package com.ml.milimall.social;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ml.milimall.server.ShopServer;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * What the social tests share: a list row as the screen lays it out, and what members do on the
 * server before a test (plain form posts: another member's reply, a completed order).
 */
final class Social {
    private Social() {
    }

    /** The row at pos of a list, after laying the list out as a phone screen would. */
    static View row(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.getLayoutManager().findViewByPosition(pos);
        assertNotNull("no row " + pos, row);
        return row;
    }

    static String shown(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Posts name/value pairs to the server's path and returns the reply, asserting ret_code 1. */
    static JsonObject post(ShopServer server, String path, String... pairs) throws Exception {
        StringBuilder body = new StringBuilder("language=en");
        for (int i = 0; i < pairs.length; i += 2) {
            body.append('&').append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/api/web/index.php/v1/" + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        JsonObject reply = new JsonParser().parse(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        assertEquals(path + ": " + reply.get("msg"), 1, reply.get("ret_code").getAsInt());
        return reply;
    }

    static String login(ShopServer server, String mobile) throws Exception {
        return post(server, "site/login", "member_username", mobile, "member_password", "test1234")
                .getAsJsonObject("data").get("member_token").getAsString();
    }

    /** Buys goods 1 (spec 1) with a card the server lets through and confirms receipt: an order in state 50. */
    static String completedOrder(ShopServer server, String token) throws Exception {
        post(server, "cart/add-cart", "token", token, "goods_id", "1", "good_spec_id", "1", "quantity", "3");
        String cartId = find(post(server, "cart/cart", "token", token), "cart_id");
        post(server, "member-account/member-address-add", "token", token, "ma_surname", "Doe", "ma_true_name", "Bob",
                "ma_address1", "1 Main St", "ma_city", "Austin", "ma_area", "TX", "ma_mobile", "2025550100", "ma_zipcode", "78701");
        String maId = find(post(server, "member-account/member-address", "token", token), "ma_id");
        JsonObject slot = post(server, "cart/get-order-node", "token", token).getAsJsonArray("data").get(0).getAsJsonObject();
        String label = slot.getAsJsonArray("sub_list").get(0).getAsJsonArray().get(0).getAsString();
        server.allowNextCardPayment();
        String orderId = post(server, "cart/order", "token", token, "cart_id", cartId, "ma_id", maId, "shipping_time", label,
                "pay_type", "card", "pay_token", "tok_visa").getAsJsonObject("data").get("order_id").getAsString();
        post(server, "member-order/member-order-received-goods", "token", token, "order_id", orderId);
        return orderId;
    }

    /** The first value under key anywhere in the reply. */
    static String find(JsonElement e, String key) {
        if (e.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                if (x.getKey().equals(key)) return x.getValue().getAsString();
                String v = find(x.getValue(), key);
                if (v != null) return v;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String v = find(x, key);
                if (v != null) return v;
            }
        }
        return null;
    }
}
