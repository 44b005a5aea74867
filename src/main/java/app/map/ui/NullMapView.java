/*
 * Stands in for a map view: every method does nothing or returns zero, false or null, and the
 * constructor ignores its arguments. As an ItemListener it also accepts direction results and
 * discards them.
 */
package app.map.ui;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import app.directions.DirectionsRequest;
import app.directions.MarkerInfo;
import app.directions.RouteLeg;
import m0.b.s1.e.callback.ItemListener;
import app.ui.widget.PositionedComponent;

/**
 * Map view that does nothing.
 */
public class NullMapView implements MapView, ItemListener {

    /**
     * Marker data is dropped, so nothing can show it or look it up later.
     */
    @Override
    public void addMarkerData(final MarkerInfo data) {

    }

    /**
     * No directions task is started, so this view never triggers onItems on its own behalf.
     */
    @Override
    public void loadRoute(final DirectionsRequest request, final String key) {
    }

    /**
     * Ignore callback for directions.
     */
    @Override
    public void onComplete() {
    }

    /**
     * Ignore calculated routes.
     * @param items
     * @param request
     */
    @Override
    public void onItems(final List<RouteLeg> items,
                        final DirectionsRequest request) {
    }

    /**
     * Overrides the interface default with the same empty behaviour.
     */
    @Override
    public void detach() {
    }

    public void dispose() {

    }

    /**
     * Every position and size getter reports zero, so callers measuring this component get a
     * zero-size component at the origin.
     */
    @Override
    public float getAleftFixed() {
        return 0;
    }

    @Override
    public float getAleftPercentage() {
        return 0;
    }

    @Override
    public float getAtopFixed() {
        return 0;
    }

    @Override
    public float getAtopPercentage() {
        return 0;
    }

    @Override
    public int getFixedHeight() {
        return 0;
    }

    @Override
    public int getFixedWidth() {
        return 0;
    }

    @Override
    public float getHeightPercentage() {
        return 0;
    }

    @Override
    public int getMeasuredBottomMargin() {
        return 0;
    }

    @Override
    public int getMeasuredLeftMargin() {
        return 0;
    }

    @Override
    public int getMeasuredRightMargin() {
        return 0;
    }

    @Override
    public int getMeasuredTopMargin() {
        return 0;
    }

    /**
     * Effect names are null rather than empty, so callers must check them before use.
     */
    @Override
    public String getOnCallEffect() {
        return null;
    }

    @Override
    public String getOnLoadEffect() {
        return null;
    }

    /**
     * The position type is null as well.
     */
    @Override
    public PositionedComponent.PositionType getPositionType() {
        return null;
    }

    /**
     * No view exists; callers that attach getView() must handle null.
     */
    @Override
    public View getView() {
        return null;
    }

    @Override
    public float getWidthPercentage() {
        return 0;
    }

    @Override
    public int getxPosition() {
        return 0;
    }

    @Override
    public int getyPosition() {
        return 0;
    }

    @Override
    public int getzIndex() {
        return 0;
    }

    /**
     * Reports itself as visible even though it has no view.
     */
    @Override
    public boolean isHidden() {
        return false;
    }

    /**
     * There is nothing to clear.
     */
    @Override
    public void reset() {
    }

    /**
     * Null constructor.
     * @param activity
     * @param useLayout
     */
    public NullMapView(final MapComponent activity, final boolean useLayout) {

    }

    @Override
    public void refresh() {
    }

    @Override
    public void setComponentAttributes(final String onCallEffect,
                                       final String onLoadEffect) {
    }

    /**
     * Styling setters are ignored and leave the getters above unchanged.
     */
    @Override
    public void setComponentBackgroundColor(final Integer color) {
    }

    @Override
    public void setComponentBackgroundDrawable(final String drawable) {
    }

    @Override
    public void setComponentInnerAlignment(final String innerAlignment) {
    }

    @Override
    public void setComponentVerticalAlignment(final String verticalAlignment) {
    }

    @Override
    public void setFixedBounds(final float aleft, final float atop,
                               final float measuredWidth, final float measuredHeight) {
    }

    /**
     * Size and position setters are ignored; the matching getters keep returning zero.
     */
    @Override
    public void setFixedHeight(final int fixedHeight) {
    }

    @Override
    public void setFixedWidth(final int fixedWidth) {
    }

    @Override
    public void setHeightPercentage(final float height) {
    }

    /**
     * Map settings are discarded, and none are kept for later.
     */
    @Override
    public void setInfoWindowAdapter(final GoogleMap.InfoWindowAdapter arg0) {
    }

    @Override
    public void setMapCenter(final LatLng center) {
    }

    @Override
    public void setMapType(final int mType) {
    }

    /**
     * The flag is not stored anywhere.
     */
    @Override
    public void setOnLoadEffectExecuted(final boolean onLoadEffectExecuted) {
    }

    @Override
    public void setPercentageBounds(final float aleft, final float atop,
                                    final float widthPercentage, final float heightPercentage) {
    }

    @Override
    public void setWidthPercentage(final float width) {
    }

    @Override
    public void setxPosition(final int xPosition) {
    }

    @Override
    public void setyPosition(final int yPosition) {
    }

    /**
     * Layout requests from the parent have no effect on this component.
     */
    @Override
    public void setLayout(final float aleft, final float atop, final float width,
                          final float height, final int parentWidth,
                          final PositionedComponent.PositionType positionType) {
    }

    @Override
    public void setZoom(final float zoom) {
    }

}
