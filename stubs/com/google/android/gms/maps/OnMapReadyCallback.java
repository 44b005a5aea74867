/*
 * Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps is not served here):
 * called once the map of a map fragment is ready to use.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
