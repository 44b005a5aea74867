/*
 * Wraps one intoken or outtoken element of a service function, giving its token id and value as
 * strings.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTServiceRegister {

    public static b<ElementNode, ConfigurationProcessFunctionVTServiceRegister> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTServiceRegister>() {
        @Override
        public ConfigurationProcessFunctionVTServiceRegister apply(ElementNode element) {
            return new ConfigurationProcessFunctionVTServiceRegister(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionVTServiceRegister(ElementNode element) {
        this.element = element;
    }

    public String getRegisterId() {
        // Despite the getter's name, the key read is "tokenid". A missing id yields null, which
        // becomes a null key in the service's AsMap getters.
        return (String)element.getAttributes().get("tokenid");
    }

    public String getValue() {
        return (String)element.getAttributes().get("value");
    }
}
