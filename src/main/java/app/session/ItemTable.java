package app.session;

import java.util.Hashtable;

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
}
