/*
 * Builds TextTransform commands on one ConfigurationPage with output register 40. It adds numbered
 * arguments, calls each string command's method directly, and reads the result back from the
 * Preferences singleton. Every command writes to the same register, so each assertion checks the
 * command just before it.
 */
package app.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.configuration.ConfigurationPage;
import app.errors3.ValidationException;
import app.prefs.Preferences;
import org.junit.Test;

/**
 * Job 3 (string commands): a TextTransform built as FunctionCallLoader builds it (the page, its method, its output
 * register, then the numbered arguments) writes its result to the output register. The method names are hidden
 * strings, so execute matches none of them: each command is called by its own member.
 */
public class TextTransformTest {

    private final ConfigurationPage page = new ConfigurationPage(null, "strings", null);

    /**
     * Numbers arguments from 1 in the order given. The ordering test shows that ascending numbers
     * are required.
     */
    private TextTransform command(String... args) {
        TextTransform transform = new TextTransform(page, "", "40");
        for (int i = 0; i < args.length; i++) {
            transform.addArgument(new IndexedLabel(i + 1, args[i]));
        }
        return transform;
    }

    private String output() {
        return Preferences.getInstance().getValue(page, 40);
    }

    @Test
    public void padsStripsAndFindsIntoTheOutputRegister() throws ValidationException {
        // "42" padded left to width 6 with "0" gives six characters, 000042.
        command("42", "6", "0").padLeft();
        assertEquals("000042", output());
        // The pad text xy is repeated and cut to fit: ab plus xyx reaches width 5.
        command("ab", "5", "xy").padRight();
        assertEquals("abxyx", output());
        // A text longer than the width is left whole, not truncated.
        command("toolong", "3").padLeft();
        assertEquals("toolong", output());

        command("--a-b--", "-").stripLeading();
        assertEquals("a-b--", output());
        command("  a b  ").stripTrailing();
        assertEquals("  a b", output());
        command("xxaxx", "x").stripBoth();
        assertEquals("a", output());
        // Stripping a text made only of the strip character leaves the empty string, not null.
        command("xxx", "x").stripLeading();
        assertEquals("", output());

        // bc occurs at indexes 1, 4 and 7. Without a third argument the first index, 1, is
        // written.
        command("abcabcabc", "bc").findIndex();
        assertEquals("1", output());
        // The asserted values fit the third argument as an occurrence count: 3 gives the third
        // occurrence at 7, and 4, past the last occurrence, gives -1.
        command("abcabcabc", "bc", "3").findIndex();
        assertEquals("7", output());
        command("abcabcabc", "bc", "4").findIndex();
        assertEquals("-1", output());
    }

    @Test(expected = ValidationException.class)
    public void anArgumentOutOfItsOrderIsRefused() throws ValidationException {
        TextTransform transform = new TextTransform(page, "", "40");
        // Argument 2 is added before argument 1, and padLeft is expected to refuse this with
        // ValidationException.
        transform.addArgument(new IndexedLabel(2, "42"));
        transform.addArgument(new IndexedLabel(1, "6"));
        transform.padLeft();
    }

    @Test
    public void runsOfFollowingCharactersAreFoundInEitherDirection() {
        TextTransform transform = command();
        // x1234y holds a run of four digits, so a run of 4 is found and a run of 5 is not.
        assertTrue(transform.hasRun("x1234y", 4, TextTransform.Direction.FORWARD, TextTransform.CharSet.DIGITS));
        assertFalse(transform.hasRun("x1234y", 5, TextTransform.Direction.FORWARD, TextTransform.CharSet.DIGITS));
        // With NONE for both direction and set, the descending dcba in zdcba counts as a run of 4.
        // In abce the step from c to e breaks the run at 3.
        assertTrue(transform.hasRun("zdcba", 4, TextTransform.Direction.NONE, TextTransform.CharSet.NONE));
        assertFalse(transform.hasRun("abce", 4, TextTransform.Direction.NONE, TextTransform.CharSet.NONE));
    }
}
