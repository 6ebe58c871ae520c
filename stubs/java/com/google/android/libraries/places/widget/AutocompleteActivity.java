// Stand-in for the Places SDK's autocomplete screen (com.google.android.libraries.places.widget.
// AutocompleteActivity; the app's manifest must declare it): a search box and a list. Typing looks
// the text up among the places a test set with Places.setKnownPlaces (name contains the text), or
// else with Android's Geocoder; tapping a row returns RESULT_OK with that Place, back returns
// RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The mode and fields put in the intent are never read: one plain full-screen list serves every
 * mode, and a returned Place always has id, name and position.
 */
public class AutocompleteActivity extends Activity {

    private final List<Place> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(this);
        input.setSingleLine(true);
        input.setHint(android.R.string.search_go);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                data.putExtra(Autocomplete.EXTRA_PLACE, results.get(position));
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void search(String query) {
        results.clear();
        if (query.length() > 0) {
            List<Place> known = Places.getKnownPlaces();
            if (known != null) {
                for (Place place : known) {
                    if (place.getName() != null
                            && place.getName().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                        results.add(place);
                    }
                }
            } else if (Geocoder.isPresent()) {
                try {
                    List<Address> addresses = new Geocoder(this).getFromLocationName(query, 5);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            if (address.hasLatitude() && address.hasLongitude()) {
                                LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
                                String name = address.getFeatureName() != null ? address.getFeatureName() : address.getAddressLine(0);
                                results.add(Place.builder()
                                        .setId("geo:" + latLng.latitude + "," + latLng.longitude)
                                        .setName(name)
                                        .setLatLng(latLng)
                                        .build());
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failed lookup only logs and shows no rows; this stub never returns
                    // AutocompleteActivity.RESULT_ERROR, which the SDK's screen uses to report a
                    // failure.
                    e.printStackTrace();
                }
            }
        }
        adapter.clear();
        for (Place place : results) {
            adapter.add(place.getName());
        }
    }
}
