package app.session;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import app.remote3.BackupChannel;
import puzzle.grid.Cell;

// The session's entries (cells) below 1000: held in memory, each one kept in the backup channel as it is handled.
public class ItemCache extends ItemTable {
    public BackupChannel storage;

    public ItemCache(BackupChannel backupChannel) {
        this.storage = backupChannel;
    }

    // The ids of the entries held in memory.
    public Set<Integer> listIds() {
        return getIdSet();
    }

    public Cell getItem(int id) {
        Cell cell = (Cell) find(id);
        if (cell == null) {
            String content = storage.getContent(id);
            if (content == null) {
                return null;
            }
            cell = Cell.parseCell(content);
            store(cell);
        }
        return cell;
    }

    // The ids that the channel keeps.
    public Set<Integer> keys2() {
        return new HashSet<>(storage.getIntKeys());
    }

    public Set<Integer> getAllIds() {
        Set<Integer> ids = keys2();
        ids.addAll(listIds());
        return ids;
    }

    public void handleItem(Cell cell) {
        cell.setObserver(storage);
        storage.setValueAt3(cell.getValue(), cell.serialize());
        store(cell);
    }

    // Forgets the entries held in memory: they are read from the channel again.
    public void flush() {
        clear();
    }

    public void retainOnly(int[] ids) {
        Set<Integer> kept = new HashSet<>();
        if (ids != null) {
            for (int id : ids) {
                kept.add(id);
            }
        }
        for (Integer id : new Vector<>(listIds())) {
            if (!kept.contains(id)) {
                remove(id);
            }
        }
    }

    // Drops every entry from memory and, when asked, from the channel too.
    public void prune(boolean fromChannel) {
        if (fromChannel) {
            for (Integer id : keys2()) {
                storage.remove(id);
            }
        }
        clear();
    }
}
