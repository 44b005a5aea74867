/*
 * Receiver for cache contents when they are loaded or stored, passed as string maps.
 */
package app.cache3;

import java.util.concurrent.ConcurrentMap;

public interface CacheSink {
	public void onLoad(ConcurrentMap<String, String> all);

	public void onStore(String key, ConcurrentMap<String, String> all);
}
