/*
 * Keeps TextNote entries in the inherited ItemTable and lists their integer keys. A KeyException
 * is ignored on store, gives null on lookup and gives null from getKeys.
 */
package app.session;

import java.util.Enumeration;

import puzzle.grid.TextNote;

public class IdMap extends ItemTable {
    public void putEntry(TextNote listitem) {
        try {
            store(listitem);
        } catch (KeyException exc1) { }
    }
    
    public TextNote getEntry(int i) {
        try {
            return (TextNote)find(i);
        } catch (KeyException exc1) { return null; }
    }
    
    public int[] getKeys() {
        try {
            // The array is sized from items before the walk, so each key from items.keys() fills
            // one slot in enumeration order.
            int ai[] = new int[items.size()];
            int j = 0;
            
            for (Enumeration enumeration = items.keys(); enumeration.hasMoreElements(); ++j) {
                ai[j] = ((Integer)enumeration.nextElement());
            }
            return ai;
        } catch (KeyException exc1) { return null; }
    }
}
