/*
 * Value holder that pairs a cache key and value with a tag; only the value has an accessor.
 */
package app.cache3;

public class CacheEntry {

	public String key;
	public String value;
	public String tag;

	public CacheEntry(String key, String value, String tag) {
		this.key = key;
		this.value = value;
		this.tag = tag;
	}

	public String getValue() {
		return this.value;
	}

}
