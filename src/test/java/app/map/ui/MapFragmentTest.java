/*
 * Runs MapFragment inside a Robolectric FragmentActivity. Once the fragment is committed its map
 * is ready and the listener's onReset fires; the test then checks markers, an info-window tap and
 * a route, built from RouteLeg, RouteStep and RouteResult, on the GoogleMap the fragment holds.
 * The second test follows loadRoute through its progress dialog and its failing background request
 * until the toast appears on the main looper.
 */
package app.map.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.directions.DirectionsRequest;
import app.directions.MarkerInfo;
import app.directions.RouteLeg;
import app.directions.RouteResult;
import app.directions.RouteStep;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import m0.b.s1.e.callback.StatusListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The map (issue 9, job 2) and its directions (job 3): the map fragment, once its map is ready, shows markers and a
 * route, fitting the camera to them; a route that it loads goes to DirectionsTask, whose answer here is the error
 * path (the service's address is hidden text, so no request leaves) and ends with the "no route" toast.
 */
@RunWith(RobolectricTestRunner.class)
public class MapFragmentTest {

    /**
     * Counts onReset calls and keeps tapped markers in order; the fragment reaches both through
     * StatusListener.
     */
    static class Events implements StatusListener {
        final List<MarkerInfo> tapped = new ArrayList<>();
        int ready;

        @Override public void onUpdate(MarkerInfo markerInfo) { tapped.add(markerInfo); }
        @Override public void onReset() { ready++; }
    }

    /**
     * commitNow attaches the fragment synchronously, so the map setup has already run when show
     * returns.
     */
    private static MapFragment show(Events events) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MapFragment fragment = new MapFragment(activity);
        fragment.setListener(events);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * The origin and destination span latitudes 48 to 49, which the route test later checks the
     * camera target against.
     */
    private static DirectionsRequest request() {
        DirectionsRequest request = new DirectionsRequest();
        request.setOrigin(new LatLng(48.0, 2.0));
        request.setDestination(new LatLng(49.0, 3.0));
        request.setMaxResults(Color.BLUE);
        return request;
    }

    @Test
    public void theReadyMapShowsMarkersAndARoute() {
        Events events = new Events();
        MapFragment fragment = show(events);
        assertTrue(fragment.isMapReady());
        assertEquals(1, events.ready);
        GoogleMap map = fragment.googleMap;

        MarkerInfo shop = new MarkerInfo(true);
        shop.setPosition(new LatLng(48.5, 2.5));
        shop.title = "Shop";
        fragment.addMarker(shop);
        Marker marker = map.getMarkers().get(0);
        assertEquals("Shop", marker.getTitle());
        assertEquals(48.5, marker.getPosition().latitude, 0d);
        // Calling the map's info-window listener directly checks that the fragment links each
        // marker back to its own MarkerInfo.
        map.getOnInfoWindowClickListener().onInfoWindowClick(marker);
        assertSame(shop, events.tapped.get(0));

        // One leg holds one step, which holds one result with one point: the nested structure that
        // onItems reads.
        RouteStep step = new RouteStep();
        step.setStartLat(48.0);
        step.setStartLng(2.0);
        step.setEndLat(49.0);
        step.setEndLng(3.0);
        step.setStartAddress("From");
        step.setEndAddress("To");
        // A point's latitude and longitude are read under hidden names, both "" while the strings stay hidden.
        HashMap<String, String> point = new HashMap<>();
        point.put("", "48.4");
        RouteResult result = new RouteResult();
        List<HashMap<String, String>> points = new ArrayList<>();
        points.add(point);
        result.setSteps(points);
        List<RouteResult> results = new ArrayList<>();
        results.add(result);
        step.setSteps(results);
        List<RouteStep> steps = new ArrayList<>();
        steps.add(step);
        RouteLeg leg = new RouteLeg();
        leg.setSegments(steps);
        List<RouteLeg> legs = new ArrayList<>();
        legs.add(leg);
        fragment.onItems(legs, request());

        // After onItems only two markers remain, so the route drew fresh markers instead of
        // keeping the shop: the first has the step's start address as title, the second sits at
        // the end latitude.
        assertEquals(2, map.getMarkers().size());
        assertEquals("From", map.getMarkers().get(0).getTitle());
        assertEquals(49.0, map.getMarkers().get(1).getPosition().latitude, 0d);
        // The result's one point gives one polyline point.
        assertEquals(1, fragment.polylinePoints.size());
        LatLng target = map.getCameraPosition().target;
        assertNotNull(target);
        // The camera is fitted to the route, so its target lies between the start latitude 48 and
        // the end latitude 49.
        assertTrue(target.latitude > 48.0 && target.latitude < 49.0);
    }

    @Test
    public void aLoadedRouteWithoutAnAnswerEndsWithTheToast() throws Exception {
        MapFragment fragment = show(new Events());
        DirectionsRequest request = request();
        // The request goes into routes before any answer arrives, and a progress dialog shows
        // while DirectionsTask runs.
        fragment.loadRoute(request, "");
        assertSame(request, fragment.routes.get(0));
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // the task's result callback can post the toast.
        for (int i = 0; i < 250 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowToast.getLatestToast());
        // The failure path dismisses the dialog and adds no markers.
        assertTrue(!progress.isShowing());
        assertTrue(fragment.googleMap.getMarkers().isEmpty());
    }
}
