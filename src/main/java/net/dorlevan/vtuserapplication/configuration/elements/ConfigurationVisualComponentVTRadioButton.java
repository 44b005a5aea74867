/*
 * Wraps a Node as a radio button component that carries the input marker interface. It adds only a
 * factory keyed VTRADIOCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTRadioButton extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public ConfigurationVisualComponentVTRadioButton(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory wraps each node it is given in a new instance.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTRADIOCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTRadioButton(node);
            }
        });
    }
}
