package com.dorlevan.debug_interfaces.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What the app shows the debug tool of a page's context: the snapshots that the app saves under an id. */
public interface VTDebugContextManager {

    /** Keeps the context snapshots that the app saves, by id, for the debug tool. */
    class ContextSnapshotWriter {
        private final Map<String, String> snapshots = new ConcurrentHashMap<>();

        public void saveContextSnapshot(String id, String snapshot) {
            snapshots.put(id, snapshot);
        }
    }

    ContextSnapshotWriter SNAPSHOTS = new ContextSnapshotWriter();

    default ContextSnapshotWriter getContextSnapshotWriter() {
        return SNAPSHOTS;
    }
}
