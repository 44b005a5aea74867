/*
 * Wraps an ElementModel and, when built, copies its attributes into normalizedValues under
 * dash-free upper-case keys, the same normalization ConfigurationState and ConfigurationStateItem
 * apply to headers.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Hashtable;

import app.model.ElementModel;
import k.f.b.a.b;

public class ConfigurationStateElement implements Cloneable {

    public ElementModel elementData;
    public Hashtable<String, String> normalizedValues = new Hashtable<String, String>();

    public static b<ElementModel, ConfigurationStateElement> Transformer = new b<ElementModel, ConfigurationStateElement>() {
        @Override
        public ConfigurationStateElement apply(ElementModel input) {
            return new ConfigurationStateElement(input);
        }
    };

    public ConfigurationStateElement(ElementModel elementData) {
        this.elementData = elementData;
        // Runs after elementData is assigned, since normalizeKeys reads attributes from it;
        // normalizeKeys is final, so a subclass cannot override this constructor-time step.
        normalizeKeys();
    }

    public final void normalizeKeys() {
        for (String key : elementData.getAttributes().keySet()) {
            String newKey = normalizeKey(key);
            this.normalizedValues.put(newKey, elementData.getAttributes().get(key));
        }
    }

    /**
     * Example: data-id becomes DATAID; toUpperCase uses the default locale, so results can differ
     * under locales with special casing rules.
     */
    public static String normalizeKey(String key) {
        return key.replace("-", "").toUpperCase();
    }

    @Override
    public ConfigurationStateElement clone() throws CloneNotSupportedException {
        ConfigurationStateElement configurationStateElement = (ConfigurationStateElement) super.clone();
        configurationStateElement.normalizedValues = (Hashtable<String, String>) this.normalizedValues.clone();
        return configurationStateElement;
    }
}
