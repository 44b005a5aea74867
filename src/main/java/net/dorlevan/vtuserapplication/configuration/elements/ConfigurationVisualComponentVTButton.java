/*
 * Button component with no behaviour beyond the base class. register adds a factory keyed
 * VTBUTTONCOMPONENT, so nodes whose text upper-cases to that key become instances of this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTButton extends ConfigurationVisualComponent {

    /**
     * ConfigurationVisualComponentVTButton constructor
     *
     * @param node Node object
     */
    public ConfigurationVisualComponentVTButton(Node node) {
        super(node);
    }

    /**
     * Registers the factory to create this component
     */
    public static void register() {
        // Run once from the base class's static initializer; a repeat call only replaces the
        // factory under the same key.
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                return "VTBUTTONCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTButton(node);
            }
        });
    }

}
