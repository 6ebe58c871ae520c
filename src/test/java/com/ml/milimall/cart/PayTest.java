/*
 * Drives the checkout and payment journey against the test server. readyToPay builds the starting
 * state each test shares: a signed-in cart, an address, a saved card, an open order screen and a
 * chosen delivery slot, whose label it keeps in slot. payByCard walks the pay dialog, the card
 * list and the CVC dialog, and can also check their validation toasts. onlyOrder reads the placed
 * order back from the order API. Each test then checks the screen, the activity result codes and
 * the server's order state after a declined card, an accepted card, a QR-code payment, or missing
 * prerequisites.
 */
package com.ml.milimall.cart;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.PayManagerActivity;
import com.ml.milimall.activity.s_car.PaySuccessActivity;
import com.ml.milimall.activity.s_car.PlaceOrderActivity;
import com.ml.milimall.activity.s_car.WeChatPayActivity;
import com.ml.milimall.fragment.Fragment3;
import com.ml.milimall.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** J42-J44: placing the order and paying for it. */
public class PayTest extends CartFlow {
    /**
     * Delivery-slot label read back from the order screen by readyToPay. Later checks compare it
     * with the server's shipping_time and the success page, so they hold whichever slots the
     * server offers. It is null until readyToPay runs.
     */
    private String slot;

    /** Signs in with two Kimchi 500g in the cart, an address and a saved card; opens checkout and picks the first slot. */
    private PlaceOrderActivity readyToPay() throws Exception {
        signInWithCart("1", "1", "2");
        addAddress("Kim", "1 Main St");
        addCard();
        PlaceOrderActivity order = checkout("Kimchi");
        View slots = openSlots(order, R.id.super_place_btn); // with no slot chosen yet, paying asks for one
        // Confirming without touching a slot keeps the picker's preselected entry.
        tap(slots, R.id.dialog_ok);
        slot = text(order, R.id.place_select_latest_time);
        return order;
    }

    /** Opens the pay dialog, picks the saved card in the card list and confirms it with its CVC. */
    private void payByCard(PlaceOrderActivity order, boolean checks) {
        click(order, R.id.super_place_btn);
        View pay = dialogWith(R.id.dialog_select_bank);
        // The WeChat row stays hidden here, while payWithAWeChatQrCode still uses its listener.
        assertEquals(View.GONE, pay.findViewById(R.id.dialog_wechat_pay).getVisibility());
        // With checks on, the dialog is first confirmed with no card chosen. The pay button is
        // then pressed again and the newly shown dialog fetched, so later taps reach the live
        // view.
        if (checks) {
            tap(pay, R.id.dialog_ok);
            assertEquals(str(order, R.string.text_ple_select_pay_bank), toast());
            click(order, R.id.super_place_btn);
            pay = dialogWith(R.id.dialog_select_bank);
        }
        tap(pay, R.id.dialog_select_bank);
        PayManagerActivity cards = follow(order, PayManagerActivity.class);
        // The card list loads from the server, so the test waits for the saved card's holder row
        // before tapping it.
        waitFor(() -> !withText(cards.getWindow().getDecorView(), "Amy Lee").isEmpty());
        tapRow(cards.getWindow().getDecorView(), "Amy Lee");
        // Advances the main looper 300 ms so any delayed handling of the row tap runs before
        // returnResult hands the card list's result to the order screen.
        idleMainLooper(300, TimeUnit.MILLISECONDS);
        returnResult(order, cards);
        // Only the last four digits of the chosen card stay readable in the masked number.
        assertEquals("**** **** **** 4242", textOf(pay, R.id.dl_bank_num));
        assertEquals("Amy Lee", textOf(pay, R.id.dl_bank_name));
        tap(pay, R.id.dialog_ok);

        View cvc = dialogWith(R.id.dialog_input_et);
        assertEquals("**** **** **** 4242", textOf(cvc, R.id.dialog_content_tv));
        // An empty code and a two-digit code each get their own toast. The dialog stays open, so
        // the same view is reused for the next attempt.
        if (checks) {
            tap(cvc, R.id.dialog_ok);
            assertEquals(str(order, R.string.text_input_behind_card_3), toast());
            ((EditText) cvc.findViewById(R.id.dialog_input_et)).setText("12");
            tap(cvc, R.id.dialog_ok);
            assertEquals(str(order, R.string.text_behind_card_3), toast());
        }
        ((EditText) cvc.findViewById(R.id.dialog_input_et)).setText("123");
        // Three digits pass the checks and submit the payment; each caller checks the outcome.
        tap(cvc, R.id.dialog_ok);
    }

