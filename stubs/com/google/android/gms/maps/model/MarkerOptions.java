/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps is not served here):
 * what a marker is made of (position, title, snippet, icon, anchor, visibility).
 */
package com.google.android.gms.maps.model;

/**
 * Keeps only position, title, snippet, icon, anchor and visibility; the public class also holds
 * alpha, rotation and draggable, which this stub lacks.
 */
public final class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private boolean visible = true;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions title(String value) {
        title = value;
        return this;
    }

    public MarkerOptions snippet(String value) {
        snippet = value;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor value) {
        icon = value;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions visible(boolean value) {
        visible = value;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isVisible() {
        return visible;
    }
}
