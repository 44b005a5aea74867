/*
 * Wraps a list node and, in the constructor, turns the node's VTListItem children into
 * ConfigurationVisualItemVTList items whose parent is this component. The items are computed once
 * and held in listItems. The class also carries the input marker interface and a factory keyed
 * VTLISTCOMPONENT.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;

import app.model.Node;
import k.f.b.a.b;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationVisualComponentVTList extends ConfigurationVisualComponent implements ConfigurationVisualComponentInputInterface {
    /**
     * Public and mutable; getListItems returns this same list object, not a copy.
     */
    public List<ConfigurationVisualItemVTList> listItems;

    public ConfigurationVisualComponentVTList(Node node) {
        super(node);
        // Inside the anonymous mapper, this would mean the mapper itself, so this named reference
        // lets each item receive the list as its parent.
        final ConfigurationVisualComponentVTList configurationVisualComponentVTList = this;
        // The predicate accepts children whose text is VTListItem in any case, e.g. vtlistitem.
        // The mapper pairs each one with this list in a ComponentWrapper, and
        // ConfigurationVisualItemVTList.Transformer builds the items from those wrappers.
        this.listItems = v_2.j(new ArrayList(g_2.d(g_2.b(node.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                // A child whose getText returns null throws NullPointerException here, which
                // aborts the constructor.
                return ((Node) obj).getText().equalsIgnoreCase("VTListItem");
            }
        }), new b() {
            @Override
            public final Object apply(Object obj) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) obj, configurationVisualComponentVTList);
            }
        })), ConfigurationVisualItemVTList.Transformer);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTLISTCOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTList(node);
            }
        });
    }

    public List<ConfigurationVisualItemVTList> getListItems() {
        return this.listItems;
    }
}
