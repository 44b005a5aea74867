/*
 * Wraps a Node as a text area component, adding only a factory keyed VTTEXTAREACOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTTextArea extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTTextArea(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory creates one new instance per node.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTTEXTAREACOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTTextArea(node);
            }
        });
    }
}
