/*
 * Checks the mini-cart bar at the bottom of a market screen and of the goods list, and the sheet
 * dialog that the bar's cart icon opens, against the test server. Each test builds the member's
 * cart on the server, opens the screen from a home-tab control and waits until the bar's count
 * matches the cart. Selection, quantity and delete actions in the sheet must update both the sheet
 * and the screen behind it, and placing an order must start checkout with the selected cart ids.
 */
package com.ml.milimall.cart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.GoodListActivity;
import com.ml.milimall.activity.home.SupermarketActivity;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J36: the mini-cart at the bottom of a market and of the good-goods list. */
public class MiniCartTest extends CartFlow {

    /** Opens a screen from the home tab's control and waits for its bottom bar to count the cart. */
    private <T extends Activity> T openFromHome(int control, Class<T> screen, String count) {
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main, control);
        T a = follow(main, screen);
        // Waiting on the count ensures the cart load has been answered before any assertion reads
        // the bar.
        waitFor(() -> count.equals(text(a, R.id.super_car_count)));
        return a;
    }

    /**
     * The screen and the sheet use the same ids, so either root can be passed.
     */
    private static String bar(View v) {
        return textOf(v, R.id.super_total_price) + " / " + textOf(v, R.id.super_market_total_btn);
    }

    @Test
    public void useTheMiniCartInsideAMarket() throws Exception {
        // Same cart as the tab tests: 2 × 7.99 + 4.49 = 20.47 for 3 items.
        signInWithCart("1", "1", "2", "13", "0", "1");
        SupermarketActivity market = openFromHome(R.id.frag1_market_1, SupermarketActivity.class, "3");
        View screen = market.getWindow().getDecorView();
        assertEquals("$ 20.47 / Total: $20.47", bar(screen));
        assertEquals("3 items in total", text(market, R.id.super_ts_tv));

        click(market, R.id.super_car_iv);
        // The sheet is found as the newest dialog holding the delete button.
        View sheet = dialogWith(R.id.head_del_btn);
        waitFor(() -> "3 items in total".equals(textOf(sheet, R.id.super_count_tv)));
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_not_data).getVisibility());
        assertEquals("$ 20.47 / Total: $20.47", bar(sheet));

        // Deselecting Kimchi leaves 20.47 − 15.98 = 4.49, and the screen's bar follows the sheet.
        tapRow(sheet, "Kimchi");
        assertEquals("$ 4.49 / Total: $4.49", bar(sheet));
        assertEquals("1 items in total", textOf(sheet, R.id.super_count_tv));
        assertEquals("$ 4.49 / Total: $4.49", bar(screen));

        // Plus in the sheet raises Orange Juice to 2: 2 × 4.49 = 8.98.
        tap(row(sheet, "Orange Juice"), R.id.item_goods_add2);
        waitFor(() -> "2".equals(count(sheet, "Orange Juice")));
        assertEquals("Updated", toast());
        assertEquals("$ 8.98 / Total: $8.98", bar(sheet));
        tap(row(sheet, "Orange Juice"), R.id.item_goods_sud2);
        waitFor(() -> "1".equals(count(sheet, "Orange Juice")));
        tap(row(sheet, "Orange Juice"), R.id.item_goods_sud2);
        assertEquals(str(market, R.string.text_buy_not_less_than_1), toast());

        // Delete acts only on the selected line, Orange Juice; Kimchi stays in the cart
        // unselected, so the bar counts 0.
        tap(sheet, R.id.head_del_btn);
        View confirm = dialogWith(R.id.dialog_content_tv);
        assertEquals(str(market, R.string.text_is_del_select_goods), textOf(confirm, R.id.dialog_content_tv));
        tap(confirm, R.id.dialog_ok);
        waitFor(() -> withText(sheet, "Orange Juice").isEmpty() && "Deleted".equals(toast()));
        assertFalse(api("cart/cart").toString().contains("Orange Juice"));
        assertEquals("0", text(market, R.id.super_car_count));

        // With nothing selected, both delete and place give toasts, and afterwards the sheet is no
        // longer showing.
        tap(sheet, R.id.head_del_btn);
        assertEquals(str(market, R.string.text_ple_select_del_goods), toast());
        tap(sheet, R.id.super_place_btn);
        assertEquals(str(market, R.string.text_ple_select_goods), toast());
        assertNull(shown(R.id.head_del_btn));

        click(market, R.id.super_car_iv);
        View again = dialogWith(R.id.head_del_btn);
        // The all-check selects the remaining Kimchi: 2 × 7.99 = 15.98.
        tap(again, R.id.head_all_check);
        assertEquals("$ 15.98 / Total: $15.98", bar(again));
        // Tapping the sheet's bottom bar closes it, so the screen's own place button is used next.
        tap(again, R.id.super_bottom_rl);
        assertNull(shown(R.id.head_del_btn));
        click(market, R.id.super_place_btn);
        PlaceOrderActivity order = follow(market, PlaceOrderActivity.class);
        assertEquals(cartId("Kimchi"), order.getIntent().getStringExtra("cart_id"));
    }

    @Test
    public void miniCartChecksBeforeCheckout() throws Exception {
        // One line of goods 17, below its market's delivery minimum.
        signInWithCart("17", "0", "1");
        SupermarketActivity market = openFromHome(R.id.frag1_market_1, SupermarketActivity.class, "1");
        click(market, R.id.super_place_btn);
        assertEquals("Night Kitchen needs $3.01 more to reach the delivery minimum", toast());

        click(market, R.id.super_car_iv);
        View sheet = dialogWith(R.id.head_del_btn);
        // The line starts selected, so delete goes straight to the confirmation dialog.
        tap(sheet, R.id.head_del_btn);
        tap(dialogWith(R.id.dialog_content_tv), R.id.dialog_ok);
        // With the cart empty, the sheet swaps its list for the no-data view.
        waitFor(() -> sheet.findViewById(R.id.dialog_not_data).isShown());
        assertEquals(View.GONE, sheet.findViewById(R.id.dialog_list_body).getVisibility());
        tap(sheet, R.id.super_place_btn);
        assertEquals(str(market, R.string.text_shopping_null_add_goods), toast());
    }

    @Test
    public void useTheMiniCartOfTheGoodGoodsList() throws Exception {
        // No goods, so the list's bar starts at 0.
        signInWithCart();
        GoodListActivity list = openFromHome(R.id.frag1_more_rl, GoodListActivity.class, "0");
        View screen = list.getWindow().getDecorView();
        waitFor(() -> !withText(screen, "Fuji Apple 3 lb").isEmpty());
        // The row's cart icon adds one Fuji Apple, giving 5.99 and a count of 1.
        tap(row(screen, "Fuji Apple 3 lb"), R.id.item_car_iv);
        waitFor(() -> "1".equals(text(list, R.id.super_car_count)));
        assertEquals("$ 5.99 / Total: $5.99", bar(screen));
        click(list, R.id.super_car_iv);
        View sheet = dialogWith(R.id.head_del_btn);
        assertEquals("1", count(sheet, "Fuji Apple 3 lb"));
        // Placing from the sheet closes it and starts checkout with that line's cart id.
        tap(sheet, R.id.super_place_btn);
        assertNull(shown(R.id.head_del_btn));
        PlaceOrderActivity order = follow(list, PlaceOrderActivity.class);
        assertEquals(cartId("Fuji Apple 3 lb"), order.getIntent().getStringExtra("cart_id"));

        // Once paid, the order screen closes with 555 and the list reloads its cart (the order took the line).
        api("cart/cart-del", "cart_id", cartId("Fuji Apple 3 lb"));
        shadowOf(list).receiveResult(order.getIntent(), 555, null);
        // The reloaded cart no longer has the line, so the count and the total both drop to zero.
        waitFor(() -> "0".equals(text(list, R.id.super_car_count)));
        assertEquals("$ 0.00 / Total: $0.00", bar(screen));
    }
}
