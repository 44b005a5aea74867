/*
 * ItemTable subclass whose clear override does nothing, so clearing it leaves inherited contents
 * in place.
 */
package app.session;

import java.util.Hashtable;

public class MemoryStore extends ItemTable {
    @Override
    public void clear() {}
    
    public MemoryStore() {
        new Hashtable();
    }
}
