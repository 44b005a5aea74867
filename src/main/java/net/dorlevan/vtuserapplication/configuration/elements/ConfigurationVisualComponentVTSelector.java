/*
 * Wraps a selector node and exposes its item children as ConfigurationElementVTItemSelector
 * elements. They are recomputed from this.component's current children on each getItems call; the
 * factory is keyed VTSELECTORCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;

import app.model.Node;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationVisualComponentVTSelector extends ConfigurationVisualComponent {
    public ConfigurationVisualComponentVTSelector(Node node) {
        super(node);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTSELECTORCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTSelector(node);
            }
        });
    }

    /**
     * Matches children whose text is VTITEMSELECTORCOMPONENT in any case, e.g.
     * VTItemSelectorComponent, then converts them with
     * ConfigurationElementVTItemSelector.Transformer.
     */
    public List<ConfigurationElementVTItemSelector> getItems() {
        return v_2.j(new ArrayList(g_2.b(this.component.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                // A child with null text throws NullPointerException here.
                return ((Node) obj).getText().equalsIgnoreCase("VTITEMSELECTORCOMPONENT");
            }
        })), ConfigurationElementVTItemSelector.Transformer);
    }
}
