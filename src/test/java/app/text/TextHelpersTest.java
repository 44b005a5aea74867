/*
 * Checks Tokenizer, PowerSeries.power, IntParser.padRight and IntParser.toInt on small inputs.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The text helpers: tokens, powers, padding. */
public class TextHelpersTest {

    @Test
    public void tokenizerSkipsEmptyTokens() {
        // "a,b,,c" has four fields, but the empty one between the two commas is skipped, so the
        // count is 3.
        Tokenizer tokens = new Tokenizer("a,b,,c", ",");
        assertEquals(3, tokens.countTokens());
        assertEquals("a", tokens.nextToken());
        assertEquals("b", tokens.nextToken());
        assertEquals("c", tokens.nextToken());
    }

    @Test
    public void powersAndPadding() {
        assertEquals(1024.0, PowerSeries.power(2, 10), 1e-9);
        // Pads "7" on the right with '*' up to length 3.
        assertEquals("7**", IntParser.padRight("7", 3, '*'));
        assertEquals(12, IntParser.toInt("12"));
    }
}
