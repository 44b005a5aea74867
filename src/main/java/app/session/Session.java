/*
 * Single session object that opens a set of channels from a ChannelRegistry at construction and
 * wraps each one in a cache. It then exposes typed getters and setters that read and write
 * numbered slots in those caches. Integer and long getters parse the stored string, and every
 * accessor catches EncodingException, returning 0, 0L or null or doing nothing. Items with ids
 * under 1000, or any item when no ConfigurationPage is given, live in the local stores ids and
 * idStore; higher ids go to the page's listeners. flush closes channels and reloads the caches,
 * and finishSession decides from stored counts whether to start a download.
 */
package app.session;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.configuration.ConfigurationPage;
import app.download.DownloadSession;
import app.prefs.Configuration;
import app.prefs.Preferences;
import app.prefs.ServiceRegistry;
import app.prefs.SettingsStore;
import app.prefs.SettingsStore2;
import app.remote2.RemoteClient;
import app.remote3.BackupChannel;
import app.remote3.ChannelHandle;
import app.remote3.ChannelRegistry;
import app.remote3.KeyedSession;
import app.remote3.LegacyChannel;
import app.remote3.PlainSession;
import app.remote3.PrimaryChannel;
import app.remote3.ReadOnlySession;
import app.remote3.ReplicaChannel;
import app.remote3.ReversibleSession;
import app.remote3.StubChannel;
import puzzle.grid.Cell;
import puzzle.grid.WordGrid;
import cipher.StringDecoder;
import cipher.StringTableA;
import cipher.StringTableG;
import cipher.StringTableJ;
import codec.NumberDecoder;
import codec.StringDecoderB;
import codec.StringDecoderE;
import app.strings.StringHelper;
import tables.StringTableGA;

public class Session {
    /**
     * Starts true in the constructor; read by isEnabled and set by setEnabled.
     */
    public boolean enabled;
    /**
     * Built in the constructor from the stored and current versions; it is the source of every
     * channel the caches below wrap, and flush walks its channels.
     */
    public ChannelRegistry registry;
    public TextSettings texts;
    /**
     * Local store of WordGrid entries whose ids are under 1000 or that were added without a page.
     */
    public CachingStore ids;
    /**
     * Numbered-slot cache behind the title, name, rank, status, category and related accessors; it
     * is constructed with the version-mismatch flag.
     */
    public CheckedValueCache prefs;
    /**
     * Local store of Cell items whose ids are under 1000 or that were added without a page.
     */
    public ItemCache idStore;
    public MessageTable translator;
    public LocaleStrings indexes;
    public Placeholder timers;
    /**
     * Numbered-slot cache holding counts, timestamps and text fields; restoreDefaults rewrites
     * many of its slots at once.
     */
    public IndexedValueCache values;
    public StringCache views;

    /**
     * Set by getInstance on the first call; it is public, so later users can read it directly.
     */
    public static Session instance;

    /**
     * An empty slot 2, as restoreDefaults leaves it, makes parseInt throw NumberFormatException,
     * which the EncodingException handler does not catch.
     */
    public int getStoredTotal() {
        try {
            return Integer.parseInt(values.getValue(2));
        } catch (EncodingException exc1) { return 0; }
    }

    public Set<Integer> getIdSet() {
        try {
            return ids.getKeys();
        } catch (EncodingException exc2) { return null; }
    }

    /**
     * Copies the id list into a new HashSet, so duplicates collapse and changing the result does
     * not change the list that idStore returned.
     */
    public Set<Integer> getIdCopy() {
        try {
            return new HashSet<Integer>(idStore.listIds());
        } catch (EncodingException exc3) { return null; }
    }

    public String getName() {
        try {
            return prefs.getValue(9);
        } catch (EncodingException exc4) { return null; }
    }

    /**
     * Routes by id. With no page, or with an id below 1000 such as 42, idStore answers; an id such
     * as 1500 with a page is looked up through the page's process listener and cast to Cell.
     */
    public Cell getItem(ConfigurationPage page, int index) {
        try {
            if (page == null || index < 1000) {
                return idStore.getItem(index);
            }
            else {
                return (Cell)page.getProcessListener().find(index);
            }
        } catch (EncodingException exc5) { return null; }
    }

