/*
 * Wraps a Node as a visual component that also carries the input marker interface. It adds nothing
 * beyond a factory keyed VTHIDDENCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTHidden extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    public ConfigurationVisualComponentVTHidden(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this, since the class has no static initializer. Each call hands
     * registerFactory a new anonymous factory that wraps every node it gets in a fresh instance.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTHIDDENCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTHidden(node);
            }
        });
    }
}
