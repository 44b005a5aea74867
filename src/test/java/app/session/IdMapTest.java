/*
 * Checks that IdMap stores each TextNote under the number set by setValue. It returns the same
 * instance for that number, null for an absent one, and every stored number from getKeys.
 */
package app.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

import puzzle.grid.TextNote;

/** Notes kept in an IdMap are found again under their own numbers. */
public class IdMapTest {

    private static TextNote note(int number) {
        TextNote note = new TextNote();
        note.setValue(number);
        return note;
    }

    @Test
    public void notesAreFoundByTheirNumbers() {
        IdMap map = new IdMap();
        TextNote first = note(7);
        TextNote second = note(1200);
        map.putEntry(first);
        map.putEntry(second);

        assertSame(first, map.getEntry(7));
        assertSame(second, map.getEntry(1200));
        // The number 8 was never stored.
        assertNull(map.getEntry(8));
        int[] keys = map.getKeys();
        // The keys are sorted first, because only their set is checked, not the order getKeys
        // returns them in.
        Arrays.sort(keys);
        assertArrayEquals(new int[] {7, 1200}, keys);
    }
}
