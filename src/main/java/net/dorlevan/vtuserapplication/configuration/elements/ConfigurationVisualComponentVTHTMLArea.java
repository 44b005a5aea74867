/*
 * HTML area component with no behaviour beyond the base class: it takes the node's id and
 * normalized attributes from the base constructor. register adds a factory keyed
 * VTHTMLAREACOMPONENT, so matching nodes are built as this class.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTHTMLArea extends ConfigurationVisualComponent {
	
	/**
     * ConfigurationVisualComponentVTHTMLArea constructor
     *
     * @param node Node object
     */
    public ConfigurationVisualComponentVTHTMLArea(Node node) {
        super(node);
    }

    /**
     * Registers the factory to create this component
     */
    public static void register() {
        // Called from the base class's static initializer; a second call swaps in a new factory
        // under the same key.
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                return "VTHTMLAREACOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTHTMLArea(node);
            }
        });
    }
}
