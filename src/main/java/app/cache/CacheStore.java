package app.cache;

import java.util.Map;

/**
 * Keeps the page loader's last page change (app.bridge8.ConfigurationLoader): the page, the page and values left,
 * the page and values reached, whether the page loaded, and how long loading took in milliseconds.
 */
public class CacheStore {
    public static final CacheStore instance = new CacheStore();

    public Object source;
    public String pageName;
    public String previousPageId;
    public Map<String, String> previousValues;
    public String currentPageId;
    public Map<String, String> currentValues;
    public boolean loaded;
    public float elapsed;

    public synchronized void track(Object source, String pageName, String previousPageId, Map<String, String> previousValues,
                                   String currentPageId, Map<String, String> currentValues, boolean loaded, float elapsed) {
        this.source = source;
        this.pageName = pageName;
        this.previousPageId = previousPageId;
        this.previousValues = previousValues;
        this.currentPageId = currentPageId;
        this.currentValues = currentValues;
        this.loaded = loaded;
        this.elapsed = elapsed;
    }
}
