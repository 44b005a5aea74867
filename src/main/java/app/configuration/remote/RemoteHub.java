/*
 * Keeps one process-wide list of pages. Registering null or a page already held adds nothing, and
 * every method locks the instance so calls from several threads do not interleave.
 */
package app.configuration.remote;

import java.util.ArrayList;
import java.util.List;

import app.configuration.ConfigurationPage;

/**
 * Holds the pages that are open, from their creation to their removal.
 */
public class RemoteHub {
    private static final RemoteHub INSTANCE = new RemoteHub();

    private final List<ConfigurationPage> pages = new ArrayList<>();

    public static RemoteHub instance() {
        return INSTANCE;
    }

    public synchronized void register(ConfigurationPage page) {
        // contains compares with equals, so a page equal to one already held is skipped.
        if (page != null && !pages.contains(page)) {
            pages.add(page);
        }
    }

    public synchronized void unregister(ConfigurationPage page) {
        pages.remove(page);
    }

    public synchronized void clear() {
        pages.clear();
    }
}
