/*
 * Exercises the order details screen across order states: unpaid, paid, shipped and completed,
 * each set up through the server's API before the screen opens. Each test opens the screen with
 * the base class's details helper. That helper waits for the order number and the delivery slots.
 * The test then drives buttons and dialogs and checks both the screen and the server's
 * order_state: "10" cancelled, "20" unpaid, "30" paid, "40" shipped, "50" completed. Result codes
 * link the screens: 557 comes back from the payment success page, 666 from the review, and the
 * details report 666 to whatever opened them.
 */
package com.ml.milimall.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.order.EvaluateActivity;
import com.ml.milimall.activity.order.OrderProcessActivity;
import com.ml.milimall.activity.s_car.PaySuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** J49-J53: an order's details (OrderProcessActivity). */
public class OrderDetailsTest extends Orders {
    /**
     * isShown is false when the view or any ancestor is hidden, so this checks what the user
     * actually sees.
     */
    private static boolean shown(OrderProcessActivity a, int id) {
        return a.findViewById(id).isShown();
    }

    @Test
    public void viewAnOrdersDetailsAndProgress() throws Exception {
        JsonObject order = unpaid("9", 1);
        // Element 0 of the first offered slot is its label, the text the details show as the
        // latest delivery time.
        String slot = slot().get(0).getAsString();
        OrderProcessActivity a = details(order);
        assertEquals(str(a, R.string.text_order_process), text(a, R.id.base_title_tv));
        assertEquals(order.get("order_sn").getAsString(), text(a, R.id.process_order_sn));
        // Goods $4.99 plus freight $4.99 plus service fee $0.00 plus taxes $0.30 gives the total
        // of $10.28.
        assertEquals(Arrays.asList("$ 4.99", "$ 4.99", "$ 0.00", "$ 0.30", "Total: $10.28", "Discount: -$0.00", slot),
                read(root(a), R.id.process_total_price, R.id.process_freight_tv, R.id.process_service_fee, R.id.process_taxes, R.id.process_total_hj, R.id.process_reduced, R.id.process_latest_time));
        assertEquals(Arrays.asList("Seaweed Snack"), texts(root(a), R.id.item_goods_name));
        assertEquals(Arrays.asList("X1"), texts(root(a), R.id.item_goods_name_num));
        // unpaid: pay, and cancel in place of the after-sales requests
        assertEquals(Arrays.asList("Track Shipment", "Pay", "Cancel"),
                read(root(a), R.id.process_btn_1, R.id.process_btn_2, R.id.order_process_replacement));
        assertTrue(shown(a, R.id.order_process_replacement));
        assertFalse(shown(a, R.id.order_process_refund));
        assertFalse(shown(a, R.id.process_delivery_method));

        // shipped: the carrier shows, receipt can be confirmed, after-sales wait for the receipt
        JsonObject shipped = shipped("4", 1);
        // A second order, shipped this time, reopens the screen so the same views can be checked
        // in the shipped state.
        a = details(shipped);
        assertEquals("USPS", text(a, R.id.process_delivery_method_tv));
        assertTrue(shown(a, R.id.process_btn_1) && shown(a, R.id.process_btn_2));
        assertEquals("Confirm Receipt", text(a, R.id.process_btn_2));
        assertFalse(shown(a, R.id.order_process_refund));
    }

