/*
 * Wraps a Node as a password component. Because it extends VTInput, it inherits the input marker
 * interface; its factory is keyed VTPASSWORDCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTPassword extends ConfigurationVisualComponentVTInput {
    public ConfigurationVisualComponentVTPassword(Node node) {
        super(node);
    }

    /**
     * Registers its own key, so VTINPUTCOMPONENT nodes still build plain VTInput objects and never
     * this subclass.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTPASSWORDCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTPassword(node);
            }
        });
    }
}
