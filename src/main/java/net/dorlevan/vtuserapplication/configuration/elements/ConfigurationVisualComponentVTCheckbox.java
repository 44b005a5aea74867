/*
 * Checkbox component that marks itself as an input through
 * ConfigurationVisualComponentInputInterface but otherwise behaves like the base class. register
 * adds a factory keyed VTCHECKBOXCOMPONENT, used when a node's upper-cased text matches it.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTCheckbox extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    /**
     * ConfigurationVisualComponentVTCheckbox constructor
     *
     * @param node Node object
     */
    public ConfigurationVisualComponentVTCheckbox(Node node) {
        super(node);
    }

    /**
     * Registers the factory to create this component
     */
    public static void register() {
        // A repeat call replaces the earlier factory under the same key.
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                return "VTCHECKBOXCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTCheckbox(node);
            }
        });
    }
}
