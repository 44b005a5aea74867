/*
 * Empty-row container for a data grid. Child nodes with text VTDataGridEmptyCell, in any case,
 * become cells: each is wrapped with this row as its owner and then turned into a
 * ConfigurationVisualItemVTCell. The cells are built once in the constructor and kept in a list
 * that getCell and getCellsCount read. The generic children list from the parent class still
 * covers every child node, cell nodes included.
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

public class ConfigurationVisualComponentVTDataGridEmpty extends ConfigurationVisualComponentContainer implements CellContainer {

    public static Function<Node, ConfigurationVisualComponentVTDataGridEmpty> Transformer = new Function<Node, ConfigurationVisualComponentVTDataGridEmpty>() {

        @Override
        public ConfigurationVisualComponentVTDataGridEmpty apply(Node node) {
            return new ConfigurationVisualComponentVTDataGridEmpty(node);
        }
    };

    public final List<ConfigurationVisualItemVTCell> cells;

    public ConfigurationVisualComponentVTDataGridEmpty(final Node node) {
        super(node);
        // Inside the anonymous Function below, this would mean the Function itself, so the row is
        // captured in a final local to pass as owner.
        final ConfigurationVisualComponentVTDataGridEmpty myself = this;
        Collection<ConfigurationVisualItem.ComponentWrapper> cells1 =
                Collections2.transform(Collections2.filter(node.getChildren(), new Predicate<Node>() {
                    @Override
                    public boolean apply(Node input) {
                        return input.getText().equalsIgnoreCase("VTDataGridEmptyCell");
                    }
                }), new Function<Node, ConfigurationVisualItem.ComponentWrapper>() {
                    @Override
                    public ConfigurationVisualItem.ComponentWrapper apply(Node o) {
                        return new ConfigurationVisualItem.ComponentWrapper(o, myself);
                    }
                });
        // Copying into an ArrayList forces the lazy filter and transform to run now, and the outer
        // copy builds every cell once, so later reads return the same objects. For example, three
        // cell nodes among five children give a count of 3.
        this.cells = new ArrayList<ConfigurationVisualItemVTCell>(Lists.transform(new ArrayList<ConfigurationVisualItem.ComponentWrapper>(cells1), ConfigurationVisualItemVTCell.Transformer));
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new Factory() {
            @Override
            public String getTypeKey() {
                return "VTDataGridEmptyComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTDataGridEmpty(node);
            }
        });
    }

    /**
     * An index outside 0 to getCellsCount minus one throws IndexOutOfBoundsException.
     */
    @Override
    public ConfigurationVisualItemVTCell getCell(int index) {
        return cells.get(index);
    }

    @Override
    public int getCellsCount() {
        return cells.size();
    }
}
