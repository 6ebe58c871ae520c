// Stand-in for the Places SDK's client (com.google.android.libraries.places.api.net.PlacesClient),
// written from the app's caller; Places.createClient makes the one implementation.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {

    Task<FindCurrentPlaceResponse> findCurrentPlace(FindCurrentPlaceRequest request);
}
