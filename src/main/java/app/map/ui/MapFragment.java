/*
 * Hosts a Google Map that shows app markers and driving routes, and reports taps, info-window
 * clicks and readiness to listeners. Marker data lives in a static map keyed by marker id. That
 * map is shared by every instance and by MarkerInfoWindowAdapter, and each constructor clears it.
 * addMarker, clearMap, fitCamera and setMapType return early until onMapReady stores the map.
 * Settings such as zoomControls, zoom and mapCenter are kept in fields and applied later.
 * loadRoute starts a DirectionsTask with this fragment as its callback; onItems draws the returned
 * route, and fitCamera frames routes, polyline points and markers.
 */
package app.map.ui;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import app.directions.DirectionsRequest;
import app.directions.DirectionsTask;
import app.directions.MarkerInfo;
import app.directions.RouteLeg;
import app.directions.RouteResult;
import app.directions.RouteStep;
import m0.b.s1.e.callback.ItemListener;
import m0.b.s1.e.callback.StatusListener;
import codec.KeyDecoder;
import codec.MessageDecoder;
import strings.StringTable;
import app.strings.StringHelper;

/**
 * Map fragment that shows markers and routes.
 **/
public
class MapFragment extends SupportMapFragment implements ItemListener,
        GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    /**
     * Shared by every MapFragment and read by MarkerInfoWindowAdapter through findMarkerData. Keys
     * are the ids the GoogleMap gives markers in addMarker, so entries only match markers on the
     * map that created them.
     */
    public static HashMap<String, MarkerInfo> markerData;

    static {
        try {
            markerData = new HashMap<>();
        } catch (MapOperationException e) {
        }
    }

    /**
     * Applied to the map's UI settings in onMapReady, so a value stored earlier through
     * resetMarkers takes effect once the map arrives.
     */
    public boolean zoomControls = false;
    /**
     * Negative means no fixed zoom: fitCamera then frames bounds instead of zooming on mapCenter,
     * and setZoom does not animate.
     */
    public float zoom = -1f;
    public TapListener tapListener;
    /**
     * Every request passed to loadRoute, kept until clearMap so that fitCamera can include each
     * origin and destination.
     */
    public Vector<DirectionsRequest> routes = new Vector<DirectionsRequest>();
    /**
     * Points from all routes drawn by onItems accumulate here until clearMap. googleMap.clear() in
     * onItems does not empty this list, so earlier routes still widen the camera bounds.
     */
    public Vector<LatLng> polylinePoints = new Vector<LatLng>();
    public LatLng mapCenter = null;
    /**
     * Passed to each DirectionsTask created in loadRoute.
     */
    public Context context;
    /**
     * Null until onMapReady; isMapReady tests this field.
     */
    public GoogleMap googleMap;
    /**
     * Receives onReset when the map becomes ready and onUpdate with the data of a clicked marker's
     * info window.
     */
    public StatusListener listener;

    /**
     * Get google map of the given fragment.
     *
     * @param activity
     * @return the fragment's google map
     */
    public static GoogleMap getGoogleMap(final MapFragment activity) {
        // Lets the anonymous camera listener in onMapReady reach the map through the outer
        // instance.
        return activity.googleMap;
    }

    /**
     * Get tap listener of the given fragment.
     *
     * @param activity
     * @return the fragment's tap listener
     */
    public static TapListener getTapListener(final MapFragment activity) {
        // Used by TouchFrameLayout; holds null until setTapListener is called.
        return activity.tapListener;
    }

    /**
     * Find marker data.
     *
     * @param markerId
     * @return data stored for the marker id, or null
     */
    public static MarkerInfo findMarkerData(final String markerId) {
        try {
            // Returns null for ids with no stored data, such as the start and end markers drawn by
            // onItems, which go onto the map directly and are never stored.
            return markerData.get(markerId);
        } catch (MapOperationException e) {
        }
        return null;
    }

    /**
     * Create map fragment.
     */
    public MapFragment() {
        context = getActivity();
        // Clears the shared static data, so creating any fragment drops the entries stored by
        // existing ones.
        markerData.clear();
    }

    /**
     * Create map fragment with the given context.
     */
    public MapFragment(final Context context) {
        this.context = context;
        // Same shared reset as the no-argument constructor.
        markerData.clear();
    }

    /**
     * Callback for directions; shows a toast.
     */
    @Override
    public void onComplete() {
        try {
            final int seed = MessageDecoder.getSeed();
            Toast.makeText(
                    getActivity(),
                    MessageDecoder.decode(
                            4,
                            seed * 2 % seed == 0 ? "" : StringTable.decode("",
                                    67, 115)), Toast.LENGTH_SHORT).show();
        } catch (MapOperationException e) {
        }
    }

    /**
     * Draw the calculated route.
     *
     * @param items
     * @param request
     */
    @Override
    public void onItems(final List<RouteLeg> items,
                        final DirectionsRequest request) {
        try {
            // Removes every marker and polyline from the map, including markers added by
            // addMarker. markerData keeps their entries, so fitCamera still includes their
            // positions.
            googleMap.clear();
            // A bitmap supplied by the request overrides the default azure start pin.
            BitmapDescriptor startIcon = null;
            // Get start Icon.
            if (request.getOriginIcon() != null)
                startIcon = BitmapDescriptorFactory.fromBitmap(request
                        .getOriginIcon());
            else
                startIcon = BitmapDescriptorFactory
                        .defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
            // Get end Icon.
            BitmapDescriptor endIcon = null;
            // Same rule for the destination, with a red default pin.
            if (request.getDestinationIcon() != null)
                endIcon = BitmapDescriptorFactory.fromBitmap(request
                        .getDestinationIcon());
            else
                endIcon = BitmapDescriptorFactory
                        .defaultMarker(BitmapDescriptorFactory.HUE_RED);
            // Precondition: items and the first leg's segment list must be non-empty. Otherwise
            // get(0) throws IndexOutOfBoundsException, which the MapOperationException catch does
            // not handle.
            final RouteLeg leg = items.get(0);
            final RouteStep route = leg.getSegments().get(0);
            final LatLng from = new LatLng(route.getStartLat(),
                    route.getStartLng());
            final LatLng to = new LatLng(route.getEndLat(), route.getEndLng());
            // The start and end markers take the segment's addresses as titles and are not put in
            // markerData, so they get no custom info window or click callback.
            googleMap.addMarker(new MarkerOptions().position(from)
                    .title(route.getStartAddress()).icon(startIcon));
            googleMap.addMarker(new MarkerOptions().position(to)
                    .title(route.getEndAddress()).icon(endIcon));
            final ArrayList<LatLng> routePoints = new ArrayList<>();
            // initialize
            final PolylineOptions polylineOptions = new PolylineOptions();
            // Get Lat lng from routes
            for (int j = 0; j < route.getSteps().size(); j++) {
                final RouteResult routeResult = route.getSteps().get(j);
                final List<HashMap<String, String>> stepData = routeResult
                        .getSteps();
                for (int k = 0, size = stepData.size(); k < size; k++) {
                    final HashMap<String, String> hmPoint = stepData.get(k);
                    // Get latitude of the point
                    for (int l = 0, j1 = hmPoint.size(); l < j1; l++) {
                        final int seed = KeyDecoder.getSeed();
                        // Double.parseDouble throws NullPointerException for a missing key and
                        // NumberFormatException for a malformed value; neither is caught here.
                        final double lat = Double.parseDouble(hmPoint
                                .get(KeyDecoder.decode(
                                        seed * 3 % seed == 0 ? ""
                                                : StringHelper.transform("", 97), 4, 39)));
                        // Get longitude of the point
                        final int seed1 = KeyDecoder.getSeed();
                        final double lng = Double.parseDouble(hmPoint
                                .get(KeyDecoder.decode(
                                        seed1 * 5 % seed1 == 0 ? "" : MessageDecoder.decode(5,
                                                ""), 4, 29)));
                        // Format point
                        final LatLng point = new LatLng(lat, lng);
                        routePoints.add(point);
                    }
                }
            }
            // Add points to polyline
            polylinePoints.addAll(routePoints);
            polylineOptions.addAll(routePoints);
            polylineOptions.width(5f);
            polylineOptions.color(request.getMaxResults());
            googleMap.addPolyline(polylineOptions);
            // Reframes the camera after each route is drawn.
            fitCamera();

        } catch (MapOperationException e) {
        }
    }

    /**
     * Add marker data.
     *
     * @param data
     */
    public void addMarker(final MarkerInfo data) {
        try {
            // Before onMapReady the data is dropped entirely, not queued: it is neither drawn nor
            // stored.
            if (!isMapReady()) {
                return;
            }
            // Create options
            final MarkerOptions options = createMarkerOptions(data);
            // Create marker
            final Marker marker = googleMap.addMarker(options);
            // Keyed by the id the map gave the new marker; this is how onInfoWindowClick and
            // MarkerInfoWindowAdapter find the data again.
            markerData.put(marker.getId(), data);
        } catch (MapOperationException e) {
        }
    }

    /**
     * Fit camera.
     */
    public void fitCamera() {

        // Validate
        if (!isMapReady()) {
            return;
        }
        // An explicit center with a non-negative zoom takes precedence over all bounds; the
        // default zoom of -1 skips this branch.
        if (mapCenter != null && zoom >= 0) {
            // If there is a map center, focus on it with zoom level
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    mapCenter, zoom));
        } else {
            // Create bounds
            final LatLngBounds.Builder options = new LatLngBounds.Builder();
            // Focus on origin and destination
            for (final DirectionsRequest dest : routes) {
                options.include(dest.getOrigin());
                options.include(dest.getDestination());
            }
            for (final LatLng pnt : polylinePoints) {
                options.include(pnt);
            }
            // If there is a dragable marker, focus on dragable only
            // Otherwise focus on all
            boolean includeDragable = true;
            // First pass: if any stored marker is draggable, only draggable markers are framed.
            // For example, with three markers of which one is draggable, only that one goes into
            // the bounds, plus the route endpoints and polyline points.
            for (final MarkerInfo mkp : markerData.values()) {
                // getDraggable may return null, which counts as not draggable.
                if (mkp.getDraggable() != null && mkp.getDraggable()) {
                    includeDragable = false;
                    break;
                }
            }
            // Focus on markers
            for (final MarkerInfo mkp : markerData.values()) {
                // If all markers are not dragable, include all
                // Otherwise include only dragables
                if (includeDragable || mkp.getDraggable() != null
                        && mkp.getDraggable()) {
                    options.include(mkp.getPosition());
                }
            }
            try {
                // LatLngBounds.Builder.build throws IllegalStateException when nothing was
                // included, that is, no routes, no points and no qualifying markers.
                final LatLngBounds bounds = options.build();
                // 25 is the padding in pixels between the bounds and the map edges.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                        bounds, 25));
            } catch (IllegalStateException e) {
                // there is no mapCenter, nothing to do.
                if (mapCenter == null) {
                    // With no bounds and no center, the camera stays where it is. Reaching the
                    // else branch with a center implies a negative zoom, so level 12 is used
                    // there.
                    return;
                } else {
                    // if there is a mapCenter, just focus on it.
                    googleMap
                            .animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    mapCenter, 12));
                }
            }
        }
    }

    /**
     * Clear map.
     */
    public void clearMap() {
        try {
            if (!isMapReady()) {
                return;
            }
            // Empties the static marker data, the route list and the polyline points, then the map
            // itself, so a later fitCamera starts from nothing.
            markerData.clear();
            routes.clear();
            polylinePoints.clear();
            googleMap.clear();
        } catch (MapOperationException e) {
        }
    }

    /**
     * Load route.
     *
     * @param request
     * @param key
     */
    public void loadRoute(final DirectionsRequest request, final String key) {
        try {
            // Create helper
            final DirectionsTask task = new DirectionsTask(true);
            // Set it's attributes
            task.setContext(context);
            task.setRequest(request);
            // This fragment becomes the task's callback, which is how onItems and onComplete are
            // reached.
            task.setCallback(this);
            task.setMessage2(key);

            // Runs on AsyncTask's shared thread pool, so tasks from several loadRoute calls can
            // run in parallel. The request is added to routes right after starting, before any
            // result, so fitCamera frames its origin and destination even if no route is drawn.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Add current request to routes
            routes.add(request);
        } catch (MapOperationException e) {
        }

    }

    /**
     * Create marker options with given data.
     *
     * @param marker
     * @return markerOptions
     */
    public final MarkerOptions createMarkerOptions(final MarkerInfo marker) {
        try {
            BitmapDescriptor icon = null;
            // Without a bitmap the marker uses the default azure pin, the same pin a route start
            // uses.
            if (marker.getIcon() == null) {
                icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
            } else {
                icon = BitmapDescriptorFactory.fromBitmap(marker.getIcon());
            }
            // Anchor (0.5, 1) puts the bottom center of the icon on the position. Markers with a
            // custom style are created hidden.
            return new MarkerOptions().position(marker.getPosition())
                    .title(marker.getTitle()).snippet(marker.getSnippet())
                    .icon(icon).anchor(.5f, 1).visible(!marker.isCustomStyle());
        } catch (MapOperationException e) {
        }
        return null;
    }

    /**
     * Store the zoom controls flag and delete all marker data.
     *
     * @param enabled
     */
    public void resetMarkers(final boolean enabled) {
        try {
            // Only stores the flag; it is applied to the map in onMapReady, not here.
            zoomControls = enabled;
            // Clears stored data, but markers already on the map stay visible.
            markerData.clear();
        } catch (MapOperationException e) {
        }
    }

    /**
     * Check whether map is ready.
     *
     * @return true if the google map is available
     */
    public final boolean isMapReady() {
        try {
            // The early returns across this class test this; it becomes true only after onMapReady
            // stores a non-null map.
            return googleMap != null;
        } catch (MapOperationException e) {
        }
        return false;
    }

    /**
     * Set info window.
     *
     * @param infoWindowAdapter
     */
    public void setInfoWindowAdapter(final GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        try {
            // Precondition: onMapReady must have run, since googleMap is used here without a null
            // check.
            googleMap.setInfoWindowAdapter(infoWindowAdapter);
        } catch (MapOperationException e) {
        }
    }

    /**
     * Set listener for map tap events.
     *
     * @param value
     */
    public void setTapListener(final TapListener value) {
        try {
            // Replaces any earlier listener; TouchFrameLayout calls it on each press and each
            // release.
            this.tapListener = value;
        } catch (MapOperationException e) {
        }
    }

    /**
     * Set map center.
     *
     * @param mapCenter
     */
    public void setMapCenter(final LatLng mapCenter) {
        try {
            // Only stored. fitCamera uses it with a non-negative zoom, or as the fallback when no
            // bounds can be built.
            this.mapCenter = mapCenter;
        } catch (MapOperationException e) {
        }
    }

    /**
     * Request the map when the activity is created.
     *
     * @param arg0
     */
    @Override
    public void onActivityCreated(final Bundle arg0) {
        try {
            super.onActivityCreated(arg0);
            // Requests the map asynchronously; onMapReady receives it, and isMapReady stays false
            // until then.
            getMapAsync(this);
        } catch (MapOperationException e) {
        }
    }

    /**
     * Create view with a touch listening layer on top.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        try {
            // The base view must be a ViewGroup for the overlay below to be added to it.
            final View result = super.onCreateView(inflater, container,
                    savedInstanceState);
            // Overlay laid over the map and filling the parent, so touches reach it first and taps
            // can be reported before the map handles them.
            final TouchFrameLayout view = new TouchFrameLayout(getActivity());
            ((ViewGroup) result).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            return result;
        } catch (MapOperationException e) {
        }
        return null;
    }

    /**
     * Callback on info window click.
     *
     * @param marker
     */
    @Override
    public void onInfoWindowClick(final Marker marker) {
        try {
            // Markers not created through addMarker, such as route endpoints, have no data and are
            // ignored.
            final MarkerInfo data = markerData.get(marker.getId());
            if (data != null && listener != null) {
                listener.onUpdate(data);
            }
        } catch (MapOperationException e) {
        }
    }

    /**
     * When map ready.
     *
     * @param arg0
     */
    @Override
    public void onMapReady(final GoogleMap arg0) {
        // A null map is ignored, which leaves the fragment not ready.
        if (arg0 != null) {
            try {
                googleMap = arg0;
                // Applies the flag stored earlier by resetMarkers or by a previous call.
                setZoomControlsEnabled2(zoomControls);
                googleMap.setOnInfoWindowClickListener(this);
                // disable directions button.
                final GoogleMap map = arg0;
                // Hides the map toolbar that would otherwise appear for markers.
                map.getUiSettings().setMapToolbarEnabled(false);
                if (listener != null) {
                    // The listener runs after googleMap is set, so it can add markers and routes
                    // at this point.
                    listener.onReset();
                }
                // Fit the camera once, on the first camera change
                googleMap
                        .setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                            @Override
                            public void onCameraChange(
                                    final CameraPosition arg0) {
                                try {
                                    // Frames the camera once, on the first camera change, then
                                    // removes itself so that later pans and zooms by the user are
                                    // not undone.
                                    fitCamera();
                                    getGoogleMap(MapFragment.this)
                                            .setOnCameraChangeListener(null);
                                } catch (MapOperationException e) {
                                }
                            }
                        });
            } catch (MapOperationException e) {
            }
        }

    }

    /**
     * Set an action listener.
     *
     * @param value
     */
    public void setListener(final StatusListener value) {
        try {
            this.listener = value;
        } catch (MapOperationException e) {
        }
    }

    /**
     * Set map type.
     *
     * @param value
     */
    public void setMapType(final int value) {
        try {

            // Validate
            if (!isMapReady()) {
                return;
            }
            // Map types
            int type = GoogleMap.MAP_TYPE_NORMAL;
            // Any value other than the four listed types falls back to MAP_TYPE_NORMAL; for
            // example, 7 gives a normal map.
            switch (value) {
                case GoogleMap.MAP_TYPE_NONE:
                    type = GoogleMap.MAP_TYPE_NONE;
                    break;
                case GoogleMap.MAP_TYPE_SATELLITE:
                    type = GoogleMap.MAP_TYPE_SATELLITE;
                    break;
                case GoogleMap.MAP_TYPE_TERRAIN:
                    type = GoogleMap.MAP_TYPE_TERRAIN;
                    break;
                case GoogleMap.MAP_TYPE_HYBRID:
                    type = GoogleMap.MAP_TYPE_HYBRID;
                    break;
            }
            googleMap.setMapType(type);
        } catch (MapOperationException e) {
        }
    }

    /**
     * Set zoom value for map.
     *
     * @param value
     */
    public void setZoom(final float value) {
        try {
            zoom = value;
            // Negative values are stored without animating and stop fitCamera from pairing
            // mapCenter with a fixed zoom. Otherwise the camera zooms over 2000 ms with no
            // completion callback.
            if (zoom >= 0 & isMapReady()) {
                googleMap.animateCamera(CameraUpdateFactory.zoomTo(zoom), 2000, null);
            }
        } catch (MapOperationException e) {
        }
    }

    /**
     * Enable or disable zoom controls.
     *
     * @param value
     */
    public void setZoomControlsEnabled2(final boolean value) {
        try {
            // Precondition: googleMap must be set. zoomControls changes only after the UI settings
            // call returns, so the field matches the map.
            this.googleMap.getUiSettings().setZoomControlsEnabled(value);
            zoomControls = value;
        } catch (MapOperationException e) {
        }
    }

    public interface TapListener {
        /**
         * Called for each press and each release on the map area.
         */
        void onTap();
    }

    /**
     * Listens touch events and reports taps.
     */
    public class TouchFrameLayout extends FrameLayout {

        public TouchFrameLayout(final Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(final MotionEvent ev) {
            try {
                // Press and release each fire onTap, so a single tap calls it twice.
                if (ev.getAction() == MotionEvent.ACTION_DOWN
                        || ev.getAction() == MotionEvent.ACTION_UP) {
                    getTapListener(MapFragment.this).onTap();
                }
                // After the tap check, the event is passed on so the map still receives its
                // gestures.
                return super.dispatchTouchEvent(ev);
            } catch (MapOperationException e) {
            }
            return false;
        }
    }

}
