/*
 * Tests the location picker opened from the shipping form's community row. Before each test a
 * shadowed Geocoder, two seeded places and a simulated GPS fix are set up, and after each test
 * they are cleared. The picker's first row is a header with the current place and a search box;
 * later rows are nearby places or search results. A pick sets result code 555 with name, id and
 * coordinate extras. The shipping form then fills community, street, city, state and ZIP from that
 * result. Other tests cover the autocomplete overlay, denied permission, empty and fruitless
 * searches, and that location updates stop when the screen is destroyed.
 */
package com.ml.milimall.address;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.ml.milimall.R;
import com.ml.milimall.activity.home.ChooseLocationActivity;
import com.ml.milimall.activity.me.AddAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J79: pick the community of a shipping address (ChooseLocationActivity: GPS fix, Geocoder, Places). */
@Config(shadows = ChooseLocationTest.KnownGeocoder.class)
public class ChooseLocationTest extends AddressTestBase {

    /** Android's Geocoder answering from one known address (Robolectric's own keeps its answers per instance). */
    @Implements(Geocoder.class)
    public static class KnownGeocoder {
        /**
         * Static, so every Geocoder the app creates answers from the same list; because of that
         * the list must be cleared after each test, or entries pile up across tests.
         */
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates are ignored, so any point maps to the first known addresses; the
            // list is copied so callers cannot change the shared one, and a max of 0 gives an
            // empty list.
            return new ArrayList<>(known.subList(0, Math.min(max, known.size())));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            // A case-sensitive substring match on the feature name, capped at max: "Dupont" finds
            // the one known address and "Nowhere Street" finds nothing.
            for (Address a : known) if (found.size() < max && a.getFeatureName().contains(name)) found.add(a);
            return found;
        }
    }

    private static final String[] PERMS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    @Before
    public void aroundDupontCircle() {
        // The address coordinates match the GPS fix below.
        Address a = new Address(Locale.US);
        a.setFeatureName("1 Dupont Circle NW");
        a.setThoroughfare("Dupont Circle NW");
        a.setLocality("Washington");
        a.setAdminArea("District of Columbia");
        a.setPostalCode("20036");
        a.setLatitude(38.9096);
        a.setLongitude(-77.0434);
        KnownGeocoder.known.add(a);
        // Two places near the fix; the second one is what the pick tests choose.
        Places.setKnownPlaces(Arrays.asList(place("p1", "Dupont Circle Park", 38.9097, -77.0435),
                place("p2", "Kramerbooks", 38.9101, -77.0440)));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(38.9096);
        fix.setLongitude(-77.0434);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set on the application's LocationManager before any screen starts, so a
        // screen created later can read it.
        shadowOf(lm).simulateLocation(fix);
    }

    @After
    public void forgetPlaces() {
        KnownGeocoder.known.clear();
        // The seeded places are removed again, just as the geocoder list is cleared.
        Places.setKnownPlaces(null);
    }

    private static Place place(String id, String name, double lat, double lng) {
        return Place.builder().setId(id).setName(name).setLatLng(new LatLng(lat, lng)).build();
    }

    private static void grantLocation() {
        // Grants both fine and coarse location to the application, so permission checks pass for
        // the rest of the test.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
    }

    private static ChooseLocationActivity openFromAddAddress(AddAddressActivity add) {
        click(add, R.id.add_community_rl);
        return follow(add, ChooseLocationActivity.class);
    }

    private static String extra(Activity a, String key) {
        // Reads one string extra from the intent the activity set as its result.
        return shadowOf(a).getResultIntent().getStringExtra(key);
    }

    @Test
    public void pickANearbyPlaceAsTheCommunity() {
        AddAddressActivity add = launch(AddAddressActivity.class, new Intent());
        ChooseLocationActivity choose = openFromAddAddress(add);
        assertEquals(str(choose, R.string.text_choose_location), text(choose, R.id.base_title_tv));
        // Without a grant, the picker asks for location with request code 1.
        assertEquals(1, shadowOf(choose).getLastRequestedPermission().requestCode);
        grantLocation();
        // The test grants the permissions and then invokes the callback by hand; a result of 0 for
        // both is PERMISSION_GRANTED.
        choose.onRequestPermissionsResult(1, PERMS, new int[]{0, 0});
        // Three rows: the header and the two seeded places.
        waitFor(() -> rows(choose) == 3);
        // The header shows the feature name of the reverse-geocoded fix.
        assertEquals("1 Dupont Circle NW", rowText(choose, 0, R.id.head_location_tv));
        assertEquals("Kramerbooks", rowText(choose, 2, R.id.item_location_tv));

        row(choose, 2).performClick();
        assertEquals(555, shadowOf(choose).getResultCode());
        assertEquals("p2", extra(choose, "id"));
        returnResult(add, choose);
        assertEquals("Kramerbooks", text(add, R.id.add_community_tv));
        // The street, city, state and ZIP come from the geocoded address, not from the picked
        // place, because the shadow Geocoder returns the same address for any coordinates.
        assertEquals("Dupont Circle NW", text(add, R.id.add_address2_et));
        assertEquals("Washington", text(add, R.id.add_city_et));
        assertEquals("District of Columbia", text(add, R.id.add_state_et));
        assertEquals("20036", text(add, R.id.add_zip_code_et));
    }

    @Test
    public void tapMyCurrentPlace() {
        // With permission granted before the picker opens, it can start locating at once.
        grantLocation();
        ChooseLocationActivity choose = openFromAddAddress(launch(AddAddressActivity.class, new Intent()));
        waitFor(() -> rows(choose) == 3);
        row(choose, 0).findViewById(R.id.head_location_tv).performClick();
        assertEquals(555, shadowOf(choose).getResultCode());
        assertEquals("1 Dupont Circle NW", extra(choose, "address_name"));
        // Coordinates come back as strings formatted from the doubles of the fix.
        assertEquals("38.9096", extra(choose, "lat"));
        assertEquals("-77.0434", extra(choose, "lon"));
    }

    @Test
    public void leavingBeforeAUsableFixStopsLocating() {
        // A fix at 0,0 counts as none, so the screen keeps asking until it closes.
        Location none = new Location(LocationManager.GPS_PROVIDER);
        // A time one second later makes this the newest fix; its latitude and longitude keep the
        // Location default of 0.
        none.setTime(System.currentTimeMillis() + 1000);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).simulateLocation(none);
        grantLocation();
        AddAddressActivity add = launch(AddAddressActivity.class, new Intent());
        click(add, R.id.add_community_rl);
        // Built through a controller, so the test can drive pause, stop and destroy itself.
        ActivityController<ChooseLocationActivity> choose =
                Robolectric.buildActivity(ChooseLocationActivity.class, shadowOf(add).getNextStartedActivity()).setup();
        // A registered listener shows the screen is still waiting for a usable fix.
        waitFor(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        choose.pause().stop().destroy();
        // Once the screen is destroyed, no listener may remain on the LocationManager.
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void searchAPlaceInTheAutocompleteOverlay() {
        grantLocation();
        ChooseLocationActivity choose = openFromAddAddress(launch(AddAddressActivity.class, new Intent()));
        // Tapping the header's search box opens the autocomplete overlay.
        row(choose, 0).findViewById(R.id.head_input_et).performClick();
        AutocompleteActivity overlay = follow(choose, AutocompleteActivity.class);
        // The overlay's content holds a text field first and a result list second, and the test
        // reaches both by child index.
        ViewGroup root = (ViewGroup) ((ViewGroup) overlay.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText("kramer");
        ListView results = (ListView) root.getChildAt(1);
        // The lowercase query matches the capitalised name, so the overlay's matching ignores
        // case.
        assertEquals("Kramerbooks", results.getAdapter().getItem(0));
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        returnResult(choose, overlay);
        assertEquals(555, shadowOf(choose).getResultCode());
        // The overlay's pick becomes the picker's own result, with the place's name, latitude and
        // id.
        assertEquals("Kramerbooks", extra(choose, "address_name"));
        assertEquals("38.9101", extra(choose, "lat"));
        assertEquals("p2", extra(choose, "id"));
    }

    @Test
    public void deniedLocationAndFruitlessSearchesAreExplained() {
        ChooseLocationActivity choose = openFromAddAddress(launch(AddAddressActivity.class, new Intent()));
        // A result of -1 for both permissions is PERMISSION_DENIED.
        choose.onRequestPermissionsResult(1, PERMS, new int[]{-1, -1});
        assertEquals("不开启定位权限，无法获取位置，将无法为您提供服务", toast());
        TextView here = row(choose, 0).findViewById(R.id.head_location_tv);
        // Without permission, the header keeps showing its locating text.
        assertEquals(str(choose, R.string.text_get_locationing), here.getText().toString());
        here.performClick();
        // With no place known, tapping the header returns nothing and the screen stays open.
        assertFalse(choose.isFinishing());

        TextView search = row(choose, 0).findViewById(R.id.head_input_et);
        search.setText("  ");
        // The search runs on the keyboard's search action, and text made only of spaces counts as
        // empty.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(str(choose, R.string.text_ple_input_search_address), toast());
        search.setText("Nowhere Street");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(str(choose, R.string.text_not_search_result), toast());
        // A search that finds a place lists it, and a tap returns it.
        search.setText("Dupont");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The match is listed as row 1, right after the header, and tapping it returns its
        // coordinates.
        assertEquals("1 Dupont Circle NW", rowText(choose, 1, R.id.item_location_tv));
        row(choose, 1).performClick();
        assertEquals("38.9096", extra(choose, "lat"));
    }
}
