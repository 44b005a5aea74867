/*
 * Data grid header container. Child nodes with text VTDataGridHeadCell, in any case, become cells
 * owned by this header, and every other child node becomes a regular component. Cells are built
 * once in the constructor, while the remaining children stay a lazy view built through the base
 * Transformer's factory lookup. getCell and getCellsCount serve the CellContainer interface.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import app.model.Node;

public class ConfigurationVisualComponentVTDataGridHeader extends
        ConfigurationVisualComponentContainer implements CellContainer {
    public static Function<Node, ConfigurationVisualComponentVTDataGridHeader> Transformer = new Function<Node, ConfigurationVisualComponentVTDataGridHeader>() {

        @Override
        public ConfigurationVisualComponentVTDataGridHeader apply(Node node) {
            return new ConfigurationVisualComponentVTDataGridHeader(node);
        }
    };

    public final List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTDataGridHeader(final Node node) {
        super(node);
        // Captured so the anonymous Function below can pass the header, not itself, as each cell's
        // owner.
        final ConfigurationVisualComponentVTDataGridHeader myself = this;
        Collection<ConfigurationVisualItem.ComponentWrapper> cells1 =
                Collections2.transform(Collections2.filter(node.getChildren(), new Predicate<Node>() {
                    @Override
                    public boolean apply(Node input) {
                        return input.getText().equalsIgnoreCase("VTDataGridHeadCell");
                    }
                }), new Function<Node, ConfigurationVisualItem.ComponentWrapper>() {
                    @Override
                    public ConfigurationVisualItem.ComponentWrapper apply(Node o) {
                        return new ConfigurationVisualItem.ComponentWrapper(o, myself);
                    }
                });
        // The inner copy forces the filtered, wrapped nodes to be evaluated, and the outer copy
        // builds each cell once, so repeated getCell calls return the same object.
        this.cells = new ArrayList<ConfigurationVisualItemVTCell>(Lists.transform(new ArrayList<ConfigurationVisualItem.ComponentWrapper>(cells1), ConfigurationVisualItemVTCell.Transformer));
        // The parent constructor already set children to all child nodes; this replaces it so head
        // cells are not also built as components. For example, children HeadCell, HeadCell,
        // VTButtonComponent give two cells and one child.
        Collection<Node> children = Collections2.filter(node.getChildren(), new Predicate<Node>() {
            @Override
            public boolean apply(Node input) {
                return !input.getText().equalsIgnoreCase("VTDataGridHeadCell");
            }
        });
        // The node list is copied to fix its membership, but the transform stays lazy, so each
        // read builds a fresh component with a new id. getComponent and getComponentsList, which
        // are not overridden here, still read all child nodes, head cells included.
        this.children = Lists.transform(new ArrayList<Node>(children), ConfigurationVisualComponent.Transformer);
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                return "VTDataGridHeadComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTDataGridHeader(node);
            }
        });
    }

    @Override
    public ConfigurationVisualItemVTCell getCell(int index) {
        // Out-of-range indexes throw IndexOutOfBoundsException.
        return cells.get(index);
    }

    @Override
    public int getCellsCount() {
        return cells.size();
    }
}
