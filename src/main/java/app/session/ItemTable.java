package app.session;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import puzzle.grid.ValueHolder;

// A table of items under the number that each holds (ValueHolder.getValue).
public class ItemTable {
    public Hashtable items = new Hashtable();

    public void store(ValueHolder item) {
        items.put(Integer.valueOf(item.getValue()), item);
    }

    public Object find(int id) {
        return items.get(Integer.valueOf(id));
    }

    public void remove(int id) {
        items.remove(Integer.valueOf(id));
    }

    public void clear() {
        items.clear();
    }

    // The numbers of the items held.
    public Set<Integer> getIdSet() {
        return new HashSet<Integer>(items.keySet());
    }
}
