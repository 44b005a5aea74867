package app.cache.store;

/** The records and counters that the fingerprint setup keeps apart from PageCache's, in a file of their own. */
public class SecurePageCache extends PageCache {
    private static SecurePageCache instance;

    private SecurePageCache() {
        super("secure_page_cache");
    }

    public static synchronized SecurePageCache getInstance() {
        if (instance == null) {
            instance = new SecurePageCache();
        }
        return instance;
    }
}
