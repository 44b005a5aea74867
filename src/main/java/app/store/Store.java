/*
 * Contract for obtaining named, default or newly created stores, checking readiness and reading
 * everything as a map.
 */
package app.store;

import java.util.Map;

public interface Store {
	public StoreResult getStore(String key);
	public StoreResult getDefaultStore();
	public StoreResult getNamedStore(String key);
	public boolean isReady();
	public StoreResult createStore(String name, String password, 
								   String salt) ;
	public Map<String, String> getAll();
	
}
