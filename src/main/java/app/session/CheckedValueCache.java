/*
 * Mirrors eleven string slots, indices 0 to 10, of a PrimaryChannel in a Hashtable. The
 * constructor registers slots 6 and 9 as required and then runs initialize. initialize seeds every
 * slot when slot 0 is absent, reloads the cache through refresh and checks slot 5 against the
 * channel's decoded content. getValue and setValue work only on indices already cached, so they
 * depend on refresh having run.
 */
package app.session;

import java.util.Hashtable;
import java.util.Vector;

import app.prefs.Preferences;
import app.remote3.PrimaryChannel;

public class CheckedValueCache {
    /**
     * Maps an Integer slot index to its String value and is filled by refresh and setValue.
     */
    public Hashtable cache = new Hashtable();
    // Slots that are always kept empty and never written back on update.
    public Vector<Integer> requiredIndices = new Vector<>();
    public int size = 11;
    public PrimaryChannel storage;

    public CheckedValueCache(PrimaryChannel primaryChannel, boolean allowUpdate) {
        this.storage = primaryChannel;
        // Registered before initialize, because refresh consults this list.
        this.requiredIndices.add(new Integer(6));
        this.requiredIndices.add(new Integer(9));
        initialize(allowUpdate);
    }

    public final void refresh() {
        try {
            // The cache is emptied first, so an exception partway through leaves only the slots
            // read so far.
            this.cache.clear();
            for (int i = 0; i < this.size; i++) {
                String valueAt = this.storage.getValueAt(i);
                if (this.requiredIndices.contains(i)) {
                    // Any value but an empty string, null included, becomes an empty string in
                    // both channel and cache; slot 6 holding "x" ends up empty.
                    if (valueAt == null || !valueAt.isEmpty()) {
                        valueAt = "";
                        this.storage.setValueAt(i, "");
                    }
                } else if (valueAt == null) {
                    if (i == 9) {
                        this.storage.setValueAt(i, "");
                    } else if (i == 10) {
                        this.storage.setValueAt(i, "");
                    } else {
                        // Any other missing slot raises MissingValueException with the index
                        // appended to its message.
                        int seed = text.StringTableD.seed();
                        throw new MissingValueException(new StringBuilder(text.StringTableD.decode(3, seed * 3 % seed != 0 ? literals.StringTableA.decode(61, 3, "") : "")).append(i).toString());
                    }
                    valueAt = "";
                }
                this.cache.put(new Integer(i), valueAt);
            }
        } catch (CacheException unused) {
        }
    }

    public String getValue(int i) {
        try {
            // A miss, from an index outside 0 to 10 or an unfilled slot, raises
            // MissingValueException with the index appended.
            String str = (String) this.cache.get(new Integer(i));
            if (str != null) {
                return str;
            }
            int seed = literals.StringTableG.seed();
            throw new MissingValueException(new StringBuilder(literals.StringTableG.decode(126, 2, seed * 4 % seed == 0 ? "" : text.StringTableD.decode(32, ""))).append(i).toString());
        } catch (CacheException unused) {
            return null;
        }
    }

    public final void initialize(boolean allowUpdate) {
        try {
            // A null slot 0 marks a channel that was never seeded, so all eleven slots get
            // defaults.
            if (this.storage.getValueAt(0) == null) {
                for (int i = 0; i < this.size; i++) {
                    // Slots 7, 8 and 5 get the Preferences code as text, the profile name and the
                    // decoded content; every other slot gets an empty string.
                    String str = "";
                    if (i != 0) {
                        if (i != 4) {
                            if (i != 9 && i != 10) {
                                if (i == 7) {
                                    str = str + Preferences.getInstance().getCode();
                                } else if (i == 8) {
                                    str = Preferences.getInstance().getProfile().getName();
                                } else if (i == 5) {
                                    str = this.storage.getDecodedContent();
                                }
                            }
                        }
                    }
                    this.storage.setValueAt(i, str);
                }
            }
            refresh();
            // Runs after refresh, so getValue(5) reads the freshly cached slot.
            if (!this.storage.getDecodedContent().equals(getValue(5))) {
                if (allowUpdate) {
                    // With allowUpdate, setValue writes the new content to both channel and cache.
                    setValue(5, this.storage.getDecodedContent());
                    return;
                }
                int seed = literals.StringTableM.seed();
                throw new MissingValueException(literals.StringTableM.decode(4, 2, seed * 5 % seed != 0 ? text.StringTableH.decode("", 105, 70) : ""));
            }
        } catch (CacheException unused) {
        }
    }

    public void reload() {
        try {
            // Passes false, so a content mismatch raises MissingValueException instead of being
            // corrected.
            initialize(false);
        } catch (CacheException unused) {
        }
    }

    public void setValue(int i, String str) {
        try {
            String str2 = (String) this.cache.get(new Integer(i));
            if (str2 != null) {
                // An unchanged value causes no channel write.
                if (str2.equals(str)) {
                    return;
                }
                // Required slots change only in the cache.
                if (!this.requiredIndices.contains(i)) {
                    this.storage.setValueAt(i, str);
                }
                this.cache.put(new Integer(i), str);
                return;
            }
            // An uncached index raises MissingValueException with the index appended.
            int seed = text.StringTableB.seed();
            throw new MissingValueException(new StringBuilder(text.StringTableB.decode(seed * 3 % seed != 0 ? literals.StringTableM.decode(84, 9, "") : "", 2)).append(i).toString());
        } catch (CacheException unused) {
        }
    }
}
