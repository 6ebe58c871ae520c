/*
 * Exercises the order confirmation screen before payment: changing the shipping address, picking a
 * delivery slot, applying discount codes, adding a remark and viewing the goods list. Each test
 * signs in with a prepared cart and opens checkout for the named goods. It then drives the
 * screen's dialogs and child screens and asserts on the resulting text and visibility. Money is
 * compared as formatted strings, so any change to rounding or to the "$ " prefix breaks these
 * checks.
 */
package com.ml.milimall.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ml.milimall.R;
import com.ml.milimall.activity.me.AddressListActivity;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** J37-J41: the order confirmation screen before payment. */
public class PlaceOrderTest extends CartFlow {

    @Test
    public void chooseTheShippingAddress() throws Exception {
        // Two goods lines, matching the two names given to checkout and the two thumbnails below.
        signInWithCart("1", "1", "2", "13", "0", "1");
        addAddress("Kim", "1 Main St");
        addAddress("Park", "9 Oak Ave");
        PlaceOrderActivity order = checkout("Kimchi", "Orange Juice");
        // The first address added is shown by default, with surname and given name joined and no
        // space between them.
        assertEquals("KimLee", text(order, R.id.place_address_name));
        // The address line reads street, then city, then state and zip, with no space after the
        // comma before the state.
        assertEquals("1 Main St, Fort Lee,NJ 07024", text(order, R.id.place_address_tv));
        RecyclerView thumbs = order.findViewById(R.id.list_rv);
        assertEquals(2, thumbs.getAdapter().getItemCount());

        click(order, R.id.place_select_address);
        AddressListActivity list = follow(order, AddressListActivity.class);
        // The address list opens in select mode, where a row's check view is visible.
        assertTrue(list.getIntent().getBooleanExtra("isSelect", false));
        waitFor(() -> !withText(list.getWindow().getDecorView(), "Park").isEmpty());
        View park = row(list.getWindow().getDecorView(), "Park");
        assertEquals(View.VISIBLE, park.findViewById(R.id.item_check).getVisibility());
        tapRow(list.getWindow().getDecorView(), "Park");
        // Lets any delayed handling of the row tap run before the list's result is returned.
        idleMainLooper(300, TimeUnit.MILLISECONDS);
        returnResult(order, list);
        assertEquals("ParkLee", text(order, R.id.place_address_name));
        assertEquals("9 Oak Ave, Fort Lee,NJ 07024", text(order, R.id.place_address_tv));
        // The figures are fetched again for the new address; the goods strip still shows each line once.
        settle();
        // Totals are recomputed for the new address, giving $ 31.68 for both lines.
        assertEquals("$ 31.68", text(order, R.id.place_total_tv));
        assertEquals(2, thumbs.getAdapter().getItemCount());
    }

