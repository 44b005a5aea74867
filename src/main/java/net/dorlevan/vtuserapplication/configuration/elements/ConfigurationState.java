/*
 * Wraps an HttpRequest as cloneable state and, at construction, copies its headers into
 * normalizedValues under dash-free upper-case keys, so later reads use a single key form.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Hashtable;

import app.model.HttpRequest;
import k.f.b.a.b;
import k.f.b.b.v_2;

public class ConfigurationState implements Cloneable {

    public HttpRequest stateData;
    public Hashtable<String, String> values = new Hashtable<String, String>();
    public Hashtable<String, String> normalizedValues = new Hashtable<String, String>();

    public static b<HttpRequest, ConfigurationState> Transformer = new b<HttpRequest, ConfigurationState>() {
        @Override
        public ConfigurationState apply(HttpRequest input) {
            return new ConfigurationState(input);
        }
    };

    public ConfigurationState(HttpRequest stateData) {
        this.stateData = stateData;

        // Must follow the assignment of stateData because normalizeKeys reads the headers from it;
        // headers added to the request afterwards are not reflected.
        normalizeKeys();

        v_2.j(stateData.getItems(), ConfigurationStateItem.Transformer);
        v_2.j(stateData.getCookies(), ConfigurationStateElement.Transformer);
    }

    public final void normalizeKeys() {
        for (String key : stateData.getHeaders().keySet()) {
            String newKey = normalizeKey(key);
            // Content-Type and content-type both become CONTENTTYPE, so the one visited later in
            // key-set order overwrites the other; a null value makes Hashtable.put throw
            // NullPointerException.
            this.normalizedValues.put(newKey, stateData.getHeaders().get(key));
        }
    }

    public static String normalizeKey(String key) {
        return key.replace("-", "").toUpperCase();
    }

    @Override
    public ConfigurationState clone() throws CloneNotSupportedException {
        ConfigurationState clone = (ConfigurationState) super.clone();
        clone.values = (Hashtable<String, String>) values.clone();
        clone.normalizedValues = (Hashtable<String, String>) normalizedValues.clone();
        return clone;
    }
}
