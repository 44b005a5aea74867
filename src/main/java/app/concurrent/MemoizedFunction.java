/*
 * Lazy cache: get returns the stored value for a key, or calls the subclass's create and stores
 * the result, all while holding the cache's lock.
 */
package app.concurrent;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.HashMap;
import java.util.Map;

@KeepForSdk
public abstract class MemoizedFunction<K, V> {
    public final Map<K, V> cache = new HashMap();

    @KeepForSdk
    public abstract V create(K k);

    @KeepForSdk
    public V get(K k) {
        V v;
        synchronized (this.cache) {
            // containsKey, rather than a null check, lets a null result from create be cached, so
            // create is not called again for that key.
            if (this.cache.containsKey(k)) {
                v = this.cache.get(k);
            } else {
                v = create(k);
                this.cache.put(k, v);
            }
        }
        return v;
    }
}
