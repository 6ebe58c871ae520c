/*
 * Holds one nearby place for the location chooser: its display name, coordinates and id, each set
 * once by the constructor and only read afterwards.
 */
package com.ml.milimall.entity;

import com.google.android.gms.maps.model.LatLng;

/**
 * A nearby place offered by the location chooser.
 */
public class LocationAddress {
    private String name;
    private LatLng latLng;
    private String id;

    public LocationAddress(String name, LatLng latLng, String id) {
        this.name = name;
        this.latLng = latLng;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public String getId() {
        return id;
    }
}
