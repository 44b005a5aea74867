/*
 * Eagerly created singleton that stores UI components in a Hashtable under keys built from an
 * optional ConfigurationPage and a name. Writes go through putItem and page-aware reads through
 * getItem or getItemBitmap, all of which use buildKey, so an entry is found only when the same
 * page and name are given. containsItem and removeItem take the stored key as is. clearItems and
 * removeItemsByType also tidy dependent state: they dismiss date pickers, and they drop popup
 * pages from PageCache. Each method catches StoreException and returns null, false or nothing.
 */
package app.bridge8;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import app.ui.component.ComponentBase;
import app.ui.component.PopupDialog;
import app.ui.component.TextInputComponent;
import app.configuration.ConfigurationPage;
import decode.StringDecoderB;
import tables.StringTableA;

public class ItemRegistry {
    public static ItemRegistry instance;
    /**
     * Hashtable rejects null keys and values, so a null item or built key makes put and get throw
     * NullPointerException.
     */
    public final Hashtable<String, ComponentBase> items = new Hashtable<>();

    static {
        try {
            instance = new ItemRegistry();
        } catch (StoreException ignored) {}
    }

    /**
     * Retrieve the singleton registry instance.
     */
    public static ItemRegistry getInstance() {
        return instance;
    }

    /**
     * Does not call buildKey, so a page-scoped item is found only when its full built key is
     * passed.
     */
    public boolean containsItem(String key) {
        try {
            return this.items.containsKey(key);
        } catch (StoreException e) {
            return false;
        }
    }

    // Prefixes the key with the page, if any.
    public final String buildKey(ConfigurationPage page, String key) {
        if (page != null) {
            try {
                return page.toString().concat("").concat(key);
            } catch (StoreException e) {
                return null;
            }
        }
        return key;
    }

    public ComponentBase find(ConfigurationPage page, String key) {
        return getItem(page, key);
    }

    public Enumeration<String> keys() {
        return getItemKeys();
    }

    public void reset() {
        clearItems();
    }

    public ComponentBase getItem(ConfigurationPage page, String key) {
        try {
            // Must build the key exactly as putItem does, or page-scoped entries stored there are
            // never found.
            String actualKey = this.buildKey(page, key);
            return this.items.get(actualKey);
        } catch (StoreException e) {
            return null;
        }
    }

    public ArrayList<String> findKeysByHint(String hint) {
        try {
            ArrayList<String> keys = new ArrayList<>();
            for (ComponentBase item : this.items.values()) {
                String hintText = item.getHintText();
                // split("") breaks the hint text into single characters, so only a one-character
                // hint can match; for example, hint text "ab" matches "a" but not "ab".
                if (hintText != null && !hintText.isEmpty() && Arrays.asList(hintText.split("")).contains(hint)) {
                    keys.add(item.getKey());
                }
            }
            return keys;
        } catch (StoreException e) {
            return null;
        }
    }

    public Bitmap getItemBitmap(ConfigurationPage page, String key, String name) {
        try {
            String actualKey = this.buildKey(page, key);
            ComponentBase item = this.items.get(actualKey);
            // A missing item gives null rather than an exception, so callers must check the
            // result.
            if (item == null) {
                return null;
            }
            return item.loadBitmap(name);
        } catch (StoreException e) {
            return null;
        }
    }

    public List<ComponentBase> getAllItems() {
        try {
            // Returns a copy, so the caller can keep or iterate the list while the registry
            // changes.
            return new ArrayList<>(this.items.values());
        } catch (StoreException e) {
            return null;
        }
    }

    public Enumeration<String> getItemKeys() {
        try {
            return this.items.keys();
        } catch (StoreException e) {
            return null;
        }
    }

    public void putItem(ConfigurationPage page, String key, ComponentBase item) {
        try {
            String actualKey = this.buildKey(page, key);
            this.items.put(actualKey, item);
        } catch (StoreException ignored) {}
    }

    /**
     * Takes the stored key as is; for a page-scoped item, pass the key built by buildKey.
     */
    public void removeItem(String key) {
        try {
            this.items.remove(key);
        } catch (StoreException ignored) {}
    }

    /**
     * Text inputs dismiss their date picker first, so no picker stays open for a component the
     * registry no longer holds.
     */
    public void clearItems() {
        try {
            for (ComponentBase item : this.items.values()) {
                if (item instanceof TextInputComponent) {
                    ((TextInputComponent) item).dismissDatePicker();
                }
            }
            this.items.clear();
        } catch (StoreException ignored) {}
    }

    public void removeItemsByType(String type) {
        try {
            // An explicit Iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<ComponentBase> iterator = this.items.values().iterator();
            while (iterator.hasNext()) {
                ComponentBase item = iterator.next();
                // Every popup dialog gets a decoded action and is dropped from PageCache under its
                // key, whether or not its style matches the type below.
                if (item instanceof PopupDialog) {
                    int seed = StringDecoderB.seed();
                    item.supportsAction(StringDecoderB.decode(seed * 2 % seed != 0 ? StringTableA.decode(119, 35, "")
                            : "", 2, 69));
                    PageCache.getInstance().removePage(item.getKey());
                }
                // The style check ignores case, so a type of "POPUP" also removes items styled
                // "popup".
                if (item.getStyleName().equalsIgnoreCase(type)) {
                    // Removing through the iterator deletes the entry from the items map itself,
                    // because values() is a view of that map.
                    iterator.remove();
                }
            }
        } catch (StoreException ignored) {}
    }
}
