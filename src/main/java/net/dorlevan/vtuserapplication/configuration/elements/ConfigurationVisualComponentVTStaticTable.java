/*
 * Wraps a static table node and splits its children in the constructor. Children whose text is
 * VTStatictableCell in any case become ConfigurationVisualItemVTCell items, with this table as
 * parent, held in cells. All other children are converted by
 * ConfigurationVisualComponent.Transformer into children. The two predicates are exact
 * complements, so each child satisfies exactly one of them.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.List;

import app.model.Node;
import k.f.b.a.b;
import k.f.b.a.j_2;
import k.f.b.b.g_2;
import k.f.b.b.v_2;

public class ConfigurationVisualComponentVTStaticTable extends ConfigurationVisualComponentContainer implements Cloneable {
    /**
     * Public and mutable; getCells returns this same list, not a copy.
     */
    public List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTStaticTable(Node node) {
        super(node);
        // Inside the anonymous mapper, this would mean the mapper, so this named reference lets
        // each cell get the table as its parent.
        final ConfigurationVisualComponentVTStaticTable configurationVisualComponentVTStaticTable = this;
        // For children with texts VTStatictableCell, VTTextComponent and vtstatictablecell, the
        // first and third satisfy this predicate and the second satisfies the one below. Each
        // match is wrapped with the table as parent before
        // ConfigurationVisualItemVTCell.Transformer runs.
        this.cells = v_2.j(new ArrayList(g_2.d(g_2.b(node.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                return ((Node) obj).getText().equalsIgnoreCase("VTStatictableCell");
            }
        }), new b() {
            @Override
            public final Object apply(Object obj) {
                return new ConfigurationVisualItem.ComponentWrapper((Node) obj, configurationVisualComponentVTStaticTable);
            }
        })), ConfigurationVisualItemVTCell.Transformer);
        // Every child that is not a cell is kept as a regular child component.
        this.children = v_2.j(new ArrayList(g_2.b(node.getChildren(), new j_2() {
            @Override
            public final boolean apply(Object obj) {
                // Uses the same ignore-case test as the cell predicate, so no case variant of a
                // cell ever reaches children. Null text throws NullPointerException.
                return !((Node) obj).getText().equalsIgnoreCase("VTStatictableCell");
            }
        })), ConfigurationVisualComponent.Transformer);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {
            @Override
            public String getTypeKey() {
                return "VTSTATICTABLECOMPONENT";
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTStaticTable(node);
            }
        });
    }

    public List<ConfigurationVisualItemVTCell> getCells() {
        return this.cells;
    }
}
