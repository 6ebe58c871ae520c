/*
 * Drives the home tab: location permission, simulated fixes and reverse geocoding to a city, then
 * the hot-goods grid, banners, search hint and the map screen that moves the delivery point.
 * FixedGeocoder gives every Geocoder one static answer. geocodeTo sets that answer and the @After
 * method empties it again, so no test inherits another's place. fix advances the shadow clock
 * before each simulated location, and openHome combines these steps into a ready home screen. Data
 * comes from the test server asynchronously, so tests wait on grid counts and text.
 */
package com.ml.milimall.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.AppTest;
import com.ml.milimall.R;
import com.ml.milimall.activity.H5Activity;
import com.ml.milimall.activity.MainActivity;
import com.ml.milimall.activity.MyLocationDemoActivity;
import com.ml.milimall.activity.home.ProductActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J19: the home tab, the map that picks the delivery point, banners and hot goods. */
@Config(shadows = HomeTest.FixedGeocoder.class)
public class HomeTest extends AppTest {

    /** Robolectric's ShadowGeocoder answers per instance, but the app makes a new Geocoder for each lookup. */
    @Implements(android.location.Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static so that every Geocoder the app creates reads the same answer, and volatile so
         * that a write here is seen by whichever thread runs the lookup. An empty list means no
         * place was found.
         */
        static volatile List<Address> answer = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The coordinates and max are ignored, so any point resolves to the same list.
            return answer;
        }
    }

    @After
    public void resetGeocoder() {
        // Reset after each test so a place set by one test cannot leak into the next.
        FixedGeocoder.answer = Collections.emptyList();
    }

    private static void geocodeTo(String city, String line) {
        // Only the locality and the first address line are set; the map test reads back exactly
        // these two.
        Address a = new Address(Locale.US);
        a.setLocality(city);
        a.setAddressLine(0, line);
        FixedGeocoder.answer = Collections.singletonList(a);
    }

    /** A new location fix, a few seconds after the last one (the app asks for one every 2 s at most). */
    private static void fix(Activity a, double lat, double lng) {
        // Three seconds is more than the 2 s minimum interval, so the app does not drop the fix as
        // too soon.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Both the wall time and the elapsed realtime come from the advanced clocks, so the fix
        // looks current.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager delivers the fix to listeners the app has registered.
        shadowOf((LocationManager) a.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Opens the app's main screen on the home tab with location allowed and a fix in Seattle. */
    private MainActivity openHome() {
        setLanguage("en");
        // Granted before launch so the app can locate at once without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        geocodeTo("Seattle", "400 Pine St, Seattle, WA");
        final MainActivity main = launch(MainActivity.class, new Intent());
        fix(main, 47.61, -122.33);
        final RecyclerView grid = main.findViewById(R.id.list_rv);
        // Waits for both the grid and the city, since both follow the fix and arrive separately.
        waitFor(() -> grid.getAdapter().getItemCount() > 0 && "Seattle".equals(text(main, R.id.frag1_city)));
        return main;
    }

    /** The banner page the user sees. */
    private static View currentPage(Banner banner) {
        // The banner's first child is used as its ViewPager. The page the user sees is the child
        // whose left edge equals the pager's scroll offset; with pages one width apart, a scrollX
        // of two widths selects the third child.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Thrown when no child lines up with the offset, for example during a scroll.
        throw new AssertionError("no page shown");
    }

    @Test
    public void openHomeLocatesAndLoadsBannersHotGoodsAndSearchHint() {
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.list_rv);
        // Ten hot goods load for the fix.
        assertEquals(10, grid.getAdapter().getItemCount());
        View first = Screens.row(grid, 0);
        assertEquals("Pocky Chocolate", ((TextView) first.findViewById(R.id.item_frag1_name)).getText().toString());
        assertEquals("$1.99", ((TextView) first.findViewById(R.id.item_frag1_price)).getText().toString());
        // The first row has a market price, so that field is visible.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_frag1_y_price).getVisibility());
        // The sales-volume format string is filled with "400".
        assertEquals(String.format(str(main, R.string.text_sales_volume), "400"),
                ((TextView) first.findViewById(R.id.item_sales_volume)).getText().toString());
        // The fourth best seller (Banana) has no market price: it is hidden.
        assertEquals(View.GONE, Screens.row(grid, 3).findViewById(R.id.item_frag1_y_price).getVisibility());
        // Two indicator dots, one per banner.
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.frag1_banner_indicator)).getChildCount());
        // The search hint here is the name of the first hot goods.
        assertEquals("Pocky Chocolate", ((TextView) main.findViewById(R.id.frag1_search_tv)).getHint().toString());
    }

    @Test
    public void locatingWaitsForPermissionAndAUsableFix() {
        setLanguage("en");
        geocodeTo("Seattle", "400 Pine St");
        final MainActivity main = launch(MainActivity.class, new Intent());
        // Launched without location permission, the app asks for it, and the request must include
        // fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Grant results cover two permissions: the first granted and the second denied. Locating
        // must still go ahead.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        // A fix at latitude or longitude 0 is no place: nothing is asked for it.
        final RecyclerView grid = main.findViewById(R.id.list_rv);
        fix(main, 0, -122.33);
        waitFor(() -> !"".equals(((TextView) main.findViewById(R.id.frag1_search_tv)).getHint() + ""));
        // The grid and the city both stay empty for that fix.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals("", text(main, R.id.frag1_city));
        fix(main, 47.61, -122.33);
        // A usable fix then loads the ten hot goods.
        waitFor(() -> grid.getAdapter().getItemCount() == 10);
    }

    @Test
    public void homeSaysSoWhenItsDataCantBeLoaded() {
        setLanguage("en");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final MainActivity main = launch(MainActivity.class, new Intent());
        // The server stops after launch but before any fix, so the request made for the fix fails
        // with the load-failure toast and an empty grid.
        server.stop();
        fix(main, 47.61, -122.33);
        waitFor(() -> str(main, R.string.text_getdata_fail).equals(toast()));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.list_rv)).getAdapter().getItemCount());
    }

    @Test
    public void changeTheDeliveryLocationOnTheMap() {
        MainActivity main = openHome();
        click(main, R.id.frag1_city);
        // The request is peeked before follow takes it off, so the map's result can later be
        // delivered against it.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        final MyLocationDemoActivity map = follow(main, MyLocationDemoActivity.class);
        assertEquals(str(map, R.string.text_select_location), text(map, R.id.base_title_tv));
        // The map opens at the user's fix; then the user drags it to another point.
        waitFor(() -> "Seattle".equals(text(map, R.id.my_area)));
        // The answer changes before the camera moves, so the new point resolves to the second
        // city.
        geocodeTo("Bellevue", "500 108th Ave NE, Bellevue, WA");
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(
                m -> m.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.61, -122.20), 16)));
        waitFor(() -> "Bellevue".equals(text(map, R.id.my_area)));
        assertEquals("500 108th Ave NE, Bellevue, WA", text(map, R.id.my_address));

        // Confirming ends the map with 2000 and the camera's point in the latlng extra, checked to
        // within 0.01 degrees.
        click(map, R.id.base_title_right_tv);
        assertTrue(map.isFinishing());
        assertEquals(2000, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        LatLng point = result.getParcelableExtra("latlng");
        assertEquals(47.61, point.latitude, 0.01);
        assertEquals(-122.20, point.longitude, 0.01);

        // Delivers the map's result to home as the answer to its own request.
        shadowOf(main).receiveResult(request, 2000, result);
        assertEquals("Bellevue", text(main, R.id.frag1_city));
        // Home asks the server again for the new point: its loading dialog shows until the reply.
        final Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> !loading.isShowing());
        // Opened again, the map starts at the point that Home shows.
        click(main, R.id.frag1_city);
        // The reopened map gets the new longitude −122.20 in its latlng extra, not the fix's
        // −122.33.
        LatLng start = shadowOf(main).getNextStartedActivity().getParcelableExtra("latlng");
        assertEquals(-122.20, start.longitude, 0.01);
    }

    @Test
    public void theMapRefusesToConfirmWithoutAPlace() {
        // No location permission: the map never finds a point.
        MyLocationDemoActivity map = launch(MyLocationDemoActivity.class, new Intent());
        // With no permission and no point, confirming gives the no-location toast and the map
        // stays open.
        click(map, R.id.base_title_right_tv);
        assertEquals(str(map, R.string.text_not_location_info), toast());
        assertFalse(map.isFinishing());

        // A point is given but its place is still being looked up.
        map = launch(MyLocationDemoActivity.class, new Intent().putExtra("latlng", new LatLng(47.61, -122.33)));
        // A point is set but its lookup is still pending, so confirming gives the locating toast
        // instead.
        click(map, R.id.base_title_right_tv);
        assertEquals(str(map, R.string.text_get_locationing), toast());
        assertFalse(map.isFinishing());

        // The lookup finds nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted and the geocoder's answer is still empty, so the lookup finds
        // no place and the area label shows the no-location text.
        final MyLocationDemoActivity map2 = launch(MyLocationDemoActivity.class,
                new Intent().putExtra("latlng", new LatLng(47.61, -122.33)));
        final String none = str(map2, R.string.text_not_location_info);
        waitFor(() -> none.equals(text(map2, R.id.my_area)));
        // Confirming with that label refuses with the same text as a toast.
        click(map2, R.id.base_title_right_tv);
        assertEquals(none, toast());
        assertFalse(map2.isFinishing());

        // Left before any fix came: the map stops asking for one.
        ActivityController<MyLocationDemoActivity> left = Robolectric.buildActivity(MyLocationDemoActivity.class, new Intent()).setup();
        LocationManager locations = (LocationManager) left.get().getSystemService(Context.LOCATION_SERVICE);
        // Waits until the map has registered a location listener.
        waitFor(() -> !shadowOf(locations).getLocationUpdateListeners().isEmpty());
        // A full teardown must unregister the listener; any listener left behind fails the check.
        left.pause().stop().destroy();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void openAHomeBanner() {
        MainActivity main = openHome();
        Banner banner = main.findViewById(R.id.frag1_banner);
        // The first banner opens the product page for goods id "1".
        currentPage(banner).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("1", product.getStringExtra("goods_id"));

        ((ViewPager) banner.getChildAt(0)).setCurrentItem(2, false);
        // The second dot lights up with the second page.
        ViewGroup dots = main.findViewById(R.id.frag1_banner_indicator);
        // Once the second page is current, the first dot shows guide_tip_2 and the second dot
        // guide_tip_1.
        assertEquals(R.drawable.guide_tip_2, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.guide_tip_1, shadowOf(((ImageView) dots.getChildAt(1)).getDrawable()).getCreatedFromResId());
        // The second banner opens a web page with its title and the test server's /page/5.
        currentPage(banner).performClick();
        H5Activity page = follow(main, H5Activity.class);
        assertEquals("关于米粒 About Milimall", text(page, R.id.base_title_tv));
        assertEquals(server.baseUrl() + "/page/5", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aWebPageWithoutLinkShowsAnErrorAndCloses() {
        // With a title but no link, the page shows the link-error toast and finishes.
        H5Activity page = launch(H5Activity.class, new Intent().putExtra("title", "x"));
        assertEquals(str(page, R.string.text_link_error), toast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void openAHotProductFromHome() throws Exception {
        // Signed in first, so the product page shows for this user.
        signIn();
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.list_rv);
        // The second hot goods opens its product page.
        Screens.row(grid, 1).performClick();
        final ProductActivity product = follow(main, ProductActivity.class);
        // Product details load after the page starts, so the test waits for a price.
        waitFor(() -> text(product, R.id.item_frag1_price).length() > 0);
        // startsWith allows more text after the goods name.
        assertTrue(text(product, R.id.goods_name).startsWith("Shin Ramyun 4-pack"));
        assertEquals("$5.49", text(product, R.id.item_frag1_price));
    }
}
