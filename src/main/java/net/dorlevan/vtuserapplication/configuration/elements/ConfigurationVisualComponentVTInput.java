/*
 * Wraps a Node as a visual component carrying the input marker interface. VTPassword extends this
 * class, so password components are input-marked too.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTInput extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public ConfigurationVisualComponentVTInput(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this, since the class has no static initializer. The factory, keyed
     * VTINPUTCOMPONENT, wraps each node it gets in a new instance.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTINPUTCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTInput(node);
            }
        });
    }
}
