package app.store;

import java.util.Map;

public interface Store {
	public StoreEntry getStore(String key);
	public StoreEntry getDefaultStore();
	public StoreEntry getNamedStore(String key);
	public boolean isReady();
	public StoreEntry createStore(String name, String password, 
								   String salt) ;
	public Map<String, String> getAll();
	
}
