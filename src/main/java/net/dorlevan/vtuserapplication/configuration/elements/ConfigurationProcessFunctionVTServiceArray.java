/*
 * Wraps one inarray or outarray element of a service function and exposes its arrayid attribute,
 * which the service's AsStringList getters collect.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTServiceArray {

    public static b<ElementNode, ConfigurationProcessFunctionVTServiceArray> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTServiceArray>() {
        @Override
        public ConfigurationProcessFunctionVTServiceArray apply(ElementNode element) {
            return new ConfigurationProcessFunctionVTServiceArray(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionVTServiceArray(ElementNode element) {
        this.element = element;
    }

    public String getArrayId() {
        // Returns null when the element has no arrayid attribute, and that null is still added to
        // the AsStringList results.
        return (String)element.getAttributes().get("arrayid");
    }
}
