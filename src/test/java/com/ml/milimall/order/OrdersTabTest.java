package com.ml.milimall.order;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.activity.s_car.PaySuccessActivity;
import com.ml.milimall.fragment.Fragment3;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J45-J48: the Orders tab (Fragment3 in MainActivity). */
public class OrdersTabTest extends Orders {

    /** Opens the Orders tab and waits until both of its opening loads are answered and its groups have arrived. */
    private MainActivity ordersTab(int... groups) {
        final MainActivity main = launch(MainActivity.class, new Intent());
        click(main, R.id.main_tab_3);
        waitForReplies();
        List<String> titles = new ArrayList<>();
        for (int g : groups) titles.add(str(main, g));
        waitFor(() -> texts(root(main), R.id.item_order_statue).equals(titles));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Fragment3) slotsLoaded(f, "placeTimes");
        return main;
    }

    @Test
    public void viewCurrentOrders() throws Exception {
        JsonObject unpaid = unpaid("9", 1), paid = paid("4", 2);
        MainActivity main = ordersTab(R.string.text_order_state_unpay, R.string.text_order_state_pay);
        View root = root(main);
        assertEquals(str(main, R.string.text_order), text(main, R.id.base_title_tv));
        assertEquals(Arrays.asList("$ " + unpaid.get("order_amount").getAsString(), "$ " + paid.get("order_amount").getAsString()), texts(root, R.id.item_order_total_money));
        assertEquals(Arrays.asList("1 items", "2 items"), texts(root, R.id.item_order_product_total));
        assertEquals(Arrays.asList("Pay", "To Be Delivered"), texts(root, R.id.item_order_payment));
        // the goods list of an order opens and closes with its +/- toggle
        assertEquals(Arrays.asList("Item details +", "Item details +"), texts(root, R.id.item_order_product_details));
        tap(root, R.id.item_order_product_details);
        assertEquals("Item details -", texts(root, R.id.item_order_product_details).get(0));
        assertTrue(texts(root, R.id.item_name_tv).contains("Seaweed Snack"));
        // a tap on the order opens its details
        tap(root, R.id.item_body);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderProcessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid.get("order_id").getAsString(), next.getStringExtra("order_id"));
    }

    @Test
    public void payAnUnpaidOrderFromTheOrdersTab() throws Exception {
        JsonObject order = unpaid("9", 1), card = card();
        String slot = slot().get(0).getAsString();
        MainActivity main = ordersTab(R.string.text_order_state_unpay);
        // the freight is above 0: a discount code is offered first
        tap(root(main), R.id.item_order_payment);
        assertEquals(str(main, R.string.text_is_use_discount_code), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_ok);
        enter(dialogWith(R.id.dialog_use), R.id.dialog_use_discount_code, "FREESHIP");
        tap(dialog(), R.id.dialog_use);
        // the code is valid: the delivery slot, then the card
        tap(dialogWith(R.id.list_rv), R.id.dialog_ok);
        assertEquals("Estimated delivery: " + slot, texts(root(main), R.id.item_order_delivery_time).get(0));
        tap(dialogWith(R.id.dialog_select_bank), R.id.dialog_select_bank);
        pickCard(main, card);
        assertEquals("**** **** **** 4242", text(dialog(), R.id.dl_bank_num));
        tap(dialog(), R.id.dialog_ok);
        cvc("123");
        // the payment is declined; the order stays unpaid, with the code's free shipping
        waitFor(() -> "The card payment failed".equals(toast()));
        assertEquals("20", state(order));
        assertEquals("0.00", info(order).get("shipping_fee").getAsString());

        // once the test lets a payment through, the saved card pays and the success page opens
        server.allowNextCardPayment();
        tap(root(main), R.id.item_order_payment);
        tap(dialogWith(R.id.dl_ts), R.id.dialog_cancel);
        tap(dialogWith(R.id.list_rv), R.id.dialog_ok);
        assertEquals("**** **** **** 4242", text(dialogWith(R.id.dialog_select_bank), R.id.dl_bank_num));
        tap(dialog(), R.id.dialog_ok);
        cvc("123");
        PaySuccessActivity success = followWhenStarted(main, PaySuccessActivity.class);
        assertEquals("30", state(order));
        // back on the tab (result 557) the order is listed as paid
        shadowOf(main).receiveResult(success.getIntent(), 557, null);
        waitFor(() -> texts(root(main), R.id.item_order_statue).equals(Arrays.asList(str(main, R.string.text_order_state_pay))));
    }

    @Test
    public void payWithAnEmptyOrWrongCodeOrWithoutACardIsRefused() throws Exception {
        unpaid("9", 1);
        MainActivity main = ordersTab(R.string.text_order_state_unpay);
        tap(root(main), R.id.item_order_payment);
        tap(dialogWith(R.id.dl_ts), R.id.dialog_ok);
        tap(dialogWith(R.id.dialog_use), R.id.dialog_use);
        assertEquals(str(main, R.string.text_hint_input_discount_code), toast());
        enter(dialog(), R.id.dialog_use_discount_code, "OLD2019");
        tap(dialog(), R.id.dialog_use);
        waitFor(() -> "The discount code has expired".equals(toast()));
        // without a code and without a saved card, the pay dialog asks for a card
        tap(root(main), R.id.item_order_payment);
        tap(dialogWith(R.id.dl_ts), R.id.dialog_cancel);
        tap(dialogWith(R.id.list_rv), R.id.dialog_ok);
        tap(dialogWith(R.id.dialog_select_bank), R.id.dialog_ok);
        assertEquals(str(main, R.string.text_ple_select_pay_bank), toast());
    }

    @Test
    public void confirmReceiptFromTheOrdersTab() throws Exception {
        JsonObject order = shipped("9", 1);
        MainActivity main = ordersTab(R.string.text_order_state_shipped);
        assertEquals(Arrays.asList("Confirm Receipt"), texts(root(main), R.id.item_order_payment));
        tap(root(main), R.id.item_order_payment);
        View dialog = dialogWith(R.id.dl_ts);
        assertEquals(str(main, R.string.text_dl_confirm_receipt), text(dialog, R.id.dialog_content_tv));
        assertTrue(dialog.findViewById(R.id.dl_ts).isShown());
        // cancel only closes the dialog
        tap(dialog, R.id.dialog_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("40", state(order));
        // OK confirms: the order is completed and leaves the current orders
        tap(root(main), R.id.item_order_payment);
        tap(dialogWith(R.id.dl_ts), R.id.dialog_ok);
        waitFor(() -> root(main).findViewById(R.id.empty).isShown());
        assertEquals("50", state(order));
    }

    @Test
    public void deleteAnUnpaidOrderBySwiping() throws Exception {
        JsonObject order = unpaid("9", 1);
        unpaid("4", 1);
        MainActivity main = ordersTab(R.string.text_order_state_unpay);
        assertEquals(2, texts(root(main), R.id.item_order_total_money).size());
        // the swipe uncovers the row's delete view; lifting the finger on it asks first
        swipeDelete(views(root(main), R.id.tv_delete).get(1));
        assertEquals(str(main, R.string.text_is_del_order), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_ok);
        waitFor(() -> texts(root(main), R.id.item_order_total_money).size() == 1);
        assertEquals("Order cancelled", toast());
        assertEquals("10", state(order));
    }

    /** What the swipe menu's delete view receives when the finger lifts on it. */
    private static void swipeDelete(View delete) {
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        delete.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }
}
