package app.prefs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.CheckedValueCache;
import app.session.LocaleStrings;

/**
 * The slots of the licence and of its one-time codes (LicenseManager, CodeManager): the activation's key, the
 * licence's values, the first and last times it was seen (the counters of the counter and time codes), the count
 * of codes used, and values kept under a digest. A slot set with keep also becomes its kept value, written to the
 * session's indexed texts (their channel keeps them, encrypted) when the store has them; a read with kept gives the
 * kept value where there is one, else the slot's value ("" when never set).
 */
public class SettingsStore2 {
    private static final List<String> SLOTS = Arrays.asList("key", "first", "writer", "second", "third", "seventh",
            "eighth", "token");
    private static SettingsStore2 instance;

    private final Map<String, String> values = new HashMap<>();
    private final Map<String, String> kept = new HashMap<>();
    public LocaleStrings indexes;
    private final Map<String, String> digests = new HashMap<>();
    public int state;
    public int writerState;

    /** The store of the session's indexed texts (Session.createIndex). */
    public static SettingsStore2 getInstance(LocaleStrings indexes, CheckedValueCache values) {
        if (instance == null) {
            instance = new SettingsStore2();
        }
        instance.indexes = indexes;
        return instance;
    }

    private void set(String slot, String value, boolean keep) {
        values.put(slot, value);
        if (keep) {
            kept.put(slot, value);
            if (indexes != null) {
                indexes.storage.setValueAt(SLOTS.indexOf(slot), value);
                indexes.cache.put(SLOTS.indexOf(slot), value);
            }
        }
    }

    private String get(String slot, boolean kept) {
        String value = kept ? this.kept.get(slot) : null;
        if (value == null && kept && indexes != null) {
            value = indexes.cache.get(SLOTS.indexOf(slot));
        }
        if (value == null) {
            value = values.get(slot);
        }
        return value == null ? "" : value;
    }

    public String getKey() {
        return get("key", false);
    }

    public void setKey(String value) {
        set("key", value, false);
    }

    public void setFirstValue(String value) {
        set("first", value, false);
    }

    public String getWriterValue(boolean kept) {
        return get("writer", kept);
    }

    public void setWriterValue(String value, boolean keep) {
        set("writer", value, keep);
    }

    public String getSecondValue(boolean kept) {
        return get("second", kept);
    }

    public void setSecondValue(String value, boolean keep) {
        set("second", value, keep);
    }

    /** The first time seen, the counter code's counter. */
    public String getSecret(boolean kept) {
        return get("third", kept);
    }

    public void setThirdValue(String value, boolean keep) {
        set("third", value, keep);
    }

    public String getSeventhValue(boolean kept) {
        return get("seventh", kept);
    }

    public void setSeventhValue(String value, boolean keep) {
        set("seventh", value, keep);
    }

    public String getEighthValue(boolean kept) {
        return get("eighth", kept);
    }

    public void setEighthValue(String value, boolean keep) {
        set("eighth", value, keep);
    }

    /** The last time seen, the time code's base. */
    public String getToken(boolean kept) {
        return get("token", kept);
    }

    public void setToken(String value, boolean keep) {
        set("token", value, keep);
    }

    public String getValueFor(String digest) {
        return digests.get(digest);
    }

    public void setValueFor(String value, String digest) {
        digests.put(digest, value);
    }

    public void setIntValue(int state) {
        this.state = state;
    }

    public void setWriterInt(int state) {
        this.writerState = state;
    }
}
