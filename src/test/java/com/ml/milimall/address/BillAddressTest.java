/*
 * Drives the billing-address list and its add and edit form through Robolectric, with three of the
 * four tests entering the list from the card form's billing-address row. Tests seed addresses and
 * cards by posting to the same server endpoints the app uses. They then check the rows, the toasts
 * and what is handed back to the card form. Each result goes from a finished screen to its opener
 * through returnResult. So the order follow, act, wait for finish, returnResult has to be kept, or
 * the opener never sees the change.
 */
package com.ml.milimall.address;

import android.content.Intent;
import android.view.View;

import com.ml.milimall.R;
import com.ml.milimall.activity.me.AddBankActivity;
import com.ml.milimall.activity.me.BillAddAddressActivity;
import com.ml.milimall.activity.me.BillAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J82, J83, J84: billing addresses, reached from the card form's "billing address" row. */
public class BillAddressTest extends AddressTestBase {

    /**
     * Waits until either the list or the empty view is visible, so callers can check rows or
     * emptiness without racing the first load.
     */
    private static BillAddressActivity openFromCardForm(AddBankActivity card) {
        click(card, R.id.add_select_address);
        BillAddressActivity bills = follow(card, BillAddressActivity.class);
        waitFor(() -> bills.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                || bills.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        return bills;
    }

    @Test
    public void addABillingAddressAndChooseItForTheCard() {
        AddBankActivity card = launch(AddBankActivity.class, new Intent());
        BillAddressActivity bills = openFromCardForm(card);
        assertEquals(str(bills, R.string.text_bill_address), text(bills, R.id.base_title_tv));
        // With nothing seeded, the list opens on its empty view rather than on rows.
        assertEquals(View.VISIBLE, bills.findViewById(R.id.empty).getVisibility());
        click(bills, R.id.submit_btn);
        BillAddAddressActivity add = follow(bills, BillAddAddressActivity.class);
        assertEquals(str(add, R.string.text_add_bill_address), text(add, R.id.base_title_tv));
        type(add, R.id.add_surname_et, "Lee");
        type(add, R.id.add_name_et, "Ann");
        type(add, R.id.add_address1_et, "1 Dupont Cir NW");
        type(add, R.id.add_city_et, "Washington");
        click(add, R.id.add_state_rl);
        // The state is chosen from a list, not typed, and it is this state that later follows the
        // city in the row and on the card form.
        pickOption("Virginia");
        type(add, R.id.add_zip_code_et, "20036");
        type(add, R.id.add_phone_et, "2025550142");
        type(add, R.id.add_email_et, "ann@example.com");
        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        assertEquals("Added", toast());

        // The add screen's result is passed to the list by hand; the new row only appears after
        // that.
        returnResult(bills, add);
        waitRows(bills, 1);
        assertEquals("Lee Ann", rowText(bills, 0, R.id.item_address_name));
        // The body line joins the street line and the ZIP with a space; the next line does the
        // same for the city and the state.
        assertEquals("1 Dupont Cir NW 20036", rowText(bills, 0, R.id.item_address_body));
        assertEquals("Washington Virginia", rowText(bills, 0, R.id.item_address_country));
        assertEquals(View.VISIBLE, row(bills, 0).findViewById(R.id.item_check).getVisibility());

        // Tapping the body picks the row; idling the main looper 300 ms lets any delayed work
        // posted by the tap run before the result is read.
        tapRow(bills, 0, R.id.item_address_body);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        returnResult(card, bills);
        assertEquals(View.VISIBLE, card.findViewById(R.id.add_select_address_ll).getVisibility());
        assertEquals("Lee", text(card, R.id.item_address_name));
        // The card form shows only the surname, and folds the street, city, state and ZIP into one
        // line.
        assertEquals("1 Dupont Cir NW Washington Virginia 20036", text(card, R.id.item_address_body));
        assertEquals("United States", text(card, R.id.add_bank_country));
    }

    @Test
    public void eachMissingOrWrongFieldOfTheBillingFormIsNamed() {
        BillAddAddressActivity add = launch(BillAddAddressActivity.class, new Intent());
        // Each step fills one field, picks a state, or (for null) fills nothing, then presses
        // submit and expects the toast named in the third column. The rows follow the form's check
        // order, so moving a row lets an earlier check fire and fails the assertion. Example: a
        // three-digit ZIP passes the empty check but gets the true-ZIP toast, and only the
        // five-digit ZIP lets the checks move on to the phone.
        String[][] steps = {
                {null, null, "text_ple_enter_last_name"},
                {"add_surname_et", "Lee", "text_ple_enter_name"},
                {"add_name_et", "Ann", "text_ple_enter_address1"},
                {"add_address1_et", "1 Dupont Cir NW", "text_ple_enter_city"},
                {"add_city_et", "Washington", "text_ple_sl_state"},
                {"state", "Alaska", "text_ple_enter_zip_code"},
                {"add_zip_code_et", "200", "text_ple_input_true_zipcode"},
                {"add_zip_code_et", "20036", "text_ple_enter_phone"},
                {"add_phone_et", "555", "text_ple_enter_true_phone"},
                {"add_phone_et", "2025550142", "text_ple_enter_email"},
                {"add_email_et", "ann.example.com", "text_ple_enter_true_email"},
        };
        for (String[] step : steps) {
            if ("state".equals(step[0])) {
                click(add, R.id.add_state_rl);
                pickOption(step[1]);
            } else if (step[0] != null) {
                // View ids are looked up by their resource name, so a renamed id makes
                // getIdentifier return 0.
                type(add, add.getResources().getIdentifier(step[0], "id", add.getPackageName()), step[1]);
            }
            click(add, R.id.submit_btn);
            // The resource name is also the assertion message, so a failure names the step that
            // broke.
            assertEquals(step[2], add.getString(add.getResources().getIdentifier(step[2], "string", add.getPackageName())), toast());
        }
        // The last step still has a bad email, so the form must not close.
        assertFalse(add.isFinishing());
    }

    @Test
    public void editABillingAddress() throws Exception {
        addBill("Lee", "Washington");
        BillAddressActivity bills = openFromCardForm(launch(AddBankActivity.class, new Intent()));
        waitRows(bills, 1);
        row(bills, 0).findViewById(R.id.item_address_edit).performClick();
        BillAddAddressActivity edit = follow(bills, BillAddAddressActivity.class);
        assertEquals(str(edit, R.string.text_edit_bill_address), text(edit, R.id.base_title_tv));
        assertEquals("Lee", text(edit, R.id.add_surname_et));
        assertEquals("Ann", text(edit, R.id.add_name_et));
        assertEquals("District of Columbia", text(edit, R.id.add_state_et));
        type(edit, R.id.add_city_et, "Georgetown");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        assertEquals("Saved", toast());

        returnResult(bills, edit);
        // The list reloads on its own timing, so the wait polls until its single row shows the new
        // city and the unchanged state.
        waitFor(() -> rows(bills) == 1 && rowText(bills, 0, R.id.item_address_country).equals("Georgetown District of Columbia"));
    }

    @Test
    public void deleteABillingAddressUnlessACardUsesIt() throws Exception {
        String used = addBill("Lee", "Washington");
        // The card refers to the first address through ma_id, which ties that address to a card.
        post("member-account/add-bank-card", "bank_true_name", "Ann Lee", "bank_card_no", "4242424242424242", "end_time", "12/2030",
                "ma_id", used, "cvc", "123");
        addBill("Kim", "Arlington");
        BillAddressActivity bills = openFromCardForm(launch(AddBankActivity.class, new Intent()));
        waitRows(bills, 2);
        // The address added last is listed first.
        assertEquals("Kim Ann", rowText(bills, 0, R.id.item_address_name));
        swipeDelete(bills, 0);
        confirm(str(bills, R.string.text_is_del_bill_address));
        waitFor(() -> "Deleted".equals(toast()));
        waitRows(bills, 1);

        // The remaining row is the address the card uses.
        swipeDelete(bills, 0);
        confirm(str(bills, R.string.text_is_del_bill_address));
        // The server refuses this delete with a toast, and the row stays in the list.
        waitFor(() -> "A card still uses this billing address".equals(toast()));
        assertEquals("Lee Ann", rowText(bills, 0, R.id.item_address_name));
    }
}
