/*
 * Eagerly created singleton that caches PopupDialog pages by name in a Hashtable and also serves
 * as an EventReporter that forwards events and errors to AppSession. Pages are added with putPage,
 * fetched with getPage and removed with removePage; ItemRegistry.removeItemsByType also removes
 * pages through removePage. flushPages and clearPages first pass a decoded action to each cached
 * page through notifyPages, then empty the cache. Each method catches ClearException and returns
 * null or nothing.
 */
package app.bridge8;

import java.util.Enumeration;
import java.util.Hashtable;

import app.core2.AppSession;
import app.ui.component.PopupDialog;
import app.api.EventReporter;
import tables.StringDecoder;
import tables.StringTableM;

public class PageCache implements EventReporter {
    public static PageCache instance;
    /**
     * Hashtable rejects null names and null pages, so putPage and getPage with null throw
     * NullPointerException.
     */
    public final Hashtable<String, PopupDialog> pages = new Hashtable<>();

    static {
        try {
            instance = new PageCache();
        } catch (ClearException ignored) {}
    }

    /**
     * Retrieve the singleton cache instance.
     */
    public static PageCache getInstance() {
        return instance;
    }

    /**
     * Passes a decoded action to every page registered under a non-empty key.
     */
    public void notifyPages() {
        try {
            Enumeration<String> keys = this.pages.keys();
            while (keys.hasMoreElements()) {
                String key = keys.nextElement();
                // Pages stored under an empty key are skipped and never receive the action.
                if (!key.isEmpty()) {
                    PopupDialog page = this.pages.get(key);
                    // Checked again because another thread may remove the page between reading the
                    // key and fetching it.
                    if (page != null) {
                        int seed = StringTableM.seed();
                        page.supportsAction(StringTableM.decode(71, 2,
                                seed * 5 % seed == 0 ? ""
                                : StringDecoder.decode("", 18, 29)));
                    }
                }
            }
        } catch (ClearException ignored) {}
    }

    @Override
    public void reportEvent(String category, String action, String label, boolean first, boolean second, boolean third) {
        try {
            // All six arguments go to the session's configure unchanged.
            AppSession.getInstance().configure(category, action, label, first, second, third);
        } catch (ClearException ignored) {}
    }

    @Override
    public void reportError(String message) {
        try {
            // Each error message is recorded as a session tag.
            AppSession.getInstance().addTag(message);
        } catch (ClearException ignored) {}
    }

    public void flushPages() {
        clearPages();
    }

    public void clearPages() {
        try {
            // Notifying must come before clear, because afterwards no pages remain to notify.
            notifyPages();
            this.pages.clear();
        } catch (ClearException ignored) {}
    }

    public PopupDialog getPage(String name) {
        try {
            // Returns null when no page is cached under the name.
            return this.pages.get(name);
        } catch (ClearException e) {
            return null;
        }
    }

    public void putPage(String name, PopupDialog page) {
        try {
            this.pages.put(name, page);
        } catch (ClearException ignored) {}
    }

    public void removePage(String key) {
        try {
            this.pages.remove(key);
        } catch (ClearException ignored) {}
    }
}
