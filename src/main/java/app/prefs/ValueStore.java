package app.prefs;

import java.util.Enumeration;
import java.util.Hashtable;

/** A screen (page) that the session opened: its name and the values kept under its keys. */
public class ValueStore {

    private final String name;
    private final Hashtable<String, String> entries = new Hashtable<>();

    public ValueStore(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getEntry(String key) {
        return entries.get(key);
    }

    public Enumeration<String> getKeys() {
        return entries.keys();
    }
}
