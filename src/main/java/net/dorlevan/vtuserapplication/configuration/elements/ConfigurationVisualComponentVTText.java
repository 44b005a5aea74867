/*
 * Wraps a Node as a text component, either received from the factory keyed VTTEXTCOMPONENT or
 * built from an attribute map. Both paths end in the single-argument constructor.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Map;

import app.model.Node;
import content.builders.ItemBuilder;

public class ConfigurationVisualComponentVTText extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTText(Node node) {
        super(node);
    }

    /**
     * The byte argument is not read; this constructor only delegates to the single-argument one.
     */
    public ConfigurationVisualComponentVTText(Node node, byte b2) {
        this(node);
    }

    /**
     * Builds a node in category VTTextComponent with the map's entries as attributes and wraps it
     * directly, without any factory.
     */
    public static ConfigurationVisualComponentVTText buildComponent(Map<String, String> map) {
        return new ConfigurationVisualComponentVTText(new ItemBuilder().setCategory("VTTextComponent").addAttributes(map).build());
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTTEXTCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                // Uses the byte overload, which leads to the same construction as new
                // ConfigurationVisualComponentVTText(node).
                return new ConfigurationVisualComponentVTText(node, (byte) 0);
            }
        });
    }
}
