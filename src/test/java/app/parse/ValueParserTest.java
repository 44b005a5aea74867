/*
 * Checks ValueParser.applyEdit: input is cut to nine characters, a lowercase final k becomes K,
 * and a full value is valid with the cursor at the end of the formatted text.
 */
package app.parse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.parse.api.FormatterApi;
import org.junit.Test;

public class ValueParserTest {

    @Test
    public void editKeepsNineCharactersWithUpperCheckDigit() {
        FormatterApi parser = new ValueParser();
        FormatResult result = parser.applyEdit(new EditState("", "12345678k", 9, true));
        assertEquals("12345678K", result.sanitizedText);
        assertTrue(result.valid);
        assertTrue(result.full);
        assertEquals(result.formattedText.length(), result.cursorPosition);

        // Ten digits lose the last one, while the requested cursor position of 3 stays unchanged.
        FormatResult longer = parser.applyEdit(new EditState("", "1234567890", 3, true));
        assertEquals("123456789", longer.sanitizedText);
        assertEquals(3, longer.cursorPosition);
    }
}
