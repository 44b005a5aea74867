/*
 * Wraps one branch condition element and returns its operation, type, value and result attributes
 * as strings. Nothing is interpreted here: comparing values and picking the result happen outside
 * these classes.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.ElementNode;
import k.f.b.a.b;

public class ConfigurationProcessFunctionVTBranchCondition {

    public static b<ElementNode, ConfigurationProcessFunctionVTBranchCondition> Transformer = new b<ElementNode, ConfigurationProcessFunctionVTBranchCondition>() {
        @Override
        public ConfigurationProcessFunctionVTBranchCondition apply(ElementNode element) {
            return new ConfigurationProcessFunctionVTBranchCondition(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionVTBranchCondition(ElementNode element) {
        this.element = element;
    }

    public String getOperation() {
        // Each getter returns null for a missing attribute and reads the live element, so later
        // changes to its attributes show through.
        return (String)element.getAttributes().get("operation");
    }

    public String getResult() {
        return (String)element.getAttributes().get("result");
    }

    public String getType() {
        return (String)element.getAttributes().get("type");
    }

    public String getValue() {
        return (String)element.getAttributes().get("value");
    }

}