    /**
     * Returns the first unpaid order, or the first paid one when none is unpaid. Each test places
     * a single order, so whichever list is non-empty holds it. get(0) on two empty lists throws
     * and fails the test.
     */
    private JsonObject onlyOrder() throws Exception {
        JsonObject orders = api("member-order/member-order-group").getAsJsonObject("data");
        return orders.getAsJsonArray(orders.getAsJsonArray("not_pay_order").size() > 0 ? "not_pay_order" : "pay_order").get(0).getAsJsonObject();
    }

    @Test
    public void payWithASavedCardThatTheServerDeclines() throws Exception {
        setLanguage("en");
        // The main screen is launched first so that, once the order screen finishes, the test can
        // check which tab is left showing.
        MainActivity main = launch(MainActivity.class, new Intent());
        PlaceOrderActivity order = readyToPay();
        payByCard(order, true);
        // The declined payment finishes the order screen. Waiting on isFinishing avoids racing the
        // server's reply.
        waitFor(order::isFinishing);
        assertEquals("Order placed, but the card payment failed. Please pay from your orders.", toast());
        assertEquals(600, shadowOf(order).getResultCode());
        idleMainLooper();
        // After the looper drains, only Fragment3 among the main screen's fragments is visible.
        // Each fragment's class name labels a failing assertion.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            assertEquals(f.getClass().getSimpleName(), f instanceof Fragment3, f.isVisible());
        // The order exists despite the decline, in state "20". Its amount 21.93 is the total the
        // order screen shows for this cart, freight 4.99 included, as applyADiscountCode asserts.
        JsonObject placed = onlyOrder();
        assertEquals("20", placed.get("order_state").getAsString());
        assertEquals("21.93", placed.get("order_amount").getAsString());
        assertEquals(slot, placed.get("shipping_time").getAsString());
        // The cart reply is searched as raw JSON text, so any mention of the goods name fails the
        // check.
        assertFalse(api("cart/cart").toString().contains("Kimchi"));
    }

    @Test
    public void payWithAnAllowedCardAndSeeThePaymentSuccessPage() throws Exception {
        PlaceOrderActivity order = readyToPay();
        // Lets the test server accept the coming card payment; without it the payment is declined
        // as in the previous test.
        server.allowNextCardPayment();
        // Validation checks are skipped here because the decline test already covers them.
        payByCard(order, false);
        PaySuccessActivity done = followWhenStarted(order, PaySuccessActivity.class);
        assertEquals(str(done, R.string.text_pay_success), text(done, R.id.base_title_tv));
        assertEquals("Expected delivery before " + slot, text(done, R.id.pay_result_time));
        // After payment the order state is "30", against "20" while unpaid.
        assertEquals("30", onlyOrder().get("order_state").getAsString());

        // The submit button ends the success page with 557. Once that result reaches the order
        // screen, the order screen finishes with 555 for its own caller.
        click(done, R.id.submit_btn);
        returnResult(order, done);
        assertEquals(557, shadowOf(done).getResultCode());
        assertTrue(order.isFinishing());
        assertEquals(555, shadowOf(order).getResultCode());
    }

