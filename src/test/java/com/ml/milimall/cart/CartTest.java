/*
 * Drives the main screen's cart tab against the test server through the shared cart steps, one
 * member's cart per test. Each test builds the cart on the server first, then opens the tab and
 * waits for the named line to show, so the first assertions read loaded data. Selection, quantity,
 * delete, product and checkout actions are tapped on the tab's views. Totals are checked as "price
 * / count" text, and server state is re-read with cart/cart where the app's change must have
 * reached it.
 */
package com.ml.milimall.cart;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.ml.milimall.R;
import com.ml.milimall.activity.LoginActivity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;
import com.ml.milimall.fragment.Fragment2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30-J35: the cart tab of the main screen. */
public class CartTest extends CartFlow {
    /**
     * Set by openCart, or directly in the login test; cart() reads its fragments.
     */
    private MainActivity main;

    /** Opens the main screen and taps the cart tab; waits until both of the tab's opening loads are answered and the cart shows the given line. */
    private View openCart(String line) {
        main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_2);
        waitForReplies();
        View cart = cart();
        waitFor(() -> !withText(cart, line).isEmpty());
        frame();
        return cart;
    }

    /**
     * Looked up on every call rather than kept, so after a tab switch callers get the fragment's
     * current view.
     */
    private View cart() {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Fragment2) return f.getView();
        throw new AssertionError("no cart tab");
    }

    /**
     * Joins both footer fields so one assertion checks both, e.g. "$ 20.47 / 3 items in total".
     */
    private String total() { return textOf(cart(), R.id.frag2_total_price) + " / " + textOf(cart(), R.id.frag2_total_count); }

    /** Waits for the toast, then for the cart's reload. */
    private static void reloaded(String toast) {
        // The toast only says the server accepted the change; settle then waits out the progress
        // dialog of the reload that follows.
        waitFor(() -> toast.equals(toast()));
        settle();
    }

    @Test
    public void viewTheCart() throws Exception {
        // Two Kimchi (goods 1, spec 1) and one Orange Juice (goods 13, spec 0), so the total is 2
        // × 7.99 + 4.49 = 20.47 for 3 items.
        signInWithCart("1", "1", "2", "13", "0", "1");
        View cart = openCart("Kimchi");
        assertEquals(str(main, R.string.text_shopping_car), textOf(cart, R.id.base_title_tv));
        for (String shown : new String[]{"Asian Supermarket", "American Supermarket", "H Mart", "$ 15.98", "Whole Foods", "$ 4.49", "Orange Juice"})
            assertFalse(shown, withText(cart, shown).isEmpty());
        // Each group's icon follows its title.
        TextView us = (TextView) withText(cart, "American Supermarket").get(0);
        // Index 0 of getCompoundDrawables is the drawable drawn left of the title text.
        assertEquals(R.mipmap.ic_car_mg, shadowOf(us.getCompoundDrawables()[0]).getCreatedFromResId());
        View kimchi = row(cart, "Kimchi");
        assertEquals("$ 7.99", textOf(kimchi, R.id.item_car_goods_price));
        assertEquals("2", textOf(kimchi, R.id.item_goods_count));
        assertEquals("$ 20.47 / 3 items in total", total());
        // The free-shipping header is hidden at $20.47 here and shown at $61.96 in the next test.
        assertEquals(View.GONE, cart.findViewById(R.id.head_free_shipping).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void selectOrDeselectCartLines() throws Exception {
        // Two Kimchi plus two Japanese Rice (goods 12): 61.96 − 15.98 = 45.98, so each rice line
        // is 22.99.
        signInWithCart("1", "1", "2", "12", "0", "2");
        View cart = openCart("Japanese Rice 15 lb");
        assertEquals("$ 61.96 / 4 items in total", total());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.head_free_shipping).getVisibility());

        // Unchecking the rice leaves 2 × 7.99 = 15.98; the head all-check clears because not every
        // line is selected.
        tap(row(cart, "Japanese Rice 15 lb"), R.id.item_check_ll);
        assertEquals("$ 15.98 / 2 items in total", total());
        assertEquals(View.GONE, cart.findViewById(R.id.head_free_shipping).getVisibility());
        assertFalse(((CheckBox) cart.findViewById(R.id.head_all_check)).isChecked());

        // H Mart's market check unchecks its remaining line, leaving nothing selected; tapping the
        // other group's root then selects all four items again.
        tap(row(cart, "H Mart"), R.id.item_market_check_ll);
        assertEquals("$ 0.00 / 0 items in total", total());
        tap(row(cart, "Asian Supermarket"), R.id.item_root_ll);
        assertEquals("$ 61.96 / 4 items in total", total());
        assertTrue(((CheckBox) cart.findViewById(R.id.head_all_check)).isChecked());
        // The head all-check toggles every line off, then on again.
        tap(cart, R.id.head_all_check);
        assertEquals("$ 0.00 / 0 items in total", total());
        tap(cart, R.id.head_all_check);
        assertEquals("$ 61.96 / 4 items in total", total());

        // A market folds away; an unchecked line stays unchecked when the tab is shown again.
        tap(row(cart, "H Mart"), R.id.item_market_open);
        frame();
        assertTrue(withText(cart, "Kimchi").isEmpty());
        tap(row(cart, "Japanese Rice 15 lb"), R.id.item_check_ll);
        // The quantity is changed on the server behind the app, so only a reload can show the 3.
        api("cart/cart-update", "cart_id", cartId("Japanese Rice 15 lb"), "quantity", "3");
        click(main, R.id.main_tab_1);
        click(main, R.id.main_tab_2);
        // count returns null until the row shows, so the wait also covers the tab rebuilding its
        // list; the total still excludes the 3 rice because the line stays unchecked.
        waitFor(() -> "3".equals(count(cart(), "Japanese Rice 15 lb")));
        assertEquals("$ 15.98 / 2 items in total", total());
    }

    @Test
    public void changeTheQuantityOfACartLine() throws Exception {
        signInWithCart("1", "1", "2");
        View cart = openCart("Kimchi");
        // Plus sends the update, the "Updated" toast follows, then the list reloads: 3 × 7.99 =
        // 23.97.
        tap(row(cart, "Kimchi"), R.id.item_goods_add);
        reloaded("Updated");
        assertEquals("3", textOf(row(cart, "Kimchi"), R.id.item_goods_count));
        assertEquals("$ 23.97 / 3 items in total", total());
        tap(row(cart, "Kimchi"), R.id.item_goods_sud);
        waitFor(() -> "2".equals(count(cart(), "Kimchi")));
        EditText count = row(cart, "Kimchi").findViewById(R.id.item_goods_count);
        // Typed text is committed only by the Done action; 7 × 7.99 = 55.93.
        count.setText("7");
        count.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        assertEquals("7", count(cart, "Kimchi"));
        assertEquals("$ 55.93 / 7 items in total", total());
        // The greedy pattern keeps the last goods_num in the reply, which is the only one since
        // the cart has a single line.
        assertEquals("7", api("cart/cart").toString().replaceAll(".*\"goods_num\":\"(\\d+)\".*", "$1"));
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock() throws Exception {
        // Twelve French Red Wine (goods 15) and one Kimchi; the 12 is taken to be the wine's whole
        // stock, matching the "Only 12 in stock" toast.
        signInWithCart("15", "0", "12", "1", "1", "1");
        View cart = openCart("French Red Wine");
        // Kimchi is already at 1, so minus is refused; wine is already at the stock, so plus is
        // refused.
        tap(row(cart, "Kimchi"), R.id.item_goods_sud);
        assertEquals(str(main, R.string.text_buy_not_less_than_1), toast());
        tap(row(cart, "French Red Wine"), R.id.item_goods_add);
        assertEquals("Only 12 in stock", toast());
        EditText count = row(cart, "French Red Wine").findViewById(R.id.item_goods_count);
        // A typed 99 is clamped back to the stock; empty or 0 becomes 1. Total: 12 × 19.99 + 7.99
        // = 247.87 for 13 items.
        count.setText("99");
        assertEquals("Only 12 in stock", toast());
        assertEquals("12", count.getText().toString());
        count.setText("");
        assertEquals(str(main, R.string.text_buy_not_less_than_1), toast());
        assertEquals("1", count.getText().toString());
        count.setText("0");
        assertEquals("1", count.getText().toString());
        assertEquals("$ 247.87 / 13 items in total", total());

        // Another member orders all the wine: with stock 0 a typed count ends at 0, and minus stops there.
        String bob = token;
        // The first member's token is kept so api can act as the second member and then switch
        // back.
        token = api("site/login", "member_username", "2025550101", "member_password", PASSWORD).getAsJsonObject("data").get("member_token").getAsString();
        api("cart/add-cart", "goods_id", "15", "good_spec_id", "0", "quantity", "12");
        addAddress("Kim", "2 Main St");
        String address = api("member-account/member-address").getAsJsonArray("data").get(0).getAsJsonObject().get("ma_id").getAsString();
        // The first slot of the first delivery node is an array read by position: shipping time,
        // node time, node time id.
        JsonArray slot = api("cart/get-order-node").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("sub_list").get(0).getAsJsonArray();
        api("cart/order-new", "cart_id", cartId("French Red Wine"), "ma_id", address, "pay_type", "card", "shipping_time", slot.get(0).getAsString(),
                "node_time", slot.get(1).getAsString(), "node_time_id", slot.get(2).getAsString());
        // Switching tabs away and back makes the cart reload with the stock now 0.
        token = bob;
        click(main, R.id.main_tab_1);
        click(main, R.id.main_tab_2);
        waitForReplies();
        EditText wine = row(cart(), "French Red Wine").findViewById(R.id.item_goods_count);
        wine.setText("3");
        assertEquals("0", wine.getText().toString());
        // Clears the toasts recorded so far before the minus tap.
        ShadowToast.reset();
        tap(row(cart(), "French Red Wine"), R.id.item_goods_sud);
        assertEquals(str(main, R.string.text_buy_not_less_than_1), toast());
    }

    @Test
    public void changingALineRemovedElsewhereShowsTheServerMessage() throws Exception {
        signInWithCart("1", "1", "2");
        View cart = openCart("Kimchi");
        // The line is deleted on the server while the app still shows it.
        api("cart/cart-del", "cart_id", cartId("Kimchi"));
        tap(row(cart, "Kimchi"), R.id.item_goods_add);
        // The server's refusal text is shown as the toast, and after the reload the row keeps its
        // old count of 2.
        waitFor(() -> "Not found".equals(toast()));
        settle();
        assertEquals("2", count(cart, "Kimchi"));
    }

    @Test
    public void deleteTheSelectedCartLines() throws Exception {
        signInWithCart("1", "1", "2", "13", "0", "1");
        View cart = openCart("Orange Juice");
        // Lines start selected, so the all-check clears them and delete has nothing to act on.
        tap(cart, R.id.head_all_check);
        tap(cart, R.id.head_clean_tv);
        assertEquals(str(main, R.string.text_ple_select_del_goods), toast());

        // With only Kimchi selected, delete asks for confirmation before sending.
        tap(row(cart, "Kimchi"), R.id.item_check_ll);
        tap(cart, R.id.head_clean_tv);
        View dialog = dialogWith(R.id.dialog_content_tv);
        assertEquals(str(main, R.string.text_is_del_select_goods), textOf(dialog, R.id.dialog_content_tv));
        tap(dialog, R.id.dialog_ok);
        reloaded("Deleted");
        assertTrue(withText(cart, "Kimchi").isEmpty());
        assertFalse(api("cart/cart").toString().contains("Kimchi"));

        // Selects what is left (Orange Juice); deleting it empties the cart and shows the empty
        // view.
        tap(cart, R.id.head_all_check);
        tap(cart, R.id.head_clean_tv);
        tap(dialogWith(R.id.dialog_content_tv), R.id.dialog_ok);
        waitFor(() -> cart.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // On an empty cart the delete button gives the empty-cart toast instead of the selection
        // one.
        tap(cart, R.id.head_clean_tv);
        assertEquals(str(main, R.string.text_shopping_car_null), toast());
    }

    @Test
    public void openAProductFromACartLine() throws Exception {
        signInWithCart("13", "0", "1");
        View cart = openCart("Orange Juice");
        // The goods area of the row opens the product screen with the line's goods id as a string
        // extra.
        tap(row(cart, "Orange Juice"), R.id.item_goods_ll);
        ProductActivity product = follow(main, ProductActivity.class);
        assertEquals("13", product.getIntent().getStringExtra("goods_id"));
        waitFor(() -> text(product, R.id.goods_name).startsWith("Orange Juice"));
    }

    @Test
    public void checkOutFromTheCart() throws Exception {
        signInWithCart("1", "1", "2", "13", "0", "1");
        View cart = openCart("Kimchi");
        tap(cart, R.id.frag2_place_btn);
        PlaceOrderActivity order = follow(main, PlaceOrderActivity.class);
        // Both selected lines go to checkout as cart ids joined by commas, in list order.
        assertEquals(cartId("Kimchi") + "," + cartId("Orange Juice"), order.getIntent().getStringExtra("cart_id"));
        waitFor(() -> "$ 20.47".equals(text(order, R.id.place_goods_price)));
        assertEquals(str(order, R.string.text_confirm_order), text(order, R.id.base_title_tv));
        assertEquals("3 items", text(order, R.id.place_goods_list_count));
        assertEquals("$ 20.47", text(order, R.id.place_goods_price));
        assertEquals("$ 9.98", text(order, R.id.place_freight));
        assertEquals("$ 1.23", text(order, R.id.place_goods_tax));
        // Goods 20.47 + freight 9.98 + tax 1.23 = 31.68.
        assertEquals("$ 31.68", text(order, R.id.place_total_tv));
    }

    @Test
    public void checkOutNeedsLoginGoodsAndTheDeliveryMinimum() throws Exception {
        // No sign-in here: opening the tab gives the login toast and starts the login screen.
        setLanguage("en");
        main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_2);
        assertEquals(str(main, R.string.text_ple_login), toast());
        follow(main, LoginActivity.class);
        tap(cart(), R.id.frag2_place_btn);
        assertEquals(str(main, R.string.text_ple_login), toast());

        token = signIn();
        tap(cart(), R.id.frag2_place_btn);
        assertEquals(str(main, R.string.text_shopping_null_add_goods), toast());

        // Goods 17 belongs to a market with a delivery minimum that this cart falls $3.01 short
        // of.
        api("cart/add-cart", "goods_id", "17", "good_spec_id", "0", "quantity", "1");
        api("cart/add-cart", "goods_id", "13", "good_spec_id", "0", "quantity", "1");
        click(main, R.id.main_tab_1);
        click(main, R.id.main_tab_2);
        waitFor(() -> !withText(cart(), "Beef Noodle Soup").isEmpty());
        tap(cart(), R.id.frag2_place_btn);
        assertEquals("Night Kitchen needs $3.01 more to reach the delivery minimum", toast());
        // With every line unchecked, the selection toast is shown instead.
        tap(cart(), R.id.head_all_check);
        tap(cart(), R.id.frag2_place_btn);
        assertEquals(str(main, R.string.text_ple_select_goods), toast());
    }
}
