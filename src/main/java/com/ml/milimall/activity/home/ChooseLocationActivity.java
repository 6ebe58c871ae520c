/*
 * Lets the user pick a place from a list. A header row shows the reverse-geocoded current location
 * and holds a search field, and the list below it is filled either by the Places current-place
 * lookup or by forward geocoding of typed text. Location work waits for permission: initDataAsync
 * asks through EasyPermissions, and either an existing grant or onPermissionsGranted leads to
 * requestLocation, whose helper is stopped in onDestroy. A place chosen in the autocomplete
 * overlay goes straight back to the caller with result code 555 and the extras address_name, lat,
 * lon and id. The list is held in addressList, and both lookups clear and refill it in place
 * before notifying the adapter.
 */
package com.ml.milimall.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.ml.milimall.R;
import com.ml.milimall.activity.base.BaseActivity2;
import com.ml.milimall.adapter.ChooseLocationAdapter;
import com.ml.milimall.common.DividerUtils;
import com.ml.milimall.entity.LocationAddress;
import com.ml.milimall.presenter.BasePresenter;
import com.ml.milimall.utils.LocationHelper;
import com.ml.milimall.utils.LogUtils;
import com.ml.milimall.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class ChooseLocationActivity extends BaseActivity2 implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.base_title_right_tv)
    TextView baseTitleRightTv;
    @BindView(R.id.list_rv)
    RecyclerView listRv;

    private PlacesClient placesClient;
    /**
     * The adapter is built on this exact list instance, so callers must clear and add in place and
     * then notify the adapter; assigning a new list would leave the adapter on the old one.
     */
    List<LocationAddress> addressList = new ArrayList<>();
    /**
     * headLocationTv's tag is "-1" until getAddress resolves a name, after which it is "1".
     */
    TextView headLocationTv, headInputEt;
    ChooseLocationAdapter locationAdapter;
    LatLng currentLatLng;
    LocationHelper locationHelper;

    /**
     * Both fine and coarse location are requested together; checkLocationPermission needs both to
     * be granted.
     */
    private static String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private LocationManager locationManager = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_location);

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; this screen calls Places and Geocoder directly.
        return null;
    }

    @Override
    public void initDataAsync() {
        super.initDataAsync();
        setTitle(this, getString(R.string.text_choose_location));

        // loadNearbyPlaces dereferences placesClient, so it must not run before this assignment.
        placesClient = Places.createClient(this);

        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.addItemDecoration(DividerUtils.newShapeDivider().setStartSkipCount(1).setEndSkipCount(1));
        locationAdapter = new ChooseLocationAdapter(addressList);
        // Must follow adapter creation, because initHeadView calls addHeaderView on
        // locationAdapter.
        initHeadView();
        listRv.setAdapter(locationAdapter);

        locationAdapter.setOnItemClickListener(new LocationItemClickListener(this));

        // When permission is missing, checkLocationPermission starts the request and returns
        // false; the grant later arrives in onPermissionsGranted, which calls requestLocation.
        if (checkLocationPermission()) {
            requestLocation();
        }
    }

    @Override
    public void netWorkConnected() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 23487: result of the place autocomplete screen
        if (requestCode == 23487 && resultCode == RESULT_OK) {
            // With no data, nothing is returned and the screen stays open.
            if (data != null) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                String placeName = place.getName();
                String id = place.getId();
                Intent intent = new Intent();
                intent.putExtra("address_name", placeName);
                // Coordinates travel as strings, for example latitude 31.23 becomes "31.23", so
                // the receiver must parse them back.
                intent.putExtra("lat", String.valueOf(latLng.latitude));
                intent.putExtra("lon", String.valueOf(latLng.longitude));
                intent.putExtra("id", id);
                // The custom code 555 is used instead of RESULT_OK, so the caller has to test for
                // 555.
                setResult(555, intent);
                finish();
            }
        }
    }

    private void initHeadView() {
        View headView = getLayoutInflater().inflate(R.layout.head_choose_lacation_layout, (ViewGroup) listRv.getParent(), false);
        locationAdapter.addHeaderView(headView);
        headLocationTv = headView.findViewById(R.id.head_location_tv);
        headInputEt = headView.findViewById(R.id.head_input_et);
        headLocationTv.setTag("-1");

        headLocationTv.setOnClickListener(new LocationConfirmClickListener(this));

        headInputEt.setOnEditorActionListener(new LocationSearchEditorListener(this));
        headInputEt.addTextChangedListener(new LocationInputTextWatcher(this));

        headInputEt.setOnClickListener(new LocationClickListener(this));
    }

    /**
     * Reverse-geocodes one match in the locale chosen by the "language" preference, which defaults
     * to "zh": "en" gives Locale.US and any other value gives Simplified Chinese. On success it
     * also writes the feature name into the header and sets the header tag to "1". A null latLng,
     * an empty result or any exception returns "unKnown" and leaves the header unchanged.
     */
    public String getAddress(Context ctx, LatLng latLng) {
        if (latLng == null) {
            return "unKnown";
        }
        String language = SpUtils.get(ChooseLocationActivity.this.context, "language", "zh") + "";
        Locale locale = language.equals("en") ? Locale.US : Locale.SIMPLIFIED_CHINESE;
        Geocoder geocoder = new Geocoder(ctx, locale);
        try {
            String address;
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            // An empty result list throws IndexOutOfBoundsException here, which the catch turns
            // into "unKnown".
            address = addresses.get(0).getFeatureName();
            headLocationTv.setText(address);
            headLocationTv.setTag("1");
            return address;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "unKnown";
    }

    /**
     * Forward-geocodes the typed text, asking for at most one match. No match shows a toast. A
     * match replaces the current list with the found place.
     */
    public void addressToLatlng(String address) {
        String language = SpUtils.get(ChooseLocationActivity.this.context, "language", "zh") + "";
        Locale locale = language.equals("en") ? Locale.US : Locale.SIMPLIFIED_CHINESE;
        Geocoder geocoder = new Geocoder(context, locale);
        List<Address> addressList;
        try {
            addressList = geocoder.getFromLocationName(address, 1);
            if (address == null || addressList.size() == 0) {
                toast(getString(R.string.text_not_search_result));
            } else {
                String localName = addressList.get(0).getFeatureName();
                LatLng latLng = new LatLng(addressList.get(0).getLatitude(), addressList.get(0).getLongitude());

                // The class-qualified name is needed because the local addressList declared above
                // shadows the field.
                ChooseLocationActivity.this.addressList.clear();
                // The id is null because a Geocoder result has no Places id.
                ChooseLocationActivity.this.addressList.add(new LocationAddress(localName, latLng, null));
                locationAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any geocoder failure shows the same toast as zero matches.
            toast(getString(R.string.text_not_search_result));
        }
    }

    /**
     * Replaces the list with the Places likelihoods for the device's position, in the order they
     * are returned, asking only for LAT_LNG, NAME and ID. Without fine-location permission it
     * returns silently. A failed task leaves the list as it was and logs a status code only when
     * the error is an ApiException.
     */
    final void loadNearbyPlaces() {
        // Use fields to define the data types to return.
        List<Place.Field> placeFields = new ArrayList<>();
        placeFields.add(Place.Field.LAT_LNG);
        placeFields.add(Place.Field.NAME);
        placeFields.add(Place.Field.ID);

        // Get the likely places - that is, the businesses and other points of interest that
        // are the best match for the device's current location.
        @SuppressWarnings("MissingPermission") final FindCurrentPlaceRequest request =
                FindCurrentPlaceRequest.newInstance(placeFields);

        // Only fine location is checked here, so a coarse-only grant never queries Places.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Task<FindCurrentPlaceResponse> placeResponse = placesClient.findCurrentPlace(request);
        placeResponse.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                FindCurrentPlaceResponse response = task.getResult();
                if (response != null) {
                    // The clear happens only on a successful, non-null response, so a failure
                    // keeps the previous entries on screen.
                    addressList.clear();
                    for (PlaceLikelihood placeLikelihood : response.getPlaceLikelihoods()) {
                        LatLng latLng = placeLikelihood.getPlace().getLatLng();
                        String name = placeLikelihood.getPlace().getName();
                        String id = placeLikelihood.getPlace().getId();
                        addressList.add(new LocationAddress(name, latLng, id));
                        LogUtils.e("tag", "-------latLng-->" + latLng + "---------->" + placeLikelihood.getPlace().getName() + "\n" + id);
                    }
                    locationAdapter.notifyDataSetChanged();
                }
            } else {
                Exception exception = task.getException();
                if (exception instanceof ApiException) {
                    ApiException apiException = (ApiException) exception;
                    LogUtils.e("tag", "Place not found: " + apiException.getStatusCode());
                }
            }
        });
    }

    /**
     * Opens the Places autocomplete overlay. The request code 23487 must match the check in
     * onActivityResult, and LAT_LNG must stay in the field list because onActivityResult reads the
     * place's coordinates.
     */
    final void startPlaceAutocomplete() {
        // Set the fields to specify which types of place data to return.
        List<Place.Field> fields = new ArrayList<>();
        fields.add(Place.Field.LAT_LNG);
        fields.add(Place.Field.NAME);
        fields.add(Place.Field.ID);

        // Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
                .build(context);
        this.startActivityForResult(intent, 23487);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        LogUtils.e("tag", "--------------------onPermissionsGranted----------------");
        // requestLocation re-checks the permissions itself before doing anything.
        requestLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a message and logs; no location lookup is started.
        toast("不开启定位权限，无法获取位置，将无法为您提供服务");
        LogUtils.e("tag", "--------------------onPermissionsDenied----------------");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what produces the onPermissionsGranted and
        // onPermissionsDenied callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        LogUtils.e("tag", "--------------------onRequestPermissionsResult----------------");
    }


    private void requestLocation() {
        // Returns only when both permissions are missing, so either fine or coarse alone is enough
        // to proceed.
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationHelper = new LocationHelper();
        locationHelper.requestLocation(new LocationResultListener(this));
    }

    @Override
    protected void onDestroy() {
        // locationHelper is still null if requestLocation never got past its permission check.
        if (locationHelper != null) {
            locationHelper.stopUpdate();
        }
        super.onDestroy();
    }


    private boolean checkLocationPermission() {
        // hasPermissions requires every listed permission, so a coarse-only grant triggers a new
        // request with request code 1 and returns false.
        if (!EasyPermissions.hasPermissions(context, locationPermissions)) {
            EasyPermissions.requestPermissions(this, getString(R.string.text_app_need_location_permission),
                    1, locationPermissions);
            return false;
        }
        return true;
    }

}
