/*
 * Wraps a popup node built on ConfigurationVisualComponentContainer, either received from the
 * factory keyed VTPOPUPCOMPONENT or assembled from components and attributes. Assembly puts each
 * component's underlying Node into a new VTPopupComponent node.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.Node;
import content.builders.ItemBuilder;

public class ConfigurationVisualComponentVTPopup extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTPopup(Node node) {
        super(node);
    }

    /**
     * Both arguments are required: a null list throws NullPointerException at the loop. Unlike
     * VTPanel, there is no no-argument overload.
     */
    public static ConfigurationVisualComponentVTPopup buildComponent(List<ConfigurationVisualComponent> list, Map<String, String> map) {
        ArrayList arrayList = new ArrayList();
        for (ConfigurationVisualComponent configurationVisualComponent : list) {
            // Only the Node moves into the entry list, keeping the same order as the input list.
            arrayList.add(configurationVisualComponent.component);
        }
        return new ConfigurationVisualComponentVTPopup(new ItemBuilder().setCategory("VTPopupComponent").addEntries(arrayList).addAttributes(map).build());
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTPOPUPCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTPopup(node);
            }
        });
    }
}
