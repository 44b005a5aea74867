/*
 * Wraps a Node as a link component built on ConfigurationVisualComponentContainer. It adds only a
 * factory keyed VTLINKCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLink extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTLink(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory builds a new link for each node passed to
     * createComponent.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTLINKCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTLink(node);
            }
        });
    }
}
