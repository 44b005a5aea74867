/*
 * Wraps a Node as a video component, adding only a factory keyed VTVIDEOCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTVideo extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTVideo(Node node) {
        super(node);
    }

    /**
     * Nothing here calls this. The factory wraps each node it receives in a new instance.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTVIDEOCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTVideo(node);
            }
        });
    }
}
