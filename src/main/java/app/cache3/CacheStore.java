/*
 * Keeps cache buckets in two levels, first by service and then by category, and pushes a service's
 * contents out to per-category sinks on flush. put creates any missing level on demand and writes
 * both levels back. remove drops a whole service at once. flush passes each key and value through
 * MessageFormatter before handing the category's map to the sink registered for that category.
 */
package app.cache3;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

import app.configuration.ConfigurationPage;
import app.prefs.ServiceRegistry;
import app.ui.expr.MessageFormatter;

public class CacheStore {

	/**
	 * The outer key is the service name and the inner key is the category; each CacheBucket is
	 * named after its category.
	 */
	public ConcurrentHashMap<String,ConcurrentHashMap<String,CacheBucket>> buckets;
	
	public CacheStore() {
		this.buckets = new ConcurrentHashMap<String,ConcurrentHashMap<String,CacheBucket>>();
	}
	
	public void put(String service, String category, String key, String value, String tag) {
		try {
			ConcurrentHashMap<String, CacheBucket> map = null;
			
			if(buckets.containsKey(service))
				map = buckets.get(service);
			else
				map = new ConcurrentHashMap<String, CacheBucket>();
			
			CacheBucket bucket = null;
			if(map.containsKey(category))
				bucket = map.get(category);
			else
				bucket = new CacheBucket(category);
			
			bucket.put(key, value, tag);
			
			// Writing both maps back is what registers newly created levels; for levels that
			// already exist it reinserts the same objects.
			map.put(category,  bucket);
			buckets.put(service, map);
		}
		catch(CacheRuntimeException e) {
			
		}
	}
	
	public void remove(String service) {
		try {
			if(buckets.containsKey(service))
				buckets.remove(service);
		}
		catch(CacheRuntimeException e) {
			
		}
	}
	
	public void flush(ConfigurationPage cPage, String service) {
		try {
			if(buckets.containsKey(service)) {
				ConcurrentHashMap<String, CacheBucket> b = buckets.get(service);
				Enumeration<String> e = b.keys();
				while(e.hasMoreElements()) {
					String category = e.nextElement();
					// The sink is looked up once per category, and categories with no registered
					// sink are skipped.
					CacheSink cls = ServiceRegistry.getCacheSink(category);
					if(cls != null) {
						ConcurrentHashMap<String, String> entries = new ConcurrentHashMap<String, String>();	
						CacheBucket categoryBucket = b.get(category);
						Enumeration<String> ce = categoryBucket.keys();
						while(ce.hasMoreElements()) {
							String key = MessageFormatter.formatPlain(cPage,ce.nextElement(), null);
							
							String value = categoryBucket.get(key);
							entries.put(key, MessageFormatter.formatPlain(cPage, value, null));
						}
						// Each sink gets the service name as its key argument, together with a
						// fresh map that holds only that category's entries.
						cls.onStore(service, entries);
					}
				}
			}
		}
		catch(CacheRuntimeException e) {
			
		}
	}
}
