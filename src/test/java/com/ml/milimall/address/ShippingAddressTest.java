/*
 * Tests the shipping-address list under Me and its add and edit form. Addresses are seeded by
 * posting to the member-address-add endpoint. The list is opened and waited on until it shows rows
 * or its empty view, and the form is filled one field at a time. The community is not picked
 * through the real location screen. Instead, chooseCommunity checks that the form starts that
 * screen and then hands the form a made-up result, so these tests do not depend on location or
 * geocoding. Each form test passes the form's result back to the list by hand before checking the
 * reloaded rows.
 */
package com.ml.milimall.address;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ml.milimall.R;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.home.ChooseLocationActivity;
import com.ml.milimall.activity.me.AddAddressActivity;
import com.ml.milimall.activity.me.AddressListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J77, J78, J80, J81: the shipping addresses of Me › Address management. */
public class ShippingAddressTest extends AddressTestBase {

    /**
     * Posts a full record, coordinates included, where only the surname and the first street line
     * vary; the area info is what the list shows as the community.
     */
    private void addOnServer(String surname, String address1) throws Exception {
        post("member-account/member-address-add", "ma_surname", surname, "ma_true_name", "Ann", "ma_area_info", "Dupont Circle",
                "ma_address1", address1, "ma_address2", "Apt 2", "ma_city", "Washington", "ma_area", "District of Columbia",
                "ma_zipcode", "20036", "ma_mobile", "2025550142", "ma_email", "ann@example.com", "latitude", "38.9096", "longitude", "-77.0434");
    }

    private static AddressListActivity openList() {
        AddressListActivity list = launch(AddressListActivity.class, new Intent());
        // Returns only once either the list or the empty view shows.
        waitFor(() -> list.findViewById(R.id.refreshLayout).getVisibility() == View.VISIBLE
                || list.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Taps the community row and hands back what the location picker (J79) returns. */
    private static void chooseCommunity(AddAddressActivity add, String name) {
        click(add, R.id.add_community_rl);
        Intent picker = shadowOf(add).getNextStartedActivity();
        // The community row must start the location picker; the intent is captured, but the picker
        // itself is never created.
        assertEquals(ChooseLocationActivity.class.getName(), picker.getComponent().getClassName());
        // The extras use the same names as the picker's result, and result code 555 is what the
        // form accepts as a picked place.
        Intent place = new Intent().putExtra("address_name", name).putExtra("lat", "38.9096").putExtra("lon", "-77.0434");
        shadowOf(add).receiveResult(picker, 555, place);
    }

    @Test
    public void viewMyShippingAddresses() throws Exception {
        addOnServer("Lee", "1 Dupont Cir NW");
        MainActivity main = openMe();
        click(main, R.id.frag4_me_address);
        AddressListActivity list = follow(main, AddressListActivity.class);
        assertEquals(str(list, R.string.text_address_manager), text(list, R.id.base_title_tv));
        waitRows(list, 1);
        assertEquals("Lee", rowText(list, 0, R.id.item_address_name));
        // The community is shown inside full-width parentheses.
        assertEquals("（Dupont Circle）", rowText(list, 0, R.id.item_address_community));
        // The body joins the two street lines with a comma, then adds the city, a comma, the state
        // and the ZIP.
        assertEquals("1 Dupont Cir NW,Apt 2 Washington,District of Columbia 20036", rowText(list, 0, R.id.item_address_body));
        assertEquals("2025550142", rowText(list, 0, R.id.item_address_mobile));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_check).getVisibility());
    }

