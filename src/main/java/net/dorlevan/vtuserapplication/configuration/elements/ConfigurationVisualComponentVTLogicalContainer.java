/*
 * Wraps a Node as a logical container component built on ConfigurationVisualComponentContainer. It
 * adds only a factory keyed VTLOGICALCONTAINERCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLogicalContainer extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTLogicalContainer(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory builds a new instance for each node it receives.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTLOGICALCONTAINERCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTLogicalContainer(node);
            }
        });
    }
}
