package app.prefs;

import java.util.Enumeration;

/** Hears the keys (names of values) that a page's values were given under: one key, or several at once. */
public interface KeySetListener {

    void onKey(String key);

    void onKeys(Enumeration<String> keys);
}
