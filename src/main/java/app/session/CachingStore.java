/*
 * Keeps WordGrid objects in the item table inherited from BoundedRange and backs them with a
 * ReplicaChannel. loadItem answers from memory first; for ids that contains accepts, it falls back
 * to parsing the channel's stored text and caching the grid. save writes accepted grids through to
 * the channel, and remove deletes from both. getMin and getMax override the inherited bounds with
 * 900 and 999.
 */
package app.session;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import app.remote3.ReplicaChannel;
import puzzle.grid.ValueHolder;
import puzzle.grid.WordGrid;

public class CachingStore extends BoundedRange {
    public ReplicaChannel storage;

    public CachingStore(ReplicaChannel replicaChannel) {
        this.storage = replicaChannel;
    }

    public WordGrid loadItem(int i) {
        try {
            WordGrid wordGrid = (WordGrid) find(i);
            // The channel is read only when nothing is cached and contains accepts the id;
            // otherwise the cached value, possibly null, is returned.
            if (wordGrid == null && contains(i)) {
                String content = this.storage.getContent(i);
                if (content == null) {
                    return null;
                }
                WordGrid parseGrid = WordGrid.parseGrid(content);
                // Caching the parsed grid lets the next call for this id skip the channel and the
                // parse.
                store(parseGrid);
                return parseGrid;
            }
            return wordGrid;
        } catch (StoreException unused) {
            return null;
        }
    }

    @Override
    public void remove(int i) {
        try {
            // The in-memory entry goes first, and the channel copy is deleted only for ids that
            // contains accepts.
            super.remove(i);
            if (contains(i)) {
                this.storage.remove(i);
            }
        } catch (StoreException unused) {
        }
    }

    public void retainOnly(int[] ids) {
        try {
            if (ids == null) {
                clear();
                return;
            }
            Hashtable hashtable = new Hashtable();
            for (int i = 0; i < ids.length; i++) {
                Object obj = this.items.get(new Integer(ids[i]));
                if (obj != null) {
                    // Kept entries are re-keyed by the holder's own getValue, not by the id that
                    // found them.
                    hashtable.put(new Integer(((ValueHolder) obj).getValue()), (ValueHolder) obj);
                }
            }
            Enumeration keys = this.items.keys();
            while (keys.hasMoreElements()) {
                Integer num = (Integer) keys.nextElement();
                // Every entry whose key contains accepts is kept too, listed or not; with ids {5},
                // entry 5 stays, and any other entry stays only if contains accepts its key.
                if (contains(num.intValue())) {
                    hashtable.put(num, this.items.get(num));
                }
            }
            this.items = hashtable;
        } catch (StoreException unused) {
        }
    }

    @Override
    public int getMin() {
        return 900;
    }

    public void save(WordGrid wordGrid) {
        try {
            if (contains(wordGrid.getValue())) {
                // A grid with zero rows and zero columns counts as a deletion: it is removed and
                // never stored.
                if (wordGrid.getRows() == 0 && wordGrid.getColumns() == 0) {
                    remove(wordGrid.getValue());
                    return;
                } else {
                    wordGrid.setObserver(this.storage);
                    this.storage.setValueAt2(wordGrid.getValue(), wordGrid.serialize());
                }
            }
            // Ids that contains rejects also reach here, so those grids live only in memory.
            store(wordGrid);
        } catch (StoreException unused) {
        }
    }

    public int[] getIds(boolean lockedOnly) {
        try {
            Vector vector = new Vector();
            Enumeration elements = this.items.elements();
            while (elements.hasMoreElements()) {
                WordGrid wordGrid = (WordGrid) elements.nextElement();
                // With lockedOnly false, every cached grid is listed; the order follows Hashtable
                // enumeration.
                if (!lockedOnly || wordGrid.isLocked()) {
                    vector.addElement(new Integer(wordGrid.getValue()));
                }
            }
            int[] ids = new int[vector.size()];
            int i = 0;
            Enumeration elements2 = vector.elements();
            while (elements2.hasMoreElements()) {
                ids[i] = ((Integer) elements2.nextElement()).intValue();
                i++;
            }
            return ids;
        } catch (StoreException unused) {
            return null;
        }
    }

    public Set<Integer> getKeys() {
        try {
            // Lists the channel's indices, not the in-memory table, copied into a new HashSet.
            return new HashSet(this.storage.getIndices());
        } catch (StoreException unused) {
            return null;
        }
    }

    public Set<Integer> getAllIds() {
        return getKeys();
    }

    @Override
    public int getMax() {
        return 999;
    }
}
