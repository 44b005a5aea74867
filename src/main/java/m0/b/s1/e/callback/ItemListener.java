package m0.b.s1.e.callback;

import java.util.List;

import app.directions.DirectionsRequest;
import app.directions.RouteLeg;

/**
 * Receives the route legs computed for a directions request (app.directions.DirectionsTask),
 * or onComplete() when no route came back.
 */
public interface ItemListener {

    void onItems(List<RouteLeg> items, DirectionsRequest request);

    void onComplete();
}
