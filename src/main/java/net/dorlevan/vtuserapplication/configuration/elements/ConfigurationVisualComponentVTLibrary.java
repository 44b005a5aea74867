/*
 * Supplies a factory keyed VTLIBRARYCOMPONENT whose products are VTWidget components, not
 * instances of this class. The only constructor is protected and passes null as the node.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import app.model.Node;

public class ConfigurationVisualComponentVTLibrary extends ConfigurationVisualComponent {
    protected ConfigurationVisualComponentVTLibrary() {
        super(null);
    }

    /**
     * An instanceof test against this class never matches what this factory returns. The factory
     * also works independently of VTWidget.register, which uses its own key.
     */
    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTLIBRARYCOMPONENT";
            }

            // Library components are built as widget components.
            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTWidget(node);
            }
        });
    }
}
