/*
 * Receives loaded string map data, either on its own or tagged with a key.
 */
package app.codec;

import java.util.concurrent.ConcurrentMap;

public interface MapCallback {
    void onLoaded(ConcurrentMap<String, String> data);
    void onLoadedFor(String key, ConcurrentMap<String, String> data);
}