    @Test
    public void chooseADeliveryTimeSlot() throws Exception {
        signInWithCart("1", "1", "2");
        PlaceOrderActivity order = checkout("Kimchi");
        View dialog = openSlots(order, R.id.place_deliver_time_rl);
        ArrayList<View> slots = new ArrayList<>();
        // Slots are found by the ":00-" of their hour ranges; at least three must be offered.
        dialog.findViewsWithText(slots, ":00-", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(slots.size() >= 3);
        // The second slot is chosen so the result differs from the picker's preselected first one.
        String label = ((TextView) slots.get(1)).getText().toString();
        slots.get(1).performClick();
        idleMainLooper();
        // OK copies the chosen label to the order screen and closes the dialog.
        tap(dialog, R.id.dialog_ok);
        assertEquals(label, text(order, R.id.place_select_latest_time));
        assertFalse(dialog.isShown());
    }

    @Test
    public void applyADiscountCode() throws Exception {
        signInWithCart("1", "1", "2");
        PlaceOrderActivity order = checkout("Kimchi");
        // This cart pays 4.99 freight, and the discount-code row shows; the next test hides it
        // when freight is zero.
        assertEquals("$ 4.99", text(order, R.id.place_freight));
        assertEquals("$ 21.93", text(order, R.id.place_total_tv));
        assertEquals(View.VISIBLE, order.findViewById(R.id.place_zkm_rl).getVisibility());

        click(order, R.id.place_codes_tv);
        View dialog = dialogWith(R.id.dialog_use_discount_code);
        // An empty code gets the hint toast.
        tap(dialog, R.id.dialog_use);
        assertEquals(str(order, R.string.text_hint_input_discount_code), toast());
        ((EditText) dialog.findViewById(R.id.dialog_use_discount_code)).setText("NOPE");
        tap(dialog, R.id.dialog_use);
        // The server rejects an unknown code, and the freight stays 4.99.
        waitFor(() -> "The discount code does not exist".equals(toast()));
        assertEquals("$ 4.99", text(order, R.id.place_freight));

        click(order, R.id.place_codes_tv);
        dialog = dialogWith(R.id.dialog_use_discount_code);
        ((EditText) dialog.findViewById(R.id.dialog_use_discount_code)).setText("FREESHIP");
        tap(dialog, R.id.dialog_use);
        // The figures come back from the server, so the test waits for the code label to update.
        waitFor(() -> "Discount code: FREESHIP".equals(text(order, R.id.place_codes_tv)));
        assertEquals("$ 0.00", text(order, R.id.place_freight));
        // FREESHIP drops the freight, taking the total from 21.93 to 21.93 − 4.99 = 16.94.
        assertEquals("$ 16.94", text(order, R.id.place_total_tv));
    }

    @Test
    public void discountCodeRowHidesWithoutFreight() throws Exception {
        // This cart carries no freight, so the discount-code row is hidden.
        signInWithCart("12", "0", "3");
        PlaceOrderActivity order = checkout("Japanese Rice 15 lb");
        assertEquals("$ 0.00", text(order, R.id.place_freight));
        assertEquals(View.GONE, order.findViewById(R.id.place_zkm_rl).getVisibility());
    }

    @Test
    public void addARemark() throws Exception {
        signInWithCart("1", "1", "2");
        PlaceOrderActivity order = checkout("Kimchi");
        click(order, R.id.place_remark_rl);
        View dialog = dialogWith(R.id.dialog_input_et);
        // An empty remark is refused with a toast, and the dialog stays open for input.
        tap(dialog, R.id.dialog_ok);
        assertEquals(str(order, R.string.text_ple_input_remark_info), toast());
        assertTrue(dialog.isShown());
        ((EditText) dialog.findViewById(R.id.dialog_input_et)).setText("Please ring twice");
        tap(dialog, R.id.dialog_ok);
        assertEquals("Please ring twice", text(order, R.id.place_remark));
        assertFalse(dialog.isShown());

        click(order, R.id.place_remark_rl);
        // Cancel keeps the previous remark and leaves no dialog with the input field on screen.
        tap(dialogWith(R.id.dialog_input_et), R.id.dialog_cancel);
        assertEquals("Please ring twice", text(order, R.id.place_remark));
        assertNull(shown(R.id.dialog_input_et));
    }

    @Test
    public void seeTheFullGoodsListOfTheOrder() throws Exception {
        signInWithCart("1", "1", "2", "13", "0", "1");
        PlaceOrderActivity order = checkout("Kimchi", "Orange Juice");
        click(order, R.id.place_goods_rl);
        View dialog = dialogWith(R.id.dialog_list_rv);
        // The count sums quantities rather than lines: two Kimchi plus one Orange Juice make 3.
        assertEquals("3 items in total", textOf(dialog, R.id.dialog_num));
        View kimchi = row(dialog, "Kimchi");
        // The unit price has no space after "$", unlike the totals.
        assertEquals("$7.99", textOf(kimchi, R.id.item_frag1_price));
        assertEquals("X2", textOf(kimchi, R.id.item_num));
        assertFalse(withText(dialog, "Orange Juice").isEmpty());
        tap(dialog, R.id.dialog_close);
        assertNull(shown(R.id.dialog_list_rv));

        // A thumbnail opens the same list.
        frame();
        RecyclerView thumbs = order.findViewById(R.id.list_rv);
        // getChildAt(0) needs a laid-out row, which is why a frame is drawn just before.
        thumbs.getChildAt(0).performClick();
        idleMainLooper();
        assertEquals("3 items in total", textOf(dialogWith(R.id.dialog_list_rv), R.id.dialog_num));
    }
}
