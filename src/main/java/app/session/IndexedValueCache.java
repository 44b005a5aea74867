/*
 * Mirrors 29 string slots of a ReadOnlySession in a Hashtable, loaded in the constructor. load
 * seeds every slot from defaultValue when slot 9 is absent and then copies all slots into the
 * cache. Missing slots above 14 are filled with their defaults, while a missing slot from 0 to 14
 * raises MissingValueException. getValue and setValue act only on cached indices, and setValue
 * writes through to the session only when the value changes.
 */
package app.session;

import java.util.Hashtable;

import app.remote3.ReadOnlySession;

public class IndexedValueCache {
    /**
     * Maps an Integer slot index to its String value and is rebuilt by each load.
     */
    public Hashtable cache = new Hashtable();
    public int size = 29;
    public ReadOnlySession storage;

    public IndexedValueCache(ReadOnlySession readOnlySession) {
        this.storage = readOnlySession;
        load();
    }

    public String defaultValue(int i) {
        try {
            String str;
            // Slots 22 and 23 share one decoded default, 10 and 11 each have their own, 7 and 8
            // get a single space, and every other slot, 9 included, gets an empty string.
            if (i != 22 && i != 23) {
                switch (i) {
                    case 7:
                    case 8:
                        return " ";
                    case 9:
                        return "";
                    case 10:
                        int seed = text.StringTableB.seed();
                        return text.StringTableB.decode(seed * 3 % seed != 0 ? text.StringTableB.decode("", 53) : "", 3);
                    case 11:
                        int seed2 = text.StringTableB.seed();
                        str = seed2 * 2 % seed2 != 0 ? text.StringTableH.decode("", 119, 108) : "";
                        break;
                    default:
                        return "";
                }
            } else {
                int seed3 = text.StringTableB.seed();
                str = seed3 * 3 % seed3 == 0 ? "" : literals.StringTableG.decode(7, 45, "");
            }
            // Only slots 11, 22 and 23 reach this second decode; the others return from the
            // switch.
            return text.StringTableB.decode(str, 2);
        } catch (ReadException unused) {
            return null;
        }
    }

    public String getValue(int i) {
        try {
            // The decoded texts below are built and then discarded.
            int seed = literals.StringTableA.seed();
            literals.StringTableA.decode(4, 125, seed * 2 % seed != 0 ? lexicon.StringTableGA.decode(96, "") : "");
            int seed2 = literals.StringTableA.seed();
            new StringBuilder(literals.StringTableA.decode(4, 18, seed2 * 3 % seed2 == 0 ? "" : literals.StringTableM.decode(46, 109, ""))).append(i).append("").toString();
            // Only the cached value decides the result, and the session is not read here.
            String str = (String) this.cache.get(new Integer(i));
            if (str != null) {
                int seed3 = literals.StringTableA.seed();
                literals.StringTableA.decode(5, 13, seed3 * 4 % seed3 != 0 ? text.StringTableB.decode("", 100) : "");
                int seed4 = literals.StringTableA.seed();
                StringBuilder sb = new StringBuilder(literals.StringTableA.decode(2, 84, seed4 * 5 % seed4 == 0 ? "" : lexicon.StringTableGA.decode(44, ""))).append(i);
                int seed5 = literals.StringTableA.seed();
                sb.append(literals.StringTableA.decode(4, 39, seed5 * 2 % seed5 == 0 ? "" : text.StringTableB.decode("", 84))).append(str).append("").toString();
                return str;
            }
            // An index outside 0 to 28, or one not yet loaded, raises MissingValueException.
            throw new MissingValueException();
        } catch (ReadException unused) {
            return null;
        }
    }

    public void load() {
        try {
            // A null slot 9 marks an unseeded session, so all 29 slots get defaults before the
            // cache is built.
            if (this.storage.getValueAt(9) == null) {
                for (int i = 0; i < this.size; i++) {
                    this.storage.setValueAt(i, defaultValue(i));
                }
            }
            // Cleared before reloading so that entries from an earlier load cannot survive.
            this.cache.clear();
            for (int i2 = 0; i2 < this.size; i2++) {
                String valueAt = this.storage.getValueAt(i2);
                if (valueAt == null) {
                    // A missing slot 20 is filled with defaultValue(20), an empty string, and
                    // written back, while a missing slot 3 raises MissingValueException.
                    if (i2 > 14) {
                        valueAt = defaultValue(i2);
                        this.storage.setValueAt(i2, valueAt);
                    } else {
                        throw new MissingValueException();
                    }
                }
                this.cache.put(new Integer(i2), valueAt);
            }
        } catch (ReadException unused) {
        }
    }

    public void setValue(int i, String str) {
        try {
            // These two lines build texts from the index and value that nothing keeps; the cache
            // logic starts at the lookup below.
            int seed = text.StringTableD.seed();
            text.StringTableD.decode(4, seed * 4 % seed == 0 ? "" : lexicon.StringTableGA.decode(124, ""));
            int seed2 = text.StringTableD.seed();
            new StringBuilder(text.StringTableD.decode(4, seed2 * 3 % seed2 == 0 ? "" : literals.StringDecoder.decode("", 102, 54))).append(i).append("").append(str).append("").toString();
            String str2 = (String) this.cache.get(new Integer(i));
            if (str2 != null) {
                // Equal values cause no session write.
                if (str2.equals(str)) {
                    return;
                }
                // The session is updated before the cache entry.
                this.storage.setValueAt(i, str);
                this.cache.put(new Integer(i), str);
                return;
            }
            // An uncached index raises MissingValueException instead of adding a slot.
            throw new MissingValueException();
        } catch (ReadException unused) {
        }
    }
}