    @Test
    public void payWithAWeChatQrCode() throws Exception {
        PlaceOrderActivity order = readyToPay();
        click(order, R.id.super_place_btn);
        View pay = dialogWith(R.id.dialog_select_bank);
        // The app hides its WeChat row; its listener is still wired, and this is what the row does.
        tap(pay, R.id.dialog_wechat_pay);
        // Confirming with the WeChat row selected skips the card flow and opens the QR payment
        // page.
        tap(pay, R.id.dialog_ok);
        WeChatPayActivity wx = followWhenStarted(order, WeChatPayActivity.class);
        assertEquals(str(wx, R.string.text_wechat_pay), text(wx, R.id.base_title_tv));
        // The same 21.93 total appears next to a yuan amount of 155.70, which the description line
        // repeats without the space.
        assertEquals("$ 21.93", text(wx, R.id.wx_pay_money));
        assertEquals("¥ 155.70", text(wx, R.id.wx_pay_money_rmb));
        assertEquals("Please pay ¥155.70 with WeChat", text(wx, R.id.wx_pay_decs));
        // The recipient name joins surname and given name with no space.
        assertEquals("KimLee", text(wx, R.id.wx_pay_name));
        JsonObject placed = onlyOrder();
        // The page shows the server's order number. The order stays in state "20" with payment
        // code wx_qrcode until it is paid.
        assertEquals(placed.get("order_sn").getAsString(), text(wx, R.id.wx_pay_order_no));
        assertEquals("20", placed.get("order_state").getAsString());
        assertEquals("wx_qrcode", placed.get("payment_code").getAsString());

        // Saving the QR page needs storage: denied, then granted.
        wx.findViewById(R.id.root).performLongClick();
        // Calls the permission callback directly with both storage permissions denied, which must
        // bring up the storage-permission toast.
        wx.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(str(wx, R.string.text_ple_sd_permission), toast());
        // Once both permissions are granted to the application, the next long press saves at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        wx.findViewById(R.id.root).performLongClick();
        idleMainLooper();
        // The toast begins with the save-success text and ends with the saved path: a file under
        // Pictures/mili named ml_ plus fourteen digits and .jpg. The toast text is the failure
        // message.
        assertTrue(toast(), toast().startsWith(str(wx, R.string.text_image_save_success)) && toast().matches(".*/Pictures/mili/ml_\\d{14}\\.jpg"));

        // The right title icon opens the share dialog.
        click(wx, R.id.base_title_right_iv);
        View share = dialogWith(R.id.dialog_share_wx);
        assertEquals(str(wx, R.string.text_share_payment), textOf(share, R.id.text_share_tv));
        tap(share, R.id.dialog_share_wx);
        // Sharing starts a system chooser whose wrapped intent names the WeChat package
        // explicitly.
        Intent chooser = shadowOf(wx).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent toWeChat = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());

        // Closing the QR page finishes the order screen with 555, the same code as after a card
        // success.
        click(wx, R.id.submit_btn);
        returnResult(order, wx);
        assertEquals(555, shadowOf(order).getResultCode());
    }

    @Test
    public void placingTheOrderNeedsAnAddressAndADeliveryTime() throws Exception {
        // No address is added, so the pay button stops at the address check first.
        signInWithCart("1", "1", "2");
        PlaceOrderActivity order = checkout("Kimchi");
        click(order, R.id.super_place_btn);
        assertEquals(str(order, R.string.text_ple_select_shipping_address), toast());

        // With the login expired, neither the address nor the delivery slots load.
        SpUtils.put(order, "token", "expired");
        // Reopening with the same intent repeats the screen's start-up requests, now with the
        // expired token.
        PlaceOrderActivity again = launch(PlaceOrderActivity.class, order.getIntent());
        // Three toasts in all: the earlier address one plus one per failed request. toast() then
        // returns the latest.
        waitFor(() -> ShadowToast.shownToastCount() == 3); // both requests answered
        assertEquals("Your login has expired, please log in again", toast());
        // With no slots loaded, the time row shows the no-data toast instead of a picker.
        click(again, R.id.place_deliver_time_rl);
        assertEquals(str(again, R.string.text_no_get_data), toast());
        // The address result carries an id and the two name parts, which the screen joins into the
        // shown name.
        HashMap<String, String> address = new HashMap<>();
        address.put("ma_id", "1");
        address.put("ma_surname", "Kim");
        address.put("ma_true_name", "Lee");
        click(again, R.id.place_select_address);
        // Delivers code 555 with this map as if the activity started by the address row had
        // answered.
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), 555, new Intent().putExtra("data", address));
        assertEquals("KimLee", text(again, R.id.place_address_name));
        settle();
        // With an address but no slot, the pay button now asks for a delivery time, so the address
        // is checked before the slot.
        click(again, R.id.super_place_btn);
        assertEquals(str(again, R.string.text_ple_select_latest_time), toast());
    }
}
