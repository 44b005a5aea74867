/*
 * Combo box component that adds nothing to the base class. register puts its factory in the shared
 * map under VTCOMBOBOX, so the base Transformer builds this class for any node whose text
 * upper-cases to that key, for example "vtComboBox".
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentComboBox extends ConfigurationVisualComponent {
    /**
     * ConfigurationVisualComponentComboBox constructor
     *
     * @param node Node object
     */
    public ConfigurationVisualComponentComboBox(Node node) {
        super(node);
    }

    /**
     * Registers the factory to create this component
     */
    public static void register() {
        // Called from the base class's static initializer; calling it again swaps in a fresh
        // factory under the same key.
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                return "VTCOMBOBOX";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentComboBox(node);
            }
        });
    }
}