    public Set<Integer> getIdSetAll() {
        try {
            return idStore.keys2();
        } catch (EncodingException exc6) { return null; }
    }

    /**
     * With a page, the result is the page's ids plus the local ids below 1000; local ids of 1000
     * or more are dropped, matching where addGroup stores them. Without a page, idStore's set is
     * returned as is.
     */
    public Set<Integer> getCombinedIds(ConfigurationPage page) {
        try {
            Set<Integer> ids1 = idStore.getAllIds();
            
            if (page != null) {
                Set<Integer> ids2 = page.getProcessListener().getIdSet();
                List<Integer> p = new ArrayList<Integer>(ids2);
                
                // Example: for local ids {5, 1200} and page ids {1200, 1300}, only 5 is added,
                // giving the set {5, 1200, 1300}.
                for (int id0 : ids1) {
                    if (id0 < 1000) {
                        p.add(id0);
                    }
                }
                // The HashSet removes any id that appears in both sources.
                Set<Integer> ids3 = new HashSet<Integer>(p);
                return ids3;
            }
            else {
                return ids1;
            }
        } catch (EncodingException exc7) { return null; }
    }

    public int getRank() {
        try {
            return Integer.parseInt(prefs.getValue(1));
        } catch (EncodingException exc8) { return 0; }
    }

    public int getLevel() {
        try {
            return Integer.parseInt(values.getValue(10));
        } catch (EncodingException exc1) { return 0; }
    }

    public int getScore() {
        try {
            return Integer.parseInt(values.getValue(9));
        } catch (EncodingException exc2) { return 0; }
    }

    /**
     * Looks up a named text in texts; a missing name or an EncodingException gives null.
     */
    public String getText(String s) {
        try {
            return texts.getValue(s);
        } catch (EncodingException exc3) { return null; }
    }

    public String getTitle() {
        try {
            return prefs.getValue(0);
        } catch (EncodingException exc4) { return null; }
    }

    /**
     * Hands the views cache and prefs to SettingsStore.create; a null from here means an
     * EncodingException was thrown.
     */
    public SettingsStore createView() {
        try {
            return SettingsStore.create(views, prefs);
        } catch (EncodingException exc5) { return null; }
    }

    public String getSubtitle() {
        try {
            return prefs.getValue(10);
        } catch (EncodingException exc6) { return null; }
    }

    public SettingsStore2 createIndex() {
        try {
            SettingsStore2 shelf = SettingsStore2.getInstance(indexes, prefs);
            return shelf;
        } catch (EncodingException exc7) { return null; }
    }

    /**
     * Closes every channel when flag is true, or only the primary ones otherwise, then reloads the
     * caches without flushing idStore.
     */
    public void saveAll(boolean flag) {
        try {
            flush(flag, false);
        } catch (EncodingException exc8) { }
    }

    /**
     * flag true closes every channel and flag false closes only those reporting isPrimary; the
     * cache reloads run after the closes either way.
     */
    public void flush(boolean flag, boolean flag1) {
        try {
            Enumeration list = registry.getChannels();
            
            while (list.hasMoreElements()) {
                ChannelHandle handle = (ChannelHandle)list.nextElement();
                if (flag || handle.isPrimary()) {
                    handle.close();
                }
            }
            // idStore is flushed only on request, and before prefs and the other caches reload.
            if (flag1) {
                idStore.flush();
            }
            // Reload order is prefs, indexes, timers, values, views; ids, idStore and texts are
            // not reloaded here.
            prefs.reload();
            indexes.load();
            timers.reset();
            values.load();
            views.load();
        } catch (EncodingException exc1) { }
    }

    // Returns the instance only on the call that creates it; later calls yield null.
    public static Session getInstance() {
        // An EncodingException during construction leaves instance null, so a later call tries
        // again.
        try {
            if (instance == null) {
                instance = new Session();
                return instance;
            }
        } catch (EncodingException exc9) { }
        return null;
    }

