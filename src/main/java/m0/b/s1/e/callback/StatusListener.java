package m0.b.s1.e.callback;

import app.directions.MarkerInfo;

/**
 * Map events: a marker's info window was tapped (onUpdate) and the map became ready (onReset).
 */
public interface StatusListener {

    void onUpdate(MarkerInfo markerInfo);

    void onReset();
}
