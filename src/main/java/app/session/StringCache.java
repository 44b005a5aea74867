/*
 * Mirrors a fixed number of string slots from a KeyedSession into a Hashtable, so reads skip the
 * store and writes reach it only on a change. The constructor sets slotCount to 2 and calls load,
 * which seeds an empty store and then copies every slot into the cache; getString and setString
 * work from that cache. A slot missing from the cache makes either call throw
 * MissingValueException, which is not the caught StoreException2, so it reaches the caller.
 */
package app.session;

import java.util.Hashtable;

import app.remote3.KeyedSession;

public class StringCache {
    public int slotCount;
    public Hashtable cache;
    public KeyedSession store;
    
    public String getString(int i) {
        try {
            String s = (String)cache.get(new Integer(i));
            
            if (s == null) {
                throw new MissingValueException();
            }
            else {
                return s;
            }
        } catch (StoreException2 exc1) { return null; }
    }
    
    public void load() {
        try {
            // fill the slots with defaults when the store is still empty
            if (store.getValueAt(0) == null) {
                for (int i = 0; i < slotCount; ++i) {
                    String s2;
                    
                    // Slots 0 and 1 are seeded with an empty string and any later slot with "0";
                    // with slotCount 2, only empty strings are written.
                    if ((i == 0) || (i == 1)) {
                        s2 = "";
                    }
                    else {
                        s2 = "0";
                    }
                    
                    store.setValueAt(i, s2);
                }
            }
            cache.clear();
            
            for (int j = 0; j < slotCount; ++j) {
                String s3 = store.getValueAt(j);
                
                if (s3 == null) {
                    throw new MissingValueException();
                }
                else {
                    cache.put(new Integer(j), s3);
                }
            }
        } catch (StoreException2 exc1) { }
    }
    
    public void setString(int i, String s) {
        try {
            String s1 = (String)cache.get(new Integer(i));
            
            if (s1 == null) {
                throw new MissingValueException();
            }
            else {
                if (!(s1.equals(s))) {
                    store.setValueAt(i, s);
                    cache.put(new Integer(i), s);
                }
            }
        } catch (StoreException2 exc1) { }
    }
    
    public StringCache(KeyedSession remotedatastoreclient) {
        slotCount = 2;
        cache = new Hashtable();
        store = remotedatastoreclient;
        load();
    }
}
