/*
 * Wraps one dump element of a dump-storage function and returns its array, clean, image, input and
 * output attributes as raw strings.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTDumpItem {

    public static b<ElementNode, ConfigurationProcessFunctionVTDumpItem> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTDumpItem>() {
        @Override
        public ConfigurationProcessFunctionVTDumpItem apply(ElementNode element) {
            return new ConfigurationProcessFunctionVTDumpItem(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionVTDumpItem(ElementNode element) {
        this.element = element;
    }

    public String getArray() {
        return (String)element.getAttributes().get("array");
    }

    public String getClean() {
        // clean is not converted to a boolean here. Callers get the attribute text, for example
        // "true", or null when it is absent.
        return (String)element.getAttributes().get("clean");
    }

    public String getImage() {
        return (String)element.getAttributes().get("image");
    }

    public String getInput() {
        return (String)element.getAttributes().get("input");
    }

    public String getOutput() {
        return (String)element.getAttributes().get("output");
    }
}
