/*
 * Wraps a Node as a progress bar visual component, adding only a factory keyed
 * VTPROGRESSBARCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTProgressBar extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTProgressBar(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory creates one new instance per node passed to
     * createComponent.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTPROGRESSBARCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTProgressBar(node);
            }
        });
    }
}
