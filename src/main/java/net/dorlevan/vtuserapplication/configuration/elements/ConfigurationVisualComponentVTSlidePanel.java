/*
 * Wraps a Node as a slide panel built on ConfigurationVisualComponentContainer, adding only a
 * factory keyed VTSLIDEPANELCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTSlidePanel extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTSlidePanel(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory builds a new instance for each node.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTSLIDEPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTSlidePanel(node);
            }
        });
    }
}
