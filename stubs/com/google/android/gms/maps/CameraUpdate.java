/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps is not served here):
 * a camera move made by CameraUpdateFactory; GoogleMap.animateCamera applies it to its camera position.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    /** Where the camera goes, or null to keep its target. */
    final LatLng target;
    /** The zoom level it goes to, or NaN to keep its zoom. */
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }
}
