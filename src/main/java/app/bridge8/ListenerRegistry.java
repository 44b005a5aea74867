/*
 * Lazily created singleton that keeps two separate stores: a list of pending SyncTask listeners
 * and a map of ConfigComponentHolder groups by key. Listeners are queued with addListener and run
 * once, in insertion order, by reload, which then empties the list. Holder groups are built by
 * register and read by getListeners, and they are unaffected by reload. getMaxLevel reads a
 * session setting and turns it into a number from 0 to 7.
 */
package app.bridge8;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core2.AppSession;
import app.core2.ConfigComponentHolder;
import app.bridge5.SyncTask;
import app.events.EventDispatcher;
import app.ui.expr.MessageFormatter;
import decode.StringDecoderE;
import app.codec.LogLevel;
import tables.StringTableJ;
import tables.StringTableM;

public class ListenerRegistry {
    public static ListenerRegistry instance;
    public final List<SyncTask> listeners = new ArrayList<>();
    /** The input components of the page by group key (radio groups, checkboxes, inputs). */
    public final Map<String, List<ConfigComponentHolder>> holders = new HashMap<>();

    public static ListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ListenerRegistry();
        }
        return instance;
    }

    /**
     * The group list is created on the first register for a key; duplicates are kept, so
     * registering a holder twice stores it twice.
     */
    public void register(String key, ConfigComponentHolder holder) {
        List<ConfigComponentHolder> group = holders.get(key);
        if (group == null) {
            group = new ArrayList<>();
            holders.put(key, group);
        }
        group.add(holder);
    }

    public List<ConfigComponentHolder> getListeners(String key) {
        List<ConfigComponentHolder> group = holders.get(key);
        // An unknown key gets a fresh empty list; adding to that list registers nothing.
        return group != null ? group : new ArrayList<ConfigComponentHolder>();
    }

    public void remove(String key) {
        holders.remove(key);
    }

    public void clear() {
        holders.clear();
    }

    public void addListener(SyncTask listener) {
        try {
            this.listeners.add(listener);
        } catch (ListException ignored) {}
    }

    /**
     * Tasks run in insertion order and the list is then cleared, so each queued task runs once; if
     * a ListException stops the loop, the remaining tasks are skipped and the list is kept.
     */
    public void reload() {
        try {
            for (SyncTask listener : this.listeners) {
                listener.execute();
            }
            this.listeners.clear();
        } catch (ListException ignored) {}
    }

    // Reads the configured level and clamps it to the range 0..7.
    public int getMaxLevel() {
        int seed = StringTableJ.seed();
        StringTableJ.decode(seed * 5 % seed != 0 ? StringTableM.decode(79, 100, "")
                : "",
                5, 47);
        AppSession session = AppSession.getInstance();
        int seed1 = StringTableJ.seed();
        String setting = session.getSetting(StringTableJ.decode(seed1 * 3 % seed1 != 0 ? StringDecoderE.decode(92, "")
                : "",
                2, 29));
        int level = 0;
        // A missing setting gives level 0 before any parsing.
        if (setting == null) {
            return 0;
        }
        // The setting is formatted first, so the number parsed is the formatted text, not the raw
        // setting.
        String text = MessageFormatter.formatNoContext(setting, null);
        int parsed;
        try {
            parsed = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            EventDispatcher.instance.report(e, LogLevel.ERROR);
            parsed = 0;
        }
        // Negative values leave level at 0; for example "-3" gives 0, "4" gives 4 and "12" is
        // clamped to 7 on the return.
        if (parsed >= 0) {
            level = parsed;
        }
        return level > 7 ? 7 : level;
    }

    public void removeListener(SyncTask listener) {
        try {
            // List.remove(Object) drops only the first equal occurrence of a listener queued more
            // than once.
            this.listeners.remove(listener);
        } catch (ListException ignored) {}
    }
}
