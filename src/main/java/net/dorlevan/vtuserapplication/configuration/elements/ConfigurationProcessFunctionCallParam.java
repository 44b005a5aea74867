/*
 * Wraps one callparam element and returns its order and value attributes as strings, reading them
 * from the element on each call.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionCallParam {

    public static b<ElementNode, ConfigurationProcessFunctionCallParam> Transformer = new b<ElementNode, ConfigurationProcessFunctionCallParam>() {
        @Override
        public ConfigurationProcessFunctionCallParam apply(ElementNode element) {
            return new ConfigurationProcessFunctionCallParam(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionCallParam(ElementNode element) {
        this.element = element;
    }

    public String getOrder() {
        // The order stays a String exactly as written in the attribute; nothing here parses it to
        // a number, and it is null when missing.
        return (String)element.getAttributes().get("order");
    }

    public String getValue() {
        return (String)element.getAttributes().get("value");
    }
}
