package app.prefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * The session's values: numbered slots of the application (an identity, codes, the installed package, the
 * results of a process) and numbered slots of each page, kept under the page. The application reaches it
 * under several names (getInstance, getCurrent, instance, current, getStore, getConfigStore): one store.
 */
public class Preferences {

    /** How a listing answer is read. */
    public enum ParseMode {
        DEFAULT
    }

    /** One numbered slot. */
    public static class Item {
        private final int key;
        private String value;

        public Item(int key, String value) {
            this.key = key;
            this.value = value;
        }

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value == null ? "" : value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    private static Preferences instance;

    private final Map<Integer, Item> items = new HashMap<>();
    private final Map<Object, Map<Integer, String>> pageValues = new HashMap<>();
    private final Map<Integer, Boolean> enabledInputs = new HashMap<>();
    private final Map<Integer, String> statuses = new HashMap<>();
    private final List<Integer> processes = new ArrayList<>();
    private Map<Integer, String> saved = new HashMap<>();
    private String sessionKey;
    private int limit;
    private int delay;
    private int state;
    private boolean updatePending;
    private int installedRelease;
    private int installedVersion;
    private String installedHash;

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences();
        }
        return instance;
    }

    public static Preferences getCurrent() {
        return getInstance();
    }

    public static Preferences instance() {
        return getInstance();
    }

    public static Preferences current() {
        return getInstance();
    }

    public static Preferences getStore() {
        return getInstance();
    }

    public static Preferences getConfigStore() {
        return getInstance();
    }

    /** Whether a process session is open. */
    public static boolean isActivated() {
        return getInstance().isSessionOpen();
    }

    // ---- numbered slots of the application

    public Item getItem(int key) {
        Item item = items.get(key);
        if (item == null) {
            item = new Item(key, "");
            items.put(key, item);
        }
        return item;
    }

    public String getString(int key) {
        return getItem(key).getValue();
    }

    public String getValue(int key) {
        return getString(key);
    }

    public String getFallback(int key) {
        String value = saved.get(key);
        return value == null ? getString(key) : value;
    }

    public void setString(int key, String value) {
        getItem(key).setValue(value);
    }

    public void setValue(int key, String value) {
        setString(key, value);
    }

    public void setValueAt(int key, String value) {
        setString(key, value);
    }

    public void setSlot(int key, String value) {
        setString(key, value);
    }

    public void storeValue(int key, String value) {
        setString(key, value);
    }

    public void resetValue(int key, String value) {
        setString(key, value);
    }

    public void putValue(int key, String value) {
        setString(key, value);
    }

    public void putRaw(int key, String value) {
        setString(key, value);
    }

    /** Sets a slot; with save, the slot is also kept as the saved value that {@link #getFallback} gives. */
    public void putValue(int key, String value, boolean save, boolean flag2, boolean flag3) {
        setString(key, value);
        if (save) {
            saved.put(key, value);
        }
    }

    public void putEncrypted(int key, String value, boolean save, boolean flag2, boolean flag3) {
        putValue(key, value, save, flag2, flag3);
    }

    public void remove(int key) {
        items.remove(key);
        saved.remove(key);
    }

    /** Keeps every slot's value as its saved value. */
    public void commit() {
        Map<Integer, String> copy = new HashMap<>();
        for (Item item : items.values()) {
            copy.put(item.getKey(), item.getValue());
        }
        saved = copy;
    }

    public void save() {
        commit();
    }

    public void flush() {
        commit();
    }

    /** Brings every slot back to its saved value. */
    public void load() {
        items.clear();
        for (Map.Entry<Integer, String> entry : saved.entrySet()) {
            items.put(entry.getKey(), new Item(entry.getKey(), entry.getValue()));
        }
    }

    // ---- numbered slots of a page

    private Map<Integer, String> valuesOf(Object page) {
        Map<Integer, String> values = pageValues.get(page);
        if (values == null) {
            values = new HashMap<>();
            pageValues.put(page, values);
        }
        return values;
    }

    public String getValue(Object page, int key) {
        String value = valuesOf(page).get(key);
        return value == null ? "" : value;
    }

    public String getString(Object page, int key) {
        return getValue(page, key);
    }

    public String resolveValue(Object page, int key) {
        String value = valuesOf(page).get(key);
        return value != null ? value : items.containsKey(key) ? getString(key) : null;
    }

    public void setValue(Object page, int key, String value) {
        valuesOf(page).put(key, value);
    }

    public void putValue(Object page, int key, String value) {
        setValue(page, key, value);
    }

    public void putString(Object page, int key, String value) {
        setValue(page, key, value);
    }

    public void storeValue(Object page, int key, String value) {
        setValue(page, key, value);
    }

    public void store(Object page, int key, String value) {
        setValue(page, key, value);
    }

    public void store(Object page, int key, int value) {
        setValue(page, key, String.valueOf(value));
    }

    public void putIntPair(Object page, int key, int value) {
        setValue(page, key, String.valueOf(value));
    }

    public void updateSelection(Object page, int key, int index) {
        setValue(page, key, String.valueOf(index));
    }

    public void putIndexedValue(Object page, int key, String value) {
        setValue(page, key, value);
    }

    /** The page's slots in order of their numbers. */
    public Collection<Integer> registerIndices(Object page) {
        return new TreeSet<>(valuesOf(page).keySet());
    }

    /** The application's slots in order of their numbers. */
    public Collection<Integer> globalRegisterIndices() {
        return new TreeSet<>(items.keySet());
    }

    public String getRegister(Object page, int key) {
        return getValue(page, key);
    }

    public void setRegister(Object page, int key, String value) {
        setValue(page, key, value);
    }

    /** Empties the page's slots, or every page's with null. */
    public void clearValues(Object page) {
        if (page == null) {
            pageValues.clear();
        } else {
            pageValues.remove(page);
        }
    }

    /** Moves the page's slots to the application's. */
    public void apply(Object page) {
        for (Map.Entry<Integer, String> entry : valuesOf(page).entrySet()) {
            setString(entry.getKey(), entry.getValue());
        }
    }

    // ---- a running process

    public void beginSession(String key) {
        sessionKey = key;
    }

    public boolean isSessionOpen() {
        return sessionKey != null;
    }

    public void setInputEnabled(int input, boolean enabled) {
        enabledInputs.put(input, enabled);
    }

    /** Sets a status code's text; with done, the session ends. */
    public void setStatus(int code, String text, boolean done) {
        statuses.put(code, text);
        if (done) {
            sessionKey = null;
        }
    }

    public void removeProcess(int id) {
        processes.remove(Integer.valueOf(id));
    }

    /** Ends the running processes (all of them; the argument names none in particular). */
    public void clearProcesses(Object page) {
        processes.clear();
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setState(int state) {
        this.state = state;
    }

    // ---- the installed configuration package

    public void setInstalled(int release, int version, String hash) {
        installedRelease = release;
        installedVersion = version;
        installedHash = hash;
    }

    public int getInstalledRelease() {
        return installedRelease;
    }

    public int getInstalledVersion() {
        return installedVersion;
    }

    public String getInstalledHash() {
        return installedHash;
    }

    public void setUpdatePending(boolean pending) {
        updatePending = pending;
    }
}
