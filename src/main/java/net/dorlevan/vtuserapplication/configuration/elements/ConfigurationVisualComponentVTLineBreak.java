/*
 * Wraps a Node as a line-break visual component, adding only a factory keyed VTLINEBREAKCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLineBreak extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTLineBreak(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. Each call registers a new anonymous factory that builds one fresh
     * instance per node.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTLINEBREAKCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTLineBreak(node);
            }
        });
    }
}
