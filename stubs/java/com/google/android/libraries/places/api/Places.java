// Stand-in for the Places SDK's entry point (com.google.android.libraries.places.api.Places),
// written from the app's callers. No Google service is asked: the client answers the current
// place from the places a test set with setKnownPlaces, or else from Android's own last known
// location (LocationManager) and the Geocoder's addresses there. No location: the task fails with
// an ApiException.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Places {

    private static String apiKey;
    private static List<Place> knownPlaces;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }

    /**
     * Makes a client whether or not initialize ran; the Places SDK throws IllegalStateException
     * before initialization.
     */
    public static PlacesClient createClient(Context context) {
        return new LocalPlacesClient(context.getApplicationContext());
    }

    /**
     * Test hook: the places this stand-in knows (current place and autocomplete answer from them);
     * null returns to Android's LocationManager and Geocoder.
     */
    public static synchronized void setKnownPlaces(List<Place> places) {
        knownPlaces = places == null ? null : new ArrayList<>(places);
    }

    /** The places set by setKnownPlaces, or null. */
    public static synchronized List<Place> getKnownPlaces() {
        return knownPlaces == null ? null : new ArrayList<>(knownPlaces);
    }

    private static final class LocalPlacesClient implements PlacesClient {

        private final Context context;

        LocalPlacesClient(Context context) {
            this.context = context;
        }

        @Override
        public Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request) {
            List<Place> places = getKnownPlaces();
            if (places == null) {
                Location location;
                try {
                    location = lastKnownLocation();
                } catch (SecurityException e) {
                    return Tasks.forException(e);
                }
                if (location == null) {
                    return Tasks.forException(new ApiException(
                            new Status(CommonStatusCodes.ERROR, "No current location")));
                }
                places = new ArrayList<>();
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> addresses = new Geocoder(context)
                                .getFromLocation(location.getLatitude(), location.getLongitude(), 5);
                        if (addresses != null) {
                            for (Address address : addresses) {
                                places.add(placeOf(address, location));
                            }
                        }
                    } catch (IOException e) {
                        return Tasks.forException(new ApiException(
                                new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
                    }
                }
            }
            List<PlaceLikelihood> likelihoods = new ArrayList<>();
            for (Place place : places) {
                // Each of n places gets likelihood 1/n (three give about 0.333 each), unlike the
                // SDK's own scoring.
                likelihoods.add(PlaceLikelihood.newInstance(place, 1.0 / places.size()));
            }
            return Tasks.forResult(FindCurrentPlaceResponse.newInstance(likelihoods));
        }

        private Location lastKnownLocation() {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return null;
            }
            Location newest = null;
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        private static Place placeOf(Address address, Location location) {
            LatLng latLng = address.hasLatitude() && address.hasLongitude()
                    ? new LatLng(address.getLatitude(), address.getLongitude())
                    : new LatLng(location.getLatitude(), location.getLongitude());
            String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
            // The id is built from the coordinates, e.g. geo:51.5,-0.12, so it is not a Places
            // place id.
            return Place.builder()
                    .setId("geo:" + latLng.latitude + "," + latLng.longitude)
                    .setName(name)
                    .setLatLng(latLng)
                    .build();
        }
    }
}
