/*
 * Tests WordGrid on one fixed grid text: parsing reads the header numbers and each row's code and
 * cells, the cell lookups and the flat array give the cell texts, serialize gives the body back,
 * and changes to the selection reach the observer set by setObserver.
 */
package puzzle.grid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.remote3.MessageHandler;

public class WordGridTest {

    // value 7, 2 rows, 3 columns, nothing selected; row 11: "a", "bc", ""; row 22: "xyz", "1", "22"
    private static final String BODY = "000007" + "000002" + "000003" + "0000-1"
            + "000011" + "00000001a" + "00000002bc" + "00000000"
            + "000022" + "00000003xyz" + "000000011" + "0000000222";

    @Test
    public void parsesLooksUpWritesAndTellsItsObserver() {
        // parseGrid skips a two-character prefix (the hidden text that serialize puts first, empty here)
        WordGrid grid = WordGrid.parseGrid("00" + BODY);

        assertEquals(7, grid.getValue());
        assertEquals(2, grid.getRows());
        assertEquals(3, grid.getColumns());
        assertEquals(-1, grid.getSelected());
        assertArrayEquals(new int[] {11, 22}, grid.getCodes());
        assertEquals("bc", grid.getCellValue(1, 11));
        assertEquals("xyz", grid.getCellValue(0, 22));
        assertEquals("2", grid.getCellValue(2, 0));
        // The flat array goes column by column: column 0 of rows 11 and 22 ("a", "xyz"), then
        // column 1 ("bc", "1"), then column 2 ("", "22").
        assertArrayEquals(new String[] {"a", "xyz", "bc", "1", "", "22"}, grid.toFlatArray());
        // serialize gives only the body, without the two-character prefix that parseGrid skipped.
        assertEquals(BODY, grid.serialize());

        List<ObservableModel> told = new ArrayList<>();
        grid.setObserver(new MessageHandler() {
            @Override
            public void handle(ObservableModel config) {
                told.add(config);
            }
        });
        // Selecting 5 sends the observer nothing. Setting 2 and clearing send one call each, so
        // told ends with two entries, and the first is the grid itself.
        grid.setSelected(5);
        assertEquals(0, told.size());
        grid.setSelected(2);
        assertEquals(2, grid.getSelected());
        grid.clearSelected();
        assertEquals(-1, grid.getSelected());
        assertEquals(2, told.size());
        assertSame(grid, told.get(0));
    }
}