    @Test
    public void noAddressesShowTheEmptyView() {
        AddressListActivity list = openList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
        // With no addresses, the list view is hidden as well as the empty view being shown.
        assertEquals(View.GONE, list.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void addAShippingAddress() {
        AddressListActivity list = openList();
        click(list, R.id.submit_btn);
        AddAddressActivity add = follow(list, AddAddressActivity.class);
        assertEquals(str(add, R.string.text_add_new_address), text(add, R.id.base_title_tv));
        type(add, R.id.add_surname_et, "Lee");
        type(add, R.id.add_name_et, "Ann");
        chooseCommunity(add, "Dupont Circle");
        assertEquals("Dupont Circle", text(add, R.id.add_community_tv));
        type(add, R.id.add_address1_et, "1 Dupont Cir NW");
        type(add, R.id.add_address2_et, "Apt 2");
        type(add, R.id.add_city_et, "Washington");
        click(add, R.id.add_state_rl);
        // The state row opens a picker titled with the select-state string.
        assertEquals(str(add, R.string.text_select_state), ((android.widget.TextView) picker("title")).getText().toString());
        pickOption("California");
        assertEquals("California", text(add, R.id.add_state_et));
        type(add, R.id.add_zip_code_et, "90001");
        type(add, R.id.add_phone_et, "2025550142");
        type(add, R.id.add_email_et, "ann@example.com");
        click(add, R.id.submit_btn);
        waitFor(add::isFinishing);
        assertEquals("Added", toast());

        returnResult(list, add);
        waitRows(list, 1);
        assertEquals("Lee", rowText(list, 0, R.id.item_address_name));
        // The row shows the picked state, followed by the ZIP that was typed.
        assertEquals("1 Dupont Cir NW,Apt 2 Washington,California 90001", rowText(list, 0, R.id.item_address_body));
    }

    @Test
    public void eachMissingOrWrongFieldOfTheAddressFormIsNamed() {
        AddAddressActivity add = launch(AddAddressActivity.class, new Intent());
        // Same scheme as the billing form, plus two required steps: the community, chosen through
        // the made-up picker result, and the second street line. Example: a four-digit ZIP gets
        // the true-ZIP toast, and only the five-digit one lets the checks reach the phone.
        String[][] steps = {
                {null, null, "text_ple_enter_last_name"},
                {"add_surname_et", "Lee", "text_ple_enter_name"},
                {"add_name_et", "Ann", "text_ple_select_community"},
                {"community", "Dupont Circle", "text_ple_enter_address1"},
                {"add_address1_et", "1 Dupont Cir NW", "text_ple_enter_address2"},
                {"add_address2_et", "Apt 2", "text_ple_enter_city"},
                {"add_city_et", "Washington", "text_ple_sl_state"},
                {"state", "Alaska", "text_ple_enter_zip_code"},
                {"add_zip_code_et", "9000", "text_ple_input_true_zipcode"},
                {"add_zip_code_et", "90001", "text_ple_enter_phone"},
                {"add_phone_et", "12345", "text_ple_enter_true_phone"},
                {"add_phone_et", "2025550142", "text_ple_enter_email"},
                {"add_email_et", "ann@example", "text_ple_enter_true_email"},
        };
        for (String[] step : steps) {
            if ("community".equals(step[0])) {
                chooseCommunity(add, step[1]);
            } else if ("state".equals(step[0])) {
                click(add, R.id.add_state_rl);
                pickOption(step[1]);
            } else if (step[0] != null) {
                type(add, add.getResources().getIdentifier(step[0], "id", add.getPackageName()), step[1]);
            }
            click(add, R.id.submit_btn);
            assertEquals(step[2], add.getString(add.getResources().getIdentifier(step[2], "string", add.getPackageName())), toast());
        }
        // Five characters that are not all digits pass the app's length check; the server refuses them.
        type(add, R.id.add_email_et, "ann@example.com");
        // The email was corrected just before, so this submit reaches the server with only the ZIP
        // wrong.
        type(add, R.id.add_zip_code_et, "9000A");
        click(add, R.id.submit_btn);
        // The server's refusal arrives as a toast some time later, so the test polls for it.
        waitFor(() -> "The ZIP code must have 5 digits".equals(toast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void editAShippingAddress() throws Exception {
        addOnServer("Lee", "1 Dupont Cir NW");
        AddressListActivity list = openList();
        waitRows(list, 1);
        row(list, 0).findViewById(R.id.item_address_edit).performClick();
        AddAddressActivity edit = follow(list, AddAddressActivity.class);
        assertEquals(str(edit, R.string.text_edit_address), text(edit, R.id.base_title_tv));
        assertEquals("Lee", text(edit, R.id.add_surname_et));
        // Editing loads the stored community and state into the form.
        assertEquals("Dupont Circle", text(edit, R.id.add_community_tv));
        assertEquals("District of Columbia", text(edit, R.id.add_state_et));
        type(edit, R.id.add_address1_et, "2 Dupont Cir NW");
        click(edit, R.id.submit_btn);
        waitFor(edit::isFinishing);
        assertEquals("Saved", toast());

        returnResult(list, edit);
        // Polls until the reloaded row starts with the new first line and the comma that joins it
        // to the second line.
        waitFor(() -> rows(list) == 1 && rowText(list, 0, R.id.item_address_body).startsWith("2 Dupont Cir NW,"));
        JsonObject saved = post("member-account/member-address").getAsJsonArray("data").get(0).getAsJsonObject();
        // The stored latitude survives an edit that never touched the community.
        assertEquals("38.9096", saved.get("latitude").getAsString());
    }

    @Test
    public void deleteAShippingAddress() throws Exception {
        addOnServer("Lee", "1 Dupont Cir NW");
        addOnServer("Kim", "3 K St NW");
        AddressListActivity list = openList();
        waitRows(list, 2);
        // In this list, the address added first is listed first.
        assertEquals("Lee", rowText(list, 0, R.id.item_address_name));
        swipeDelete(list, 0);
        confirm(str(list, R.string.text_is_del_address));
        waitFor(() -> "Deleted".equals(toast()));
        waitRows(list, 1);
        assertEquals("Kim", rowText(list, 0, R.id.item_address_name));
        // Exactly one address is left on the server, so the delete reached it.
        assertTrue(post("member-account/member-address").getAsJsonArray("data").size() == 1);
    }
}
