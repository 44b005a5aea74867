/*
 * Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps is not served here):
 * a marker that GoogleMap.addMarker put on the map, with its id ("m0", "m1", ...) and its options.
 */
package com.google.android.gms.maps.model;

public final class Marker {
    private final String id;
    private final MarkerOptions options;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.options = options;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public boolean isVisible() {
        return options.isVisible();
    }
}
