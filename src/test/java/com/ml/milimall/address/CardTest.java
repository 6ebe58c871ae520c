/*
 * Tests the saved-card list under Me and the add and edit card form. Cards are seeded by posting
 * to the add-bank-card endpoint with a billing address id that addBill returns. The screens are
 * then opened and their rows, toasts and the server's stored values are compared. The form's
 * checks run in a fixed order: presence of each field first, then validity of the number and then
 * of the security code, and the form tests depend on that order. The default card is kept in app
 * storage through AppUtils, apart from the server list, and the last test checks that deleting
 * cards updates both.
 */
package com.ml.milimall.address;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.me.AddBankActivity;
import com.ml.milimall.activity.me.BillAddressActivity;
import com.ml.milimall.activity.me.PayManagerActivity;
import com.ml.milimall.utils.AppUtils;
import com.stripe.android.model.Card;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J85–J88: the saved cards of Me › Payment methods (Stripe's Card model checks them locally). */
public class CardTest extends AddressTestBase {

    /**
     * December of the year five years ahead, so the card is still valid whenever the test runs; a
     * current year Y gives "12/" followed by Y+5.
     */
    private static final String LATER = "12/" + (Calendar.getInstance().get(Calendar.YEAR) + 5);

    /**
     * The bill argument must be the id of a billing address already on the server; the security
     * code is always 123.
     */
    private void addCard(String bill, String name, String number, String expiry) throws Exception {
        post("member-account/add-bank-card", "bank_true_name", name, "bank_card_no", number, "end_time", expiry, "ma_id", bill, "cvc", "123");
    }

    private static PayManagerActivity openCards() {
        PayManagerActivity cards = launch(PayManagerActivity.class, new Intent());
        // Returns only once either the list or the empty view shows.
        waitFor(() -> cards.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                || cards.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        return cards;
    }

    /** The month/year picker's own choice (three years ahead) and the first billing address. */
    private static void pickExpiryAndBill(AddBankActivity card) {
        click(card, R.id.add_bank_date_rl);
        // The picker is confirmed untouched, so the form takes the picker's default value, which
        // addACard expects to be three years ahead.
        picker("submit").performClick();
        click(card, R.id.add_select_address);
        BillAddressActivity bills = follow(card, BillAddressActivity.class);
        // The picker lists the seeded address as its first row and hands it back after the delayed
        // work of the tap has run.
        waitRows(bills, 1);
        tapRow(bills, 0, R.id.item_address_body);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        returnResult(card, bills);
    }

    @Test
    public void viewMySavedCards() throws Exception {
        addCard(addBill("Lee", "Washington"), "Ann Lee", "4242424242424242", LATER);
        MainActivity main = openMe();
        click(main, R.id.frag4_me_pay);
        PayManagerActivity cards = follow(main, PayManagerActivity.class);
        assertEquals(str(cards, R.string.text_pay_manager), text(cards, R.id.base_title_tv));
        waitRows(cards, 1);
        assertEquals("Ann Lee", rowText(cards, 0, R.id.item_bank_name));
        // Only the last four digits are shown; the rest are masked in groups of four.
        assertEquals("**** **** **** 4242", rowText(cards, 0, R.id.item_bank_number));
        // The email and the street line share one text view, split by a newline; the country and
        // the phone share the next one.
        assertEquals("ann@example.com\n1 Dupont Cir NW 20036", rowText(cards, 0, R.id.item_bank_address));
        assertEquals("United States\n2025550142", rowText(cards, 0, R.id.item_bank_mobile));
        ImageView brand = row(cards, 0).findViewById(R.id.item_img_iv);
        // The brand icon must be the drawable the Stripe card model maps to the Visa brand, which
        // a number starting with 4 has.
        assertEquals((int) Card.BRAND_RESOURCE_MAP.get(Card.VISA), shadowOf(brand.getDrawable()).getCreatedFromResId());
        // Rows of the list opened from Me show no check mark.
        assertEquals(View.GONE, row(cards, 0).findViewById(R.id.item_check).getVisibility());
    }

    @Test
    public void addACard() throws Exception {
        addBill("Lee", "Washington");
        PayManagerActivity cards = openCards();
        click(cards, R.id.submit_btn);
        AddBankActivity card = follow(cards, AddBankActivity.class);
        assertEquals(str(card, R.string.text_add_bank), text(card, R.id.base_title_tv));
        type(card, R.id.add_bank_name, "Ann Lee");
        type(card, R.id.add_bank_bank_num, "5555555555554444");
        type(card, R.id.add_bank_cvc, "321");
        pickExpiryAndBill(card);
        Calendar now = Calendar.getInstance(Locale.CHINA);
        // Calendar.MONTH counts from zero, hence the +1; month index 2 in year Y gives "03/"
        // followed by Y+3.
        String expiry = String.format(Locale.US, "%02d/%d", now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) + 3);
        assertEquals(expiry, text(card, R.id.add_bank_date_tv));
        assertEquals("Lee", text(card, R.id.item_address_name));
        click(card, R.id.submit_btn);
        waitFor(card::isFinishing);
        assertEquals("Added", toast());

        returnResult(cards, card);
        waitRows(cards, 1);
        assertEquals("**** **** **** 4444", rowText(cards, 0, R.id.item_bank_number));
        // The server stores the expiry exactly as the form shows it, zero-padded month included.
        assertEquals(expiry, post("member-account/bank-card").getAsJsonArray("data").get(0).getAsJsonObject().get("end_time").getAsString());
    }

    @Test
    public void eachMissingOrInvalidCardDetailIsNamed() throws Exception {
        addBill("Lee", "Washington");
        AddBankActivity card = launch(AddBankActivity.class, new Intent());
        click(card, R.id.submit_btn);
        assertEquals(str(card, R.string.text_input_name), toast());
        type(card, R.id.add_bank_name, "Ann Lee");
        click(card, R.id.submit_btn);
        assertEquals(str(card, R.string.text_input_bank_num), toast());
        // Changing the last digit of this test number breaks its checksum, yet the next toast is
        // still about a missing field; an invalid number is only reported once every field is
        // filled.
        type(card, R.id.add_bank_bank_num, "4242424242424241");
        click(card, R.id.submit_btn);
        assertEquals(str(card, R.string.text_input_behind_card_3), toast());
        // A two-digit code likewise passes until all fields are present.
        type(card, R.id.add_bank_cvc, "12");
        click(card, R.id.submit_btn);
        assertEquals(str(card, R.string.text_select_validity), toast());
        click(card, R.id.add_bank_date_rl);
        // Confirming the picker fills the expiry, so the next missing item is the billing address.
        picker("submit").performClick();
        click(card, R.id.submit_btn);
        assertEquals(str(card, R.string.text_select_bill_address), toast());
        pickExpiryAndBill(card);
        click(card, R.id.submit_btn);
        // With every field filled, the validity checks run, starting with the number.
        assertEquals(str(card, R.string.text_input_ture_car_num), toast());
        type(card, R.id.add_bank_bank_num, "4242424242424242");
        click(card, R.id.submit_btn);
        // Once the number is valid, the short security code is reported.
        assertEquals(str(card, R.string.text_behind_card_3), toast());
        assertFalse(card.isFinishing());
    }

    @Test
    public void editACard() throws Exception {
        addCard(addBill("Lee", "Washington"), "Ann Lee", "4242424242424242", LATER);
        PayManagerActivity cards = openCards();
        waitRows(cards, 1);
        row(cards, 0).findViewById(R.id.item_bank_edit).performClick();
        AddBankActivity edit = follow(cards, AddBankActivity.class);
        assertEquals(str(edit, R.string.text_edit_bank), text(edit, R.id.base_title_tv));
        assertEquals("4242424242424242", text(edit, R.id.add_bank_bank_num));
        // The edit form shows the stored expiry string unchanged.
        assertEquals(LATER, text(edit, R.id.add_bank_date_tv));
        assertEquals("Lee", text(edit, R.id.item_address_name));
        assertEquals("United States", text(edit, R.id.add_bank_country));
        type(edit, R.id.add_bank_name, "Ann B. Lee");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        assertEquals("Saved", toast());

        returnResult(cards, edit);
        waitFor(() -> rows(cards) == 1 && rowText(cards, 0, R.id.item_bank_name).equals("Ann B. Lee"));
    }

    @Test
    public void anExpiredCardCannotBeSavedAgain() throws Exception {
        // The expiry month is long past; the server stores the card, but the form refuses it when
        // it is saved again without changes.
        addCard(addBill("Lee", "Washington"), "Ann Lee", "4242424242424242", "1/2020");
        PayManagerActivity cards = openCards();
        waitRows(cards, 1);
        row(cards, 0).findViewById(R.id.item_bank_edit).performClick();
        AddBankActivity edit = follow(cards, AddBankActivity.class);
        click(edit, R.id.submit_btn);
        assertEquals(str(edit, R.string.text_input_correct_validity_period), toast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void deleteCardsAndForgetTheDefaultOne() throws Exception {
        String bill = addBill("Lee", "Washington");
        addCard(bill, "Ann Lee", "4242424242424242", LATER);
        addCard(bill, "Bo Lee", "5555555555554444", "11/2031");
        // The server lists the newer card first, so index 1 is the first card added; each of its
        // fields is copied as a string into the map stored as the default card.
        JsonObject first = post("member-account/bank-card").getAsJsonArray("data").get(1).getAsJsonObject();
        Map<String, String> saved = new HashMap<>();
        for (String key : first.keySet()) saved.put(key, first.get(key).getAsString());
        PayManagerActivity cards = openCards();
        // The default is written after the activity exists, since defaultBank is given that
        // activity.
        AppUtils.save(saved, AppUtils.defaultBank(cards));
        waitRows(cards, 2);

        assertEquals("Bo Lee", rowText(cards, 0, R.id.item_bank_name));
        swipeDelete(cards, 0);
        confirm(str(cards, R.string.text_is_del_bank));
        waitFor(() -> "Deleted".equals(toast()));
        waitRows(cards, 1);
        // Deleting the card that is not stored as the default leaves the stored default in place.
        assertNotNull(AppUtils.load(AppUtils.defaultBank(cards)));

        swipeDelete(cards, 0);
        confirm(str(cards, R.string.text_is_del_bank));
        // Deleting the last remaining card sets result code 556 for the opener and clears the
        // stored default.
        assertEquals(556, shadowOf(cards).getResultCode());
        assertNull(AppUtils.load(AppUtils.defaultBank(cards)));
        waitFor(() -> cards.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        // The server list is empty too, so both deletes reached the server.
        assertEquals(0, post("member-account/bank-card").getAsJsonArray("data").size());
    }
}
