/*
 * Read-only view of one fcall element. Method and output come straight from its attributes, and
 * its parameters are the children named "callparam", each wrapped as a
 * ConfigurationProcessFunctionCallParam. Nothing is cached, so every getter reads the element
 * again.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.model.ElementNode;
import k.f.b.a.b;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationProcessFunctionCall {

    public static b<ElementNode, ConfigurationProcessFunctionCall> Transformer = new b<ElementNode, ConfigurationProcessFunctionCall>() {
        @Override
        public ConfigurationProcessFunctionCall apply(ElementNode element) {
            return new ConfigurationProcessFunctionCall(element);
        }
    };

    public ElementNode element;

    public ConfigurationProcessFunctionCall(ElementNode element) {
        this.element = element;
    }

    public String getMethod() {
        // Returns null when the attribute is absent, and a value that is not a String would fail
        // the cast.
        return (String)element.getAttributes().get("method");
    }

    public String getOutput() {
        return (String)element.getAttributes().get("output");
    }

    public List<ConfigurationProcessFunctionCallParam> getParams() {
        // Matches the element's children rather than its items, and the name test is exact and
        // case-sensitive.
        Collection<ElementNode> paramNodes = g_2.b(element.getChildren(), new j_2<ElementNode>() {
            @Override
            public boolean apply(ElementNode input) {
                return input.getName().equals("callparam");
            }
        });

        return v_2.j(new ArrayList<ElementNode>(paramNodes), ConfigurationProcessFunctionCallParam.Transformer);
    }
}
