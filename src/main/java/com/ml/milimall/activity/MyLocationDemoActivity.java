/*
 * Map screen for picking a location. The map loads asynchronously. When it is ready and location
 * permission is granted, the camera goes either to a LatLng passed in the intent or to a position
 * from LocationHelper. A camera-idle listener then follows the user's panning. Reverse geocoding
 * runs off the UI thread, through GeocodeTask or GeocodeThread, and the address is posted back to
 * the UI thread. onDestroy stops location updates that onMapReady may have started.
 */
package com.ml.milimall.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.ml.milimall.R;
import com.ml.milimall.utils.LocationHelper;
import com.ml.milimall.utils.LogUtils;

import java.util.List;
import java.util.Locale;

public class MyLocationDemoActivity extends FragmentActivity implements GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener, OnMapReadyCallback {

    LocationHelper locationHelper;
    GoogleMap map;
     Activity activity;
     LatLng targetLatLng;
    TextView areaText;
    TextView addressText;
    private TextView titleText;
    private TextView rightText;
    RelativeLayout mapBody;
    ImageView locationIcon;
    GeocodeThread geocodeThread;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_location_demo);
        activity = this;
        areaText = (TextView) findViewById(R.id.my_area);
        addressText = (TextView) findViewById(R.id.my_address);
        titleText = (TextView) findViewById(R.id.base_title_tv);
        locationIcon = (ImageView) findViewById(R.id.my_location_iv);
        mapBody = (RelativeLayout) findViewById(R.id.map_body);
        rightText = (TextView) findViewById(R.id.base_title_right_tv);
        titleText.setText(getString(R.string.text_select_location));
        rightText.setText(getString(R.string.text_ok));
        rightText.setOnClickListener(new ConfirmLocationListener(this));
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // This may be null; onMapReady then asks LocationHelper for the device position instead of
        // moving the camera.
        targetLatLng = getIntent().getParcelableExtra("latlng");

    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        // The setup stops only when both fine and coarse location are denied; either one is enough
        // to continue. When it stops, the camera-idle listener below is never set.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.map.setMyLocationEnabled(true);
        this.map.setOnMyLocationButtonClickListener(this);
        this.map.setOnMyLocationClickListener(this);
        LogUtils.e("-------------准备好了---->" + targetLatLng);
        // Zoom 16 is a street-level view of the passed-in point.
        if (targetLatLng != null) {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 16));
        } else {
            locationHelper = new LocationHelper();
            locationHelper.requestLocation(new MapLocationListener(this));
        }
        map.setOnCameraIdleListener(new CameraIdleListener(this));
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map run its default action, which moves the camera to the
        // user's location.
        return false;
    }

    @Override
    public void onMyLocationClick(Location location) {
    }


    @Override
    protected void onDestroy() {
        // locationHelper exists only when no target LatLng was given, hence the null check.
        if (locationHelper != null) {
            locationHelper.stopUpdate();
        }
        super.onDestroy();
    }

    public void back(View view) {
        finish();
    }

    public void getAddress(final Context ctx, final String latLng) {
        new Thread(new GeocodeTask(MyLocationDemoActivity.this, ctx, latLng)).start();
    }

    class GeocodeThread extends Thread {
        final MyLocationDemoActivity outer = MyLocationDemoActivity.this;

        GeocodeThread() {
        }

        @Override
        public void run() {
            super.run();
            Locale locale = Locale.US;
            // Locale.US fixes the language of the returned address. getFromLocation blocks, which
            // is why it runs on this thread.
            Geocoder geocoder = new Geocoder(activity, locale);

            try {
                // At most one result is requested. Any failure, including a null targetLatLng, is
                // printed and no update is posted.
                List<Address> list = geocoder.getFromLocation(targetLatLng.latitude, targetLatLng.longitude, 1);
                runOnUiThread(new AddressUpdateTask(this, list));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
