/*
 * A ConfigurationVisualItem with nothing added, plus a Transformer that VTStaticTable uses to turn
 * ComponentWrapper objects into cells.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import k.f.b.a.b;

public class ConfigurationVisualItemVTCell extends ConfigurationVisualItem {
    /**
     * Casts its argument, so anything other than a ComponentWrapper throws ClassCastException.
     */
    public static b<ConfigurationVisualItem.ComponentWrapper, ConfigurationVisualItemVTCell> Transformer = new b() {
        @Override
        public final Object apply(Object obj) {
            return new ConfigurationVisualItemVTCell((ConfigurationVisualItem.ComponentWrapper) obj);
        }
    };

    public ConfigurationVisualItemVTCell(ConfigurationVisualItem.ComponentWrapper componentWrapper) {
        super(componentWrapper);
    }
}
