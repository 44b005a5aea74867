/*
 * Data grid container that, besides the generic children list, sorts its child nodes by text into
 * rows, one header and one empty-row component, each matched case-insensitively. Rows are built
 * lazily through the row Transformer, while the header and empty row are built once in the
 * constructor.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import app.model.Node;

public class ConfigurationVisualComponentVTDataGrid
        extends ConfigurationVisualComponentContainer {

    public List<ConfigurationVisualComponentVTDataGridRow> rows;
    public ConfigurationVisualComponentVTDataGridHeader header;
    public ConfigurationVisualComponentVTDataGridEmpty emptyRow;

    public ConfigurationVisualComponentVTDataGrid(Node node) {
        super(node);
        // Collections2.filter is a live view, so it is copied into an ArrayList to fix the set of
        // row nodes at construction. The row list itself stays lazy, so each get builds a new row
        // with a new id.
        Collection<Node> nodes = Collections2.filter(node.getChildren(), new Predicate<Node>() {
            @Override
            public boolean apply(Node input) {
                return input.getText().equalsIgnoreCase("VTDataGridRowComponent");
            }
        });
        rows = Lists.transform(new ArrayList<Node>(nodes), ConfigurationVisualComponentVTDataGridRow.Transformer);
        // If several header or empty nodes appear, the last one wins; with none, the field stays
        // null.
        for (Node n : node.getChildren()) {
            if (n.getText().equalsIgnoreCase("VTDataGridHeadComponent")) {
                header = ConfigurationVisualComponentVTDataGridHeader.Transformer.apply(n);
            } else if (n.getText().equalsIgnoreCase("VTDataGridEmptyComponent")) {
                emptyRow = ConfigurationVisualComponentVTDataGridEmpty.Transformer.apply(n);
            }
        }
    }

    public static void register() {
        ConfigurationVisualComponent.registerFactory(new ConfigurationVisualComponent.Factory() {

            @Override
            public String getTypeKey() {
                // Upper-cased so it equals the Transformer lookup key, VTDATAGRIDCOMPONENT.
                return "VTDataGridComponent".toUpperCase();
            }

            @Override
            public ConfigurationVisualComponent createComponent(Node node) {
                return new ConfigurationVisualComponentVTDataGrid(node);
            }
        });
    }

    public ConfigurationVisualComponentVTDataGridEmpty getEmptyRow() {
        return emptyRow;
    }

    public ConfigurationVisualComponentVTDataGridHeader getHeader() {
        return header;
    }

    public List<ConfigurationVisualComponentVTDataGridRow> getRows() {
        return rows;
    }
}
