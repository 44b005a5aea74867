/*
 * Data grid row container built in one of two ways. From a Node, VTDataGridRowCell children become
 * cells and the rest become components. From ready components through buildComponent, the row
 * starts with no cells and is filled with addCell. Unlike the base container, getComponent and
 * getComponentsList read the children field, so both paths answer from the same list.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import app.model.Node;
import content.builders.ItemBuilder;

public class ConfigurationVisualComponentVTDataGridRow extends ConfigurationVisualComponentContainer {
    public static Function<Node, ConfigurationVisualComponentVTDataGridRow> Transformer = new Function<Node, ConfigurationVisualComponentVTDataGridRow>() {

        @Override
        public ConfigurationVisualComponentVTDataGridRow apply(Node node) {
            return new ConfigurationVisualComponentVTDataGridRow(node);
        }
    };

    public List<ConfigurationVisualItemVTCell> cells;
    /**
     * Null until setValueForIndex is called; nothing in this class reads it.
     */
    public String valueForIndex;

    /**
     * Builds a node through ItemBuilder with the row category and the given attributes, then uses
     * the second constructor. The row takes the passed components as children and has no cells
     * until addCell is called.
     */
    public static ConfigurationVisualComponentVTDataGridRow buildComponent(List<ConfigurationVisualComponent> components, Map<String, String> attributes) {
        Node newRow = new ItemBuilder().setCategory("VTDataGridRowComponent").addAttributes(attributes).build();

        return new ConfigurationVisualComponentVTDataGridRow(newRow, components);
    }

    public ConfigurationVisualComponentVTDataGridRow(final Node node) {
        super(node);
        // Captured because this inside the anonymous Function below would refer to the Function,
        // not the row.
        final ConfigurationVisualComponentVTDataGridRow myself = this;
        Collection<ConfigurationVisualItem.ComponentWrapper> cells1 =
                Collections2.transform(Collections2.filter(node.getChildren(), new Predicate<Node>() {
                    @Override
                    public boolean apply(Node input) {
                        return input.getText().equalsIgnoreCase("VTDataGridRowCell");
                    }
                }), new Function<Node, ConfigurationVisualItem.ComponentWrapper>() {
                    @Override
                    public ConfigurationVisualItem.ComponentWrapper apply(Node o) {
                        return new ConfigurationVisualItem.ComponentWrapper(o, myself);
                    }
                });
        // The copies force the filter and wrapping to run now and build each cell once. The
        // resulting ArrayList is mutable, so addCell also works on rows read from a node.
        this.cells = new ArrayList<ConfigurationVisualItemVTCell>(
                Lists.transform(new ArrayList<ConfigurationVisualItem.ComponentWrapper>(cells1), ConfigurationVisualItemVTCell.Transformer));
        // Replaces the full child view set by the parent constructor, so cell nodes are kept out
        // of the component list. For example, children RowCell, RowCell, VTTextComponent give two
        // cells and one component.
        Collection<Node> children = Collections2.filter(node.getChildren(), new Predicate<Node>() {
            @Override
            public boolean apply(Node input) {
                return !input.getText().equalsIgnoreCase("VTDataGridRowCell");
            }
        });
        this.children = Lists.transform(new ArrayList<Node>(children), ConfigurationVisualComponent.Transformer);
    }

    public ConfigurationVisualComponentVTDataGridRow(final Node node, List<ConfigurationVisualComponent> children) {
        // The parent constructor first sets children from the node's own children. The next line
        // overwrites that with the given list, which is kept by reference rather than copied.
        super(node);
        this.children = children;
        // An empty ArrayList, so addCell can append.
        this.cells = new ArrayList<ConfigurationVisualItemVTCell>();
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new Factory() {

            @Override
            public String getTypeKey() {
                return "VTDataGridRowComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTDataGridRow(node);
            }
        });
    }

    public void addCell(ConfigurationVisualItemVTCell cell) {
        cells.add(cell);
    }

    @Override
    public ConfigurationVisualComponentVTDataGridRow clone() throws CloneNotSupportedException {
        // Shallow copy from the base clone: the attribute tables are copied, but cells and
        // children are the same lists, so addCell on the clone also changes the original's cells.
        return (ConfigurationVisualComponentVTDataGridRow) super.clone();
    }

    public ConfigurationVisualItemVTCell getCell(int index) {
        return cells.get(index);
    }

    public int getCellsCount() {
        return cells.size();
    }

    @Override
    public ConfigurationVisualComponent getComponent(int index) {
        // Reads the stored children rather than re-transforming the node's children, so components
        // passed to buildComponent are returned here.
        return children.get(index);
    }

    @Override
    public List<ConfigurationVisualComponent> getComponentsList() {
        return children;
    }

    @Override
    public int getComponentsListSize() {
        return children.size();
    }

    public String getValueForIndex() {
        return valueForIndex;
    }

    public void setValueForIndex(String valueForIndex) {
        this.valueForIndex = valueForIndex;
    }
}
