package app.prefs;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import app.analytics.FirebaseEventForwarder;
import app.config.api.ConfigurationReader;
import app.records.Snapshot;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguage;
import net.dorlevan.vtuserapplication.configuration.elements.ConfigurationLanguageTranslation;
import puzzle.grid.Cell;
import puzzle.grid.WordGrid;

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

    /** Begins a batch of changes from the saved values (commit keeps them). */
    public void begin() {
        load();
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

    /** How many slots the application has. */
    public int size() {
        return items.size();
    }

    /** Empties the application's slots and every page's. */
    public void clear() {
        items.clear();
        pageValues.clear();
    }

    // ---- the user

    private String userName;

    public void updateUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    // ---- values kept under a name

    private final Map<String, String> namedValues = new HashMap<>();

    public void putEntry(String key, String value) {
        namedValues.put(key, value);
    }

    public String findValue(String key) {
        return namedValues.get(key);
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

    public void removeValue(Object page, int key) {
        valuesOf(page).remove(key);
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

    // ---- stored settings: each kept under its own name (putEntry), read back by its getter

    public String getStoredSetting(String name) {
        String value = findValue(name);
        return value == null ? "" : value;
    }

    private int storedNumber(String name) {
        try {
            return Integer.parseInt(getStoredSetting(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getStoredSetting() {
        return getStoredSetting("storedSetting");
    }

    public String getStoredValue() {
        return getStoredSetting("storedValue");
    }

    /** The user's password, that the settings request carries beside the user name. */
    public String getPassword() {
        return getStoredSetting("password");
    }

    public String getStatusKey() {
        return getStoredSetting("statusKey");
    }

    /** The release that the installed package should reach. */
    public int getTargetVersion() {
        return storedNumber("targetVersion");
    }

    /** The installed package's version, as the last install set it. */
    public int getCurrentVersion() {
        return installedVersion;
    }

    /** The installed package's index hash, as the last install set it. */
    public String getPackageHash() {
        return installedHash == null ? "" : installedHash;
    }

    /** The index hash that a downloaded package must have. */
    public String getIndexHash() {
        return getStoredSetting("indexHash");
    }

    public String getExpectedHash() {
        return getStoredSetting("expectedHash");
    }

    // ---- tracking: what the scripts' and the processes' tracking bridge (bridge4.EventTracker) hands on

    private final ConcurrentMap<String, String> trackingValues = new ConcurrentHashMap<>();

    /** Keeps the values that the next tracked events carry; a null value is left out. */
    public void register(String category, String action, String label, String value, String metadata) {
        trackingValues.clear();
        String[] names = {"category", "action", "label", "value", "metadata"};
        String[] values = {category, action, label, value, metadata};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                trackingValues.put(names[i], values[i]);
            }
        }
    }

    /** Sends the named event of the page, with the registered values, to the app's analytics. */
    public void record(Object page, String eventName) {
        new FirebaseEventForwarder().logEvent(eventName, new ConcurrentHashMap<>(trackingValues));
    }

    /** The value kept under the name, as a value format shows a named value (empty when there is none). */
    public String convertValue(String name) {
        return getStoredSetting(name);
    }

    /** The text in the current language: its translation in the configuration, else the text itself. */
    public String convertText(String text) {
        ConfigurationReader reader = configReader();
        ConfigurationLanguage language = reader == null ? null : reader.getLanguage(currentLanguage());
        ConfigurationLanguageTranslation translation = language == null ? null : reader.getLanguageTranslation(language.getId());
        String translated = translation == null ? null : translation.getTranslationById(text);
        return translated != null ? translated : text;
    }

    /** The trusted hashes, kept as one comma-separated setting. */
    public List<String> getTrustedHashes() {
        List<String> hashes = new ArrayList<>();
        for (String hash : getStoredSetting("trustedHashes").split(",")) {
            if (!hash.trim().isEmpty()) {
                hashes.add(hash.trim());
            }
        }
        return hashes;
    }

    private List<?> deltaMessages = new ArrayList<>();

    public void setDeltaMessages(List<?> messages) {
        deltaMessages = messages;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getDeltaMessages() {
        return (List<T>) deltaMessages;
    }

    /** Whether an update is pending or the setting forces one. */
    public boolean shouldForceUpdate() {
        return updatePending || Boolean.parseBoolean(getStoredSetting("forceUpdate"));
    }

    public String getCompanyCode() {
        return getStoredSetting("companyCode");
    }

    public String getWebUrl() {
        return getStoredSetting("webUrl");
    }

    public String getServerName() {
        return getStoredSetting("serverName");
    }

    /** The map provider that the map components use (MapComponent: a named one shows the platform's map). */
    public String getMapProvider() {
        return getStoredSetting("mapProvider");
    }

    public String getDataCenter() {
        return getStoredSetting("dataCenter");
    }

    // ---- the reply to a request: the result goes to the page's slot that the request names

    public void reply(Object page, int requestId, String text) {
        setValue(page, requestId, text);
    }

    // ---- numbered arrays (grids) of a page, and of the application (addGrid)

    private final Map<Object, Map<Integer, WordGrid>> pageGrids = new HashMap<>();
    private final Map<Integer, WordGrid> grids = new HashMap<>();
    private final Map<Object, Map<Integer, Cell>> pageCells = new HashMap<>();

    private Map<Integer, WordGrid> gridsOf(Object page) {
        Map<Integer, WordGrid> map = pageGrids.get(page);
        if (map == null) {
            map = new HashMap<>();
            pageGrids.put(page, map);
        }
        return map;
    }

    /** The page's array with this number, else the application's, else null. */
    public WordGrid getGrid(Object page, int number) {
        WordGrid grid = gridsOf(page).get(number);
        return grid != null ? grid : grids.get(number);
    }

    public WordGrid getBundle(Object page, int number) {
        return getGrid(page, number);
    }

    public WordGrid loadGrid(Object page, int number) {
        return getGrid(page, number);
    }

    /** Keeps the array under the page, by its number (its value). */
    public void saveGrid(Object page, WordGrid grid) {
        gridsOf(page).put(grid.getValue(), grid);
    }

    /** Keeps the array for the whole application, by its number. */
    public void addGrid(WordGrid grid) {
        if (grid != null) {
            grids.put(grid.getValue(), grid);
        }
    }

    /** A new empty array of the page, of rows with this many fields (codes 1 to fields). */
    public void setRowCount(Object page, int number, int fields) {
        int[] codes = new int[fields];
        for (int i = 0; i < fields; i++) {
            codes[i] = i + 1;
        }
        WordGrid grid = new WordGrid(0, 0, fields, codes);
        grid.setValue(number);
        gridsOf(page).put(number, grid);
    }

    public void setColumnCount(Object page, int number, int fields) {
        setRowCount(page, number, fields);
    }

    /** Adds an empty row to the array; false when there is no such array. */
    public boolean addRow(Object page, int number) {
        WordGrid grid = getGrid(page, number);
        if (grid == null) {
            return false;
        }
        Vector<String> row = new Vector<>();
        for (int i = 0; i < grid.getRows(); i++) {
            row.addElement(null);
        }
        grid.cells.addElement(row);
        grid.setColumns(grid.getColumns() + 1);
        return true;
    }

    public boolean clearRow(Object page, int number) {
        return addRow(page, number);
    }

    /** Sets the first fields of a row, in order. */
    public void setCell(Object page, int number, int row, String... values) {
        WordGrid grid = getGrid(page, number);
        if (grid == null) {
            return;
        }
        for (int i = 0; i < values.length && i < grid.getRows(); i++) {
            grid.setCell(row, i, values[i]);
        }
    }

    public void updateRecord(Object page, int number, int row, String... values) {
        setCell(page, number, row, values);
    }

    /** The array's cells, row after row; null when there is no such array. */
    public String[] getValues(Object page, int number) {
        WordGrid grid = getGrid(page, number);
        return grid == null ? null : grid.toFlatArray();
    }

    /** Selects the row of the page's array whose marker the map reports (MapComponent.onUpdate). */
    public void setSelectedMarker(Object page, int number, int row) {
        WordGrid grid = getGrid(page, number);
        if (grid != null) {
            grid.setSelected(row);
        }
    }

    public Collection<Integer> arrayIndices(Object page) {
        return new TreeSet<>(gridsOf(page).keySet());
    }

    public Collection<Integer> globalArrayIndices() {
        return new TreeSet<>(grids.keySet());
    }

    // ---- numbered cells of a page

    public Cell getCell(Object page, int number) {
        Map<Integer, Cell> cells = pageCells.get(page);
        return cells == null ? null : cells.get(number);
    }

    public void setText(Object page, int number, String text) {
        Map<Integer, Cell> cells = pageCells.get(page);
        if (cells == null) {
            cells = new HashMap<>();
            pageCells.put(page, cells);
        }
        Cell cell = cells.get(number);
        if (cell == null) {
            cell = new Cell();
            cell.setValue(number);
            cells.put(number, cell);
        }
        cell.setContent(text);
    }

    // ---- the numbered entries (objects) that commands create on a page

    /** One entry of a page: its type and images, its data, name, place, size and link. */
    public static class Entry {
        public int type;
        public String[] images;
        public int typeA;
        public int typeB;
        public String data;
        public String name;
        public int x;
        public int y;
        public int size;
        public int link = -1;

        /** Empties the entry's data (the text that it holds). */
        public void clear() {
            data = "";
        }

        Entry copy() {
            Entry entry = new Entry();
            entry.type = type;
            entry.images = images.clone();
            entry.typeA = typeA;
            entry.typeB = typeB;
            entry.data = data;
            entry.name = name;
            entry.x = x;
            entry.y = y;
            entry.size = size;
            entry.link = link;
            return entry;
        }
    }

    private final Map<Object, Map<Integer, Entry>> pageEntries = new HashMap<>();
    private final Map<Object, Integer> selectedEntries = new HashMap<>();
    private int lastEntry;

    private Map<Integer, Entry> entriesOf(Object page) {
        Map<Integer, Entry> map = pageEntries.get(page);
        if (map == null) {
            map = new TreeMap<>();
            pageEntries.put(page, map);
        }
        return map;
    }

    /** Creates an entry on the page and gives its number. */
    public int createEntry(Object page, int type, String imageA, String imageB, String imageC, int typeA, int typeB,
                           String data) {
        Entry entry = new Entry();
        entry.type = type;
        entry.images = new String[] {imageA, imageB, imageC};
        entry.typeA = typeA;
        entry.typeB = typeB;
        entry.data = data;
        entriesOf(page).put(++lastEntry, entry);
        return lastEntry;
    }

    public Entry getEntry(Object page, Integer number) {
        return number == null ? null : entriesOf(page).get(number);
    }

    /** Each of these answers false when an entry that it names does not stand on the page. */
    public boolean copyEntry(Object page, int from, int to) {
        Entry entry = getEntry(page, from);
        if (entry == null) {
            return false;
        }
        entriesOf(page).put(to, entry.copy());
        return true;
    }

    public boolean linkEntries(Object page, int number, int target) {
        Entry entry = getEntry(page, number);
        if (entry == null || getEntry(page, target) == null) {
            return false;
        }
        entry.link = target;
        return true;
    }

    public boolean moveEntry(Object page, int number, int x, int y) {
        Entry entry = getEntry(page, number);
        if (entry == null) {
            return false;
        }
        entry.x = x;
        entry.y = y;
        return true;
    }

    public boolean removeEntry(Object page, int number) {
        if (entriesOf(page).remove(number) == null) {
            return false;
        }
        if (Integer.valueOf(number).equals(selectedEntries.get(page))) {
            selectedEntries.remove(page);
        }
        return true;
    }

    public boolean renameEntry(Object page, int number, String name) {
        Entry entry = getEntry(page, number);
        if (entry == null) {
            return false;
        }
        entry.name = name;
        return true;
    }

    public boolean resizeEntry(Object page, int number, int size) {
        Entry entry = getEntry(page, number);
        if (entry == null) {
            return false;
        }
        entry.size = size;
        return true;
    }

    public boolean selectEntry(Object page, int number) {
        if (getEntry(page, number) == null) {
            return false;
        }
        selectedEntries.put(page, number);
        return true;
    }

    public boolean swapEntries(Object page, int first, int second) {
        Entry one = getEntry(page, first);
        Entry two = getEntry(page, second);
        if (one == null || two == null) {
            return false;
        }
        entriesOf(page).put(first, two);
        entriesOf(page).put(second, one);
        return true;
    }

    public boolean updateEntry(Object page, int number, int type, String imageA, String imageB, String imageC) {
        Entry entry = getEntry(page, number);
        if (entry == null) {
            return false;
        }
        entry.type = type;
        entry.images = new String[] {imageA, imageB, imageC};
        return true;
    }

    // ---- named lists: numbered texts and numbers under a name

    private final Map<String, Map<Integer, String>> namedLists = new HashMap<>();

    /** Adds a text under a name and number; false when that number is already there. */
    public boolean addEntry(Object page, String name, int number, String text) {
        Map<Integer, String> list = namedLists.get(name);
        if (list == null) {
            list = new TreeMap<>();
            namedLists.put(name, list);
        } else if (list.containsKey(number)) {
            return false;
        }
        list.put(number, text);
        return true;
    }

    /** Replaces the text under a name and number; false when it is not there. */
    public boolean updateEntry(Object page, String name, int number, String text) {
        Map<Integer, String> list = namedLists.get(name);
        if (list == null || !list.containsKey(number)) {
            return false;
        }
        list.put(number, text);
        return true;
    }

    /** Adds a number (with no text) under a name. */
    public boolean addValue(Object page, String name, int number) {
        return addEntry(page, name, number, "");
    }

    public boolean updateValue(Object page, String name, int number) {
        return updateEntry(page, name, number, "");
    }

    /** Removes a name's list; false when there is none. */
    public boolean removeEntry(String name) {
        return namedLists.remove(name) != null;
    }

    /** Removes every named list. */
    public boolean reset() {
        namedLists.clear();
        return true;
    }

    // ---- the user's activity: a touch, a key or a scroll of a screen

    private long lastActivity;

    /** Keeps the time of the user's last activity. */
    public void onUserActivity() {
        lastActivity = System.currentTimeMillis();
    }

    public void notifyScroll() {
        onUserActivity();
    }

    public void notifyScrollChanged() {
        onUserActivity();
    }

    public void notifyScrolled() {
        onUserActivity();
    }

    public void onPanelScrolled() {
        onUserActivity();
    }

    public void refresh() {
        onUserActivity();
    }

    public void reloadSettings() {
        onUserActivity();
    }

    public long getLastActivity() {
        return lastActivity;
    }

    // ---- the session's use of the store (AppSession)

    private ConfigurationReader configReader;

    /** The configuration that the session read from the installed package. */
    public ConfigurationReader getConfigReader() {
        return configReader;
    }

    public void setConfigReader(ConfigurationReader reader) {
        configReader = reader;
    }

    public ConfigurationReader getReader() {
        return getConfigReader();
    }

    public ConfigurationReader getConfigurationReader() {
        return getConfigReader();
    }

    public ConfigurationReader configReader() {
        return getConfigReader();
    }

    private boolean active;
    private boolean dirty;
    private String loginId;
    private String lastLoginId;
    private long lastLoginTime;

    /** The session starts: the saved values come back. */
    public void run() {
        load();
    }

    /** The configuration changed settings: they are kept as the saved values. */
    public void notifyChanged() {
        commit();
    }

    /** Whether the store serves a running session's configuration (off while the session's files are cleared). */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether the storage holds stale files to clean. */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void updateLogin(String loginId) {
        this.loginId = loginId;
    }

    /** The logged-in user's id, that the requests carry. */
    public String getSessionId() {
        return loginId;
    }

    /** The number format of the device's locale. */
    public FormatSettings formatSettings() {
        return new FormatSettings();
    }

    /** The grouping and decimal separators of the device's locale. */
    public static class FormatSettings {
        public String thousandsSeparator() {
            return String.valueOf(java.text.DecimalFormatSymbols.getInstance().getGroupingSeparator());
        }

        public String decimalSeparator() {
            return String.valueOf(java.text.DecimalFormatSymbols.getInstance().getDecimalSeparator());
        }
    }

    /** The last user to log in, and when. */
    public void updateLastLogin(String loginId) {
        lastLoginId = loginId;
        lastLoginTime = System.currentTimeMillis();
    }

    /** The device's language, as "en": the configuration's language of that code is shown. */
    public String currentLanguage() {
        return java.util.Locale.getDefault().getLanguage();
    }

    /** The device's language and country, as "en_US". */
    public String getLocaleCode() {
        return java.util.Locale.getDefault().toString();
    }

    // ---- the application instance's identity, as placeholders of a text read it (AppSession.replacePlaceholders)

    public static AppInstance getAppInstance() {
        return new AppInstance(getInstance());
    }

    /** The values that name this instance of the application: its configuration, locale and user. */
    public static class AppInstance {
        private final Preferences preferences;

        AppInstance(Preferences preferences) {
            this.preferences = preferences;
        }

        /** The name of the configuration that is loaded, or "" with none. */
        public String getConfigStore() {
            ConfigurationReader reader = preferences.getConfigReader();
            return reader == null || reader.store == null ? "" : reader.store.configName;
        }

        public String getLocale() {
            return preferences.getLocaleCode();
        }

        public String getUserName() {
            return preferences.getUserName();
        }

        public String runCallbacks() {
            return preferences.getStoredSetting("runCallbacks");
        }
    }

    // ---- certificate pinning (app.ssl's hostname verifiers): the pinned server keys, kept as one
    // comma-separated setting of the Base64 SHA-256 digests of the certificates' public keys

    /** Whether any server key is pinned: the verifiers then accept only a pinned key. */
    public boolean isPinningEnabled() {
        return !getStoredSetting("pinnedKeys").trim().isEmpty();
    }

    /** Whether the server certificate's public key (as CertInfoExtractor maps it) is one of the pinned keys. */
    public boolean isPinned(Snapshot certificate) {
        if (certificate == null || certificate.data == null) {
            return false;
        }
        try {
            String pin = java.util.Base64.getEncoder().encodeToString(
                    java.security.MessageDigest.getInstance("SHA-256").digest(certificate.data));
            for (String key : getStoredSetting("pinnedKeys").split(",")) {
                if (key.trim().equals(pin)) {
                    return true;
                }
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            return false;
        }
        return false;
    }

    // ---- the configuration package's download (app.download.DownloadSession): its result goes to the numbered
    // slots that a running process reads back (TaskRunner.fail): 10 the result code, 200 and 201 an error's code
    // and text; a listing sends the numbered slots (their numbers and values)

    /** The exchange ended with this result code. */
    public void sendStatus(int code) {
        setString(10, String.valueOf(code));
        save();
    }

    /** The exchange failed with this code and text; while a download is being sent, the caller reads them first. */
    public void dispatch(int code, String text, boolean sending) {
        setString(200, String.valueOf(code));
        setString(201, text);
        if (!sending) {
            save();
        }
    }

    /** A request's answer to the page's slot (as {@link #reply}). */
    public void enqueue(Object page, int number, String text) {
        reply(page, number, text);
    }

    /** A received array: its columns of rows (the fields' codes), filled column by column, kept under the page. */
    public void queueTransfer(Object page, int number, int columns, int rows, int[] codes, String[] values) {
        WordGrid grid = new WordGrid(number, columns, rows, codes);
        for (int i = 0; i < values.length && i < columns * rows; i++) {
            grid.setCell(i / rows, i % rows, values[i]);
        }
        saveGrid(page, grid);
    }

    /** The numbered slots that hold a value, in order. */
    public int[] getSavedIndexes() {
        int[] numbers = new int[items.size()];
        int i = 0;
        for (Integer number : new TreeSet<>(items.keySet())) {
            numbers[i++] = number;
        }
        return numbers;
    }

    public String getServerLine(int number) {
        return getString(number);
    }

    /** The key of the download's requests; "" until one is made (setToken). */
    public String getPendingRequests() {
        return getStoredSetting("token");
    }

    public void setToken(String key) {
        putEntry("token", key);
    }

    public ParseMode getDeviceInfo() {
        return ParseMode.DEFAULT;
    }

    /** The app as a download names itself: its configuration, its installed version and its language. */
    public static class Client {
        private final String name;
        private final String version;
        private final String language;

        Client(String name, String version, String language) {
            this.name = name;
            this.version = version;
            this.language = language;
        }

        public String getName() {
            return name;
        }

        public String getVersion() {
            return version;
        }

        public String getLanguage() {
            return language;
        }
    }

    public Client getBrowser() {
        return new Client(getAppInstance().getConfigStore(), String.valueOf(getInstalledVersion()), currentLanguage());
    }

    /** The company's code and the app's own name, as the session's stored values keep them (CheckedValueCache). */
    public String getCode() {
        return getCompanyCode();
    }

    public Client getProfile() {
        return getBrowser();
    }

    public String getUserIdentifier() {
        return getUserName();
    }

    /** The session's state, as the download reports it. */
    public int getRemaining() {
        return state;
    }

    /** The installed release and version, from which a download decides on its deltas. */
    public int getPlatformCode() {
        return getInstalledRelease();
    }

    public int getChannel() {
        return getInstalledVersion();
    }

    /** Keeps the deltas that the download chose, for the package's update (ConfigurationSync). */
    public void storeDecision(app.download.DownloadDecision decision) {
        setDeltaMessages(decision.getDecisions());
    }

    /** The server refused the account: the user's name and password are forgotten. */
    public void clearAccount() {
        updateUserName(null);
        putEntry("password", "");
    }

    public void markUpdated() {
        setUpdatePending(true);
    }

    /** A login begins from the saved values. */
    public void open() {
        begin();
    }

    /** A download begins a session of its own, unnamed. */
    public void beginSession() {
        beginSession("");
    }

    /** The download's exchange is over: its session ends. */
    public void resetTransfer() {
        sessionKey = null;
    }

    /** The downloaded values are kept, then read back as the session's. */
    public void pauseDownload() {
        save();
    }

    public void resumeDownload() {
        load();
    }
}
