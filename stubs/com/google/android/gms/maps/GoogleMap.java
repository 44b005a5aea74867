/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps is not served here):
 * a map that draws nothing but keeps what it is given: its markers, polylines, map type,
 * camera position (moved by animateCamera) and listeners, so a test can see them.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every call changes this object's fields at once and the getters read them back; the public
 * GoogleMap class has no getMarkers.
 */
public class GoogleMap {

    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);

        android.view.View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private int nextMarkerId = 0;
    private CameraPosition cameraPosition = new CameraPosition(null, 2f);
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private boolean reportingCameraChange;

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes the markers and polylines. */
    public final void clear() {
        markers.clear();
        polylines.clear();
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /** Moves the camera at once, reports the change to the camera listener, then finishes the callback. */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // Unlike the public class, which animates over durationMs and calls onFinish when the
        // animation ends (or onCancel if it is cut short), this stub ignores durationMs, moves at
        // once and never calls onCancel.
        cameraPosition = update.applyTo(cameraPosition);
        OnCameraChangeListener listener = onCameraChangeListener;
        if (listener != null && !reportingCameraChange) {
            reportingCameraChange = true;
            try {
                listener.onCameraChange(cameraPosition);
            } finally {
                reportingCameraChange = false;
            }
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public final void setMapType(int type) {
        mapType = type;
    }

    public final int getMapType() {
        return mapType;
    }

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public final void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public final void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    /** What the map holds, for tests. */
    public final List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public final InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public final OnInfoWindowClickListener getOnInfoWindowClickListener() {
        return onInfoWindowClickListener;
    }
}