    /**
     * Reads the stored version from configuration and compares it with the registry's current
     * version; a mismatch sets the flag passed to the prefs cache. All channel lookups and cache
     * constructions run between begin and commit on the preferences, and afterwards the current
     * version is stored through putPair.
     */
    public Session() {
        enabled = true;
        Configuration config = ServiceRegistry.getInstance();
        int i3 = NumberDecoder.nextValue();
        
        String s;
        if (i3 * 3 % i3 == 0) {
            s = "";
        }
        else {
            s = NumberDecoder.decode("", 77);
        }
        String s1 = config.resolve(NumberDecoder.decode(s,
                2), "");
        // The lookup defaults to "", and parseInt("") throws NumberFormatException; nothing in the
        // constructor or getInstance catches it.
        int i1 = Integer.parseInt(s1);
        int i2 = ServiceRegistry.getInstance().getVersion();
        boolean flag;
        
        // Example: stored 3 and current 4 give flag true; equal values give false.
        if (i1 != i2) {
            flag = true;
        }
        else {
            flag = false;
        }
        ServiceRegistry.getPreferences().begin();
        registry = new ChannelRegistry(i1, i2);
        int i5 = NumberDecoder.nextValue();
        String s2 = NumberDecoder.decode(i5 * 5 % i5 == 0 ? "" : StringDecoderE.decode(39, ""), 6);
        // Each channel is cast to the type its cache expects; a registry entry of another type
        // fails here with ClassCastException.
        prefs = new CheckedValueCache((PrimaryChannel)registry.getChannel(s2), flag);
        int i6 = NumberDecoder.nextValue();
        String s3 = NumberDecoder.decode(i6 * 5 % i6 == 0 ? "" : StringDecoderE.decode(83, ""), 3);
        ids = new CachingStore((ReplicaChannel)registry.getChannel(s3));
        new MemoryStore();
        int i7 = NumberDecoder.nextValue();
        String s4 = NumberDecoder.decode(i7 * 2 % i7 == 0 ? "" : StringDecoder.decode("", 13, 86), 5);
        idStore = new ItemCache((BackupChannel)registry.getChannel(s4));
        int i8 = NumberDecoder.nextValue();
        String s5 = NumberDecoder.decode(i8 * 2 % i8 == 0 ? "" : StringHelper.transform("", 85), 3);
        texts = new TextSettings((LegacyChannel)registry.getChannel(s5));
        int i9 = NumberDecoder.nextValue();
        String s6 = NumberDecoder.decode(i9 * 5 % i9 == 0 ? "" : NumberDecoder.decode("", 78), 2);
        translator = new MessageTable((StubChannel)registry.getChannel(s6));
        int i10 = NumberDecoder.nextValue();
        String s7 = NumberDecoder.decode(i10 * 2 % i10 == 0 ? "" : StringDecoderB.decode("", 120, 48), 4);
        indexes = new LocaleStrings((ReversibleSession)registry.getChannel(s7));
        int i11 = NumberDecoder.nextValue();
        String s8 = NumberDecoder.decode(i11 * 4 % i11 == 0 ? "" : StringDecoderE.decode(36, ""), 5);
        timers = new Placeholder((PlainSession)registry.getChannel(s8));
        int i12 = NumberDecoder.nextValue();
        String s9 = NumberDecoder.decode(i12 * 4 % i12 == 0 ? "" : StringTableG.decode(41, 46, ""), 4);
        values = new IndexedValueCache((ReadOnlySession)registry.getChannel(s9));
        int i13 = NumberDecoder.nextValue();
        String s10 = NumberDecoder.decode(i13 * 5 % i13 == 0 ? "" : StringTableJ.decode("", 84, 16), 4);
        views = new StringCache((KeyedSession)registry.getChannel(s10));
        ServiceRegistry.getPreferences().commit();
        Configuration config1 = ServiceRegistry.getInstance();
        int i14 = NumberDecoder.nextValue();
        String s11 = NumberDecoder.decode(i14 * 5 % i14 == 0 ? "" : StringTableA.decode(98, 122, ""), 3);
        // Stores the current version as a string, so 4 becomes "4".
        config1.putPair(s11, String.valueOf(i2));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int lookup(int i) {
        try {
            return translator.resolveCode(i);
        } catch (EncodingException exc1) { return 0; }
    }

    public void setName(String s) {
        try {
            prefs.setValue(6, s);
        } catch (EncodingException exc2) { }
    }

    public void setRank(int i) {
        try {
            prefs.setValue(3, i + "");
        } catch (EncodingException exc3) { }
    }

    public void setNote(String s) {
        try {
            values.setValue(25, s);
        } catch (EncodingException exc4) { }
    }

    public void setTag(String s) {
        try {
            values.setValue(8, s);
        } catch (EncodingException exc5) { }
    }

    public void setLevel(int i) {
        try {
            values.setValue(0, i + "");
        } catch (EncodingException exc6) { }
    }

    public void setScore(int i) {
        try {
            values.setValue(1, i + "");
        } catch (EncodingException exc7) { }
    }

    public void setEnabled(boolean flag) {
        try {
            enabled = flag;
        } catch (EncodingException exc8) { }
    }

    /**
     * Stores locally when there is no page or the grid's value is under 1000, otherwise in the
     * page's register listener. Either way the update is sent with the page key, which is null
     * only when no page is given.
     */
    public void addEntry(ConfigurationPage page, WordGrid crossword) {
        try {
            if (page == null || crossword.getValue() < 1000) {
                ids.save(crossword);
            }
            else {
                page.getRegisterListener().store(crossword);
            }
            String s = null;
            if (page != null) {
                s = page.getKey();
            }
            RemoteClient.getInstance().sendUpdate(s, String.valueOf(crossword.getValue()), crossword.getSelected(), crossword.toArray2D());
        } catch (EncodingException exc1) { }
    }

    public void setExtra(String s) {
        try {
            values.setValue(28, s);
        } catch (EncodingException exc2) { }
    }

    /**
     * Unlike addEntry, the page key is sent only when the entry went to the page; a local store
     * sends null even if a page was given.
     */
    public void addGroup(ConfigurationPage page, Cell entry) {
        try {
            String s = null;
            if (page == null || entry.getValue() < 1000) {
                idStore.handleItem(entry);
            }
            else {
                page.getProcessListener().store(entry);
                s = page.getKey();
            }
            RemoteClient.getInstance().sendEntry(s, String.valueOf(entry.getValue()), entry.getContent());
        } catch (EncodingException exc3) { }
    }

    public void setCount(int i) {
        try {
            values.setValue(26, i + "");
        } catch (EncodingException exc4) { }
    }

    /**
     * A blank or null value removes the name instead, through TextSettings.putValue.
     */
    public void putText(String s, String s1) {
        try {
            texts.putValue(s, s1);
        } catch (EncodingException exc5) { }
    }

    public void setLimit(int i) {
        try {
            values.setValue(27, i + "");
        } catch (EncodingException exc6) { }
    }

    /**
     * getTotal reads slot 1, getCount slot 0 and getPenalty slot 27. Example: total 5, count 5,
     * penalty 3: count differs from penalty, so the level is set to 3, the download starts and
     * true is returned. With penalty 5, flag false and a nonzero count, the delay is set to 2 and
     * false is returned without a download. When total and count differ, the download starts only
     * if getStoredTotal is 0, and true is returned.
     */
    public boolean finishSession(boolean flag) {
        try {
            DownloadSession downloadTask = DownloadSession.getInstance();
            // setLastPackage(6) runs before the checks, so it applies on every branch, even when
            // false is returned.
            downloadTask.setLastPackage(6);
            
            if (getTotal() == getCount()) {
                if (getCount() != getPenalty()) {
                    // setLevel writes slot 0, the slot getCount reads, so afterwards the count
                    // equals the penalty.
                    setLevel(getPenalty());
                    downloadTask.startDownload();
                    return true;
                }
                if (getCount() != 0 && !flag) {
                    Preferences.getInstance().setDelay(2);
                    return false;
                }
                downloadTask.startDownload();
                return true;
            }
            else {
                if (getStoredTotal() == 0) {
                    downloadTask.startDownload();
                }
                return true;
            }
        } catch (EncodingException exc7) { return false; }
    }

    public void setStatus(int i) {
        try {
            prefs.setValue(2, i + "");
        } catch (EncodingException exc8) { }
    }

    public void removeItems(int[] ai) {
        try {
            ids.retainOnly(ai);
        } catch (EncodingException exc9) { }
    }

    /**
     * Writes epoch milliseconds to slot 21, the slot getExpiry parses; updateTime does the same
     * for slot 20, which getCreated reads.
     */
    public void touchTime() {
        try {
            values.setValue(21, String.valueOf(System.currentTimeMillis()));
        } catch (EncodingException exc10) { }
    }

    public void removeIds(int[] ai) {
        try {
            idStore.retainOnly(ai);
        } catch (EncodingException exc11) { }
    }

    public void updateTime() {
        try {
            values.setValue(20, String.valueOf(System.currentTimeMillis()));
        } catch (EncodingException exc12) { }
    }

    public void resetStore() {
        try {
            idStore.prune(true);
        } catch (EncodingException exc13) { }
    }

    public void setWidth(int i) {
        try {
            values.setValue(5, i + "");
        } catch (EncodingException exc14) { }
    }

    public void removeItem(int i) {
        try {
            ids.remove(i);
        } catch (EncodingException exc1) { }
    }

    public void setDepth(int i) {
        try {
            values.setValue(4, i + "");
        } catch (EncodingException exc2) { }
    }

    /**
     * Copies saved values back when present: slot 13 to 10, 14 to 11 and 12 to 9, each only if
     * non-empty, so an empty saved value leaves the live one. It then empties slots 2, 3, 12, 13
     * and 14, copies slot 1 into 0 and slot 8 into 7, stamps slot 21 with the current time, and
     * writes the results of two StringDecoder.decode calls into slots 22 and 23.
     */
    public boolean restoreDefaults() {
        try {
            String s = values.getValue(13);
            if (!s.equals("")) {
                values.setValue(10, s);
            }
            String s1 = values.getValue(14);
            if (!s1.equals("")) {
                values.setValue(11, s1);
            }
            String s2 = values.getValue(12);
            if (!s2.equals("")) {
                values.setValue(9, s2);
            }
            values.setValue(2, "");
            values.setValue(3, "");
            // Copying slot 1 into slot 0 makes getCount equal getTotal; a total of 5 sets the
            // count to 5.
            values.setValue(0, values.getValue(1));
            values.setValue(7, values.getValue(8));
            values.setValue(12, "");
            values.setValue(13, "");
            values.setValue(14, "");
            values.setValue(21, System.currentTimeMillis() + "");
            IndexedValueCache cache = values;
            int i5 = StringDecoder.nextValue();
            String s3;
            if (i5 * 2 % i5 == 0) {
                s3 = "";
            }
            else {
                s3 = StringTableG.decode(73, 121, "");
            }
            String s4 = StringDecoder.decode(s3,
                    18, 5);
            cache.setValue(22, s4);
            IndexedValueCache cache1 = values;
            int i6 = StringDecoder.nextValue();
            String s5;
            if (i6 * 2 % i6 == 0) {
                s5 = "";
            }
            else {
                s5 = StringTableGA.decode(108, "");
            }
            String s6 = StringDecoder.decode(s5,
                    74, 4);
            cache1.setValue(23, s6);
            return true;
        } catch (EncodingException exc3) { return false; }
    }

    public void setSize(int i) {
        try {
            values.setValue(6, i + "");
        } catch (EncodingException exc4) { }
    }

    public void deleteText(String s) {
        try {
            texts.removeValue(s);
        } catch (EncodingException exc5) { }
    }

    public void setMode(int i) {
        try {
            values.setValue(3, i + "");
        } catch (EncodingException exc6) { }
    }

    public String getDescription() {
        try {
            return prefs.getValue(6);
        } catch (EncodingException exc7) { return null; }
    }

    public void setVolume(int i) {
        try {
            values.setValue(2, i + "");
        } catch (EncodingException exc8) { }
    }

    public int getCategory() {
        try {
            return Integer.parseInt(prefs.getValue(3));
        } catch (EncodingException exc9) { return 0; }
    }

    public void setBrightness(int i) {
        try {
            values.setValue(14, i + "");
        } catch (EncodingException exc10) { }
    }

    /**
     * Same routing as getItem but for WordGrid entries: the local ids store, or the page's
     * register listener for ids of 1000 and above.
     */
    public WordGrid getEntry(ConfigurationPage page, int index) {
        try {
            if (page == null || index < 1000) {
                return ids.loadItem(index);
            }
            else {
                return (WordGrid)page.getRegisterListener().find(index);
            }
        } catch (EncodingException exc11) { return null; }
    }

    public void setTheme(int i) {
        try {
            values.setValue(13, i + "");
        } catch (EncodingException exc12) { }
    }

    /**
     * Mirrors getCombinedIds, using the ids store and the page's register listener.
     */
    public Set<Integer> getIds(ConfigurationPage page) {
        try {
            Set<Integer> ids1 = ids.getAllIds();
            
            if (page != null) {
                Set<Integer> ids2 = page.getRegisterListener().getIdSet();
                List<Integer> p = new ArrayList<Integer>(ids2);
                
                for (int id0 : ids1) {
                    if (id0 < 1000) {
                        p.add(id0);
                    }
                }
                Set<Integer> ids3 = new HashSet<Integer>(p);
                return ids3;
            }
            else {
                return ids1;
            }
        } catch (EncodingException exc13) { return null; }
    }

    public void setSpeed(int i) {
        try {
            values.setValue(12, i + "");
        } catch (EncodingException exc14) { }
    }

    public int[] getIntArray(boolean flag) {
        try {
            return ids.getIds(flag);
        } catch (EncodingException exc1) { return null; }
    }

    public void setAlias(String s) {
        try {
            prefs.setValue(9, s);
        } catch (EncodingException exc2) { }
    }

    public String getAuthor() {
        try {
            return values.getValue(25);
        } catch (EncodingException exc3) { return null; }
    }

    public void setOrder(int i) {
        try {
            prefs.setValue(1, i + "");
        } catch (EncodingException exc4) { }
    }

    public String getSource() {
        try {
            return values.getValue(7);
        } catch (EncodingException exc5) { return null; }
    }

    public void setFlags(int i) {
        try {
            values.setValue(9, i + "");
        } catch (EncodingException exc6) { }
    }

    public int getCount() {
        try {
            return Integer.parseInt(values.getValue(0));
        } catch (EncodingException exc7) { return 0; }
    }

    public void setPath(String s) {
        try {
            prefs.setValue(0, s);
        } catch (EncodingException exc8) { }
    }

    public int getTotal() {
        try {
            return Integer.parseInt(values.getValue(1));
        } catch (EncodingException exc9) { return 0; }
    }

    public void setHint(String s) {
        try {
            prefs.setValue(10, s);
        } catch (EncodingException exc10) { }
    }

    public String getSignature() {
        try {
            return values.getValue(28);
        } catch (EncodingException exc11) { return null; }
    }

    public int getBonus() {
        try {
            return Integer.parseInt(values.getValue(26));
        } catch (EncodingException exc12) { return 0; }
    }

    public int getPenalty() {
        try {
            return Integer.parseInt(values.getValue(27));
        } catch (EncodingException exc13) { return 0; }
    }

    public int getStatusCode() {
        try {
            return Integer.parseInt(prefs.getValue(2));
        } catch (EncodingException exc14) { return 0; }
    }

    public long getExpiry() {
        try {
            return Long.parseLong(values.getValue(21));
        } catch (EncodingException exc1) { return 0L; }
    }

    public long getCreated() {
        try {
            return Long.parseLong(values.getValue(20));
        } catch (EncodingException exc2) { return 0L; }
    }

    // The names under which the download session (app.download.DownloadSession) reads and sets the session.

    public int getOrder() {
        // Reads slot 1, the same slot as getRank.
        try {
            return Integer.parseInt(prefs.getValue(1));
        } catch (EncodingException exc) { return 0; }
    }

    /**
     * Returns slot 0, the same slot as getTitle.
     */
    public String getText() {
        try {
            return prefs.getValue(0);
        } catch (EncodingException exc) { return null; }
    }

    public int[] getSizes(boolean flag) {
        // Delegates to getIntArray, so an EncodingException there still yields null.
        return getIntArray(flag);
    }

    public void refresh() {
        // Same as saveAll(false): only primary channels are closed.
        flush(false, false);
    }

    public void setBonus() {
        // Writes the current time to slot 20 through updateTime; slot 26, which getBonus reads, is
        // not touched.
        updateTime();
    }

    public void setLabel(String s) {
        // Writes slot 28 through setExtra, the slot getSignature reads.
        setExtra(s);
    }

    public int getPage() {
        // Parses slot 3, which setMode writes; restoreDefaults empties it, after which parsing
        // throws NumberFormatException.
        try {
            return Integer.parseInt(values.getValue(3));
        } catch (EncodingException exc) { return 0; }
    }
}
