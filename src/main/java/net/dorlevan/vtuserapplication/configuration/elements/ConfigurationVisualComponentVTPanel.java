/*
 * Wraps a panel node, either received from the factory keyed VTPANELCOMPONENT or assembled in code
 * from existing components and an attribute map. Assembly builds a new VTPanelComponent node whose
 * entries are the given components' underlying Nodes.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Node;
import content.builders.ItemBuilder;

public class ConfigurationVisualComponentVTPanel extends ConfigurationVisualComponentContainer {
    public ConfigurationVisualComponentVTPanel(Node node) {
        super(node);
    }

    /**
     * Shortcut for a panel with no entries and no attributes.
     */
    public static ConfigurationVisualComponentVTPanel buildComponent() {
        return buildComponent(new ArrayList(), new HashMap());
    }

    /**
     * A null list throws NullPointerException at the loop. With two components A and B, the entry
     * list passed to addEntries holds A.component then B.component, in list order.
     */
    public static ConfigurationVisualComponentVTPanel buildComponent(List<ConfigurationVisualComponent> list, Map<String, String> map) {
        ArrayList arrayList = new ArrayList();
        for (ConfigurationVisualComponent configurationVisualComponent : list) {
            // Only the Node is kept; the wrapper objects themselves go no further.
            arrayList.add(configurationVisualComponent.component);
        }
        return new ConfigurationVisualComponentVTPanel(new ItemBuilder().setCategory("VTPanelComponent").addEntries(arrayList).addAttributes(map).build());
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTPANELCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTPanel(node);
            }
        });
    }
}
