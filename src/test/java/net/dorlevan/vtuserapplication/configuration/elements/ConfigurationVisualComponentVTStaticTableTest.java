/*
 * Registers the static table and reads a table node with three children. Children whose text names
 * a cell, in any letter case, become the table's cells with the table as parent. The remaining
 * child stays among its ordinary children.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import app.model.Node;
import org.junit.Test;

public class ConfigurationVisualComponentVTStaticTableTest {

    private static Node node(String text, Node... children) {
        return new Node("component", Collections.singletonMap("font-size", "9"), text, Arrays.asList(children), Collections.emptyList());
    }

    @Test
    public void aRegisteredStaticTableSplitsItsChildrenIntoCellsAndComponents() {
        // Called before the Transformer runs, so the table's node is read as a static table.
        ConfigurationVisualComponentVTStaticTable.register();
        Node cell1 = node("VTStatictableCell");
        Node button = node("VtNothingRegistered");
        // The lower-case spelling of the cell text shows that the match ignores case.
        Node cell2 = node("vtstatictablecell");
        ConfigurationVisualComponent component = ConfigurationVisualComponent.Transformer.apply(
                node("VtStaticTableComponent", cell1, button, cell2));

        assertTrue(component instanceof ConfigurationVisualComponentVTStaticTable);
        ConfigurationVisualComponentVTStaticTable table = (ConfigurationVisualComponentVTStaticTable) component;
        assertEquals(2, table.getCells().size());
        assertSame(cell1, table.getCells().get(0).component);
        assertSame(cell2, table.getCells().get(1).component);
        assertSame(table, table.getCells().get(1).parent);
        // Cells are not counted among the children; only the button node is.
        assertEquals(1, table.children.size());
        assertSame(button, table.children.get(0).component);
    }
}
