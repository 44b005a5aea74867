package app.session;

import java.util.Hashtable;

import app.remote3.ReversibleSession;

// The session's indexed texts, read from their channel again each time the session reopens (load).
public class LocaleStrings {
    public final Hashtable<Integer, String> cache = new Hashtable<>();
    public ReversibleSession storage;

    public LocaleStrings(ReversibleSession reversibleSession) {
        this.storage = reversibleSession;
        load();
    }

    public void load() {
        cache.clear();
        for (Integer key : storage.getIntKeys()) {
            String value = storage.getValueAt(key);
            if (value != null) {
                cache.put(key, value);
            }
        }
    }
}
