/*
 * Passes a string key together with a MapCallback that receives the dispatched data.
 */
package app.api;

import app.codec.MapCallback;

public interface MapDispatcher {
    void dispatch(String key, MapCallback mapCallback);
}
