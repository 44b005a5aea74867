/*
 * Builds the app's MapFragment on the application context, hands it a directly created GoogleMap
 * through onMapReady, and reads back what the map holds after each fragment call: listener, map
 * type, camera, markers and the marker lookup by id.
 */
package com.google.android.gms.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.directions.MarkerInfo;
import app.map.ui.MapFragment;

/** Drives the app's MapFragment against the GoogleMap stand-in and checks what the map kept. */
@RunWith(RobolectricTestRunner.class)
public class MapStandInTest {

    private static MarkerInfo marker(double lat, double lng, String title) {
        MarkerInfo info = new MarkerInfo(true);
        info.setPosition(new LatLng(lat, lng));
        info.setTitle(title);
        return info;
    }

    @Test
    public void mapKeepsMarkersAndCameraMovedToCenter() {
        MapFragment fragment = new MapFragment(RuntimeEnvironment.getApplication());
        GoogleMap map = new GoogleMap();
        fragment.onMapReady(map);
        // onMapReady registers the fragment itself as the info-window click listener and turns the
        // map toolbar off.
        assertSame(fragment, map.getOnInfoWindowClickListener());
        assertFalse(map.getUiSettings().isMapToolbarEnabled());

        fragment.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());

        // The centre is set before the zoom, and the camera still carries both afterwards, so
        // setting the zoom keeps the earlier target.
        fragment.setMapCenter(new LatLng(32.0, 35.0));
        fragment.setZoom(10f);
        assertEquals(10f, map.getCameraPosition().zoom, 0f);
        assertEquals(32.0, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(35.0, map.getCameraPosition().target.longitude, 1e-9);

        fragment.addMarker(marker(31.5, 34.5, "here"));
        assertEquals(1, map.getMarkers().size());
        Marker added = map.getMarkers().get(0);
        assertEquals("here", added.getTitle());
        assertTrue(added.isVisible());
        // findMarkerData is static and keyed by the map marker's id, so it resolves back to the
        // data that addMarker was given.
        assertEquals("here", MapFragment.findMarkerData(added.getId()).getTitle());

        fragment.clearMap();
        assertTrue(map.getMarkers().isEmpty());
    }

    @Test
    public void fitCameraWithoutCenterShowsTheMarkers() {
        MapFragment fragment = new MapFragment(RuntimeEnvironment.getApplication());
        GoogleMap map = new GoogleMap();
        fragment.onMapReady(map);
        fragment.addMarker(marker(30.0, 34.0, "a"));
        fragment.addMarker(marker(32.0, 36.0, "b"));
        // With no centre set, the target is the middle of the markers: latitudes 30 and 32 give
        // 31.0, longitudes 34 and 36 give 35.0.
        fragment.fitCamera();
        assertEquals(31.0, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(35.0, map.getCameraPosition().target.longitude, 1e-9);
    }
}
