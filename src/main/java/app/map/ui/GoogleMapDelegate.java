/*
 * Implements MapView by passing markers, routes, center, map type, zoom, camera fitting and
 * clearing on to one MapFragment. Layout values such as the percentages, fixed sizes and positions
 * are only stored in fields and handed back. Margins, offsets, z-index and effects always report
 * zero or null. The fragment is built in the constructor but is added to the activity only when
 * the container attaches, so calls made before that reach a fragment that is not yet added.
 */
package app.map.ui;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.directions.DirectionsRequest;
import app.directions.MarkerInfo;

/**
 * The map of a MapComponent drawn by Google Maps: a MapFragment in a frame that the component
 * shows. The fragment joins the component's activity once the frame is attached to a window.
 * Where the device lacks the feature that the component checks (multi-touch), the map shows its
 * zoom controls.
 */
public class GoogleMapDelegate implements MapView {

    public final MapComponent component;
    public final FrameLayout container;
    public final MapFragment fragment;

    /**
     * Layout values held for the caller to read back; nothing in this class applies them to the
     * container.
     */
    public float widthPercentage;
    public float heightPercentage;
    public int fixedWidth;
    public int fixedHeight;
    public int xPosition;
    public int yPosition;
    /**
     * Set only through setOnLoadEffectExecuted; it starts false.
     */
    public boolean onLoadEffectExecuted;

    public GoogleMapDelegate(MapComponent component, boolean lacksFeature) {
        this.component = component;
        Activity activity = component.getActivity();
        container = new FrameLayout(activity);
        // A generated id is needed because the fragment transaction places the fragment into the
        // container by its view id.
        container.setId(View.generateViewId());
        fragment = new MapFragment(activity);
        // Zoom controls are shown only when the caller reports that the device lacks the checked
        // feature.
        fragment.zoomControls = lacksFeature;
        // The component is registered as the fragment's listener.
        fragment.setListener(component);
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // The isAdded check stops a second attach from adding the same fragment again;
                // with an activity that is not a FragmentActivity the fragment is never added.
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, at the risk that the add is lost on restore.
                if (!fragment.isAdded() && activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                            .add(container.getId(), fragment).commitAllowingStateLoss();
                }
            }

            // Detaching does nothing, so the fragment stays added while the container is off the
            // window.
            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public void reset() {
        // Clears only the map; the stored layout fields keep their values.
        fragment.clearMap();
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void addMarkerData(MarkerInfo data) {
        fragment.addMarker(data);
    }

    @Override
    public void loadRoute(DirectionsRequest request, String key) {
        fragment.loadRoute(request, key);
    }

    @Override
    public void refresh() {
        // Refresh only refits the camera through the fragment.
        fragment.fitCamera();
    }

    @Override
    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter) {
        // Before the map is ready the adapter is not stored, so a caller has to set it again once
        // the map is ready.
        if (fragment.isMapReady()) {
            fragment.setInfoWindowAdapter(infoWindowAdapter);
        }
    }

    @Override
    public void setMapCenter(LatLng mapCenter) {
        fragment.setMapCenter(mapCenter);
    }

    @Override
    public void setMapType(int value) {
        fragment.setMapType(value);
    }

    @Override
    public void setZoom(float value) {
        fragment.setZoom(value);
    }

    @Override public float getWidthPercentage() { return widthPercentage; }
    @Override public void setWidthPercentage(float value) { widthPercentage = value; }
    @Override public float getHeightPercentage() { return heightPercentage; }
    @Override public void setHeightPercentage(float value) { heightPercentage = value; }
    @Override public int getFixedWidth() { return fixedWidth; }
    @Override public void setFixedWidth(int value) { fixedWidth = value; }
    @Override public int getFixedHeight() { return fixedHeight; }
    @Override public void setFixedHeight(int value) { fixedHeight = value; }
    /**
     * Horizontal and vertical offsets, the z-index, the measured margins and both effects are
     * fixed for this view: zero for numbers, null for effect names.
     */
    @Override public float getAleftPercentage() { return 0; }
    @Override public float getAleftFixed() { return 0; }
    @Override public float getAtopPercentage() { return 0; }
    @Override public float getAtopFixed() { return 0; }
    @Override public int getxPosition() { return xPosition; }
    @Override public void setxPosition(int value) { xPosition = value; }
    @Override public int getyPosition() { return yPosition; }
    @Override public void setyPosition(int value) { yPosition = value; }
    @Override public int getzIndex() { return 0; }
    @Override public int getMeasuredLeftMargin() { return 0; }
    @Override public int getMeasuredTopMargin() { return 0; }
    @Override public int getMeasuredRightMargin() { return 0; }
    @Override public int getMeasuredBottomMargin() { return 0; }
    @Override public String getOnLoadEffect() { return null; }
    @Override public String getOnCallEffect() { return null; }
    /**
     * Records whether the on-load effect has run, although getOnLoadEffect always returns null
     * here.
     */
    @Override public void setOnLoadEffectExecuted(boolean value) { onLoadEffectExecuted = value; }
    @Override public boolean isOnLoadEffectExecuted() { return onLoadEffectExecuted; }
}