    @Test
    public void detailsWithoutAnOrderCloseAtOnce() {
        // No order_id extra: the screen reports the order missing and finishes without loading
        // anything.
        OrderProcessActivity a = launch(OrderProcessActivity.class, new Intent());
        assertEquals(str(a, R.string.text_order_does_not_exist), toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void payAnUnpaidOrderFromItsDetails() throws Exception {
        JsonObject order = unpaid("9", 1), card = card();
        String slot = slot().get(0).getAsString();
        OrderProcessActivity a = details(order);
        // no discount code: the delivery slot, then the card from the pay manager
        click(a, R.id.process_btn_2);
        assertEquals(str(a, R.string.text_is_use_discount_code), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_cancel);
        tap(dialogWith(R.id.list_rv), R.id.dialog_ok);
        assertEquals(slot, text(a, R.id.process_latest_time));
        tap(dialogWith(R.id.dialog_select_bank), R.id.dialog_select_bank);
        pickCard(a, card);
        assertEquals("Bob Smith", text(dialog(), R.id.dl_bank_name));
        tap(dialog(), R.id.dialog_ok);
        View check = dialogWith(R.id.dialog_input_et);
        assertEquals("**** **** **** 4242", text(check, R.id.dialog_content_tv));
        tap(check, R.id.dialog_ok);
        // OK with the security field still empty is refused with a toast, before any payment is
        // attempted.
        assertEquals(str(a, R.string.text_input_behind_card_3), toast());
        enter(check, R.id.dialog_input_et, "123");
        tap(check, R.id.dialog_ok);
        // The server declines card payments unless the test allows one, so the order stays at
        // state "20".
        waitFor(() -> "The card payment failed".equals(toast()));
        assertEquals("20", state(order));

        // with a discount code, and a payment the test lets through
        server.allowNextCardPayment();
        click(a, R.id.process_btn_2);
        tap(dialogWith(R.id.dl_ts), R.id.dialog_ok);
        enter(dialogWith(R.id.dialog_use), R.id.dialog_use_discount_code, "FREESHIP");
        tap(dialog(), R.id.dialog_use);
        tap(dialogWith(R.id.list_rv), R.id.dialog_ok);
        // This time the bank dialog is confirmed straight away, without opening the pay manager
        // again.
        tap(dialogWith(R.id.dialog_select_bank), R.id.dialog_ok);
        cvc("123");
        PaySuccessActivity success = followWhenStarted(a, PaySuccessActivity.class);
        // back from the success page (557) the details reload as paid, and the list is told (666)
        shadowOf(a).receiveResult(success.getIntent(), 557, null);
        waitFor(() -> text(a, R.id.process_btn_2).equals("Confirm Receipt"));
        assertEquals("Discount code: FREESHIP", text(a, R.id.process_discount_tv));
        assertEquals("$ 0.00", text(a, R.id.process_freight_tv));
        assertEquals(666, shadowOf(a).getResultCode());
    }

    @Test
    public void cancelAnUnpaidOrder() throws Exception {
        JsonObject order = unpaid("9", 1);
        OrderProcessActivity a = details(order);
        click(a, R.id.order_process_replacement);
        assertEquals(str(a, R.string.text_is_del_order), text(dialogWith(R.id.dl_ts), R.id.dialog_content_tv));
        tap(dialog(), R.id.dialog_ok);
        // After cancelling, the second button shows the cancelled state and the cancel button is
        // hidden; the server reports "10".
        waitFor(() -> text(a, R.id.process_btn_2).equals(str(a, R.string.text_order_state_cancel)));
        assertEquals("Order cancelled", toast());
        assertFalse(shown(a, R.id.order_process_replacement));
        assertEquals("10", state(order));
    }

    @Test
    public void confirmReceiptFromTheOrderDetails() throws Exception {
        JsonObject order = shipped("9", 1);
        OrderProcessActivity a = details(order);
        click(a, R.id.process_btn_2);
        View dialog = dialogWith(R.id.dl_ts);
        assertEquals(str(a, R.string.text_dl_confirm_receipt), text(dialog, R.id.dialog_content_tv));
        tap(dialog, R.id.dialog_ok);
        // completed: the order can be reviewed, and after-sales open up
        waitFor(() -> text(a, R.id.process_btn_2).equals(str(a, R.string.text_evaluate)));
        assertEquals("50", state(order));
        // The refund request appears only once the order is completed ("50"); it was hidden while
        // the order was unpaid or shipped.
        assertTrue(shown(a, R.id.order_process_refund));
        // the review opens with request 666, which EvaluateActivity answers; once posted, the details reload as reviewed
        click(a, R.id.process_btn_2);
        // Peeking leaves the started intent in place, so the follow call below can still open the
        // review screen.
        ShadowActivity.IntentForResult review = shadowOf(a).peekNextStartedActivityForResult();
        assertEquals(666, review.requestCode);
        assertEquals(order.get("order_id").getAsString(), follow(a, EvaluateActivity.class).getIntent().getStringExtra("order_id"));
        // The review is posted through the API instead of through the form, then
        // EvaluateActivity's 666 is handed back so the details reload as reviewed.
        ok("member-order/member-order-evaluate", "order_id", order.get("order_id").getAsString(), "content", "Fresh");
        shadowOf(a).receiveResult(review.intent, 666, null);
        waitFor(() -> text(a, R.id.process_btn_2).equals(str(a, R.string.text_history_order_reviewed)));
        assertEquals(666, shadowOf(a).getResultCode());
    }

    @Test
    public void confirmReceiptBeforeShippingOnlyInforms() throws Exception {
        // A paid order not yet shipped still shows Confirm Receipt, but the dialog only informs:
        // it has no cancel, its button reads OK, and the state stays "30".
        JsonObject order = paid("9", 1);
        OrderProcessActivity a = details(order);
        assertEquals("Confirm Receipt", text(a, R.id.process_btn_2));
        click(a, R.id.process_btn_2);
        View dialog = dialogWith(R.id.dl_ts);
        assertFalse(dialog.findViewById(R.id.dialog_cancel).isShown());
        assertEquals(str(a, R.string.text_dl_ok), text(dialog, R.id.dialog_ok));
        tap(dialog, R.id.dialog_ok);
        assertEquals("30", state(order));
    }

    @Test
    public void viewLogisticsAndCopyTheTrackingNumber() throws Exception {
        JsonObject order = shipped("9", 1);
        OrderProcessActivity a = details(order);
        click(a, R.id.process_btn_1);
        View dialog = dialogWith(R.id.dl_root);
        // The tracking number is the order number prefixed with "9400"; the receiver line joins
        // the surname and given name of the address added when the order was placed.
        String code = "9400" + order.get("order_sn").getAsString();
        assertEquals(Arrays.asList("Receiver: SmithBob", "2025550199", "Address: 1 Main St, Springfield, IL 62701", "Carrier: USPS",
                "Tracking No.: " + code), read(dialog, R.id.dl_receiver, R.id.dl_phone, R.id.dl_address, R.id.dl_company, R.id.dl_logistics_sn));
        // A long press on the dialog copies the tracking number to the clipboard and shows a
        // toast.
        dialog.findViewById(R.id.dl_root).performLongClick();
        assertEquals(str(a, R.string.text_copy_success), toast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // an order not shipped yet has no shipment information
        a = details(unpaid("4", 1));
        click(a, R.id.process_btn_1);
        final String none = str(a, R.string.lb_no_logistics);
        // The logistics reply is asynchronous, so the test waits until the latest dialog is
        // showing and holds that text.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && menuItem(dialog(), none) != null);
    }
}
