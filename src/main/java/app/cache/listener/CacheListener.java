/*
 * Callback contract that receives a cache action, its string-map data and a log level.
 */
package app.cache.listener;

import java.util.concurrent.ConcurrentMap;

public interface CacheListener {
	public void onEntry(String action, ConcurrentMap<String, String> data, LogLevel severity);
}
