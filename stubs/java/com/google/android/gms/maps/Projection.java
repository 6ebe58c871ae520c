// Stand-in for Google Maps' screen/geo conversion (com.google.android.gms.maps.Projection), written
// from the app's caller: Web Mercator around the camera target, which sits at the centre of the
// map view; points are in pixels relative to the map view's top left, a 256 dp world at zoom 0.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, View mapView) {
        this.camera = camera;
        this.width = mapView.getWidth();
        this.height = mapView.getHeight();
        this.density = mapView.getResources().getDisplayMetrics().density;
    }

    public LatLng fromScreenLocation(Point point) {
        double world = 256.0 * density * Math.pow(2, camera.zoom);
        double siny = Math.sin(Math.toRadians(camera.target.latitude));
        siny = Math.max(-0.9999, Math.min(0.9999, siny));
        double centreX = (camera.target.longitude + 180.0) / 360.0 * world;
        double centreY = (0.5 - Math.log((1 + siny) / (1 - siny)) / (4 * Math.PI)) * world;
        double x = centreX + point.x - width / 2.0;
        double y = centreY + point.y - height / 2.0;
        double longitude = x / world * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
        return new LatLng(latitude, longitude);
    }
}
