/*
 * Wraps a Node as a widget component. Instances come from this class's factory keyed
 * VTWIDGETCOMPONENT and also from VTLibrary's factory.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTWidget extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTWidget(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory builds a new widget for each node passed in.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTWIDGETCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTWidget(node);
            }
        });
    }
}
