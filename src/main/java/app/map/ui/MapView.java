package app.map.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import app.directions.DirectionsRequest;
import app.directions.MarkerInfo;
import app.ui.widget.PositionedComponent;

/**
 * Base for map views.
 **/
public
interface MapView extends PositionedComponent {

    /**
     * Clear map.
     */
    void reset();

    /**
     * Get view.
     * @return view
     */
    View getView();

    /**
     * Add marker to the map.
     * @param data
     */
    void addMarkerData(MarkerInfo data);

    /**
     * Load a route to the map.
     *
     * @param request
     * @param key
     */
    void loadRoute(DirectionsRequest request, String key);

    /**
     * Refresh map.
     */
    void refresh();

    /**
     * Set info window.
     * @param infoWindowAdapter
     */
    void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter infoWindowAdapter);

    /**
     * Set map center.
     * @param mapCenter
     */
    void setMapCenter(LatLng mapCenter);

    /**
     * Set map type.
     * @param value
     */
    void setMapType(int value);

    /**
     * Set zoom.
     * @param value
     */
    void setZoom(float value);

    /** Layout members that a map view takes as a positioned component; a view that has no map ignores them. */
    default void detach() {}

    default boolean isHidden() { return false; }

    default void setComponentAttributes(String onCallEffect, String onLoadEffect) {}

    default void setFixedBounds(float aleft, float atop, float measuredWidth, float measuredHeight) {}

    default void setPercentageBounds(float aleft, float atop, float widthPercentage, float heightPercentage) {}

    default void setLayout(float aleft, float atop, float width, float height, int parentWidth,
                           PositionedComponent.PositionType positionType) {}

}
