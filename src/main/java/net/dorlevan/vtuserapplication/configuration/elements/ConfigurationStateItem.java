/*
 * Wraps a Manifest and indexes its headers in normalizedValues under dash-free upper-case keys,
 * built once in the constructor and copied, not shared, by clone.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Hashtable;

import app.model.Manifest;
import k.f.b.a.b;

public class ConfigurationStateItem implements Cloneable {

    public Manifest itemData;
    public Hashtable<String, String> normalizedValues = new Hashtable<String, String>();

    public static b<Manifest, ConfigurationStateItem> Transformer = new b<Manifest, ConfigurationStateItem>() {
        @Override
        public ConfigurationStateItem apply(Manifest input) {
            return new ConfigurationStateItem(input);
        }
    };

    public ConfigurationStateItem(Manifest itemData) {
        this.itemData = itemData;
        normalizeKeys();
    }

    public final void normalizeKeys() {
        for (String key : itemData.getHeaders().keySet()) {
            String newKey = normalizeKey(key);
            // Header names that differ only in dashes or case collide, e.g. X-Id and xid both
            // become XID, and the last one visited wins; a null value makes Hashtable.put throw
            // NullPointerException.
            this.normalizedValues.put(newKey, itemData.getHeaders().get(key));
        }
    }

    public static String normalizeKey(String key) {
        return key.replace("-", "").toUpperCase();
    }

    @Override
    public ConfigurationStateItem clone() throws CloneNotSupportedException {
        // itemData stays shared with the original after super.clone.
        ConfigurationStateItem clone = (ConfigurationStateItem) super.clone();
        clone.normalizedValues = (Hashtable<String, String>) normalizedValues.clone();
        return clone;
    }
}
