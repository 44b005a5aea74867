/*
 * Wraps one input or output item of an API call and returns its registerid and value attributes as
 * strings.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTCallAPIItem {

    public static b<ElementNode, ConfigurationProcessFunctionVTCallAPIItem> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTCallAPIItem>() {
        @Override
        public ConfigurationProcessFunctionVTCallAPIItem apply(ElementNode element) {
            return new ConfigurationProcessFunctionVTCallAPIItem(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionVTCallAPIItem(ElementNode element) {
        this.element = element;
    }

    public String getRegisterId() {
        // The key read is "registerid", whereas the service register wrapper reads "tokenid"; the
        // result is null when the attribute is missing.
        return (String)element.getAttributes().get("registerid");
    }

    public String getValue() {
        return (String)element.getAttributes().get("value");
    }
}
