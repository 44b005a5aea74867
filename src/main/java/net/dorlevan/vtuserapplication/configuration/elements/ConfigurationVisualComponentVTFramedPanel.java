/*
 * Framed panel container whose children come lazily from its node's children, as in the base
 * container. register adds a factory keyed VTFRAMEDPANELCOMPONENT, matched against each node's
 * upper-cased text.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTFramedPanel extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTFramedPanel(Node node) {
        super(node);
    }

    public static void register() {
        // A repeat call replaces the factory under the same key.
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTFRAMEDPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTFramedPanel(node);
            }
        });
    }
}
