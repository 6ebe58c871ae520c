// Stand-in for Google Maps' camera move (com.google.android.gms.maps.CameraUpdate): the camera
// position it moves to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
