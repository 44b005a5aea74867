/*
 * Wraps a Node as an image visual component. The node comes either from the factory keyed
 * VTIMAGECOMPONENT or from a new node built out of an attribute map.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.Map;

import app.model.Node;
import content.builders.ItemBuilder;

public class ConfigurationVisualComponentVTImage extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTImage(Node node) {
        super(node);
    }

    /**
     * Builds a node through ItemBuilder with category VTImageComponent and the map's entries as
     * attributes. It then wraps that node directly, without going through any registered factory.
     */
    public static ConfigurationVisualComponentVTImage buildComponent(Map<String, String> map) {
        return new ConfigurationVisualComponentVTImage(new ItemBuilder().setCategory("VTImageComponent").addAttributes(map).build());
    }

    /**
     * Nothing in this class calls this; the anonymous factory builds one new instance per node it
     * receives.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTIMAGECOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTImage(node);
            }
        });
    }
}
